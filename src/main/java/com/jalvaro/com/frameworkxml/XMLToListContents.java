/*
 * Groups the flat TYPE/VALUE entries from the contents XML into ContentsValue objects. After the
 * first entry, a path entry closes the open record and starts one with that path, and an ImagePath
 * entry sets the image and closes the record. The record still open when input ends is always
 * added last, so an empty input, or one ending on ImagePath, leaves an empty trailing record;
 * ContentsPool later drops entries without a path.
 */
package com.jalvaro.com.frameworkxml;

import com.jalvaro.com.table.XMLToListInterface;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * データコンテナのリスト作成<br>
 * <br>
 * Contents 情報をまとめる<br>
 * <br>
 * 
 */
public class XMLToListContents implements XMLToListInterface {


	private List inputList; // sourceInputList
	private List returnList = new ArrayList(); // returnList

	private String type; // 読み出しデータ種別(TYPE)
	private String value; // 読み出しデータ種別値(VALUE)

	/* 読み出しデータ格納 */
	private ContentsValue contentsValue = new ContentsValue(); //設定読み出しValue

    /**
     * コンストラクタ 
     * No parameter
     */
    public XMLToListContents() {
    }


	/* 戻りリスト */
	public List getReturnList() {
		return returnList;
	}

	/* 読み出しデータのリスト設定 */
	public void setXMLDataList(List inputList) {
		this.inputList = inputList;
	}

	/**
	 * 読み出しデータの編集(現在はそのまま返す)
	 * @param in 編集前データ
	 * @return 編集後データ
	 */
	private String edit(String in) {
		return in;
	}

	/**
	 * データコンテナにデータ・リストまとめる
	 */
	public void toItemList() {
		Iterator iter = inputList.iterator();
		
		//最初の１個はとりあえずとっておく
		if (iter.hasNext()) {
			// The first entry alone may set only path, contentsName or role. An ImagePath in first
			// place is ignored.
			Hashtable inputHash = (Hashtable) iter.next();
			type = inputHash.get("TYPE").toString();
			value = edit(inputHash.get("VALUE").toString()); //設定value読み出し
			//Groupの名前しか得られないはずなので、詰め込む
			if (type.equals("path")) {
				contentsValue.path = value;
			} 
			else if (type.equals("contentsName")) {
				contentsValue.contentsName = value;
			} 
			else if (type.equals("role")) {
				contentsValue.role = value;
	        }
		}
		
		//それ以外は複数あるものを連続で詰め込む
		while (iter.hasNext()) {
			Hashtable inputHash = (Hashtable) iter.next();
			type = inputHash.get("TYPE").toString();
			value = edit(inputHash.get("VALUE").toString()); //設定value読み出し
			if (type.equals("path")) {
				// Example: path=/a, contentsName=A, path=/b pushes the /a record here before /b
				// starts. A path arriving right after ImagePath pushes an empty record.
				returnList.add(contentsValue);
				contentsValue = new ContentsValue();
				contentsValue.path = value;
			} 
			else if (type.equals("contentsName")) {
				contentsValue.contentsName = value;
			} 
			else if (type.equals("role")) {
				contentsValue.role = value;
			} 
			else if (type.equals("ImagePath")) {
				contentsValue.imagePath = value;
				returnList.add(contentsValue);
				// The fresh record receives the fields that follow until the next path or
				// ImagePath.
				contentsValue = new ContentsValue();
			}
		}
		//リストに追加
		returnList.add(contentsValue);
	}

}
