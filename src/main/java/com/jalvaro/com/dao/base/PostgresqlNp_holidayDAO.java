/*
 * Implements find, insert, update and delete for the np_holiday table, whose rows are keyed by
 * business id, member id and presentation day together. Each method takes a pooled connection from
 * PreAccess, runs one statement, commits after a write, and in a finally block closes the
 * statement and returns the connection. Insert and update bind values through a PreparedStatement,
 * with setDate for the three date columns; find and delete put the key into quoted text through
 * escape. Any SQLException is rethrown as a DAOException carrying an XwareDAOErr.
 */
package com.jalvaro.com.dao.base;

import com.jalvaro.com.dao.util.DAOException;
import com.jalvaro.com.dao.util.NullFilter;
import com.jalvaro.com.dao.util.PreAccess;
import com.jalvaro.com.dao.util.XwareDAOErr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * np_holidayテーブルのDAOクラス
 */
public class PostgresqlNp_holidayDAO extends PreAccess implements Np_holidayDAO {

    private Connection con;         // コネクション
    private Statement stmt;         // ステートメント
    private ResultSet rs;           // リザルトセット
    private Np_holidayVO np_holidayVO;  // VOクラス
    private int counter;            // リザルトセットのカウンタ

    /**
     * Reads the one row matching the three-part key into a new VO; with no match, the VO comes
     * back unfilled rather than null.
     */
    public Np_holidayVO findNp_holiday(Np_holidayVO np_holidayVO) throws DAOException{
        Np_holidayVO np_holiday = new Np_holidayVO();
        try{
            try{
                con = connectionPooling();
                stmt = con.createStatement();
                // The presentation day is a java.sql.Date, whose toString gives yyyy-mm-dd, so the
                // comparison works against a quoted date literal in that form.
                String query = new StringBuffer("SELECT * FROM np_holiday")
                                .append(" WHERE nhy_business_id = '")
                                .append(escape(np_holidayVO.getNhy_business_id()))
                                .append("'")
                                .append(" AND nhy_member_id = '")
                                .append(escape(np_holidayVO.getNhy_member_id()))
                                .append("'")
                                .append(" AND nhy_presentation_day = '")
                                .append(escape(np_holidayVO.getNhy_presentation_day()))
                                .append("'").toString();
                rs = stmt.executeQuery(query);
                // The three date columns are read with getFilterDate and the rest with
                // getFilterString; each row overwrites the same VO, so the last row read decides
                // the result.
                while(rs.next()){
                    counter = counter + 1;
                    NullFilter nf = new NullFilter();
                    np_holiday.setNhy_business_id(nf.getFilterString(rs,"nhy_business_id"));
                    np_holiday.setNhy_member_id(nf.getFilterString(rs,"nhy_member_id"));
                    np_holiday.setNhy_presentation_day(nf.getFilterDate(rs,"nhy_presentation_day"));
                    np_holiday.setNhy_holiday_type(nf.getFilterString(rs,"nhy_holiday_type"));
                    np_holiday.setNhy_reason(nf.getFilterString(rs,"nhy_reason"));
                    np_holiday.setNhy_rest_start_day(nf.getFilterDate(rs,"nhy_rest_start_day"));
                    np_holiday.setNhy_rest_end_day(nf.getFilterDate(rs,"nhy_rest_end_day"));
                    np_holiday.setNhy_recognition(nf.getFilterString(rs,"nhy_recognition"));
                    np_holiday.setNhy_labor_charge(nf.getFilterString(rs,"nhy_labor_charge"));
                    np_holiday.setNhy_belong_leader(nf.getFilterString(rs,"nhy_belong_leader"));
                }
            } catch(SQLException sqlex){
                XwareDAOErr xde = new XwareDAOErr();
                xde.setMessageID("");
                throw new DAOException(xde);
            }
        } finally{
            super.statementClose(stmt);
            super.connectionReturn(con);
        }
        return np_holiday;
    }

