package com.jalvaro.com.dao.adapter;

/**
 * <PRE>
 *
 * 1.クラス概要 ：DAOのデータベース接続情報定義クラス
 *               (ControlServlet起動時にInitSystemControlがEnviroment.xmlから設定する)
 *
 * </PRE>
 */
public class DAOInfoValue {

    /** DBMS種別 */
    public static String DBMS      = "";
    /** JDBCドライバ名 */
    public static String DRIVER    = "";
    /** 接続URL */
    public static String URL       = "";
    /** ユーザ名 */
    public static String USERNAME  = "";
    /** パスワード */
    public static String PASSWORD  = "";
    /** コネクションプールのデフォルトサイズ */
    public static String SIZE      = "";
    /** コネクションプールの最大サイズ */
    public static String MAXSIZE   = "";
    /** 処理待ちの待ち時間 */
    public static String WAITETIME = "";
    /** 処理待ちの最大回数 */
    public static String WAITENUM  = "";

}
