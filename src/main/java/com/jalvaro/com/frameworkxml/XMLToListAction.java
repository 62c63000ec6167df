/*
 * Turns the flat TYPE/VALUE entries read from the action XML into ActionValue objects. toItemList
 * fills the current ActionValue field by field; a scope entry adds it to the result and starts a
 * new one, so each action's entries must end with scope. Call setXMLDataList before toItemList,
 * then read the result with getReturnList.
 */
package com.jalvaro.com.frameworkxml;

import com.jalvaro.com.table.XMLToListInterface;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * データコンテナのリスト作成<br>
 * <br>
 * Action 情報をまとめる<br>
 * <br>
 * 
 */
public class XMLToListAction implements XMLToListInterface {


	private List inputList; // sourceInputList
	private List returnList = new ArrayList(); // returnList

	private String type; // 読み出しデータ種別(TYPE)
	private String value; // 読み出しデータ種別値(VALUE)

	/* 読み出しデータ格納 */
	private ActionValue actionValue = new ActionValue(); //設定読み出しValue

    /**
     * コンストラクタ 
     * No parameter
     */
    public XMLToListAction() {
    }


	/* 戻りリスト */
	public List getReturnList() {
		return returnList;
	}

	/* 読み出しデータのリスト設定 */
	public void setXMLDataList(List inputList) {
		this.inputList = inputList;
	}

	/**
	 * 読み出しデータの編集(現在はそのまま返す)
	 * @param in 編集前データ
	 * @return 編集後データ
	 */
	private String edit(String in) {
		return in;
	}

	/**
	 * データコンテナにデータ・リストまとめる
	 */
	public void toItemList() {
		Iterator iter = inputList.iterator();
		while (iter.hasNext()) {
			Hashtable inputHash = (Hashtable) iter.next();
			// Every entry must be a Hashtable holding both TYPE and VALUE keys.
			type = inputHash.get("TYPE").toString();
			value = edit(inputHash.get("VALUE").toString()); //設定value読み出し
			// Types other than the seven below are skipped. A repeated type overwrites the earlier
			// value in the same record.
			if (type.equals("path")) {
				actionValue.path = value;
			} 
			else if (type.equals("actionClass")) {
				actionValue.actionClass = value;
			} 
			else if (type.equals("formAttribute")) {
				actionValue.formAttribute = value;
			} 
			else if (type.equals("inputForm")) {
				actionValue.inputForm = value;
			} 
			else if (type.equals("login")) {
				actionValue.login = value;
			} 
			else if (type.equals("forwardpage")) {
				actionValue.forwardpage = value;
			} 
			else if (type.equals("scope")) {
				// scope closes a record: path=/a, actionClass=X, scope=request yields one
				// ActionValue. Fields read after the last scope are never added.
				actionValue.scope = value;
				returnList.add(actionValue);
				actionValue = new ActionValue(); //設定読み出しValue毎のコンテナ
			}
		}
	}

}
