package com.jalvaro.com.check;

public class XwareInputUnableTable {

	private StringBuffer sb;

	public XwareInputUnableTable(){
		sb = new StringBuffer();
	}

	public String getAbleList(){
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
