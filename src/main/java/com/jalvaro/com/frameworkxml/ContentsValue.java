package com.jalvaro.com.frameworkxml;

/**
 * Contents データ部<br>
 * <br>
 * Contents の登録が保存される<br>
 * <br>
 * 
 */
public class ContentsValue {

	public String path;
	public String contentsName;
	/**
	 * Matched as an action role in RoleDefinition. ManuGenerator treats null as "".
	 */
	public String role;		//どの権限を持っていれば表示するかを定義
	public String imagePath;

}
