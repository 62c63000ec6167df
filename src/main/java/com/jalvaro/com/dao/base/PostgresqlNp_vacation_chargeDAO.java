/*
 * Stores and reads records in np_vacation_charge, each holding a company ID, member ID, update
 * date and number of charge days. Every method takes a pooled connection, builds one SQL string
 * from VO values, runs it, and closes the statement and returns the connection in a finally block.
 * find returns all records of one member, newest first; insert adds one record and commits; delete
 * removes every record of that member and commits. Any SQLException is rethrown as a DAOException
 * holding its SQLState.
 */
package com.jalvaro.com.dao.base;

import com.jalvaro.com.dao.util.DAOException;
import com.jalvaro.com.dao.util.NullFilter;
import com.jalvaro.com.dao.util.PreAccess;
import com.jalvaro.com.dao.util.XwareDAOErr;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 *有休取得更新テーブル(Np_vacation_charge)<br>
 *PostgreSQL向けDAOクラス
 */
public class PostgresqlNp_vacation_chargeDAO extends PreAccess implements Np_vacation_chargeDAO {
    /**
     * These are shared handles that each method reassigns at its start and releases in its finally
     * block. Only find sets rs.
     */
    private Connection con;
    private Statement stmt;
    private ResultSet rs;
    
    /**
     * 会員の有休付与・更新の記録を更新日の新しい順に返すメソッドです。
     * @param np_vacation_chargeVO Np_vacation_chargeVO
     * @return Np_vacation_chargeVO のList
     * @throws com.jalvaro.com.dao.util.DAOException
     */
    public List find(Np_vacation_chargeVO np_vacation_chargeVO) throws DAOException {
        List returnList = new ArrayList();
        
        try {
            try {
                //　接続準備
                con = super.connectionPooling();
                stmt = con.createStatement();
                
                //　SQL文の準備 
                //　渡されたフィールド情報からSQL文を作成。
                StringBuffer selectQuery0 = new StringBuffer();
                selectQuery0.append("SELECT * FROM np_vacation_charge WHERE ");
                selectQuery0.append("nvc_company_id = '");
                
                selectQuery0.append(escape(np_vacation_chargeVO.getNvc_company_id()));
                selectQuery0.append("'");
                selectQuery0.append(" AND nvc_member_id = '");
                
                selectQuery0.append(escape(np_vacation_chargeVO.getNvc_member_id()));
                selectQuery0.append("'");
                // Descending update date puts the most recent record first, so a member updated in
                // three successive years gets the latest year first. An unknown company or member
                // gives an empty list rather than null.
                selectQuery0.append(" ORDER BY nvc_update_date DESC");  //　新しいものから返すように
                
                String query = selectQuery0.toString();
                rs = stmt.executeQuery(query);
                
                //　インスタンス化
                NullFilter nf = new NullFilter();
                Np_vacation_chargeVO returnValue = null;
                //　検索結果を取得
                while (rs.next()) {
                    returnValue = new Np_vacation_chargeVO();
                    returnValue.setNvc_company_id(nf.getFilterString(rs,"nvc_company_id"));
                    returnValue.setNvc_member_id(nf.getFilterString(rs,"nvc_member_id"));
                    // The update date is read as a string through NullFilter, while the charge
                    // days are read as an int.
                    returnValue.setNvc_update_date(nf.getFilterString(rs,"nvc_update_date")); 
                    returnValue.setNvc_charge_days(nf.getFilterInt(rs,"nvc_charge_days"));
                    returnList.add(returnValue);
                }
            } catch (SQLException sqlex) {
                //　SQLExceptionが発生した時
                XwareDAOErr xde = new XwareDAOErr();
                //　ステートをセット
                xde.setMessageID(sqlex.getSQLState());
                //　ステートをセットしたDAOExceptionを発行
                throw new DAOException(xde);
            } 
        } finally {
            //　接続開放
            super.statementClose(stmt);
            super.connectionReturn(con);
        }
        
        //　データセットされたreturnListを返す。
        return returnList;
    }
    
