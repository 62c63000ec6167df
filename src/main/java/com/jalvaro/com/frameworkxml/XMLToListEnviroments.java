/*
 * Turns a list of TYPE/VALUE hashtables into environment records. Each entry's VALUE goes into the
 * field of the current EnviromentInfoValue whose name matches its TYPE. A DB_POOL entry closes the
 * record: it appends the record to the result list and starts a fresh one. Callers set the input
 * with setXMLDataList, run toItemList, then read getReturnList.
 */
package com.jalvaro.com.frameworkxml;

import com.jalvaro.com.table.XMLToListInterface;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * XML→IT変換クラスです。
 * ＜変換対象＞<br>
 * 環境XML<br>
 * ＜変換詳細＞<br>
 */

public class XMLToListEnviroments implements XMLToListInterface {
	private List					inputList;
	private List				returnList		= new ArrayList();
	private String				type;
	private String				value;
	/**
	 * Record being filled. It is replaced by a new instance after each DB_POOL entry, so values
	 * that follow the last DB_POOL entry never reach returnList.
	 */
	private EnviromentInfoValue	enviromentValue	= new EnviromentInfoValue();

	public XMLToListEnviroments() {
		
	}

	/**
	 * 戻し値としてリストを取得します
	 * @return			アイテムリスト
	 */
	public List getReturnList() {
		return returnList;
	}

	/**
	 * ハッシュテーブルリストを設定します<br>
	 * @param agList			Object型のリスト
	 */
	public void setXMLDataList(List agList) {
		this.inputList = agList;
	}


	// 値をそのまま返します
	private String edit(String pstrValue) {
		return pstrValue;
	}

	/**
	 * Listに格納されているHashTableをITリストに変換します<br>
	 * DB_POOLの要素で1件分の環境情報をリストに追加します。<br>
	 * @param			なし<br>
	 * @return			なし<br>
	 */
	public void toItemList() {
		Iterator iter = inputList.iterator();
		while (iter.hasNext()) {
			Hashtable inputHash = (Hashtable) iter.next();
			// Every entry must carry TYPE and VALUE keys, since a missing key makes toString throw
			// here. Entries with any TYPE not listed below are ignored.
			type = inputHash.get("TYPE").toString();
			value = edit(inputHash.get("VALUE").toString());
			if (type.equals("DB_DRIVER")) {
				enviromentValue.DB_DRIVER = value;
			} else if (type.equals("DB_URL")) {
				enviromentValue.DB_URL = value;
			} else if (type.equals("DB_USER")) {
				enviromentValue.DB_USER = value;
			} else if (type.equals("DB_PASSWORD")) {
				enviromentValue.DB_PASSWORD = value;
			} else if (type.equals("DB_SIZE")) {
				enviromentValue.DB_SIZE = value;
			} else if (type.equals("DB_MAXSIZE")) {
				enviromentValue.DB_MAXSIZE = value;
			} else if (type.equals("DB_WAITETIME")) {
				enviromentValue.DB_WAITETIME = value;
			} else if (type.equals("DB_WAITENUM")) {
				enviromentValue.DB_WAITENUM = value;
			} else if (type.equals("DB_DBMS")) {
				enviromentValue.DB_DBMS = value;
			} else if (type.equals("DB_POOL")) {
				// Only the exact text "true" sets the pool flag, so values such as "TRUE" or "yes"
				// give false.
				if (value.equals("true")) {
					enviromentValue.DB_POOL = true;
				} else {
					enviromentValue.DB_POOL = false;
				}
				returnList.add(enviromentValue);
				enviromentValue = new EnviromentInfoValue();
			}
		}
	}
}
