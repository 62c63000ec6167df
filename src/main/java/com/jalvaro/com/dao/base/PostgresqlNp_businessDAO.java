/*
 * Implements reads, writes and existence checks against the np_business table, whose rows are
 * keyed by company id, branch id and business id together. Every method follows the same shape:
 * take a connection from the pool inherited from PreAccess, build a SQL string with each value
 * quoted through escape, run it, then close the statement and return the connection in a finally
 * block. Read methods copy columns into Np_businessVO objects through NullFilter. Write methods
 * commit right after their one statement. Any SQLException reaches the caller as a DAOException
 * carrying an XwareDAOErr.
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
 * np_businessテーブルのDAOクラス
 */
public class PostgresqlNp_businessDAO extends PreAccess implements Np_businessDAO {

    /**
     * These fields are reassigned at the start of every method and read again in its finally
     * block, so two calls running at once on one instance would close each other's statement or
     * connection; calls on one instance need to run one at a time.
     */
    private Connection con;                  // コネクション
    private Statement stmt;                 // ステートメント
    private ResultSet rs;                   // リザルトセット
    private Np_businessVO np_businessVO;    // VOクラス
    /**
     * Rises by one for each row the two find methods read and keeps growing across calls on the
     * same instance.
     */
    private int counter;                    // リザルトセットのカウンタ

    /**
     * Returns every row of the table as a new Np_businessVO, ordered by company, branch and
     * business id; an empty table gives an empty list rather than null.
     */
    public List findAllNp_business(Np_businessVO np_businessVO) throws DAOException{
        List returnList = new ArrayList();
        try{
            try{
                // A connection is taken per call and handed back in the finally block below, so
                // nothing stays open between calls.
                con = connectionPooling();
                stmt = con.createStatement();
                String query = "SELECT * FROM np_business ORDER BY nbs_company_id,nbs_branch_id,nbs_business_id";
                rs = stmt.executeQuery(query);
                // Each pass builds a fresh VO, so the list holds one independent object per row,
                // in the order the ORDER BY produced.
                while(rs.next()){
                    counter = counter + 1;
                    // Text columns are read through getFilterString and the four time columns
                    // through getFilterTime, so the VO gets whatever those helpers return for a
                    // NULL column.
                    NullFilter nf = new NullFilter();
                    Np_businessVO np_business = new Np_businessVO();
                    np_business.setNbs_company_id(nf.getFilterString(rs,"nbs_company_id"));
                    np_business.setNbs_branch_id(nf.getFilterString(rs,"nbs_branch_id"));
                    np_business.setNbs_business_id(nf.getFilterString(rs,"nbs_business_id"));
                    np_business.setNbs_business_name(nf.getFilterString(rs,"nbs_business_name"));
                    np_business.setNbs_business_type(nf.getFilterString(rs,"nbs_business_type"));
                    np_business.setNbs_service_area(nf.getFilterString(rs,"nbs_service_area"));
                    np_business.setNbs_leader(nf.getFilterString(rs,"nbs_leader"));
                    np_business.setNbs_start_time(nf.getFilterTime(rs,"nbs_start_time"));
                    np_business.setNbs_end_time(nf.getFilterTime(rs,"nbs_end_time"));
                    np_business.setNbs_rest_start_time(nf.getFilterTime(rs,"nbs_rest_start_time"));
                    np_business.setNbs_rest_end_time(nf.getFilterTime(rs,"nbs_rest_end_time"));
                    returnList.add(np_business);
                }
            } catch(SQLException sqlex){
                // The SQLException is replaced by a DAOException built only from the XwareDAOErr,
                // so callers catch a single exception type for every database failure.
                XwareDAOErr xde = new XwareDAOErr();
                xde.setMessageID("");
                throw new DAOException(xde);
            }
        } finally{
            // Runs on success and on failure alike, releasing the statement before the connection
            // is returned to the pool.
            super.statementClose(stmt);
            super.connectionReturn(con);
        }
        return returnList;
    }

