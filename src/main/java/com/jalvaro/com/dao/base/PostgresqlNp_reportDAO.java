/*
 * Reads and writes rows of the np_report table over JDBC. Each public method borrows a connection
 * with connectionPooling, binds fields of an Np_reportVO to a positional prepared statement, runs
 * it, and for reads copies each result row into new value objects through NullFilter. The
 * connection, statement and result set live in instance fields shared by every method, so two
 * overlapping calls on one instance would overwrite each other's handles. Every SQLException
 * becomes a DAOException that does not carry the original exception. Each finally block closes the
 * statement and then hands the connection back.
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
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Inherits connection borrowing, statement closing and connection return from PreAccess; each
 * method here pairs connectionPooling with statementClose and connectionReturn in its own finally
 * block.
 */
public class PostgresqlNp_reportDAO extends PreAccess implements Np_reportDAO { 
	
	/**
	 * Overwritten at the start of every method and handed back in that method's finally block, so
	 * it is only valid during one call.
	 */
	private Connection con;	
	/**
	 * Holds the prepared statement of the current call so that the finally block, which cannot see
	 * the local pstmt, can close it.
	 */
	private Statement stmt;
	private ResultSet rs;
	private Np_reportVO np_reportVO;
	/**
	 * Raised once for each row read by the row-reading finders and never reset, so it keeps
	 * growing across calls on the same instance.
	 */
	private int counter;

	/**
	 * Looks up one row by business, member, start day, start time and end time; end day is not
	 * part of this match. It always returns a new object: with no match the fields stay as the
	 * constructor leaves them, and with several matches the last row read wins, because each loop
	 * pass overwrites the same object.
	 */
	public Np_reportVO findNp_report(Np_reportVO np_reportVO) throws DAOException {
		Np_reportVO np_report = new Np_reportVO ();
		try {
			con = connectionPooling();
		
		String query = new StringBuffer ("SELECT * FROM np_report " 
			+ "WHERE nrp_business_id = ?"
			+ " AND nrp_member_id = ?"
			+ " AND nrp_start_day = ?"
			+ " AND nrp_start_time = ?"
			+ " AND nrp_end_time = ?").toString();
		// Placeholders are bound by position, so the setter numbers below must follow the order of
		// the question marks in the query text.
		PreparedStatement pstmt = con.prepareStatement (query);
		pstmt.setString (1, np_reportVO.getNrp_business_id ());
		pstmt.setString (2, np_reportVO.getNrp_member_id ());
		pstmt.setDate (3, np_reportVO.getNrp_start_day ());
		pstmt.setTime (4, np_reportVO.getNrp_start_time ());
		pstmt.setTime (5, np_reportVO.getNrp_end_time ());
		// Storing the statement in the field is what lets the finally block close it.
		stmt = pstmt;
		rs = pstmt.executeQuery ();
		
		// Loops over every match but writes into the single np_report object, so only the values
		// of the last row survive.
		while (rs.next ()) {
			++counter;
			NullFilter nf = new NullFilter ();
			np_report.setNrp_business_id (nf.getFilterString (rs, "nrp_business_id"));
			np_report.setNrp_member_id (nf.getFilterString (rs, "nrp_member_id"));
			np_report.setNrp_start_day (nf.getFilterDate (rs, "nrp_start_day"));
			np_report.setNrp_start_time (nf.getFilterTime (rs, "nrp_start_time"));
			// End day is copied back from the row even though the query does not filter on it;
			// company, branch and memo are not read here.
			np_report.setNrp_end_day (nf.getFilterDate (rs, "nrp_end_day"));
			np_report.setNrp_end_time (nf.getFilterTime (rs, "nrp_end_time"));
			np_report.setNrp_rest_start_time (nf.getFilterTime (rs, "nrp_rest_start_time"));
			np_report.setNrp_rest_end_time (nf.getFilterTime (rs, "nrp_rest_end_time"));
			np_report.setNrp_flg (nf.getFilterInt (rs, "nrp_flg"));
		}	
		} catch (SQLException sqlex) {
			// The SQLException is dropped here, so callers only see a DAOException built from this
			// error object.
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
	    	} finally {	    		
	    		// The statement is closed before the connection goes back to the pool; the result
	    		// set is not closed separately.
	    		super.statementClose (stmt);
	    		super.connectionReturn (con);
			}
		return np_report;
	}
	
