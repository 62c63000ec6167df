/*
 * Holds one page transition row built by XMLToListPage. clear resets all three fields to empty
 * strings, and toString prints them in brackets.
 */
package com.jalvaro.com.table;

/**
 * ページコントロールのの値オブジェクトです。
 */

public class PageControlValue {
	
	public String	pageName;
	public String	className;
	public String	transition;
	
	public void clear() {
		pageName			= "";
		className			= "";
		transition			= "";
	}

	public String toString() {
		return("[ pageName = "+ pageName + ": className = "+ className + ": transition = "+ transition + " ]");
	}
}
