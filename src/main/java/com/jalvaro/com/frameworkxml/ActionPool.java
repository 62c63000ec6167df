package com.jalvaro.com.frameworkxml;

import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareException;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Action xmlデータ Pool<br>
 * <br>
 * ApplicationScope　としてメモリ常駐し、アクセスされるたびに xml からデータを読み込まないようにする<br>
 * 一度 xml の内容を読みだしたらユーザごとに必ずデータは必要なので単一プールで正しい<br>
 * --> ユーザごとに異なったデータアクセスをすることになるなら見直しが必要<br>
 * <br>
 * 参照するだけのデータだけど、このデータは利用中も変化が起こるとシステムとして問題が発生するので同期制御を組み込む。<br>
 * 
 */
public class ActionPool{

	/** xmlデータ　のキャッシュ（メモリ） */
	private Hashtable pool;
	
	/** 唯一のオブジェクト */
	private static ActionPool singleton = new ActionPool();


    /**
     * コンストラクタ
     * No parameter
     */
    private ActionPool(){

    	//初めてなので初期化
		pool = new Hashtable();
    }
	
	

    /**
     * ActionPool のインスタンスを取得する
     */
    public static ActionPool getInstance() {
        return singleton;
    }


	/**
	 * 指定された URI のデータ(ActionValue)を取得する<br>
	 * データがない場合、またはプールを使用しない設定の場合は xml を読み直す<br>
	 * 
	 * @param  path URI
	 * @return ActionValue
	 */
    public synchronized ActionValue getTBL_ActionList(String path)	throws XwareWarningException,
                                                                   		XwareApException,
                                                                   		XwareSystemException{
		// The method is synchronized so that a reload cannot replace pool while another thread
		// reads it.
		ActionValue data  = (ActionValue)pool.get(path);

		// With pooling off, every lookup rereads Action.xml. With pooling on, each lookup of an
		// unknown path also triggers a full reread.
		if( data == null || isPooling() == false ){
			//未だ読み出した情報がない、またはプールを使用しない
			initialize();//初期化
			// This is still null when the freshly read file has no entry for the path.
			data  = (ActionValue)pool.get(path);
			// 2度読みに来てもデータがなければない　dataは null
		}
		return data;
    }

	/**
	 * 環境情報のプール使用フラグを取得する
	 */
	private boolean isPooling()
	{
		EnviromentInfoPool pool = EnviromentInfoPool.getInstance();
		EnviromentInfoValue value = null;
		try {
            value = pool.getEnviromentInfo();
        }
        catch(XwareException xe) {
            xe.printStackTrace();
            return false;
        }
		// The environment flag DB_POOL decides pooling. If the environment cannot be read, pooling
		// is treated as off.
		return value.DB_POOL;
	}
	
	/**
	 * 初期化
	 * xml データの読み出し
	 * @throws XwareSystemException
	 * @throws XwareApException
	 * @throws XwareWarningException
	 */
	private void initialize() throws XwareSystemException, XwareApException, XwareWarningException{
		//xmlデータの読み込み
		GetActionXml actionXml = new GetActionXml();
		List workList = actionXml.getActionValueList();

		//xmlから得られたList の内容を pool に保存する
        pool = new Hashtable();
		// A new table is built on each reread, so paths removed from the file disappear. When two
		// entries share a path, the later one wins.
		Iterator iter = workList.iterator();
		ActionValue actionValue;
		while(iter.hasNext())
		{
			actionValue = (ActionValue)iter.next();
			pool.put(actionValue.path,actionValue);
		}
	}
}
