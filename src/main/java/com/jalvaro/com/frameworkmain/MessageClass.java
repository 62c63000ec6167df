/*
 * Holds one screen message: its ID, its text and a list of item names in error. The strings start
 * as "" but the list starts as null, so readers must handle a null list when no item errors were
 * set.
 */
package com.jalvaro.com.frameworkmain;

import java.util.List;

/**
 * 画面に表示するメッセージです。
 * ErrMessageSettingがHttpServletRequestに"Message"としてセットします。
 */
public class MessageClass {

	/** メッセージID */
	private String	messageID	= "";
	/** メッセージ */
	private String	message		= "";
	/** エラー項目名のリスト */
	private List	errItemIDList	= null;

	public String getMessageID() {
		return messageID;
	}

	public void setMessageID(String messageID) {
		this.messageID = messageID;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List getErrItemIDList() {
		return errItemIDList;
	}

	public void setErrItemIDList(List errItemIDList) {
		this.errItemIDList = errItemIDList;
	}
}
