package com.jalvaro.com.frameworkxml;

import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Contents xmlデータ Pool<br>
 * <br>
 * ApplicationScope　としてメモリ常駐し、アクセスされるたびに xml からデータを読み込まないようにする<br>
 * 一度 xml の内容を読みだしたらユーザごとに必ずデータは必要なので単一プールで正しい<br>
 * --> ユーザごとに異なったデータアクセスをすることになるなら見直しが必要<br>
 * <br>
 * 参照するだけのデータだけど、このデータは利用中も変化が起こるとシステムとして問題が発生するので同期制御を組み込む。<br>
 * 
 */
public class ContentsPool{

	/** xmlデータ　のキャッシュ（メモリ） */
	private List contensList;
	
	/** 唯一のオブジェクト */
	private static ContentsPool singleton = new ContentsPool();


    /**
     * コンストラクタ
     * No parameter
     */
    private ContentsPool(){
    }
	
	

    /**
     * ContentsPool のインスタンスを取得する
     */
    public static ContentsPool getInstance() {
        return singleton;
    }


	/**
	 * 登録されたコンテンツ情報を取得する<br>
	 * 一度 xml の内容を読みだしたらユーザごとに必ずデータは必要なので単一プールで正しい<br>
	 * --> ユーザごとに異なったデータアクセスをすることになるなら見直しが必要<br>
	 * 
	 * @return ContentsValue のリスト
	 */
    public synchronized List getContentsValueList()	throws XwareWarningException,
                                                           	XwareApException,
                                                           	XwareSystemException{
		
        // isPooling always returns true, so Contents.xml is read once and the same list is
        // returned on every later call.
        if( contensList == null || isPooling() == false ){
			contensList = new ArrayList();
			initialize();//初期化
		}
		// Callers get the cached list itself and share it, including any changes made to its
		// elements.
		return contensList;
    }

	
	/**
	 * プールを使用するかどうかを取得する
	 */
	private boolean isPooling()
	{
		//コンテンツは常にプールを使用する
		return true;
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
		GetContentsXml contentsXml = new GetContentsXml();
		List workList = contentsXml.getContentsValueList();

		//xmlから得られたList の内容を pool に保存する
		Iterator iter = workList.iterator();
		ContentsValue contentsValue;
		contensList.clear();
		while(iter.hasNext())
		{
			contentsValue = (ContentsValue)iter.next();
			String path = contentsValue.path;
			// Entries without a path are group headings or empty placeholders, so they are left
			// out of the menu list.
			if( path == null || path.equals("") )
				continue; //pathが空の場合にはリストに入れない(グループの表示)
			contensList.add(contentsValue);
		}
	}
}
