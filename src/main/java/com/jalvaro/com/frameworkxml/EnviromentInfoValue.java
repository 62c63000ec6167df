/*
 * Holds environment settings: database connection values kept as strings that default to empty,
 * and the DB_POOL flag, which defaults to false. ActionPool reads DB_POOL to decide whether to
 * reuse its cached action table.
 */
package com.jalvaro.com.frameworkxml;

/**
 * 環境情報(enviroment.xml)データ部<br>
 * <br>
 * enviroment.xml のデータが保存される<br>
 * <br>
 * 
 */
public class EnviromentInfoValue {

	public String DB_DRIVER = "";
	public String DB_URL = "";
	public String DB_USER = "";
	public String DB_PASSWORD = "";
	public String DB_SIZE = "";
	public String DB_MAXSIZE = "";
	public String DB_WAITETIME = "";
	public String DB_WAITENUM = "";
	public String DB_DBMS = "";

	/** デバッグモード */
	public static final int DEBUG_MODE = 5;

	/** プール使用フラグ */
	public boolean DB_POOL;
}