    /**
     * Np_vacation_chargeテーブルに追加する。
     * @param np_vacation_chargeVO Np_vacation_chargeVO
     * @throws com.jalvaro.com.dao.util.DAOException
     */
    public void insert(Np_vacation_chargeVO np_vacation_chargeVO) throws DAOException {
        try {
            //　接続準備
            con = connectionPooling();
            stmt = con.createStatement();
            
            //　SQL文の準備 
            //　渡されたフィールド情報からSQL文を作成。
            StringBuffer insertQuery0 = new StringBuffer();
            insertQuery0.append("INSERT INTO np_vacation_charge");
            insertQuery0.append("(nvc_company_id,nvc_member_id,nvc_update_date,nvc_charge_days)");
            insertQuery0.append("VALUES('");
            
            insertQuery0.append(escape(np_vacation_chargeVO.getNvc_company_id()));
            insertQuery0.append("','");
            insertQuery0.append(escape(np_vacation_chargeVO.getNvc_member_id()));  
            insertQuery0.append("','");
            insertQuery0.append(escape(np_vacation_chargeVO.getNvc_update_date()));  //　日付
            insertQuery0.append("','");
            // Charge days is appended as its plain string form without escape, but still inside
            // single quotes like the other values, so the database converts the quoted literal to
            // the column's type.
            insertQuery0.append(np_vacation_chargeVO.getNvc_charge_days()); 
            insertQuery0.append("')");
            
            
            //　INSERTクエリ実行
            String query = insertQuery0.toString();
            stmt.executeUpdate(query);
            
            //　接続をコミットにする。
            con.commit();
        } catch (SQLException sqlex) {
            //　SQLExceptionが発生した時
            //　catchされたSQLExceptionのステートをセットするXwareDAOErrを用意
            XwareDAOErr xde = new XwareDAOErr();
            //　ステートをセット
            xde.setMessageID(sqlex.getSQLState());
            //　ステートをセットしたDAOExceptionを発行
            throw new DAOException(xde);
        } finally {
            //　接続開放
            super.statementClose(stmt);
            super.connectionReturn(con);
        }
    }
    
    /**
     * Np_vacation_chargeテーブルから指定された{@link Np_vacation_chargeVO}を削除する。
     * @param np_vacation_chargeVO
     * @throws com.jalvaro.com.dao.util.DAOException
     */
    public void delete(Np_vacation_chargeVO np_vacation_chargeVO) throws DAOException {
        try {
            //　接続準備
            con = connectionPooling();
            stmt = con.createStatement();    
            
            //　SQL文の準備 
            //　渡されたフィールド情報からSQL文を作成。
            StringBuffer deleteQuery0 = new StringBuffer();
            deleteQuery0.append("DELETE FROM np_vacation_charge WHERE ");
            deleteQuery0.append("nvc_company_id = '");
            deleteQuery0.append(escape(np_vacation_chargeVO.getNvc_company_id())); 
            deleteQuery0.append("'");
            deleteQuery0.append(" AND nvc_member_id = '");
            deleteQuery0.append(escape(np_vacation_chargeVO.getNvc_member_id())); 
            // Only company and member are matched, with no update-date condition, so this removes
            // all of that member's charge records at once, not just the one whose update date the
            // VO carries.
            deleteQuery0.append("'");
            
            //　DELETEクエリ実行
            String query = deleteQuery0.toString();            
            stmt.executeUpdate(query);
            
            //　接続をコミットにする。
            con.commit();
        } catch (SQLException sqlex) {
            //　SQLExceptionが発生した時
            //　catchされたSQLExceptionのステートをセットするXwareDAOErrを用意
            XwareDAOErr xde = new XwareDAOErr();
            //　ステートをセット
            xde.setMessageID(sqlex.getSQLState());
            //　ステートをセットしたDAOExceptionを発行
            throw new DAOException(xde);
        } finally {
            //　接続開放
            super.statementClose(stmt);
            super.connectionReturn(con);
        }
    }

    /**
     * SQL文字列リテラル用に値のシングルクォートをエスケープします。
     */
    private static String escape(Object value) {
        // Escapes the same way as the vacation DAO: String.valueOf, then every single quote
        // doubled, so a null value reaches the SQL as the text null.
        return String.valueOf(value).replace("'", "''");
    }
}