    /**
     * Looks up one row by the full three-part key taken from the argument and returns a new VO
     * filled from it.
     */
    public Np_businessVO findNp_business(Np_businessVO np_businessVO) throws DAOException{
        Np_businessVO np_business = new Np_businessVO();
        try{
            try{
                con = connectionPooling();
                stmt = con.createStatement();
                // Each key value is passed through escape and wrapped in single quotes; a branch
                // id of A'1 becomes 'A''1' in the WHERE clause.
                String query = new StringBuffer("SELECT * FROM np_business")
                                .append(" WHERE nbs_company_id = '")
                                .append(escape(np_businessVO.getNbs_company_id()))
                                .append("'")
                                .append(" AND nbs_branch_id = '")
                                .append(escape(np_businessVO.getNbs_branch_id()))
                                .append("'")
                                .append(" AND nbs_business_id = '")
                                .append(escape(np_businessVO.getNbs_business_id()))
                                .append("'").toString();
                rs = stmt.executeQuery(query);
                // Each row overwrites the same VO, so if several rows matched the last one would
                // win; with no match the loop never runs and an unfilled VO is returned rather
                // than null.
                while(rs.next()){
                    counter = counter + 1;
                    NullFilter nf = new NullFilter();
                    np_business.setNbs_company_id(nf.getFilterString(rs,"nbs_company_id"));
                    np_business.setNbs_branch_id(nf.getFilterString(rs,"nbs_branch_id"));
                    np_business.setNbs_business_id(nf.getFilterString(rs,"nbs_business_id"));
                    np_business.setNbs_business_name(nf.getFilterString(rs,"nbs_business_name"));
                    np_business.setNbs_business_type(nf.getFilterString(rs,"nbs_business_type"));
                    np_business.setNbs_service_area(nf.getFilterString(rs,"nbs_service_area"));
                    np_business.setNbs_leader(nf.getFilterString(rs,"nbs_leader"));
                    np_business.setNbs_start_time(nf.getFilterTime(rs,"nbs_start_time"));
                    np_business.setNbs_end_time(nf.getFilterTime(rs,"nbs_end_time"));
                    np_business.setNbs_rest_start_time(nf.getFilterTime(rs,"nbs_rest_start_time"));
                    np_business.setNbs_rest_end_time(nf.getFilterTime(rs,"nbs_rest_end_time"));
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
        return np_business;
    }

    /**
     * Rewrites every column of the row whose three-part key matches the argument's key values.
     */
    public void updateNp_business(Np_businessVO np_businessVO) throws DAOException{
        try{
            con = connectionPooling();
            stmt = con.createStatement();
            // The key columns are set to the same values the WHERE clause matches on, so they stay
            // unchanged and only the other eight columns change. The four time values go in
            // through String.valueOf inside quotes, so their text form must be one the column type
            // accepts.
            String query = new StringBuffer("UPDATE np_business SET nbs_company_id ='")
                            .append(escape(np_businessVO.getNbs_company_id()))
                            .append("',")
                            .append("nbs_branch_id ='")
                            .append(escape(np_businessVO.getNbs_branch_id()))
                            .append("',")
                            .append("nbs_business_id ='")
                            .append(escape(np_businessVO.getNbs_business_id()))
                            .append("',")
                            .append("nbs_business_name ='")
                            .append(escape(np_businessVO.getNbs_business_name()))
                            .append("',")
                            .append("nbs_business_type ='")
                            .append(escape(np_businessVO.getNbs_business_type()))
                            .append("',")
                            .append("nbs_service_area ='")
                            .append(escape(np_businessVO.getNbs_service_area()))
                            .append("',")
                            .append("nbs_leader ='")
                            .append(escape(np_businessVO.getNbs_leader()))
                            .append("',")
                            .append("nbs_start_time ='")
                            .append(escape(np_businessVO.getNbs_start_time()))
                            .append("',")
                            .append("nbs_end_time ='")
                            .append(escape(np_businessVO.getNbs_end_time()))
                            .append("',")
                            .append("nbs_rest_start_time ='")
                            .append(escape(np_businessVO.getNbs_rest_start_time()))
                            .append("',")
                            .append("nbs_rest_end_time ='")
                            .append(escape(np_businessVO.getNbs_rest_end_time()))
                            .append("'")
                            .append(" WHERE nbs_company_id = '")
                            .append(escape(np_businessVO.getNbs_company_id()))
                            .append("'")
                            .append(" AND nbs_branch_id = '")
                            .append(escape(np_businessVO.getNbs_branch_id()))
                            .append("'")
                            .append(" AND nbs_business_id = '")
                            .append(escape(np_businessVO.getNbs_business_id()))
                            .append("'").toString();
            // If no row has the given key, the update changes zero rows and no exception is
            // raised, so the call succeeds silently.
            stmt.executeUpdate(query);
            // Commit comes right after the single statement; if executeUpdate throws, the commit
            // is skipped and control moves to the catch.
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
     * Adds one row built from all eleven VO values; if the database rejects the row, for instance
     * on a key it already holds, the SQLException reaches the caller as a DAOException.
     */
    public void insertNp_business(Np_businessVO np_businessVO) throws DAOException{
        try{
            con = connectionPooling();
            stmt = con.createStatement();
            // The column list and the VALUES list must stay in the same order, because values are
            // matched to columns by position; adding a column means adding to both lists at the
            // same place.
            String query = new StringBuffer("INSERT INTO np_business(")
                    .append("nbs_company_id")
                    .append(",")
                    .append("nbs_branch_id")
                    .append(",")
                    .append("nbs_business_id")
                    .append(",")
                    .append("nbs_business_name")
                    .append(",")
                    .append("nbs_business_type")
                    .append(",")
                    .append("nbs_service_area")
                    .append(",")
                    .append("nbs_leader")
                    .append(",")
                    .append("nbs_start_time")
                    .append(",")
                    .append("nbs_end_time")
                    .append(",")
                    .append("nbs_rest_start_time")
                    .append(",")
                    .append("nbs_rest_end_time")
                    .append(")")
                    .append("VALUES('")
                    .append(escape(np_businessVO.getNbs_company_id()))
                    .append("','")
                    .append("")
                    .append(escape(np_businessVO.getNbs_branch_id()))
                    .append("','")
                    .append("")
                    .append(escape(np_businessVO.getNbs_business_id()))
                    .append("','")
                    .append("")
                    .append(escape(np_businessVO.getNbs_business_name()))
                    .append("','")
                    .append("")
                    .append(escape(np_businessVO.getNbs_business_type()))
                    .append("','")
                    .append("")
                    .append(escape(np_businessVO.getNbs_service_area()))
                    .append("','")
                    .append("")
                    .append(escape(np_businessVO.getNbs_leader()))
                    .append("','")
                    .append("")
                    .append(escape(np_businessVO.getNbs_start_time()))
                    .append("','")
                    .append("")
                    .append(escape(np_businessVO.getNbs_end_time()))
                    .append("','")
                    .append("")
                    .append(escape(np_businessVO.getNbs_rest_start_time()))
                    .append("','")
                    .append("")
                    .append(escape(np_businessVO.getNbs_rest_end_time()))
                    .append("')").toString();
            // One executeUpdate followed by commit, so the insert is kept only when the statement
            // succeeds.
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

    /**
     * Deletes the row matching the three-part key; a key with no row deletes nothing and raises no
     * error.
     */
    public void deleteNp_business(Np_businessVO np_businessVO) throws DAOException{
        try{
            con = connectionPooling();
            stmt = con.createStatement();
            String query = new StringBuffer("DELETE FROM np_business WHERE nbs_company_id = '")
                    .append(escape(np_businessVO.getNbs_company_id()))
                    .append("'")
                    .append(" AND nbs_branch_id = '")
                    .append(escape(np_businessVO.getNbs_branch_id()))
                    .append("'")
                    .append(" AND nbs_business_id = '")
                    .append(escape(np_businessVO.getNbs_business_id()))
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

    /**
     * Reports whether a row with the full three-part key exists, using COUNT(*) so that no row
     * data is transferred.
     */
    public boolean isExist(Np_businessVO np_businessVO) throws DAOException{
        boolean result = false;
        try{
            try{
                con = connectionPooling();
                stmt = con.createStatement();
                String query = new StringBuffer("SELECT COUNT(*) FROM np_business WHERE nbs_company_id = '")
                                .append(escape(np_businessVO.getNbs_company_id()))
                                .append("'")
                                .append(" AND nbs_branch_id = '")
                                .append(escape(np_businessVO.getNbs_branch_id()))
                                .append("'")
                                .append(" AND nbs_business_id = '")
                                .append(escape(np_businessVO.getNbs_business_id()))
                                .append("'").toString();
                rs = stmt.executeQuery(query);
                long ct;
                // COUNT(*) always yields exactly one row, so this loop runs once: a count of 0
                // leaves the result false, and a count of 1 or more sets it true.
                while(rs.next()){
                    ct = rs.getLong(1);
                    if (ct > 0){
                        result = true;
                    }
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
        return result;
    }

    /**
     * Checks only the branch id, so a match in any company or business counts; this differs from
     * isExist, which needs all three key parts to match.
     */
    public boolean isExistBranch(Np_businessVO np_businessVO) throws DAOException{
        boolean result = false;
        try{
            try{
                con = connectionPooling();
                stmt = con.createStatement();
                String query = new StringBuffer("SELECT COUNT(*) FROM np_business WHERE nbs_branch_id = '")
                                .append(escape(np_businessVO.getNbs_branch_id()))
                                .append("'").toString();
                rs = stmt.executeQuery(query);
                long ct;
                while(rs.next()){
                    ct = rs.getLong(1);
                    if (ct > 0){
                        result = true;
                    }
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
        return result;
    }

    // シングルクォートを二重にしてSQL文字列リテラルから抜け出せないようにする
    private static String escape(Object value){
        // Because String.valueOf is used, a null value becomes the four-letter text null, and
        // non-string values such as times are written in their toString form.
        return String.valueOf(value).replace("'", "''");
    }

}
