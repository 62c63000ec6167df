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
import java.util.TreeSet;

public class PostgresqlNp_reportDAO extends PreAccess implements Np_reportDAO { 
	
	private Connection con;	
	private Statement stmt;
	private ResultSet rs;
	private Np_reportVO np_reportVO;
	private int counter;

	public Np_reportVO findNp_report(Np_reportVO np_reportVO) throws DAOException {
		Np_reportVO np_report = new Np_reportVO ();
		try {
			con = connectionPooling();
    		stmt = con.createStatement();
		
		String query = new StringBuffer ("SELECT * FROM np_report " 
			+ "WHERE nrp_business_id = "
			+ "'" + np_reportVO.getNrp_business_id () + "'"
			+ " AND nrp_member_id = "
			+ "'" + np_reportVO.getNrp_member_id () + "'"
			+ " AND nrp_start_day = "
			+ "'" + np_reportVO.getNrp_start_day () + "'"
			+ " AND nrp_start_time = "
			+ "'" + np_reportVO.getNrp_start_time () + "'"
			+ " AND nrp_end_time = "
			+ "'" + np_reportVO.getNrp_end_time () + "'").toString();
		rs = stmt.executeQuery (query);
		
		while (rs.next ()) {
			++counter;
			NullFilter nf = new NullFilter ();
			np_report.setNrp_business_id (nf.getFilterString (rs, "nrp_business_id"));
			np_report.setNrp_member_id (nf.getFilterString (rs, "nrp_member_id"));
			np_report.setNrp_start_day (nf.getFilterDate (rs, "nrp_start_day"));
			np_report.setNrp_start_time (nf.getFilterTime (rs, "nrp_start_time"));
			np_report.setNrp_end_day (nf.getFilterDate (rs, "nrp_end_day"));
			np_report.setNrp_end_time (nf.getFilterTime (rs, "nrp_end_time"));
			np_report.setNrp_rest_start_time (nf.getFilterTime (rs, "nrp_rest_start_time"));
			np_report.setNrp_rest_end_time (nf.getFilterTime (rs, "nrp_rest_end_time"));
			np_report.setNrp_flg (nf.getFilterInt (rs, "nrp_flg"));
		}	
		} catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
	    	} finally {	    		
	    		super.connectionReturn (con);
	    		// returning here discards any exception; the caller gets the result built so far
	    		return np_report;
			}
	}
	
	public void updateNp_report(Np_reportVO np_reportVO) throws DAOException{
		try{
    		con = connectionPooling();
    		stmt = con.createStatement();	    		
			String query = new StringBuffer("UPDATE np_report SET " 
				+ "nrp_business_id ='" 
				+ np_reportVO.getNrp_business_id () + "',"
				+ "nrp_member_id ='" 
				+ np_reportVO.getNrp_member_id () + "',"
				+ "nrp_start_day ='" 
				+ np_reportVO.getNrp_start_day () + "',"
				+ "nrp_start_time ='"
				+ np_reportVO.getNrp_start_time () + "',"
				+ "nrp_end_day ='" 
				+ np_reportVO.getNrp_end_day () + "',"
				+ "nrp_end_time ='"
				+ np_reportVO.getNrp_end_time () + "',"
				+ "nrp_rest_start_time ='"
				+ np_reportVO.getNrp_rest_start_time () + "',"
				+ "nrp_rest_end_time ='"
				+ np_reportVO.getNrp_rest_end_time () + "',"
				+ "nrp_flg ='" 
				+ np_reportVO.getNrp_flg() + "'" 
				+ " WHERE nrp_business_id = "
				+ "'" + np_reportVO.getNrp_business_id () + "'"
				+ " AND nrp_member_id = "
				+ "'" + np_reportVO.getNrp_member_id () + "'"
				+ " AND nrp_start_day = "
				+ "'" + np_reportVO.getNrp_start_day () + "'"
				+ " AND nrp_start_time = "
				+ "'" + np_reportVO.getNrp_start_time () + "'"
				+ " AND nrp_end_day = "
				+ "'" + np_reportVO.getNrp_end_day () + "'"	    			
				+ " AND nrp_end_time = "
				+ "'" + np_reportVO.getNrp_end_time () + "'").toString();
			stmt.executeUpdate (query);
		con.commit();
	    } catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
		    	} finally {
			super.connectionReturn (con);
	    		}
	    	}
	
	public void insertNp_report(Np_reportVO np_reportVO) throws DAOException{
		try{
    		con = connectionPooling();
    		stmt = con.createStatement();	    		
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
				+ "VALUES("
				+ "'"
				+ np_reportVO.getNrp_business_id () + "','"
				+ np_reportVO.getNrp_member_id () + "','" 
				+ np_reportVO.getNrp_start_day () + "','"
				+ np_reportVO.getNrp_start_time () + "','" 
				+ np_reportVO.getNrp_end_day () + "','"
				+ np_reportVO.getNrp_end_time () + "','"
				+ np_reportVO.getNrp_rest_start_time () + "','" 
				+ np_reportVO.getNrp_rest_end_time () + "','"
				+ np_reportVO.getNrp_flg()
				+ "'"
				+ ")").toString();
			stmt.executeUpdate (query);
		con.commit();
	    } catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
		    	} finally {
			super.connectionReturn (con);
	    		}
	    	}

	public void deleteNp_report(Np_reportVO np_reportVO) throws DAOException{
		try{
    		con = connectionPooling();
    		stmt = con.createStatement();
			String query = new StringBuffer("DELETE FROM np_report " 
				+ "WHERE nrp_business_id = "
				+ "'" + np_reportVO.getNrp_business_id () + "'"
				+ " AND nrp_member_id = "
				+ "'" + np_reportVO.getNrp_member_id () + "'"
				+ " AND nrp_start_day = "
				+ "'" + np_reportVO.getNrp_start_day () + "'"
				+ " AND nrp_start_time = "
				+ "'" + np_reportVO.getNrp_start_time () + "'"
				+ " AND nrp_end_day = "
				+ "'" + np_reportVO.getNrp_end_day () + "'"	    			
				+ " AND nrp_end_time = "
				+ "'" + np_reportVO.getNrp_end_time () + "'").toString();
			stmt.executeUpdate (query);
		con.commit();
	    } catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
		    	} finally {
			super.connectionReturn (con);
	    		}
	    	}

	public void deleteNRP01(Np_reportVO np_reportVO) throws DAOException{
		try {
    		con = connectionPooling();
    		stmt = con.createStatement();
			String query = new StringBuffer("DELETE FROM np_report " 
				+ "WHERE nrp_company_id = '" 
				+ np_reportVO.getNrp_company_id () + "'"
				+ " AND nrp_branch_id = '"
				+ np_reportVO.getNrp_branch_id () + "'"
				+ " AND nrp_business_id = '"
				+ np_reportVO.getNrp_business_id () + "'"
				+ " AND nrp_member_id = '" 
				+ np_reportVO.getNrp_member_id () + "'"
				+ " AND nrp_start_day = '"
				+ np_reportVO.getNrp_start_day () + "'").toString();
			stmt.executeUpdate (query);
		con.commit();
	    } catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
		    	} finally {
			super.connectionReturn (con);
	    		}
	    	}
	    	
	public void insertNRP02(List list) throws DAOException{
		try {
    		con = connectionPooling();
    		stmt = con.createStatement();
	    		
    		for(int i = 0; i < list.size(); i++){
    			Np_reportVO np_reportVO = (Np_reportVO)list.get(i);
	    		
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
					+ "VALUES("
					+ "'"
					+ np_reportVO.getNrp_company_id () + "','"
					+ np_reportVO.getNrp_branch_id () + "','"
					+ np_reportVO.getNrp_business_id () + "','"
					+ np_reportVO.getNrp_member_id () + "','" 
					+ np_reportVO.getNrp_start_day () + "','"
					+ np_reportVO.getNrp_start_time () + "','" 
					+ np_reportVO.getNrp_end_day () + "','"
					+ np_reportVO.getNrp_end_time () + "','"
					+ np_reportVO.getNrp_rest_start_time () + "','" 
					+ np_reportVO.getNrp_rest_end_time () + "','"
					+ np_reportVO.getNrp_memo () + "','"
					+ np_reportVO.getNrp_flg ()
					+ "'"
					+ ")").toString();
				stmt.executeUpdate (query);
				con.commit();
    		}
	    } catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr ();
			xde.setMessageID ("");
			throw new DAOException (xde);
		    	} finally {
			super.connectionReturn (con);
	    		}
	    	}
	    			

	/**
	*社員別の表データを構築
	*@param np_reportVO
	*/


	public List findNRP03(Np_reportVO np_reportVO) throws DAOException {	    		
		List list = new ArrayList ();
		try {
    		con = connectionPooling();
    		stmt = con.createStatement();
    		
			String query = new StringBuffer("SELECT * FROM np_report where nrp_company_id = '"
				+  np_reportVO.getNrp_company_id () + "'"
				+ " AND nrp_member_id ='"
				+  np_reportVO.getNrp_member_id () + "'"
				+ " AND nrp_start_day = '"
				+  np_reportVO.getNrp_start_day () + "'" 
				+ " ORDER BY nrp_start_time").toString();

			rs = stmt.executeQuery (query);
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
		    		
		    		super.connectionReturn (con);
		    		// returning here discards any exception; the caller gets the rows read so far
		    		return list;
		    	}
	    	}

	public List findNRP04(Np_reportVO np_reportVO) throws DAOException {	    		
		List list = new ArrayList ();
		try {
    		con = connectionPooling();
    		stmt = con.createStatement();
			String query = new StringBuffer("SELECT * FROM np_report WHERE nrp_company_id = '"
				+ np_reportVO.getNrp_company_id () + "'"
				+ " AND nrp_branch_id = '"
				+ np_reportVO.getNrp_branch_id () + "'"
				+ " AND nrp_business_id = '"
				+ np_reportVO.getNrp_business_id () + "'" 
				+ " AND nrp_member_id = '"
				+ np_reportVO.getNrp_member_id () 	+ "'"
				+ " AND nrp_start_day BETWEEN '"
				+ np_reportVO.getNrp_start_day_l () + "'" 	    					
				+ " AND '"
				+ np_reportVO.getNrp_start_day_h () + "'"
				+ " ORDER BY nrp_start_day,nrp_start_time").toString();
			rs = stmt.executeQuery (query);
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
		    		super.connectionReturn (con);
		    		// returning here discards any exception; the caller gets the rows read so far
		    		return list;
		    		}
			}

	public List findNRP05(Np_reportVO np_reportVO) throws DAOException {	    		
		List list = new ArrayList ();
		try {
				con = connectionPooling();
    			stmt = con.createStatement();
	    		
			String query = new StringBuffer("SELECT * FROM np_report WHERE nrp_company_id = '"
				+ np_reportVO.getNrp_company_id () + "'"
				+ " AND nrp_member_id = '"
				+ np_reportVO.getNrp_member_id () 	+ "'"
				+ " AND nrp_start_day BETWEEN '"
				+ np_reportVO.getNrp_start_day_l () + "'" 	    					
				+ " AND '"
				+ np_reportVO.getNrp_start_day_h () + "'"
				+ " ORDER BY nrp_start_day,nrp_start_time").toString();
			rs = stmt.executeQuery (query);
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
		    		super.connectionReturn (con);
		    		// returning here discards any exception; the caller gets the rows read so far
		    		return list;
		    		}
			}
	
	public boolean isExistBusiness(Np_reportVO np_reportVO) throws DAOException {
		boolean result = false;
		try {
    		con = connectionPooling();
    		stmt = con.createStatement();
    		
			String query = new StringBuffer("SELECT COUNT(*) FROM np_report where nrp_company_id = '"
				+  np_reportVO.getNrp_company_id () + "'"
				+ " AND nrp_branch_id ='"
				+  np_reportVO.getNrp_branch_id () + "'"
				+ " AND nrp_business_id ='"
				+  np_reportVO.getNrp_business_id () + "'").toString();

			rs = stmt.executeQuery (query);
			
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
		    		super.connectionReturn (con);
		    		// returning here discards any exception; errors yield false
		    		return result;
		    	}
	}
	
	public boolean isExistMember(Np_reportVO np_reportVO) throws DAOException {
		boolean result = false;
		try {
    		con = connectionPooling();
    		stmt = con.createStatement();
    		
			String query = new StringBuffer("SELECT COUNT(*) FROM np_report where nrp_company_id = '"
				+  np_reportVO.getNrp_company_id () + "'"
				+ " AND nrp_member_id ='"
				+  np_reportVO.getNrp_member_id () + "'").toString();

			rs = stmt.executeQuery (query);
			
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
		    		super.connectionReturn (con);
		    		// returning here discards any exception; errors yield false
		    		return result;
		    	}
	}
	
	public boolean isExistMemberRange(Np_reportVO np_reportVO) throws DAOException {
		boolean result = false;
		try {
    		con = connectionPooling();
    		stmt = con.createStatement();
    		
			String query = new StringBuffer("SELECT COUNT(*) FROM np_report where nrp_company_id = '"
				+  np_reportVO.getNrp_company_id () + "'"
				+ " AND nrp_member_id ='"
				+  np_reportVO.getNrp_member_id () + "'"	    				
				+ " AND nrp_start_day BETWEEN '"
				+  np_reportVO.getNrp_start_day_l () + "'" 	    					
				+ " AND '"
				+  np_reportVO.getNrp_start_day_h () + "'").toString();

			rs = stmt.executeQuery (query);
			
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
		    	super.connectionReturn (con);
		    	// returning here discards any exception; errors yield false
		    	return result;
		    }
	    }
	    	
	public TreeSet findMembersInBusiness(Np_reportVO np_reportVO) throws DAOException {	    		
		TreeSet set = new TreeSet ();
		try{
    		con = connectionPooling();
    		stmt = con.createStatement();
    		
			String query = new StringBuffer("SELECT * FROM np_report WHERE nrp_company_id = '"
				+ np_reportVO.getNrp_company_id () + "'"
				+ " AND nrp_branch_id = '"
				+ np_reportVO.getNrp_branch_id () + "'"
				+ " AND nrp_business_id = '"
				+ np_reportVO.getNrp_business_id () + "'" 
				+ " AND nrp_start_day BETWEEN '"
				+ np_reportVO.getNrp_start_day_l () + "'" 	    					
				+ " AND '"
				+ np_reportVO.getNrp_start_day_h () + "'").toString();
		
			rs = stmt.executeQuery (query);		    
			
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
			super.connectionReturn (con);
			// returning here discards any exception; the caller gets the members read so far
			return set;
		}
	}

}
