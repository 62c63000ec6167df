package com.jalvaro.com.frameworkxml;

import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.Iterator;
import java.util.List;

/**
 * 環境Pool<br>
 * <br>
 * 環境情報 xml からDB情報などを取り出すが、実際にクラスが利用されるのはDB接続時だけなので、<br>
 * 環境情報xmlの内容をメモリ常駐(ApplicationScope)させ、メモリ上の同じオブジェクトを最初に利用したスレッドが<br>
 * データを利用するようにする。<br>
 * 
 */
public class EnviromentInfoPool{

	/** xmlデータ　のキャッシュ（メモリ） */
	private EnviromentInfoValue enviromentInfo = null;
	
	/** 唯一のオブジェクト */
	private static EnviromentInfoPool singleton = new EnviromentInfoPool();


    /**
     * コンストラクタ
     * No parameter
     */
    private EnviromentInfoPool(){

    }
	
    /**
     * EnviromentInfoPool のインスタンスを取得する
     */
    public static EnviromentInfoPool getInstance() {
        return singleton;
    }

	/**
     * 環境情報(EnviromentInfoValue)を取得する<br>
     * <br>
     * @return 環境情報
     */
    public synchronized EnviromentInfoValue getEnviromentInfo() throws XwareWarningException,
                                                           XwareApException,
                                                           XwareSystemException{

		// Once a value is loaded it is never reread. If the file yields nothing, every call tries
		// to read it again.
		if(enviromentInfo == null){
			//未だ読み出した情報がない
			initialize();//初期化

			//2度読みに来てもデータがなければない　dataは null
		}
		// This may be null when Enviroment.xml produced no entry.
		return enviromentInfo;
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
		GetEnviromentInfoXml getEnviromentInfoXml = new GetEnviromentInfoXml();
		List workList = getEnviromentInfoXml.getEnviromentValue();//EnviromentInfoValue １つが得られる

		//xmlから得られたList の内容を pool に保存する
		Iterator iter = workList.iterator();
		// Only the first entry is used; any further entries are ignored.
		if(iter.hasNext())
		{
			enviromentInfo = (EnviromentInfoValue)iter.next();
		}
	}

}
