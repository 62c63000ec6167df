package com.jalvaro.com.dao.util;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;

/**
 * Reads nullable columns: SQL NULL becomes "" for strings, 0 for ints and null for Time and Date.
 */
public class NullFilter{

   /**
    * コンストラクタ(Constructor)
    */
    public NullFilter() {
    }

    /**
    * 文字列のnull フィルタメソッドです。
    * @param rs    読み込み元
    * @param columnName  読み込み項目名
    * @return String
    */
    public String getFilterString(ResultSet rs, String columnName)throws SQLException{
           //wasNull() で判定するために一度読み込む
           rs.getString(columnName);
           String returnString = "";
           // wasNull() reports only the most recent get call, so it must follow the first read
           // directly.
           if(rs.wasNull()){
               returnString = "";
           }
           else{
               // Reads the column a second time to obtain the value.
               returnString = rs.getString(columnName);
           }
        return returnString;
   }

    /**
    * int 型のnull フィルタメソッドです。
    * @param rs    読み込み元
    * @param columnName  読み込み項目名
    * @return int
    */
   public int getFilterInt(ResultSet rs, String columnName)throws SQLException{
           //wasNull() で判定するために一度読み込む
           rs.getInt(columnName);
           int returnInt = 0;
           if(rs.wasNull()){
               returnInt = 0;
           }
           else{
               // getInt itself yields 0 for NULL, so both branches agree on that case.
               returnInt = rs.getInt(columnName);
           }
            return returnInt;
   }

    /**
    * Time 型のnullフィルタメソッドです。
    * @param rs    読み込み元
    * @param columnName  読み込み項目名
    * @return Time
    */
    public Time getFilterTime(ResultSet rs, String columnName)throws SQLException{
           //wasNull() で判定するために一度読み込む
           rs.getTime(columnName);
           Time returnTime = null;
           if(rs.wasNull()){
               returnTime = null;
           }
           else{
               // getTime itself yields null for NULL; the same holds for getDate below.
               returnTime = rs.getTime(columnName);
           }
            return returnTime;
    }

    /**
    * Date 型のnullフィルタメソッドです。
    * @param rs    読み込み元
    * @param columnName  読み込み項目名
    * @return Date
    */
    public Date getFilterDate(ResultSet rs, String columnName)throws SQLException{
           //wasNull() で判定するために一度読み込む
           rs.getDate(columnName);
           Date returnDate = null;
           if(rs.wasNull()){
               returnDate = null;
           }
           else{
               returnDate = rs.getDate(columnName);
           }
            return returnDate;
    }
}
