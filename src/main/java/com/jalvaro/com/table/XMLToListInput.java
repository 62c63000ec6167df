/*
 * Flattens TYPE/VALUE rows into InputValue check records, carrying the latest pagename and
 * itemname forward as context for the rows that follow.
 */
package com.jalvaro.com.table;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * XML→IT変換クラスです。
 * ＜変換対象＞<br>
 * 業務定義XML<br>
 * ＜変換詳細＞<br>  　
 * XMLを変換してリストで返します。（IT=Item:内部ではHashTableのListとしています）<br>
 */

public class XMLToListInput implements XMLToListInterface {
	
	List		list;
	Hashtable		inputHash;
	String	 	pageAttr;
	List			returnList = new ArrayList();

	public XMLToListInput() {
	}

	/**
	 * リストをITリストに変換します<br>
	 * @param           なし<br>
	 * @return                     なし<br>
	 */
	public void toItemList() {
		Iterator 		iter;
				
		iter = list.iterator();
		String	value = "";
		String	type = "";
		String	pageName = ""; 
		String	itemName = "";
		String	checkName = "";
		int		count =0;
		while(iter.hasNext()) {
			// Rows are read by index and the iterator only bounds the loop, so count and
			// iter.next() must advance together at the end of each pass.
			inputHash = (Hashtable) list.get(count);
			type = inputHash.get("TYPE").toString();
			value = inputHash.get("VALUE").toString();

			// タイプ別に要素をセットします。
			if(type.equals("pagename")) {
				pageName = value;
			}
			// A pageattr row makes a record with the fixed item name "取得" and the attribute value
			// as its check name.
			if(type.equals("pageattr")) {
				InputValue	IV = new InputValue();
				IV.PAGENAME = pageName;
				IV.ITEMNAME = "取得";
				IV.CHECKNAME = value;
				returnList.add(IV);
			}
			if(type.equals("itemname")) {
				itemName = value;
			}
			// Each check row becomes its own record with the current page and item. For example,
			// rows pagename A, itemname B, size 10, type N yield two records, (A,B,10) and
			// (A,B,N).
			if(type.equals("size") 
				|| type.equals("type")
				|| type.equals("nessesary")
				|| type.equals("sizetype")
				|| type.equals("numbertype")
				|| type.equals("code")) {
				checkName = value;
				InputValue	IV = new InputValue();
				IV.PAGENAME = pageName;
				IV.ITEMNAME = itemName;
				IV.CHECKNAME = checkName;
				returnList.add(IV);
			}			

			iter.next();
			count ++ ;
		}				
		
	}

	/**
	 * 戻し値としてリストを取得します
	 * @param          なし
	 * @return                   アイテムリスト
	 */
	public List getReturnList() {
		return returnList;
	}

	/**
	 * XMLリストインターフェース返される値をセットします。<br>
	 * @param inputList			ITリスト
	 * @return							なし<br>
	 */
	public void setXMLDataList(List inputList) {
		list = inputList;
	}
	
}
