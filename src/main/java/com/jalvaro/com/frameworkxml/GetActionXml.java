/*
 * Reads Action.xml through GetXMLExtends with setFileName, xmlOpen and getList. The raw entry list
 * is passed to XMLToListAction, and the ActionValue list it builds is returned.
 */
package com.jalvaro.com.frameworkxml;

import com.jalvaro.com.table.GetXMLExtends;

import java.util.List;

/**
 * Action xmlファイル（業務情報）からデータを取り出す<br>
 * <br>
 * 
 */
public class GetActionXml {
	/**
	 * Action.xmlから取り出し、ActionValueに格納する
	 * @return data(ActionValue)
	 */
	public List getActionValueList(){
		// xmlデータの読み出し
		GetXMLExtends getXML = new GetXMLExtends();
		getXML.setFileName("Action.xml");
		getXML.xmlOpen();
		List list = getXML.getList();
		// 読み出したListをActionに対応させる
		XMLToListAction listAction = new XMLToListAction();
		listAction.setXMLDataList(list);
		listAction.toItemList();

		return listAction.getReturnList();
	}
	
}
