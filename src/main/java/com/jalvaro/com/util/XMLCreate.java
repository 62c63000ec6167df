/*
 * Builds an XML string from a FormValue: an XML declaration naming Shift_JIS, then the given key
 * inside a key element, then one element per form key wrapping its string value, all inside data
 * and xml elements.
 */
package com.jalvaro.com.util;

import com.jalvaro.com.apinterface.FormValue;

import java.util.Enumeration;

/**
 *
 * XML出力
 *
 * 
 */
public	class XMLCreate{
	
	private FormValue formValue;
	private String firstKey;
	/**
	 * create appends to this buffer, which already starts with the declaration, so a second call
	 * on one instance adds another copy of the content.
	 */
	private StringBuffer sb = new StringBuffer(first);
	private static final String	first		=	"<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>";
	
	public XMLCreate(FormValue formValue,String firstKey){
		this.formValue = formValue;
		this.firstKey = firstKey;
	}
	/**
	 * XML文字列出力
	 * @return String xml文字列
	 */
	public String create(){
		
		//１つヘッダをセット
		firstXMLMake();
		
		//Formデーターを成型
		for(Enumeration e = formValue.allKey();e.hasMoreElements();){
			String key = (String)e.nextElement();	
			String value = formValue.getString(key);
			mainXMLMake(key,value);
		}
		//1つ後かたずけ
		endXMLMake();
		
		return sb.toString();
	}

	//XMLヘッダ成型
	private void firstXMLMake(){
		sb.append("<xml><key>");
		sb.append(firstKey);
		sb.append("</key><data>");
	}

	//XML本体成型
	private void mainXMLMake(String key,String value){
		sb.append("<");
		sb.append(key);
		sb.append(">");
		sb.append(value);
		sb.append("</");
		sb.append(key);
		sb.append(">");
	}
	
	//XML後かたずけ
	private void endXMLMake(){
		sb.append("</data></xml>");
	}
}
