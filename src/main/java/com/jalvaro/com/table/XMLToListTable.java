/*
 * Converts TYPE/VALUE rows into TableValue records: id and code rows set the context, and each
 * item row emits a record with the current table ID and code. getReturnList reruns the conversion
 * on each call.
 */
package com.jalvaro.com.table;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * XMLのを変換してリストへ変換を行います。
 * ＜変換対象＞<br>
 * ＜変換詳細＞<br>
 */

public class XMLToListTable implements XMLToListInterface {
	
	List		list;
	Hashtable		inputHash;
	TableValue		tableValue;
	List returnList = new ArrayList();
	String		itemName;	
	
	public XMLToListTable() {
		
	}

	/**
	 * リストをITリストに変換します<br>
	 * @param           なし<br>
	 * @return                     なし<br>
	 */
	public void toItemList() {
		Iterator 		iter;
		int		nestLevel = 0;
		int		count = 0;
		String		type = "";
		String		value = "";
		String		tableID = "";
		String		code = "";
		String		item = "";

		returnList = new ArrayList();
		iter = list.iterator();
		while(iter.hasNext()) {
			inputHash = (Hashtable) list.get(count);
			type = inputHash.get("TYPE").toString();
			value = inputHash.get("VALUE").toString();
			if(type.equals("id")) {
				tableID = value;
			}
			if(type.equals("code")) {
				code = value;
			}
			// Values stay until overwritten, so items after a new code but no new id keep the old
			// table ID; for example, id T1, code 01, item X, code 02, item Y give (T1,01,X) and
			// (T1,02,Y).
			if(type.equals("item")) {
				item = value;
				tableValue = new TableValue();
				tableValue.tableID = tableID;
				tableValue.code = code;
				tableValue.item = item;
				returnList.add(tableValue);
			}
			iter.next();
			count ++ ;
		}		
	}

	/**
	 * 変換を行い、戻し値としてリストを取得します
	 * @param          なし
	 * @return                   アイテムリスト
	 */
	public List getReturnList() {		
		toItemList();
		return returnList;
	}

	/**
	 * XMLリストインターフェース返される値をセットします。<br>
	 * @param list			ITリスト
	 * @return							なし<br>
	 */
	public void setXMLDataList(List list) {
		this.list = list;
	}

	
}
