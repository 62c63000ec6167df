/*
 * Builds the string of characters that XwareInputUnableCheck rejects: punctuation marks and the
 * ASCII space.
 */
package com.jalvaro.com.check;

public class XwareInputUnableTable {

	private StringBuffer sb;

	public XwareInputUnableTable(){
		sb = new StringBuffer();
	}

	public String getUnableList(){
		// A fresh buffer on each call keeps repeated calls from appending the list twice; '-' is
		// added twice here, which membership tests do not notice.
		sb = new StringBuffer();
		sb.append("!");
		sb.append("\"");
		sb.append("#");
		sb.append("$");
		sb.append("%");
		sb.append("&");
		sb.append("(");
		sb.append(")");
		sb.append("=");
		sb.append("-");
		sb.append("\\");
		sb.append("*");
		sb.append("-");
		sb.append(".");
		sb.append(" ");
		sb.append("?");
		sb.append(";");
		sb.append(":");
		sb.append("'");
		sb.append(",");
		sb.append("/");

		return sb.toString();
	}
}
