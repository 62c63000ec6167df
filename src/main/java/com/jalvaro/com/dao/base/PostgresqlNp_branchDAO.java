/*
 * Reads and writes np_branch rows, keyed by company id and branch id, through connections that
 * PreAccess lends from a pool. Every method follows the same path: take a pooled connection, bind
 * the VO's values into SQL, run it, then close the statement and return the connection in a
 * finally block. The write methods commit before that release. Any SQLException is turned into a
 * DAOException, so callers see a single exception type. Rows are mapped field by field into
 * Np_branchVO through NullFilter.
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
import java.util.ArrayList;
import java.util.List;

/**
 * <p>DAO of the np_branch table
 */
public class PostgresqlNp_branchDAO extends PreAccess implements Np_branchDAO {
	/**
	 * Shared by all methods of this instance, and each call overwrites them. The statement is
	 * stored in stmt so that the common finally block can close it.
	 */
	private Connection con;
	private Statement stmt;
	private ResultSet rs;
	private Np_branchVO np_branchVO;
	/**
	 * Increased once for each row the find methods read and never reset, so it counts rows across
	 * the life of the instance.
	 */
	private int counter;

	/**
	 * Returns all the rows in the table np_branch
	 *
	 * @param np_branchVO np_branchVO (not used)
	 * @return List the list of Np_branchVOs,
	 * if there are no np_branchs, List size is 0
	 * @exception DAOException
	 */
	public List findAllNp_branch(Np_branchVO np_branchVO) throws DAOException {
		List returnList = new ArrayList();

		// The inner catch converts SQLException. The outer finally then runs on success and on the
		// DAOException path alike, so the statement and connection are always released.
		try {
			try {
				con = super.connectionPooling();
				stmt = con.createStatement();

				// Sorting by company and then branch gives a stable order, for example (A,02)
				// before (B,01).
				String query = "SELECT * FROM np_branch ORDER BY nbh_company_id,nbh_branch_id";
				rs = stmt.executeQuery(query);
				// On an empty table the loop never runs, and the caller gets an empty list, not
				// null.
				while (rs.next()) {
					counter++;
					NullFilter nf = new NullFilter();

					Np_branchVO np_branch = new Np_branchVO();
					np_branch.setNbh_company_id(nf.getFilterString(rs, "nbh_company_id"));
					np_branch.setNbh_branch_id(nf.getFilterString(rs, "nbh_branch_id"));
					np_branch.setNbh_branch_name(nf.getFilterString(rs, "nbh_branch_name"));

					returnList.add(np_branch);
				}
			}catch (SQLException sqlex) {
				XwareDAOErr xde = new XwareDAOErr();
				xde.setMessageID("");
				throw new DAOException(xde);
			}
		}finally{
			super.statementClose(stmt);
			super.connectionReturn(con);
		}
		return returnList;
	}

	/**
	 * Returns a Np_branchVO
	 *
	 * @param np_branchVO np_branchVO
	 * @return Np_branchVO the result np_branchVO
	 * @exception DAOException
	 */
	public Np_branchVO findNp_branch(Np_branchVO np_branchVO) throws DAOException{
		// Created before the query, so the caller always gets an object. If no row matches, its
		// fields stay unset; if several rows matched, the last one's values would remain.
		Np_branchVO np_branch = new Np_branchVO();
		try {
			try {
				con = super.connectionPooling();

				String query = new StringBuffer("SELECT * FROM np_branch")
					.append(" WHERE nbh_company_id = ?")
					.append(" AND nbh_branch_id = ?")
					.toString();

				PreparedStatement pstmt = con.prepareStatement(query);
				// String.valueOf turns a null id into the text "null", and that text is what gets
				// bound.
				pstmt.setString(1, String.valueOf(np_branchVO.getNbh_company_id()));
				pstmt.setString(2, String.valueOf(np_branchVO.getNbh_branch_id()));
				// Stored so that the shared finally block closes this prepared statement.
				stmt = pstmt;

				rs = pstmt.executeQuery();
				while (rs.next()) {
					counter++;
					NullFilter nf = new NullFilter();

					np_branch.setNbh_company_id(nf.getFilterString(rs, "nbh_company_id"));
					np_branch.setNbh_branch_id(nf.getFilterString(rs, "nbh_branch_id"));
					np_branch.setNbh_branch_name(nf.getFilterString(rs, "nbh_branch_name"));

			    }
			}catch (SQLException sqlex) {
				XwareDAOErr xde = new XwareDAOErr();
				xde.setMessageID("");
				throw new DAOException(xde);
			}
		}finally{
			super.statementClose(stmt);
			super.connectionReturn(con);
		}
		return np_branch;
	}

