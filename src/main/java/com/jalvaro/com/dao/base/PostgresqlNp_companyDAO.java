/*
 * Implements find, insert, update and delete for the np_company table, whose rows are keyed by
 * ncm_company_id. Each method takes a pooled connection from PreAccess, runs one statement,
 * commits if it wrote, and in a finally block closes the statement and returns the connection.
 * Update and insert bind their values through a PreparedStatement, while find and delete build the
 * WHERE clause as text with escape. Any SQLException is rethrown as a DAOException carrying an
 * XwareDAOErr.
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
 * np_companyテーブルのDAOクラス
 */
public class PostgresqlNp_companyDAO extends PreAccess implements Np_companyDAO {

    private Connection con;         // コネクション
    private Statement stmt;         // ステートメント
    private ResultSet rs;           // リザルトセット
    private Np_companyVO np_companyVO;  // VOクラス
    private int counter;            // リザルトセットのカウンタ

    /**
     * Reads the row for one company id into a new VO; with no match, the VO comes back unfilled
     * rather than null.
     */
    public Np_companyVO findNp_company(Np_companyVO np_companyVO) throws DAOException{
        Np_companyVO np_company = new Np_companyVO();
        try{
            try{
                con = connectionPooling();
                stmt = con.createStatement();
                String query = new StringBuffer("SELECT * FROM np_company")
                                .append(" WHERE ncm_company_id = '")
                                .append(escape(np_companyVO.getNcm_company_id()))
                                .append("'").toString();
                rs = stmt.executeQuery(query);
                // Each matching row overwrites the same VO's five fields, so the last row read
                // decides the result.
                while(rs.next()){
                    counter = counter + 1;
                    NullFilter nf = new NullFilter();
                    np_company.setNcm_company_id(nf.getFilterString(rs,"ncm_company_id"));
                    np_company.setNcm_company_name(nf.getFilterString(rs,"ncm_company_name"));
                    np_company.setNcm_location(nf.getFilterString(rs,"ncm_location"));
                    np_company.setNcm_capital(nf.getFilterString(rs,"ncm_capital"));
                    np_company.setNcm_ceo(nf.getFilterString(rs,"ncm_ceo"));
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
        return np_company;
    }

    /**
     * Parameters 1 to 5 are the new column values and parameter 6 is the company id in the WHERE
     * clause; both take the same getter, so the id itself is never changed by this method.
     */
    public void updateNp_company(Np_companyVO np_companyVO) throws DAOException{
        try{
            con = connectionPooling();
            String query = new StringBuffer("UPDATE np_company SET ncm_company_id = ?,")
                            .append("ncm_company_name = ?,")
                            .append("ncm_location = ?,")
                            .append("ncm_capital = ?,")
                            .append("ncm_ceo = ?")
                            .append(" WHERE ncm_company_id = ?").toString();
            // Placeholders are numbered from 1 in the order the question marks appear, so adding a
            // column means shifting the index of the WHERE parameter as well.
            PreparedStatement pstmt = con.prepareStatement(query);
            pstmt.setString(1, np_companyVO.getNcm_company_id());
            pstmt.setString(2, np_companyVO.getNcm_company_name());
            pstmt.setString(3, np_companyVO.getNcm_location());
            pstmt.setString(4, np_companyVO.getNcm_capital());
            pstmt.setString(5, np_companyVO.getNcm_ceo());
            pstmt.setString(6, np_companyVO.getNcm_company_id());
            // Stored in the shared field before execution so that the finally block closes this
            // prepared statement if executeUpdate throws.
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
     * Inserts one company row; the five placeholders match the column list in order, and a row the
     * database refuses reaches the caller as a DAOException.
     */
    public void insertNp_company(Np_companyVO np_companyVO) throws DAOException{
        try{
            con = connectionPooling();
            String query = new StringBuffer("INSERT INTO np_company(")
                    .append("ncm_company_id")
                    .append(",")
                    .append("ncm_company_name")
                    .append(",")
                    .append("ncm_location")
                    .append(",")
                    .append("ncm_capital")
                    .append(",")
                    .append("ncm_ceo")
                    .append(")")
                    .append("VALUES(?,?,?,?,?)").toString();
            PreparedStatement pstmt = con.prepareStatement(query);
            pstmt.setString(1, np_companyVO.getNcm_company_id());
            pstmt.setString(2, np_companyVO.getNcm_company_name());
            pstmt.setString(3, np_companyVO.getNcm_location());
            pstmt.setString(4, np_companyVO.getNcm_capital());
            pstmt.setString(5, np_companyVO.getNcm_ceo());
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
     * Removes the row for the given company id; an id with no row deletes nothing and raises no
     * error.
     */
    public void deleteNp_company(Np_companyVO np_companyVO) throws DAOException{
        try{
            con = connectionPooling();
            stmt = con.createStatement();
            String query = new StringBuffer("DELETE FROM np_company WHERE ncm_company_id = '")
                    .append(escape(np_companyVO.getNcm_company_id()))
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
        // Because String.valueOf is used, a null company id becomes the text null inside the
        // quotes instead of causing an exception.
        return String.valueOf(value).replace("'", "''");
    }

}
