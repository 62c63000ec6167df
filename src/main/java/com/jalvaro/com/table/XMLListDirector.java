/*
 * Drives a conversion through an XMLToListInterface. setInputList stores the raw rows, XMLConvert
 * passes them to the converter and runs toItemList, and getConvertResult returns the converter's
 * list, so setInputList must come before XMLConvert.
 */
package com.jalvaro.com.table;

import java.util.List;

/**
 * ITを変更するクラスです。
 * ＜変換対象＞<br>
 * 変換定義XML<br>
 * 業務定義XML<br>
 * ＜変換詳細＞<br>  　
 */
public class XMLListDirector {
        XMLToListInterface   XMLToImpl;     //ブリッジ
        List inputList;  //IT
        
        public XMLListDirector(XMLToListInterface impl) {
                this.XMLToImpl = impl;
        }

        public void XMLConvert() {
                XMLToImpl.setXMLDataList(inputList);
                XMLToImpl.toItemList();
        }

        public List getConvertResult() {
                return XMLToImpl.getReturnList();
        }
        
        public void setInputList(List inputList) {
        	this.inputList = inputList;
        }                
}
