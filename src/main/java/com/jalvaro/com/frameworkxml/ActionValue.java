package com.jalvaro.com.frameworkxml;

/**
 * Action データ部<br>
 * <br>
 * Action の(xml) データが保存される<br>
 * <br>
 * 
 */
public class ActionValue {

	/**
	 * The request URI that ActionPool uses as the key for this action.
	 */
	public String path;

	public String actionClass; // アクションクラス名
	public String formAttribute; // Attribute
	public String inputForm; // 入力チェック 必須？
	public String login; // ログインが必要があるかどうか
	public String forwardpage; // エラー発生時のフォワードページ
	/**
	 * In XMLToListAction, reading scope completes one ActionValue.
	 */
	public String scope;
}
