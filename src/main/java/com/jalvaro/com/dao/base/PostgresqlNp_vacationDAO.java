/*
 * Reads and writes rows of the np_vacation table through plain JDBC Statements whose SQL is built
 * by string concatenation, with each quoted value first passed through escape. Every public method
 * takes a connection from connectionPooling, creates a Statement, runs one SQL string, copies the
 * result into Np_vacationVO objects or a number, and closes the statement and returns the
 * connection in a finally block. Rows are addressed by company ID, member ID and target date. A
 * row whose approved date is '0001-01-01' counts as unapproved, and delete, update and approve
 * only touch such rows. Writing methods commit after their statement runs.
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
 *有休取得テーブル(np_vacation)<br>
 *PostgreSQL向けDAOクラス
 */
public class PostgresqlNp_vacationDAO extends PreAccess implements Np_vacationDAO {
    
    /**
     * Connection, statement and result set are instance fields shared by the DAO methods rather
     * than locals. Every method reassigns con and stmt at its start and releases them in its
     * finally block, so between calls they still point at the last, already released, handles.
     * Only the reading methods store a result set in rs.
     */
    private Connection con;
    private Statement stmt;
    private ResultSet rs;
    
    /**
     * 引数にセットされた情報に該当する有休申請を返します<br>
     *
     * @param np_vacationVO Np_vacationVO
     * @return 有休申請VO
     * @throws com.jalvaro.com.dao.util.DAOException
     */
    public Np_vacationVO find(Np_vacationVO np_vacationVO) throws DAOException {
        //　Np_vacationVO の新しいインスタンスを生成。
        Np_vacationVO np_vacation = new Np_vacationVO();
        
        // The inner try only converts SQLException into DAOException. The outer finally runs on
        // every exit path, including that rethrow, so the statement is closed and the connection
        // returned whether the query succeeds or fails.
        try {
            try {
                //　接続準備
                con = super.connectionPooling();
                // A new Statement is created per call and closed through statementClose in the
                // finally block, so nothing stays open for the next call.
                stmt = con.createStatement();
                
                //　SQL文の準備 
                //　渡されたフィールド情報からSQL文を作成。
                StringBuffer selectQuery0 = new StringBuffer();
                // Looks up one application by its three key columns: company ID, member ID and
                // target date. Each value goes between single quotes after escape has doubled any
                // quote inside it, so an ID ab'c appears in the SQL as 'ab''c'.
                selectQuery0.append("SELECT * FROM np_vacation WHERE ");
                selectQuery0.append("nva_company_id = '");
                //　Np_vacationVO の 有休申請．企業ＩＤ
                selectQuery0.append(escape(np_vacationVO.getNva_company_id()));
                selectQuery0.append("'");
                
                selectQuery0.append(" AND nva_member_id = '");
                //　Np_vacationVO の 有休申請．会員ＩＤ
                selectQuery0.append(escape(np_vacationVO.getNva_member_id()));
                selectQuery0.append("'");
                
                selectQuery0.append(" AND nva_target_date = '");
                //　Np_vacationVO の 有休申請．対象日
                selectQuery0.append(escape(np_vacationVO.getNva_target_date()));
                selectQuery0.append("'");
                
                String query = selectQuery0.toString();
                rs = stmt.executeQuery(query);
                
                //　検索結果を取得
                while (rs.next()) {
                    //　FILTERをインスタンス化
                    NullFilter nf = new NullFilter();
                    // Copies every column of the current row through NullFilter into the single VO
                    // created before the query. If nothing matches, the loop never runs and the
                    // caller gets that VO with no setter called. If several rows match, later rows
                    // overwrite earlier ones, so the last row wins.
                    np_vacation.setNva_company_id(nf.getFilterString(rs,"nva_company_id"));
                    np_vacation.setNva_member_id(nf.getFilterString(rs,"nva_member_id"));
                    np_vacation.setNva_target_date(nf.getFilterDate(rs,"nva_target_date"));
                    np_vacation.setNva_vacation_type(nf.getFilterString(rs,"nva_vacation_type"));
                    np_vacation.setNva_memo(nf.getFilterString(rs,"nva_memo"));
                    np_vacation.setNva_approved_date(nf.getFilterDate(rs,"nva_approved_date"));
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
        
        //　データセットされたNp_vacationVOを返す。
        return np_vacation;
    } 
    
    /**
     * 引数にセットされた情報に該当する{@link Np_vacationVO}の有無を返します。
     *
     * @param np_vacationVO 有休申請VO
     * @return true - 存在する <br>false - 存在しない
     * @throws com.jalvaro.com.dao.util.DAOException
     */
    public boolean isExist(Np_vacationVO np_vacationVO) throws DAOException {
        
        //　有休申請の有無を返す boolean。
        boolean returnValue = false;
        
        try {
            try {
                //　接続準備
                con = super.connectionPooling();
                stmt = con.createStatement();
                
                //　SQL文の準備 
                //　渡されたフィールド情報からSQL文を作成。
                StringBuffer selectQuery0 = new StringBuffer();
                // COUNT(*) without GROUP BY returns exactly one row even when nothing matches, so
                // the loop below reads that single value. No matching application gives 0 and
                // therefore false.
                selectQuery0.append("SELECT COUNT(*) FROM np_vacation WHERE ");
                selectQuery0.append("nva_company_id = '");
                //　Np_vacationVO の 有休申請．企業ＩＤ
                selectQuery0.append(escape(np_vacationVO.getNva_company_id()));
                selectQuery0.append("'");
                
                selectQuery0.append(" AND nva_member_id = '");
                selectQuery0.append(escape(np_vacationVO.getNva_member_id()));
                selectQuery0.append("'");
                
                selectQuery0.append(" AND nva_target_date = '");
                selectQuery0.append(escape(np_vacationVO.getNva_target_date()));
                selectQuery0.append("'");
                
                String query = selectQuery0.toString();
                
                //　検索
                rs = stmt.executeQuery(query);
                // Stays 0 if the loop does not run. Any count of 1 or more, for example 1 for a
                // single existing application, makes the method return true.
                long result = 0;
                //　結果を取得
                while (rs.next()) {
                    //　カウントの結果を保持
                    result = rs.getLong(1);
                }
                
                //　カウント結果が 0 より大きかった場合、検索している申請は存在する。
                if (0 < result) {
                    //　returnValue を真にする。
                    returnValue = true;
                }
                
            }catch (SQLException sqlex) {
                //　SQLExceptionが発生した時
                //　catchされたSQLExceptionのステートをセットするXwareDAOErrを用意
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
        
        //　存在有無の結果を返す。
        return returnValue;
    } 

    /**
     * 未承認の有休申請の一覧を返すメソッドです。
     * @return 有休申請ListVO
     * @throws com.jalvaro.com.dao.util.DAOException
     */
    public List findDisapproved() throws DAOException {
        //　漏れなく受け取るためのList インスタンス化
        List returnList = new ArrayList();
        
        try {
            try {
                //　接続準備
                con = super.connectionPooling();
                stmt = con.createStatement();
                
                //　SQL文の準備 
                StringBuffer selectQuery0 = new StringBuffer();
                selectQuery0.append("SELECT * FROM np_vacation WHERE ");
                // There is no company or member condition, so this returns unapproved applications
                // across all companies, meaning rows whose approved date still holds '0001-01-01'.
                selectQuery0.append("nva_approved_date = '0001-01-01'"); 
                // Sorting by company, then member, then target date keeps each member's pending
                // applications together and in date order, so callers can walk the list one member
                // at a time.
                selectQuery0.append(" ORDER BY nva_company_id,nva_member_id,nva_target_date");  
                String query = selectQuery0.toString();
                
                //　検索
                rs = stmt.executeQuery(query);
                
                //　インスタンス化
                NullFilter nf = new NullFilter();
                // One NullFilter serves all rows, while a new VO is created per row so each list
                // element is a separate object. An empty result yields an empty list, not null.
                Np_vacationVO np_vacation = null;
                //　結果を取得
                while (rs.next()) {
                    //　ループ内でVOをインスタンス化
                    np_vacation = new Np_vacationVO();
                    np_vacation.setNva_company_id(nf.getFilterString(rs,"nva_company_id"));
                    np_vacation.setNva_member_id(nf.getFilterString(rs,"nva_member_id"));
                    np_vacation.setNva_target_date(nf.getFilterDate(rs,"nva_target_date"));
                    np_vacation.setNva_vacation_type(nf.getFilterString(rs,"nva_vacation_type"));
                    np_vacation.setNva_memo(nf.getFilterString(rs,"nva_memo"));
                    np_vacation.setNva_approved_date(nf.getFilterDate(rs,"nva_approved_date"));
                    //　Listに加える。
                    returnList.add(np_vacation);
                }
                
            }catch (SQLException sqlex) {
                //　SQLExceptionが発生した時
                //　catchされたSQLExceptionのステートをセットするXwareDAOErrを用意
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
        
        //　データセットされたリストを返す。
        return returnList;
    }

    /**
     * 引数に渡された期間の所属企業メンバの有休申請を返すメソッドです。<br/>
     * 但し、承認の有無については条件としません。<br/>
     * 又、表示順は対象日の降順（新→旧）で返します。
     * @param np_vacationVO
     * @return List
     * @throws com.jalvaro.com.dao.util.DAOException
     */
    public List findRangeInMember(Np_vacationVO np_vacationVO) throws DAOException { 
        //　漏れなく受け取るためのList インスタンス化
        List returnList = new ArrayList();
        
        try {
            try {
                //　接続準備
                con = super.connectionPooling();
                stmt = con.createStatement();
                
                //　SQL文の準備 
                //　渡されたフィールド情報からSQL文を作成。
                StringBuffer selectQuery0 = new StringBuffer();
                selectQuery0.append("SELECT * FROM np_vacation WHERE ");
                //　企業ID
                selectQuery0.append("nva_company_id = '");
                
                selectQuery0.append(escape(np_vacationVO.getNva_company_id()));
                selectQuery0.append("'");
                //　会員ID
                selectQuery0.append(" AND nva_member_id = '");
                
                selectQuery0.append(escape(np_vacationVO.getNva_member_id()));
                selectQuery0.append("'");
                //　対象日（低）
                selectQuery0.append(" AND ");
                // BETWEEN includes both ends, so applications dated exactly on the low or the high
                // bound are returned. If the low bound is later than the high bound, no row
                // matches and the list is empty. Unlike countRangeInMember, this query filters on
                // neither vacation type nor approval.
                selectQuery0.append("nva_target_date BETWEEN '");
                
                selectQuery0.append(escape(np_vacationVO.getNva_target_date_l()));
                selectQuery0.append("'");
                //　対象日（高）
                selectQuery0.append(" AND '");
                selectQuery0.append(escape(np_vacationVO.getNva_target_date_h()));
                selectQuery0.append("'");
                //　対象日の新しい順
                selectQuery0.append(" ORDER BY nva_target_date DESC");
                
                
                // The finished query selects company AND member AND target date BETWEEN low AND
                // high, ordered by nva_target_date DESC, so the list starts with the latest target
                // date in the range.
                String query = selectQuery0.toString();
                
                //　検索
                rs = stmt.executeQuery(query);
                
                //　インスタンス化
                NullFilter nf = new NullFilter();
                Np_vacationVO np_vacation = null;
                //　結果を取得
                while (rs.next()) {
                    //　ループ内でVOをインスタンス化
                    np_vacation = new Np_vacationVO();
                    np_vacation.setNva_company_id(nf.getFilterString(rs,"nva_company_id"));
                    np_vacation.setNva_member_id(nf.getFilterString(rs,"nva_member_id"));
                    np_vacation.setNva_target_date(nf.getFilterDate(rs,"nva_target_date"));
                    np_vacation.setNva_vacation_type(nf.getFilterString(rs,"nva_vacation_type"));
                    np_vacation.setNva_memo(nf.getFilterString(rs,"nva_memo"));
                    np_vacation.setNva_approved_date(nf.getFilterDate(rs,"nva_approved_date"));
                    //　Listに加える。
                    returnList.add(np_vacation);
                }
                
            }catch (SQLException sqlex) {
                //　SQLExceptionが発生した時
                //　catchされたSQLExceptionのステートをセットするXwareDAOErrを用意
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
        
        //　データセットされたリストを返す。
        return returnList;
    }
    
    /**
     * 引数に渡された期間の所属企業メンバの有休数を返すメソッドです。<br/>
     * 但し、承認の有無については条件としません。
     * @param np_vacationVO
     * @return 有休数（長整数）
     * @throws com.jalvaro.com.dao.util.DAOException
     */
    public long countRangeInMember(Np_vacationVO np_vacationVO) throws DAOException {
        //　Np_vacationVOの有休数を返す long。
        long returnValue = 0;
        
        try {
            try {
                //　接続準備
                con = super.connectionPooling();
                stmt = con.createStatement();
                
                //　SQL文の準備 
                //　渡されたフィールド情報からSQL文を作成。
                StringBuffer selectQuery0 = new StringBuffer();
                selectQuery0.append("SELECT COUNT(*) FROM np_vacation WHERE ");
                //　企業ID
                selectQuery0.append("nva_company_id = '");
                selectQuery0.append(escape(np_vacationVO.getNva_company_id()));
                selectQuery0.append("'");
                //　ユーザーID
                selectQuery0.append(" AND nva_member_id = '");
                selectQuery0.append(escape(np_vacationVO.getNva_member_id()));
                selectQuery0.append("'");
                //　有休種別（10）のみ
                selectQuery0.append(" AND nva_vacation_type = '10'");
                //　対象日（低）
                selectQuery0.append(" AND ");
                // Uses the same inclusive BETWEEN range as findRangeInMember but adds the vacation
                // type '10' condition. For the same VO the count can therefore be lower than the
                // size of that method's list: three rows in range, one of another type, give a
                // list of 3 but a count of 2.
                selectQuery0.append("nva_target_date BETWEEN '");
                selectQuery0.append(escape(np_vacationVO.getNva_target_date_l()));
                selectQuery0.append("'");
                //　対象日（高）
                selectQuery0.append(" AND '");
                selectQuery0.append(escape(np_vacationVO.getNva_target_date_h()));
                selectQuery0.append("'");
                
                String query = selectQuery0.toString();
                
                //　検索
                rs = stmt.executeQuery(query);
                
                //　カウント結果を取得
                while (rs.next()) {
                    // COUNT(*) yields one row, so this assignment runs once. With no matching rows
                    // the count is 0, and 0 is returned.
                    returnValue = rs.getLong(1);
                }
            } catch (SQLException sqlex) {
                //　SQLExceptionが発生した時
                //　catchされたSQLExceptionのステートをセットするXwareDAOErrを用意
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
        
        //　データセットされた有休数Longを返す。
        return returnValue;
    }
    
    /**
     * 引数に渡されたVOの情報を、有休テーブルにINSERTするメソッドです。
     * @param np_vacationVO
     * @throws com.jalvaro.com.dao.util.DAOException
     */
    public void insert(Np_vacationVO np_vacationVO) throws DAOException {
        try {
            //　接続準備
            con = connectionPooling();
            stmt = con.createStatement();
            
            //　SQL文の準備 
            //　渡されたフィールド情報からSQL文を作成。
            StringBuffer insertQuery0 = new StringBuffer();
            insertQuery0.append("INSERT INTO np_vacation");
            // The column order here must match the order of the values appended below. All six
            // values, including the dates, are written as quoted string literals, and the database
            // converts them to the column types.
            insertQuery0.append("(nva_company_id,nva_member_id,nva_target_date,nva_vacation_type,nva_memo,nva_approved_date)");
            insertQuery0.append("VALUES('");
            insertQuery0.append(escape(np_vacationVO.getNva_company_id()));
            insertQuery0.append("','");
            insertQuery0.append(escape(np_vacationVO.getNva_member_id()));
            insertQuery0.append("','");
            insertQuery0.append(escape(np_vacationVO.getNva_target_date()));
            insertQuery0.append("','");
            insertQuery0.append(escape(np_vacationVO.getNva_vacation_type()));
            insertQuery0.append("','");
            insertQuery0.append(escape(np_vacationVO.getNva_memo()));
            insertQuery0.append("','");
            // The approved date is taken from the VO as given. For findDisapproved, delete,
            // update, approve and isAllApproved to treat the new row as unapproved, this value
            // must be exactly '0001-01-01'.
            insertQuery0.append(escape(np_vacationVO.getNva_approved_date()));
            insertQuery0.append("')");
            
            //　INSERTクエリ実行
            String query = insertQuery0.toString();
            // The affected-row count is ignored. A constraint violation or an unconvertible value
            // surfaces only as SQLException, whose SQLState ends up in the DAOException.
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
     * DBから指定された有休情報を削除するメソッドです。
     * @param np_vacationVO
     * @throws com.jalvaro.com.dao.util.DAOException
     */
    public void delete(Np_vacationVO np_vacationVO) throws DAOException {
        try {
            //　接続準備
            con = connectionPooling();
            stmt = con.createStatement();
            
            //　SQL文の準備 
            //　渡されたフィールド情報からSQL文を作成。
            StringBuffer deleteQuery0 = new StringBuffer();
            deleteQuery0.append("DELETE FROM np_vacation WHERE ");
            deleteQuery0.append("nva_company_id = '");
            deleteQuery0.append(escape(np_vacationVO.getNva_company_id()));
            deleteQuery0.append("'");
            deleteQuery0.append(" AND nva_member_id = '");
            deleteQuery0.append(escape(np_vacationVO.getNva_member_id()));
            deleteQuery0.append("'");
            deleteQuery0.append(" AND nva_target_date = '");
            deleteQuery0.append(escape(np_vacationVO.getNva_target_date()));
            deleteQuery0.append("'");
            //　未承認の場合にのみ削除可能
            deleteQuery0.append(" AND nva_approved_date = '0001-01-01'");
            
            //　DELETEクエリ実行
            String query = deleteQuery0.toString();
            // The update count is discarded. Deleting an application that is already approved, or
            // does not exist, matches no row and returns normally without any error.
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
     * 渡されたVOをもとに、DBのデータを修正するメソッドです。
     * @param np_vacationVO
     * @throws com.jalvaro.com.dao.util.DAOException
     */
    public void update(Np_vacationVO np_vacationVO) throws DAOException {
        try {
            //　接続準備
            con = connectionPooling();
            stmt = con.createStatement();
            
            //　SQL文の準備 
            //　渡されたフィールド情報からSQL文を作成。
            StringBuffer updateQuery0 = new StringBuffer();
            updateQuery0.append("UPDATE np_vacation SET ");
            // The key columns are set to the same values used in the WHERE clause, so in effect
            // only nva_vacation_type and nva_memo change. This method cannot move an application
            // to another company, member or date.
            updateQuery0.append("nva_company_id ='");
            updateQuery0.append(escape(np_vacationVO.getNva_company_id()));
            updateQuery0.append("',");
            updateQuery0.append("nva_member_id ='");
            updateQuery0.append(escape(np_vacationVO.getNva_member_id()));
            updateQuery0.append("',");
            updateQuery0.append("nva_target_date ='");
            updateQuery0.append(escape(np_vacationVO.getNva_target_date()));
            updateQuery0.append("',");
            updateQuery0.append("nva_vacation_type ='");
            updateQuery0.append(escape(np_vacationVO.getNva_vacation_type()));
            updateQuery0.append("',");
            updateQuery0.append("nva_memo ='");
            updateQuery0.append(escape(np_vacationVO.getNva_memo()));
            // nva_approved_date is not in the SET list, so update leaves the approval state
            // unchanged. In this class the approved date is written only by insert and approve.
            updateQuery0.append("'");
            updateQuery0.append(" WHERE ");
            updateQuery0.append("nva_company_id = '");
            updateQuery0.append(escape(np_vacationVO.getNva_company_id()));
            updateQuery0.append("'");
            updateQuery0.append(" AND nva_member_id = '");
            updateQuery0.append(escape(np_vacationVO.getNva_member_id()));
            updateQuery0.append("'");
            updateQuery0.append(" AND nva_target_date = '");
            updateQuery0.append(escape(np_vacationVO.getNva_target_date()));
            updateQuery0.append("'");
            //　未承認の場合にのみ修正
            updateQuery0.append(" AND nva_approved_date = '0001-01-01'");
            
            //　UPDATEクエリ実行
            String query = updateQuery0.toString();
            // As with delete, a row that is already approved matches nothing, and the call still
            // returns normally while the row stays untouched.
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
     * 渡された有休情報を承認するメソッドです。<br/>
     * 但し、空の承認日として「0001-01-01」を指定して実行した場合は何もしません。
     * @param np_vacationVO
     * @throws com.jalvaro.com.dao.util.DAOException
     */
    public void approve(Np_vacationVO np_vacationVO) throws DAOException {
        try {
            //　接続準備
            con = connectionPooling();
            stmt = con.createStatement();
            
            //　SQL文の準備 
            //　渡されたフィールド情報からSQL文を作成。
            StringBuffer updateQuery0 = new StringBuffer();
            updateQuery0.append("UPDATE np_vacation SET ");
            updateQuery0.append("nva_approved_date ='");
            // Writes the VO's approved date into rows that are still at '0001-01-01'. Passing
            // '0001-01-01' itself rewrites the same value, which is why the method comment says
            // nothing happens. A row already approved is not matched, so a second approval cannot
            // change its date.
            updateQuery0.append(escape(np_vacationVO.getNva_approved_date()));
            updateQuery0.append("'");
            updateQuery0.append(" WHERE ");
            updateQuery0.append("nva_company_id = '");
            updateQuery0.append(escape(np_vacationVO.getNva_company_id()));
            updateQuery0.append("'");
            updateQuery0.append(" AND nva_member_id = '");
            updateQuery0.append(escape(np_vacationVO.getNva_member_id()));
            updateQuery0.append("'");
            updateQuery0.append(" AND nva_target_date = '");
            updateQuery0.append(escape(np_vacationVO.getNva_target_date()));
            updateQuery0.append("'");
            //　未承認の場合にのみ修正
            updateQuery0.append(" AND nva_approved_date = '0001-01-01'");
            
            //　UPDATEクエリ実行
            String query = updateQuery0.toString();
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
     * 引数に渡された所属企業のメンバの有休すべてが承認済か判断して返します。<br/>
     * @param np_vacationVO
     * @return true - 有休は全て承認済 <br> false - 有休申請に未承認が存在する
     * @throws com.jalvaro.com.dao.util.DAOException
     */
    public boolean isAllApproved(Np_vacationVO np_vacationVO) throws DAOException {
        //　如何、戻り値の boolean 定義
        //　初期段階：false
        boolean result = false;
        
        try {
            try {
                //　接続準備
                con = super.connectionPooling();
                stmt = con.createStatement();       
                
                //　検索SQLクエリの準備 
                StringBuffer selectQuery0 = new StringBuffer();
                
                // Counts this member's unapproved applications across all target dates; unlike the
                // range methods, there is no date condition here.
                selectQuery0.append("SELECT COUNT(*) FROM np_vacation WHERE ");
                //　企業ID
                selectQuery0.append("nva_company_id = '");
                selectQuery0.append(escape(np_vacationVO.getNva_company_id()));
                selectQuery0.append("'");
                //　ユーザーID
                selectQuery0.append(" AND nva_member_id = '");
                selectQuery0.append(escape(np_vacationVO.getNva_member_id()));
                selectQuery0.append("'");
                //　承認日（未承認は 0001-01-01）
                selectQuery0.append(" AND nva_approved_date = '0001-01-01'");                                
                String query = selectQuery0.toString();
                
                //　検索
                rs = stmt.executeQuery(query);
                
                //　ct - 確認数は如何に
                while(rs.next()){
                    long ct = rs.getLong(1);
                    //　確認数が Long型の 0 だったなら、result を「true」にする
                    if (ct == 0) {
                        result = true;
                    }
                }
            } catch (SQLException sqlex) {
                //　SQLExceptionが発生した時
                //　catchされたSQLExceptionのステートをセットするXwareDAOErrを用意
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
        
        //　判断結果を返す。
        return result;
    }

    /**
     * SQL文字列リテラル用に値のシングルクォートをエスケープします。
     */
    private static String escape(Object value) {
        // String.valueOf turns any object into text, so null becomes the four letters null and a
        // date becomes its toString form. Every single quote is then doubled, as SQL string
        // literals require, so it's becomes it''s. The surrounding quotes are added by the
        // callers.
        return String.valueOf(value).replace("'", "''");
    }
}
