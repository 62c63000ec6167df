/*
 * Builds the display text for one error by looking up its message ID in the MessageTable
 * singleton.
 */
package com.jalvaro.com.frameworkmain;

import com.jalvaro.ap.nippo.core.common.MessageTable;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.List;

public class ErrMessageFactory{

	private String messageID = "";

	//エラー項目のIDのセットのリスト
	private List itemIDList;

	//呼び出し元のページの固有ID
	private String pageID;

	//HPに出力する文章
	private StringBuffer message = new StringBuffer();

	/**
	 * メッセージテーブルからエラーメッセージ文章を取得して
	 * メッセージを出力する変数に追加する。
	 */
	private void selectMessage()
					throws XwareSystemException,
					XwareApException,
					XwareWarningException{




 		//メッセージテーブルのインスタンスを取得する
		MessageTable messageTable = MessageTable.getInstance();


		//メッセージテーブルからメッセージを取得する

		message.append(messageTable.getMessage(messageID));


	}

	//項目名の置換は行わない
	private void addItemName()
					throws	XwareSystemException,
							XwareApException,
							XwareWarningException{

	}

	/**
	 * 出力するページ自身のページIDを設定する
	 */
	public void setItemPageID(String pageID){
		// The page ID and item list are only stored; getMessage builds the text from messageID
		// alone.
		this.pageID = pageID;
	}

	/**
	 * エラー項目IDのセット
	 */
	public void setItemIDList(List itemIDList){
		this.itemIDList = itemIDList;
	}

	/**
	 * エラーIDのセットメソッド
	 */
	public void setMessageID(String messageID){
		this.messageID = messageID;
	}

	/**
	 * エラーIDのゲットメソッド
	 */
	public String getMessageID(){
		return messageID;
	}

	/**
	 * Each call appends another lookup to the same buffer, so a second call on one instance
	 * returns the text twice. The ErrMessageSetting instances in ErrCatch each call it once.
	 */
	public String getMessage()
					throws	XwareApException,
							XwareSystemException,
							XwareWarningException{

		//項目名を取得
		addItemName();

		//メッセージを取り出す
		selectMessage();

		//メッセージを返す
		return message.toString();

	}


}
