package com.jalvaro.com.check;

public class XwareInputAbleTable {

	private StringBuffer sb;

	public XwareInputAbleTable(){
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