    /**
     * Parameters 1 to 10 are the new column values and 11 to 13 repeat the key in the WHERE
     * clause, so the row is found by its old key and the key columns keep those same values.
     */
    public void updateNp_holiday(Np_holidayVO np_holidayVO) throws DAOException{
        try{
            con = connectionPooling();
            String query = new StringBuffer("UPDATE np_holiday SET nhy_business_id = ?,")
                            .append("nhy_member_id = ?,")
                            .append("nhy_presentation_day = ?,")
                            .append("nhy_holiday_type = ?,")
                            .append("nhy_reason = ?,")
                            .append("nhy_rest_start_day = ?,")
                            .append("nhy_rest_end_day = ?,")
                            .append("nhy_recognition = ?,")
                            .append("nhy_labor_charge = ?,")
                            .append("nhy_belong_leader = ?")
                            .append(" WHERE nhy_business_id = ?")
                            .append(" AND nhy_member_id = ?")
                            .append(" AND nhy_presentation_day = ?").toString();
            // Dates go through setDate, so the driver sends them as typed date values and not as
            // text.
            PreparedStatement pstmt = con.prepareStatement(query);
            pstmt.setString(1, np_holidayVO.getNhy_business_id());
            pstmt.setString(2, np_holidayVO.getNhy_member_id());
            pstmt.setDate(3, np_holidayVO.getNhy_presentation_day());
            pstmt.setString(4, np_holidayVO.getNhy_holiday_type());
            pstmt.setString(5, np_holidayVO.getNhy_reason());
            pstmt.setDate(6, np_holidayVO.getNhy_rest_start_day());
            pstmt.setDate(7, np_holidayVO.getNhy_rest_end_day());
            pstmt.setString(8, np_holidayVO.getNhy_recognition());
            pstmt.setString(9, np_holidayVO.getNhy_labor_charge());
            pstmt.setString(10, np_holidayVO.getNhy_belong_leader());
            pstmt.setString(11, np_holidayVO.getNhy_business_id());
            pstmt.setString(12, np_holidayVO.getNhy_member_id());
            // The presentation day is bound with setDate here too, so the WHERE clause compares
            // date against date.
            pstmt.setDate(13, np_holidayVO.getNhy_presentation_day());
            // Stored in the shared field before execution so that the finally block closes this
            // prepared statement if the update throws.
            stmt = pstmt;
            pstmt.executeUpdate();
            con.commit();
        } catch(SQLException sqlex){
            XwareDAOErr xde = new XwareDAOErr();
            xde.setMessageID("");
            throw new DAOException(xde);
        } finally{
            super.statementClose(stmt);
            super.connectionReturn(con);
        }
    }

    /**
     * Adds one holiday row from the ten VO values; placeholder positions follow the column list,
     * so the two lists must change together.
     */
    public void insertNp_holiday(Np_holidayVO np_holidayVO) throws DAOException{
        try{
            con = connectionPooling();
            String query = new StringBuffer("INSERT INTO np_holiday(")
                    .append("nhy_business_id")
                    .append(",")
                    .append("nhy_member_id")
                    .append(",")
                    .append("nhy_presentation_day")
                    .append(",")
                    .append("nhy_holiday_type")
                    .append(",")
                    .append("nhy_reason")
                    .append(",")
                    .append("nhy_rest_start_day")
                    .append(",")
                    .append("nhy_rest_end_day")
                    .append(",")
                    .append("nhy_recognition")
                    .append(",")
                    .append("nhy_labor_charge")
                    .append(",")
                    .append("nhy_belong_leader")
                    .append(")")
                    .append("VALUES(?,?,?,?,?,?,?,?,?,?)").toString();
            PreparedStatement pstmt = con.prepareStatement(query);
            pstmt.setString(1, np_holidayVO.getNhy_business_id());
            pstmt.setString(2, np_holidayVO.getNhy_member_id());
            pstmt.setDate(3, np_holidayVO.getNhy_presentation_day());
            pstmt.setString(4, np_holidayVO.getNhy_holiday_type());
            pstmt.setString(5, np_holidayVO.getNhy_reason());
            pstmt.setDate(6, np_holidayVO.getNhy_rest_start_day());
            pstmt.setDate(7, np_holidayVO.getNhy_rest_end_day());
            pstmt.setString(8, np_holidayVO.getNhy_recognition());
            pstmt.setString(9, np_holidayVO.getNhy_labor_charge());
            pstmt.setString(10, np_holidayVO.getNhy_belong_leader());
            stmt = pstmt;
            pstmt.executeUpdate();
            // Commit happens only after executeUpdate returns; if the insert fails, the exception
            // skips it and the catch converts the error.
            con.commit();
        } catch(SQLException sqlex){
            XwareDAOErr xde = new XwareDAOErr();
            xde.setMessageID("");
            throw new DAOException(xde);
        } finally{
            super.statementClose(stmt);
            super.connectionReturn(con);
        }
    }

    /**
     * Deletes the row matching the three-part key; a key with no row deletes nothing and raises no
     * error.
     */
    public void deleteNp_holiday(Np_holidayVO np_holidayVO) throws DAOException{
        try{
            con = connectionPooling();
            stmt = con.createStatement();
            String query = new StringBuffer("DELETE FROM np_holiday WHERE nhy_business_id = '")
                    .append(escape(np_holidayVO.getNhy_business_id()))
                    .append("'")
                    .append(" AND nhy_member_id = '")
                    .append(escape(np_holidayVO.getNhy_member_id()))
                    .append("'")
                    .append(" AND nhy_presentation_day = '")
                    .append(escape(np_holidayVO.getNhy_presentation_day()))
                    .append("'").toString();
            stmt.executeUpdate(query);
            con.commit();
        } catch(SQLException sqlex){
            XwareDAOErr xde = new XwareDAOErr();
            xde.setMessageID("");
            throw new DAOException(xde);
        } finally{
            super.statementClose(stmt);
            super.connectionReturn(con);
        }
    }

    // シングルクォートを二重にしてSQL文字列リテラルから抜け出せないようにする
    private static String escape(Object value){
        // Dates passed here appear in yyyy-mm-dd form, and a null key part becomes the text null
        // inside the quotes.
        return String.valueOf(value).replace("'", "''");
    }

}
