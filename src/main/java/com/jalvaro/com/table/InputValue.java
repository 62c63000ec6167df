/*
 * Holds one input check record, with page name, item name and check name, as built by
 * XMLToListInput.
 */
package com.jalvaro.com.table;

/**
 * 入力情報の値オブジェクトです。
 */

public class InputValue {

	public String PAGENAME;
	public String ITEMNAME;
	public String CHECKNAME;
	
}
