/*
 * Converts TYPE/VALUE rows into NumberTypeValue records: name and id rows set the current context,
 * and each type row emits a record with that context. getReturnList reruns the conversion on every
 * call, so setXMLDataList must come first, and each call rebuilds the list from scratch.
 */
package com.jalvaro.com.table;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * XMLのを変換して入力チェックの格納リストへ変換を行います。
 * ＜変換対象＞<br>
 * ＜変換詳細＞<br>
 */

public class XMLToListNumberType implements XMLToListInterface {
	
	List		list;
	Hashtable		inputHash;
	NumberTypeValue		numberType;
	List returnList = new ArrayList();
	String		itemName;
	
	public XMLToListNumberType() {
		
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
		String	inputType = "";
		String	inputValue = "";
		String	name = "";
		String	id = "";
		String	type = ""; 

		returnList = new ArrayList();
		iter = list.iterator();
		while(iter.hasNext()) {
			inputHash = (Hashtable) list.get(count);
			inputType = inputHash.get("TYPE").toString();
			inputValue = inputHash.get("VALUE").toString();
			if(inputType.equals("name")) {
				name = inputValue;
			}
			if(inputType.equals("id")) {
				id = inputValue;
			}
			// Example: rows name=amount, id=A1, type=int give one record (amount, A1, int). A
			// later type row with no new name or id reuses amount and A1.
			if(inputType.equals("type")) {
				type = inputValue;
				numberType = new NumberTypeValue();
				numberType.name = name;
				numberType.id = id;
				numberType.type = type;
				returnList.add(numberType);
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
	 * @param inputList			ITリスト
	 * @return							なし<br>
	 */
	public void setXMLDataList(List inputList) {
		list = inputList;
	}

	
}
