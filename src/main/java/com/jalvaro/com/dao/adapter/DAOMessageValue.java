package com.jalvaro.com.dao.adapter;

/**
 * <PRE>
 *
 * 1.クラス概要 ：DAOのメッセージ値定義クラス
 *
 * </PRE>
 */
public class DAOMessageValue {

    /** エラーコード	> データベースアクセス例外 */
    public final static String DB_ACCESS_ERR = "D000001";
    /** エラーコード	> コネクションプール取得エラー */
    public final static String CONNECTIONPOOL_ERR = "D000002";

}
