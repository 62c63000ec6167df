/*
 * Holds one table entry (table ID, code, item) built by XMLToListTable. clear empties the fields
 * and toString prints them.
 */
package com.jalvaro.com.table;

/**
 * テーブルのの値オブジェクトです。
 */

public class TableValue {
	
	public String	tableID;
	public String	code;
	public String	item;
	
	public void clear() {
		tableID			= "";
		code			= "";
		item			= "";
	}

	public String toString() {
		return("[ tableID = "+ tableID + ": code = "+ code + ": item = "+ item + " ]");
	}
}
