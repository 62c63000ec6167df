/*
 * Single shared cache of parsed XML row lists, keyed by file name. The first request for a name
 * runs GetXMLExtends and stores its list, and later requests return that same list object.
 */
package com.jalvaro.com.table;

import java.util.Hashtable;
import java.util.List;

/**
 * XMLのリスト情報を返すクラスです。ファイル名毎にリストを保持します。<br>
 */
public class XMLListFactory {
	private Hashtable pool = new Hashtable();
	private static XMLListFactory singleton = new XMLListFactory();

	private XMLListFactory(){}

	public static XMLListFactory getInstance(){
		return singleton;
	}

	/**
	 * アイテムリストを返します<br>
	 * @param  fileName			ファイル名
	 * @return							アイテムリスト<br>
	 */
	public synchronized List getXMLList(String fileName){
		List list = (List)pool.get(fileName);
		// A file that fails to open still caches its empty list, so later calls do not try to read
		// it again.
		if (list == null) {
			GetXMLExtends getXML = new GetXMLExtends();
			// ファイル名をセットします
			getXML.setFileName(fileName);

			// 変換定義XMLファイルを取得します
			getXML.xmlOpen();

			// それをITへ変換します
			list = getXML.getList();
			// ファイルを保持します
			pool.put(fileName, list);
		}
		return(list);

	}
}