	/**
	 * Sets all nine columns from the value object while matching on the six key columns taken from
	 * that same object. The key columns are therefore rewritten with their current values, and
	 * only rest start, rest end and flag really change. If nothing matches, zero rows are updated
	 * and no error is raised, because the update count is not checked.
	 */
	public void updateNp_report(Np_reportVO np_reportVO) throws DAOException{
		try{
    		con = connectionPooling();
			String query = new StringBuffer("UPDATE np_report SET " 
				+ "nrp_business_id = ?,"
				+ "nrp_member_id = ?,"
				+ "nrp_start_day = ?,"
				+ "nrp_start_time = ?,"
				+ "nrp_end_day = ?,"
				+ "nrp_end_time = ?,"
				+ "nrp_rest_start_time = ?,"
				+ "nrp_rest_end_time = ?,"
				+ "nrp_flg = ?"
				+ " WHERE nrp_business_id = ?"
				+ " AND nrp_member_id = ?"
				+ " AND nrp_start_day = ?"
				+ " AND nrp_start_time = ?"
				+ " AND nrp_end_day = ?"
				+ " AND nrp_end_time = ?").toString();
			PreparedStatement pstmt = con.prepareStatement (query);
			pstmt.setString (1, np_reportVO.getNrp_business_id ());
			pstmt.setString (2, np_reportVO.getNrp_member_id ());
			pstmt.setDate (3, np_reportVO.getNrp_start_day ());
			pstmt.setTime (4, np_reportVO.getNrp_start_time ());
			pstmt.setDate (5, np_reportVO.getNrp_end_day ());
			pstmt.setTime (6, np_reportVO.getNrp_end_time ());
			// 休憩時間は西暦1年の時刻で来るため、setTimeでは時刻がずれる。時刻の文字列で渡す
			pstmt.setObject (7, String.valueOf (np_reportVO.getNrp_rest_start_time ()), Types.TIME);
			// Rest end time goes through the same string-to-TIME path as rest start, for the same
			// reason given above.
			pstmt.setObject (8, String.valueOf (np_reportVO.getNrp_rest_end_time ()), Types.TIME);
			pstmt.setInt (9, np_reportVO.getNrp_flg ());
			// Parameters 10 to 15 repeat the six key values that were bound to 1 to 6; the WHERE
			// clause depends on this duplication.
			pstmt.setString (10, np_reportVO.getNrp_business_id ());
			pstmt.setString (11, np_reportVO.getNrp_member_id ());
			pstmt.setDate (12, np_reportVO.getNrp_start_day ());
			pstmt.setTime (13, np_reportVO.getNrp_start_time ());
			pstmt.setDate (14, np_reportVO.getNrp_end_day ());
			pstmt.setTime (15, np_reportVO.getNrp_end_time ());
			stmt = pstmt;
			pstmt.executeUpdate ();
		// Commit runs only after executeUpdate returns. If the statement fails, control jumps to
		// the catch block, so no commit happens, and no rollback is issued here.
		con.commit();
	    } catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
		    	} finally {
			super.statementClose (stmt);
			super.connectionReturn (con);
	    		}
	    	}
	
	/**
	 * Inserts one row with nine columns. Company, branch and memo are not in the column list, so
	 * this method never sets them; insertNRP02 is the insert that fills them.
	 */
	public void insertNp_report(Np_reportVO np_reportVO) throws DAOException{
		try{
    		con = connectionPooling();
			String query = new StringBuffer("INSERT INTO np_report(" 
				+ "nrp_business_id" + ","
				+ "nrp_member_id" + ","
				+ "nrp_start_day" + ","
				+ "nrp_start_time" + ","
				+ "nrp_end_day" + ","
				+ "nrp_end_time" + ","
				+ "nrp_rest_start_time" + ","	    			
				+ "nrp_rest_end_time" + ","
				+ "nrp_flg" + ")"	    			
				+ "VALUES(?,?,?,?,?,?,?,?,?)").toString();
			PreparedStatement pstmt = con.prepareStatement (query);
			pstmt.setString (1, np_reportVO.getNrp_business_id ());
			pstmt.setString (2, np_reportVO.getNrp_member_id ());
			pstmt.setDate (3, np_reportVO.getNrp_start_day ());
			pstmt.setTime (4, np_reportVO.getNrp_start_time ());
			pstmt.setDate (5, np_reportVO.getNrp_end_day ());
			pstmt.setTime (6, np_reportVO.getNrp_end_time ());
			// 休憩時間は西暦1年の時刻で来るため、setTimeでは時刻がずれる。時刻の文字列で渡す
			pstmt.setObject (7, String.valueOf (np_reportVO.getNrp_rest_start_time ()), Types.TIME);
			pstmt.setObject (8, String.valueOf (np_reportVO.getNrp_rest_end_time ()), Types.TIME);
			pstmt.setInt (9, np_reportVO.getNrp_flg ());
			stmt = pstmt;
			pstmt.executeUpdate ();
		con.commit();
	    } catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
		    	} finally {
			super.statementClose (stmt);
			super.connectionReturn (con);
	    		}
	    	}

	/**
	 * Deletes every row that matches all six key columns, including end day, unlike findNp_report.
	 * No match means zero rows deleted and no error.
	 */
	public void deleteNp_report(Np_reportVO np_reportVO) throws DAOException{
		try{
    		con = connectionPooling();
			String query = new StringBuffer("DELETE FROM np_report " 
				+ "WHERE nrp_business_id = ?"
				+ " AND nrp_member_id = ?"
				+ " AND nrp_start_day = ?"
				+ " AND nrp_start_time = ?"
				+ " AND nrp_end_day = ?"
				+ " AND nrp_end_time = ?").toString();
			PreparedStatement pstmt = con.prepareStatement (query);
			pstmt.setString (1, np_reportVO.getNrp_business_id ());
			pstmt.setString (2, np_reportVO.getNrp_member_id ());
			pstmt.setDate (3, np_reportVO.getNrp_start_day ());
			pstmt.setTime (4, np_reportVO.getNrp_start_time ());
			pstmt.setDate (5, np_reportVO.getNrp_end_day ());
			pstmt.setTime (6, np_reportVO.getNrp_end_time ());
			stmt = pstmt;
			pstmt.executeUpdate ();
		con.commit();
	    } catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
		    	} finally {
			super.statementClose (stmt);
			super.connectionReturn (con);
	    		}
	    	}

	/**
	 * Deletes by company, branch, business, member and start day only, ignoring times, so it
	 * removes every row of that member and business for that day in one call.
	 */
	public void deleteNRP01(Np_reportVO np_reportVO) throws DAOException{
		try {
    		con = connectionPooling();
			String query = new StringBuffer("DELETE FROM np_report " 
				+ "WHERE nrp_company_id = ?"
				+ " AND nrp_branch_id = ?"
				+ " AND nrp_business_id = ?"
				+ " AND nrp_member_id = ?"
				+ " AND nrp_start_day = ?").toString();
			PreparedStatement pstmt = con.prepareStatement (query);
			pstmt.setString (1, np_reportVO.getNrp_company_id ());
			pstmt.setString (2, np_reportVO.getNrp_branch_id ());
			pstmt.setString (3, np_reportVO.getNrp_business_id ());
			pstmt.setString (4, np_reportVO.getNrp_member_id ());
			pstmt.setDate (5, np_reportVO.getNrp_start_day ());
			stmt = pstmt;
			pstmt.executeUpdate ();
		con.commit();
	    } catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
		    	} finally {
			super.statementClose (stmt);
			super.connectionReturn (con);
	    		}
	    	}
	    	
	/**
	 * Reuses one prepared statement for the whole list and rebinds all twelve parameters for each
	 * element. An empty list inserts nothing but still borrows and returns a connection. Each
	 * element is cast to Np_reportVO; any other type raises ClassCastException, which the catch
	 * does not intercept, though finally still runs.
	 */
	public void insertNRP02(List list) throws DAOException{
		try {
    		con = connectionPooling();
	    		
				String query = new StringBuffer("INSERT INTO np_report(" 
					+ "nrp_company_id" + ","
					+ "nrp_branch_id" + ","
					+ "nrp_business_id" + ","
					+ "nrp_member_id" + ","
					+ "nrp_start_day" + ","
					+ "nrp_start_time" + ","
					+ "nrp_end_day" + ","
					+ "nrp_end_time" + ","
					+ "nrp_rest_start_time" + ","
					+ "nrp_rest_end_time" + ","
					+ "nrp_memo" + ","
					+ "nrp_flg" + ")"
					+ "VALUES(?,?,?,?,?,?,?,?,?,?,?,?)").toString();
				PreparedStatement pstmt = con.prepareStatement (query);
				// Assigned before the loop so the finally block closes the statement even when an
				// element in the middle fails.
				stmt = pstmt;
	    		
    		for(int i = 0; i < list.size(); i++){
    			Np_reportVO np_reportVO = (Np_reportVO)list.get(i);
				pstmt.setString (1, np_reportVO.getNrp_company_id ());
				pstmt.setString (2, np_reportVO.getNrp_branch_id ());
				pstmt.setString (3, np_reportVO.getNrp_business_id ());
				pstmt.setString (4, np_reportVO.getNrp_member_id ());
				pstmt.setDate (5, np_reportVO.getNrp_start_day ());
				pstmt.setTime (6, np_reportVO.getNrp_start_time ());
				pstmt.setDate (7, np_reportVO.getNrp_end_day ());
				pstmt.setTime (8, np_reportVO.getNrp_end_time ());
				// 休憩時間は西暦1年の時刻で来るため、setTimeでは時刻がずれる。時刻の文字列で渡す
				pstmt.setObject (9, String.valueOf (np_reportVO.getNrp_rest_start_time ()), Types.TIME);
				pstmt.setObject (10, String.valueOf (np_reportVO.getNrp_rest_end_time ()), Types.TIME);
				// Memo is bound only in this insert; insertNp_report and updateNp_report never
				// write it.
				pstmt.setString (11, np_reportVO.getNrp_memo ());
				pstmt.setInt (12, np_reportVO.getNrp_flg ());
				pstmt.executeUpdate ();
				// Commit runs after every row, so if the third of five rows fails, the first two
				// stay committed and the rest are never attempted.
				con.commit();
    		}
	    } catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
		    	} finally {
			super.statementClose (stmt);
			super.connectionReturn (con);
	    		}
	    	}
	    			

	/**
	*社員別の表データを構築
	*@param np_reportVO
	*/


	public List findNRP03(Np_reportVO np_reportVO) throws DAOException {	    		
		// Filters only on company, member and start day, leaving out branch and business, so rows
		// of several businesses for that member and day come back mixed together, ordered by start
		// time.
		List list = new ArrayList ();
		try {
    		con = connectionPooling();
    		
			String query = new StringBuffer("SELECT * FROM np_report where nrp_company_id = ?"
				+ " AND nrp_member_id = ?"
				+ " AND nrp_start_day = ?"
				+ " ORDER BY nrp_start_time").toString();
			PreparedStatement pstmt = con.prepareStatement (query);
			pstmt.setString (1, np_reportVO.getNrp_company_id ());
			pstmt.setString (2, np_reportVO.getNrp_member_id ());
			pstmt.setDate (3, np_reportVO.getNrp_start_day ());
			stmt = pstmt;

			rs = pstmt.executeQuery ();
			while (rs.next ()) {
				// Each row gets its own Np_reportVO, unlike findNp_report, which reuses one
				// object; the list keeps one entry per row in query order.
				++counter;
				Np_reportVO returnVO = new Np_reportVO ();
				NullFilter nf = new NullFilter ();
				returnVO.setNrp_company_id (nf.getFilterString (rs, "nrp_company_id"));
				returnVO.setNrp_branch_id (nf.getFilterString (rs, "nrp_branch_id"));
				returnVO.setNrp_business_id (nf.getFilterString (rs, "nrp_business_id"));
				returnVO.setNrp_member_id (nf.getFilterString (rs, "nrp_member_id"));
				returnVO.setNrp_start_day (nf.getFilterDate (rs, "nrp_start_day"));
				returnVO.setNrp_start_time (nf.getFilterTime (rs, "nrp_start_time"));
				returnVO.setNrp_end_day (nf.getFilterDate (rs, "nrp_end_day"));
				returnVO.setNrp_end_time (nf.getFilterTime (rs, "nrp_end_time"));
				returnVO.setNrp_rest_start_time (nf.getFilterTime (rs, "nrp_rest_start_time"));
				returnVO.setNrp_rest_end_time (nf.getFilterTime (rs, "nrp_rest_end_time"));
				returnVO.setNrp_memo (nf.getFilterString (rs, "nrp_memo"));
				returnVO.setNrp_flg (nf.getFilterInt (rs, "nrp_flg"));
				list.add (returnVO);
			}
		} catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
	    	} finally {	    		
		    		super.statementClose (stmt);
		    		super.connectionReturn (con);
		    	}
		return list;
	    	}

	/**
	 * Selects a member's rows in one company, branch and business whose start day lies between the
	 * low (_l) and high (_h) bounds, ordered by day and then time. BETWEEN includes both ends, so
	 * a low bound of day 1 and a high bound of day 7 covers seven days. If the low bound is after
	 * the high bound, nothing matches and the list is empty.
	 */
	public List findNRP04(Np_reportVO np_reportVO) throws DAOException {	    		
		List list = new ArrayList ();
		try {
    		con = connectionPooling();
			String query = new StringBuffer("SELECT * FROM np_report WHERE nrp_company_id = ?"
				+ " AND nrp_branch_id = ?"
				+ " AND nrp_business_id = ?"
				+ " AND nrp_member_id = ?"
				+ " AND nrp_start_day BETWEEN ?"
				+ " AND ?"
				+ " ORDER BY nrp_start_day,nrp_start_time").toString();
			PreparedStatement pstmt = con.prepareStatement (query);
			pstmt.setString (1, np_reportVO.getNrp_company_id ());
			pstmt.setString (2, np_reportVO.getNrp_branch_id ());
			pstmt.setString (3, np_reportVO.getNrp_business_id ());
			pstmt.setString (4, np_reportVO.getNrp_member_id ());
			// The range comes from the _l and _h getters; the plain start day of the value object
			// is not used by this query.
			pstmt.setDate (5, np_reportVO.getNrp_start_day_l ());
			pstmt.setDate (6, np_reportVO.getNrp_start_day_h ());
			stmt = pstmt;
			rs = pstmt.executeQuery ();
			while (rs.next ()) {
				++counter;
				Np_reportVO returnVO = new Np_reportVO ();
				NullFilter nf = new NullFilter ();
    				returnVO.setNrp_company_id (nf.getFilterString (rs, "nrp_company_id"));
				returnVO.setNrp_branch_id (nf.getFilterString (rs, "nrp_branch_id"));
				returnVO.setNrp_business_id (nf.getFilterString (rs, "nrp_business_id"));
				returnVO.setNrp_member_id (nf.getFilterString (rs, "nrp_member_id"));
				returnVO.setNrp_start_day (nf.getFilterDate (rs, "nrp_start_day"));
				returnVO.setNrp_start_time (nf.getFilterTime (rs, "nrp_start_time"));
				returnVO.setNrp_end_day (nf.getFilterDate (rs, "nrp_end_day"));
				returnVO.setNrp_end_time (nf.getFilterTime (rs, "nrp_end_time"));
				returnVO.setNrp_rest_start_time (nf.getFilterTime (rs, "nrp_rest_start_time"));
				returnVO.setNrp_rest_end_time (nf.getFilterTime (rs, "nrp_rest_end_time"));
				returnVO.setNrp_memo (nf.getFilterString (rs, "nrp_memo"));
				returnVO.setNrp_flg (nf.getFilterInt (rs, "nrp_flg"));
				list.add (returnVO);
			}
		} catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
		    	} finally {	    		
		    		super.statementClose (stmt);
		    		super.connectionReturn (con);
		    		}
			return list;
			}

	/**
	 * Same ranged, ordered read as findNRP04, but without the branch and business filters, so it
	 * spans every business of the member in the company.
	 */
	public List findNRP05(Np_reportVO np_reportVO) throws DAOException {	    		
		List list = new ArrayList ();
		try {
				con = connectionPooling();
	    		
			String query = new StringBuffer("SELECT * FROM np_report WHERE nrp_company_id = ?"
				+ " AND nrp_member_id = ?"
				+ " AND nrp_start_day BETWEEN ?"
				+ " AND ?"
				+ " ORDER BY nrp_start_day,nrp_start_time").toString();
			PreparedStatement pstmt = con.prepareStatement (query);
			pstmt.setString (1, np_reportVO.getNrp_company_id ());
			pstmt.setString (2, np_reportVO.getNrp_member_id ());
			pstmt.setDate (3, np_reportVO.getNrp_start_day_l ());
			pstmt.setDate (4, np_reportVO.getNrp_start_day_h ());
			stmt = pstmt;
			rs = pstmt.executeQuery ();
			while (rs.next ()) {
				++counter;
				Np_reportVO returnVO = new Np_reportVO ();
				NullFilter nf = new NullFilter ();
				returnVO.setNrp_company_id (nf.getFilterString (rs, "nrp_company_id"));
				returnVO.setNrp_branch_id (nf.getFilterString (rs, "nrp_branch_id"));
				returnVO.setNrp_business_id (nf.getFilterString (rs, "nrp_business_id"));
				returnVO.setNrp_member_id (nf.getFilterString (rs, "nrp_member_id"));
				returnVO.setNrp_start_day (nf.getFilterDate (rs, "nrp_start_day"));
				returnVO.setNrp_start_time (nf.getFilterTime (rs, "nrp_start_time"));
				returnVO.setNrp_end_day (nf.getFilterDate (rs, "nrp_end_day"));
				returnVO.setNrp_end_time (nf.getFilterTime (rs, "nrp_end_time"));
				returnVO.setNrp_rest_start_time (nf.getFilterTime (rs, "nrp_rest_start_time"));
				returnVO.setNrp_rest_end_time (nf.getFilterTime (rs, "nrp_rest_end_time"));
				returnVO.setNrp_memo (nf.getFilterString (rs, "nrp_memo"));
				returnVO.setNrp_flg (nf.getFilterInt (rs, "nrp_flg"));
				list.add (returnVO);
			}
		} catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
		    	} finally {	    		
		    		super.statementClose (stmt);
		    		super.connectionReturn (con);
		    		}
			return list;
			}
	
	/**
	 * COUNT(*) always returns exactly one row, so the loop runs once. The result is true when the
	 * company, branch and business have at least one row on any day, and false when the count is
	 * zero.
	 */
	public boolean isExistBusiness(Np_reportVO np_reportVO) throws DAOException {
		boolean result = false;
		try {
    		con = connectionPooling();
    		
			String query = new StringBuffer("SELECT COUNT(*) FROM np_report where nrp_company_id = ?"
				+ " AND nrp_branch_id = ?"
				+ " AND nrp_business_id = ?").toString();
			PreparedStatement pstmt = con.prepareStatement (query);
			pstmt.setString (1, np_reportVO.getNrp_company_id ());
			pstmt.setString (2, np_reportVO.getNrp_branch_id ());
			pstmt.setString (3, np_reportVO.getNrp_business_id ());
			stmt = pstmt;

			rs = pstmt.executeQuery ();
			
			while (rs.next ()) {				
				// Read as long because PostgreSQL returns COUNT(*) as bigint.
				long ct = rs.getLong (1);	    					
				if (ct > 0) {
					result = true;
				}
			}
		} catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
		    	} finally {	    		
		    		super.statementClose (stmt);
		    		super.connectionReturn (con);
		    	}
		return result;
	}
	
	/**
	 * Checks for any row of the member in the company, with no branch or date filter.
	 */
	public boolean isExistMember(Np_reportVO np_reportVO) throws DAOException {
		boolean result = false;
		try {
    		con = connectionPooling();
    		
			String query = new StringBuffer("SELECT COUNT(*) FROM np_report where nrp_company_id = ?"
				+ " AND nrp_member_id = ?").toString();
			PreparedStatement pstmt = con.prepareStatement (query);
			pstmt.setString (1, np_reportVO.getNrp_company_id ());
			pstmt.setString (2, np_reportVO.getNrp_member_id ());
			stmt = pstmt;

			rs = pstmt.executeQuery ();
			
			while (rs.next ()) {
				long ct = rs.getLong (1);	    					
				if (ct > 0) {
					result = true;
				}
			}
		} catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
		    	} finally {	    		
		    		super.statementClose (stmt);
		    		super.connectionReturn (con);
		    	}
		return result;
	}
	
	/**
	 * Same count check as isExistMember, limited to start days between the inclusive _l and _h
	 * bounds.
	 */
	public boolean isExistMemberRange(Np_reportVO np_reportVO) throws DAOException {
		boolean result = false;
		try {
    		con = connectionPooling();
    		
			String query = new StringBuffer("SELECT COUNT(*) FROM np_report where nrp_company_id = ?"
				+ " AND nrp_member_id = ?"
				+ " AND nrp_start_day BETWEEN ?"
				+ " AND ?").toString();
			PreparedStatement pstmt = con.prepareStatement (query);
			pstmt.setString (1, np_reportVO.getNrp_company_id ());
			pstmt.setString (2, np_reportVO.getNrp_member_id ());
			pstmt.setDate (3, np_reportVO.getNrp_start_day_l ());
			pstmt.setDate (4, np_reportVO.getNrp_start_day_h ());
			stmt = pstmt;

			rs = pstmt.executeQuery ();
			
			while (rs.next ()) {
				long ct = rs.getLong (1);	    					
				if (ct > 0) {
					result = true;
				}
			}
		} catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
		    } finally {	    		
		    	super.statementClose (stmt);
		    	super.connectionReturn (con);
		    }
		return result;
	    }
	    	
	/**
	 * Collects the member ids that have rows for one company, branch and business within the
	 * inclusive start-day range. The TreeSet drops duplicates and orders the ids in natural string
	 * order: rows for members "B", "A", "B" give the set [A, B].
	 */
	public TreeSet findMembersInBusiness(Np_reportVO np_reportVO) throws DAOException {	    		
		TreeSet set = new TreeSet ();
		try{
    		con = connectionPooling();
    		
			String query = new StringBuffer("SELECT * FROM np_report WHERE nrp_company_id = ?"
				+ " AND nrp_branch_id = ?"
				+ " AND nrp_business_id = ?"
				+ " AND nrp_start_day BETWEEN ?"
				+ " AND ?").toString();
			PreparedStatement pstmt = con.prepareStatement (query);
			pstmt.setString (1, np_reportVO.getNrp_company_id ());
			pstmt.setString (2, np_reportVO.getNrp_branch_id ());
			pstmt.setString (3, np_reportVO.getNrp_business_id ());
			pstmt.setDate (4, np_reportVO.getNrp_start_day_l ());
			pstmt.setDate (5, np_reportVO.getNrp_start_day_h ());
			stmt = pstmt;
		
			rs = pstmt.executeQuery ();		    
			
			// Every matching row is read even though only the member id is kept, so counter goes
			// up by the row count, not by the number of distinct members.
			while (rs.next ()) {
				++counter;
				NullFilter nf = new NullFilter ();
				set.add (nf.getFilterString (rs, "nrp_member_id"));
			}		    	
		} catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
		} finally {	    		
			super.statementClose (stmt);
			super.connectionReturn (con);
		}
		return set;
	}

}