	/**
	 * Updates the table np_branch
	 *
	 * @param np_branchVO np_branchVO
	 * @exception DAOException
	 */
	public void updateNp_branch(Np_branchVO np_branchVO) throws DAOException {
		try {
			con = super.connectionPooling();

			// The key columns are set to the same values the WHERE matches on, so only the branch
			// name really changes. Moving a row to other ids cannot be done with this method.
			String query = new StringBuffer("UPDATE np_branch SET ")
				.append("nbh_company_id = ?,")
				.append("nbh_branch_id = ?,")
				.append("nbh_branch_name = ?")
				.append(" WHERE nbh_company_id = ?")
				.append(" AND nbh_branch_id = ?")
				.toString();

			PreparedStatement pstmt = con.prepareStatement(query);
			pstmt.setString(1, String.valueOf(np_branchVO.getNbh_company_id()));
			pstmt.setString(2, String.valueOf(np_branchVO.getNbh_branch_id()));
			pstmt.setString(3, String.valueOf(np_branchVO.getNbh_branch_name()));
			pstmt.setString(4, String.valueOf(np_branchVO.getNbh_company_id()));
			pstmt.setString(5, String.valueOf(np_branchVO.getNbh_branch_id()));
			stmt = pstmt;

			pstmt.executeUpdate();
			// The commit follows executeUpdate so the change is committed on this connection
			// before the finally block returns it to the pool.
			con.commit();

		}catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr();
			xde.setMessageID("");
			throw new DAOException(xde);
		}finally{
			super.statementClose(stmt);
			super.connectionReturn(con);
		}
	}

	/**
	 * Inserts a new row into the table np_branch
	 *
	 * @param np_branchVO np_branchVO
	 * @exception DAOException
	 */
	public void insertNp_branch(Np_branchVO np_branchVO) throws DAOException {
		try {
			con = super.connectionPooling();

			String query = new StringBuffer("INSERT INTO np_branch(")
				.append("nbh_company_id,")
				.append("nbh_branch_id,")
				.append("nbh_branch_name")
				.append(")VALUES(?,?,?)")
				.toString();

			// Parameters follow the column order listed above: company, branch, name.
			PreparedStatement pstmt = con.prepareStatement(query);
			pstmt.setString(1, String.valueOf(np_branchVO.getNbh_company_id()));
			pstmt.setString(2, String.valueOf(np_branchVO.getNbh_branch_id()));
			pstmt.setString(3, String.valueOf(np_branchVO.getNbh_branch_name()));
			stmt = pstmt;

			pstmt.executeUpdate();
			con.commit();

		}catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr();
			xde.setMessageID("");
			throw new DAOException(xde);
		}finally{
			super.statementClose(stmt);
			super.connectionReturn(con);
		}
	}

	/**
	 * Deletes a row from the table np_branch
	 *
	 * @param np_branchVO np_branchVO
	 * @exception DAOException
	 */
	public void deleteNp_branch(Np_branchVO np_branchVO) throws DAOException {
		try {
			con = super.connectionPooling();

			// The row count is ignored, so deleting a pair that does not exist ends without an
			// error.
			String query = new StringBuffer("DELETE FROM np_branch")
				.append(" WHERE nbh_company_id = ?")
				.append(" AND nbh_branch_id = ?")
				.toString();

			PreparedStatement pstmt = con.prepareStatement(query);
			pstmt.setString(1, String.valueOf(np_branchVO.getNbh_company_id()));
			pstmt.setString(2, String.valueOf(np_branchVO.getNbh_branch_id()));
			stmt = pstmt;

			pstmt.executeUpdate();
			con.commit();

		}catch (SQLException sqlex) {
			XwareDAOErr xde = new XwareDAOErr();
			xde.setMessageID("");
			throw new DAOException(xde);
		}finally{
			super.statementClose(stmt);
			super.connectionReturn(con);
		}
	}

	/**
	 * Check Np_branchVO
	 *
	 * @param np_branchVO np_branchVO
	 * @return boolean the result of check
	 * @exception DAOException
	 */
	public boolean isExist(Np_branchVO np_branchVO) throws DAOException {
		boolean result = false;

		try {
			try {
				con = super.connectionPooling();

				// COUNT(*) always yields exactly one row, so the loop below runs once. A count of
				// 0 leaves result false, while 1 or more sets it true.
				String query = new StringBuffer("SELECT COUNT(*) FROM np_branch")
					.append(" WHERE nbh_company_id = ?")
					.append(" AND nbh_branch_id = ?")
					.toString();

				PreparedStatement pstmt = con.prepareStatement(query);
				pstmt.setString(1, String.valueOf(np_branchVO.getNbh_company_id()));
				pstmt.setString(2, String.valueOf(np_branchVO.getNbh_branch_id()));
				stmt = pstmt;

				rs = pstmt.executeQuery();
				while (rs.next()) {
					long ct = rs.getLong(1);
					if (ct > 0) {
						result = true;
					}
				}
			}catch (SQLException sqlex) {
				XwareDAOErr xde = new XwareDAOErr();
				xde.setMessageID("");
				throw new DAOException(xde);
			}
		}finally{
			super.statementClose(stmt);
			super.connectionReturn(con);
		}
		return result;
	}

}
