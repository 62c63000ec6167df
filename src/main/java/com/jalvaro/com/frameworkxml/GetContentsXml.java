/*
 * Reads Contents.xml through GetXMLExtends with setFileName, xmlOpen and getList. The raw entry
 * list is passed to XMLToListContents, and the ContentsValue list it builds is returned to
 * ContentsPool.
 */
package com.jalvaro.com.frameworkxml;

import com.jalvaro.com.table.GetXMLExtends;

import java.util.List;

/**
 * Contents xmlファイル（メニュー情報）からデータを取り出す<br>
 * <br>
 * 
 */
public class GetContentsXml {
	/**
	 * Contents.xmlから取り出し、ContentsValueに格納する
	 * @return data(ContentsValue)
	 */
	public List getContentsValueList(){
		// xmlデータの読み出し
		GetXMLExtends getXML = new GetXMLExtends();
		getXML.setFileName("Contents.xml");
		getXML.xmlOpen();
		List list = getXML.getList();
		// 読み出したListをContentsに対応させる
		XMLToListContents listContents = new XMLToListContents();
		listContents.setXMLDataList(list);
		listContents.toItemList();

		return listContents.getReturnList();
	}
	
}
