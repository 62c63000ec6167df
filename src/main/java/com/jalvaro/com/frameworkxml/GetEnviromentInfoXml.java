/*
 * Reads Enviroment.xml through GetXMLExtends and converts the entries with XMLToListEnviroments.
 * The resulting list is returned; EnviromentInfoPool keeps only its first element as the
 * environment settings.
 */
package com.jalvaro.com.frameworkxml;

import com.jalvaro.com.table.GetXMLExtends;

import java.util.List;

/**
 * 環境情報 xmlファイルからデータを取り出す<br>
 * <br>
 * 
 */
public class GetEnviromentInfoXml {
	/**
	 * Enviroment.xmlから取り出し、EnviromentInfoValueに格納する
	 * @return data(EnviromentInfoValue)
	 */
	public List getEnviromentValue(){
		// xmlデータの読み出し
		GetXMLExtends getXML = new GetXMLExtends();
		getXML.setFileName("Enviroment.xml");
		getXML.xmlOpen();
		List list = getXML.getList();
		// 読み出したListを環境情報に対応させる
		XMLToListEnviroments listEnviroments = new XMLToListEnviroments();
		listEnviroments.setXMLDataList(list);
		listEnviroments.toItemList();

		return listEnviroments.getReturnList();
	}
	
}
