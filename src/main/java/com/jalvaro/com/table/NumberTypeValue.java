/*
 * Holds name, id and type in public fields. They are null until clear sets them to "", and
 * toString prints "null" for any that are unset.
 */
package com.jalvaro.com.table;

/**
 * 数値タイプの値オブジェクトです。
 */

public class NumberTypeValue {
	
	public String	name;
	public String	id;
	public String	type;
	
	public void clear() {
		name			= "";
		id			= "";
		type			= "";
	}

	public String toString() {
		return("[ name = "+ name + ": id = "+ id + ": type = "+ type + " ]");
	}
}
