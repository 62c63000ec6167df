/*
 * Converts TYPE/VALUE rows into PageControlValue transition records: pagename and class rows set
 * the context, and each transition row emits a record. getReturnList reruns the conversion and
 * replaces returnList each time.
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

public class XMLToListPage implements XMLToListInterface {
	
	private		List 			list;
	private		Hashtable		inputHash;
	private		TableValue		tableValue;
	private		List 			returnList = new ArrayList();
	private 	String			itemName;
	
	public XMLToListPage() {
		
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
		String		pageName = "";
		String		className = "";
		String		transition = "";	

		returnList = new ArrayList();
		iter = list.iterator();
		while(iter.hasNext()) {
			// Rows are read by position count, which stays in step with the iterator through the
			// iter.next() at the end of the loop.
			inputHash = (Hashtable) list.get(count);
			type = inputHash.get("TYPE").toString();
			value = inputHash.get("VALUE").toString();
			if(type.equals("pagename")) {
				pageName = value;
			}
			if(type.equals("class")) {
				className = value;
			}
			// Several transition rows after one pagename give several records with the same page
			// and class; for example, pagename top, class TopAction, transition a, transition b
			// give two records.
			if(type.equals("transition")) {
				transition = value;
				PageControlValue pageCV = new PageControlValue();
				pageCV.pageName = pageName;
				pageCV.className = className;
				pageCV.transition = transition;
				returnList.add(pageCV);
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
