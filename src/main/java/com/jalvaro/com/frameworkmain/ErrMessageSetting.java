/*
 * Turns an error ID into a MessageClass and stores it in the request under Message, replacing any
 * earlier one, for the next page to show. Each instance owns one ErrMessageFactory and passes it
 * the page ID given at construction.
 */
package com.jalvaro.com.frameworkmain;

import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;
import com.jalvaro.com.test.DebugMessage;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * エラーメッセージを返すクラス
 *
 */
public class ErrMessageSetting{

	private String message;

	private String pageID;

	//エラーになったアイテムのリスト
	private List itemList;

	//メッセージファクトリークラスのインスタンス
	private ErrMessageFactory errMessageFa = new ErrMessageFactory();

	public ErrMessageSetting(){
		pageID = "";
	}

	public ErrMessageSetting(String pageID){
		this.pageID = pageID;
	}

	/**
	 * 設定するメッセージ、アイテムのリスト、エラIDの設定メソッド
	 */
	 protected void settingErr(    	HttpServletRequest request,
									List itemList,
									String errMessage)
									throws XwareApException,
									XwareSystemException,
									XwareWarningException{

		// The item list is kept for the MessageClass built in the two-argument overload. Called
		// directly on a new instance, that overload leaves the list null.
		this.itemList = itemList;

		//アイテムのリストをメッセージファクトリーにセットする
		errMessageFa.setItemIDList(itemList);

		//実際に設定処理をを実行する
		settingErr(request ,errMessage);

	}

	/**
	 * 設定するメッセージとエラIDの設定メソッド
	 */
	protected void settingErr(    	HttpServletRequest request,
									String errMessage)
									throws XwareApException,
									XwareSystemException,
									XwareWarningException{

		//エラーIDをメッセージファクトリーにセットする。
		errMessageFa.setMessageID(errMessage);

		//ページのIDをErrMessageFactoryに設定する
		errMessageFa.setItemPageID(pageID);

		//メッセージを取得する
		message = errMessageFa.getMessage();

		//メッセージクラスを生成する
		MessageClass messageClass = new MessageClass();
		// Keeps a null text out of the MessageClass by storing the empty string instead.
		if(message == null){
			message = "";
		}
		messageClass.setMessage(message);
		messageClass.setErrItemIDList(itemList);


		// The ID is read back from the factory, so it matches the one just set.
		messageClass.setMessageID(errMessageFa.getMessageID());

		//メッセージクラスをHttpServletRequestにセットする
		request.setAttribute("Message",messageClass);

		DebugMessage.debug("メッセージ内容 = "+messageClass.getMessage(),1);

	}

}
