/*
 * Reads and writes rows of the np_rel_member_business table, which pairs a member id with a
 * business id inside a company and branch. Each method builds SQL text from the id getters of an
 * Np_rel_member_businessVO, passing every value through escape and wrapping it in single quotes.
 * It takes a pooled connection from the PreAccess base, runs the statement on a plain Statement,
 * commits after writes, and closes the statement and returns the connection in a finally block.
 * The connection, statement and result set live in instance fields that each call overwrites, and
 * any SQLException becomes a DAOException holding an XwareDAOErr with an empty message id.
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
 * PostgreSQL implementation of Np_rel_member_businessDAO.
 */


public class PostgresqlNp_rel_member_businessDAO extends PreAccess implements Np_rel_member_businessDAO
{

    /** *Connection define */
    private Connection con;

    /** *Statement define */
    private Statement stmt;

    /** *ResultSet define */
    private ResultSet rs;

    /** *Np_rel_member_businessVO define */
    private Np_rel_member_businessVO np_rel_member_businessVO;

    /** *counter define */
    private int counter;


    /**
     * Doubles single quotes so a value can be embedded in a quoted SQL literal.
     * A null value stays null.
     */
    private static String escape( String value )
    {
        // Example: O'Brien becomes O''Brien, so the inner quote is read as a character rather than
        // ending the literal. A null comes back unchanged, and StringBuffer.append then writes the
        // four letters null, so the SQL compares the column with the text 'null'.
        return value == null ? null : value.replace( "'", "''" );
    }

    /**
     * find np_rel_member_business data.
     *
     * @param Np_rel_member_businessVO
     * @return Np_rel_member_businessVO
     */
    public Np_rel_member_businessVO findNp_rel_member_business( Np_rel_member_businessVO np_rel_member_businessVO ) throws DAOException
    {
        // The result object is created before the query runs, so when no row matches the caller
        // receives an empty value object rather than null. Only the member and business ids are
        // ever set on it.
        Np_rel_member_businessVO np_rel_member_business = new Np_rel_member_businessVO();
        try
        {
                // The connection goes into a field so the finally block can hand it back. It must
                // be obtained before createStatement, which runs on it.
                con = this.connectionPooling();
                stmt = con.createStatement();
                // The WHERE clause requires company, branch, business and member ids to match
                // together. Each value is escaped and then quoted.
                String query = new StringBuffer( "SELECT * FROM np_rel_member_business" )
                                   .append( " WHERE nrm_company_id = '" ).append( escape( np_rel_member_businessVO.getNrm_company_id() ) ).append( "'" )
                                   .append( " AND nrm_branch_id = '" ).append( escape( np_rel_member_businessVO.getNrm_branch_id() ) ).append( "'" )
                                   .append( " AND nrm_business_id = '" ).append( escape( np_rel_member_businessVO.getNrm_business_id() ) ).append( "'" )
                                   .append( " AND nrm_member_id = '" ).append( escape( np_rel_member_businessVO.getNrm_member_id() ) ).append( "'" ).toString();
                // Every matching row is copied into the same object, so if several rows match, the
                // last row read wins. counter grows by one per row and is not reset anywhere here,
                // so it keeps counting across calls on this instance.
                for( rs = stmt.executeQuery( query ); rs.next(); )
                {
                        counter++;
                        NullFilter nf = new NullFilter();
                        np_rel_member_business.setNrm_member_id(nf.getFilterString(rs, "nrm_member_id"));
                        np_rel_member_business.setNrm_business_id(nf.getFilterString(rs, "nrm_business_id"));
                }
            } catch(SQLException sqlex) {
                // The SQLException itself is not handed to DAOException, so callers see only the
                // XwareDAOErr and its empty message id.
                XwareDAOErr xde = new XwareDAOErr();
                xde.setMessageID("");
                throw new DAOException(xde);
            } finally {
                // Cleanup sits in finally, so it runs on success and on failure alike. Under JDBC,
                // closing the statement also closes its current result set.
                super.statementClose(stmt);
                super.connectionReturn(con);
            }   
        return np_rel_member_business;
    }

    /**
     * update np_rel_member_business data.
     *
     * @param Np_rel_member_businessVO
     */
    public void updateNp_rel_member_business( Np_rel_member_businessVO np_rel_member_businessVO ) throws DAOException
    {
        try
        {
                con = this.connectionPooling();
                stmt = con.createStatement();
                // The SET values and the WHERE values come from the same VO getters. The row is
                // located by all four ids, company, branch, business and member.
                String query = new StringBuffer( "UPDATE np_rel_member_business SET " ).append( "nrm_member_id ='" ).append( escape( np_rel_member_businessVO.getNrm_member_id() ) ).append( "'," ).append( "nrm_business_id ='" ).append( escape( np_rel_member_businessVO.getNrm_business_id() ) ).append( "'" )
                                   .append( " WHERE nrm_company_id = '" ).append( escape( np_rel_member_businessVO.getNrm_company_id() ) ).append( "'" )
                                   .append( " AND nrm_branch_id = '" ).append( escape( np_rel_member_businessVO.getNrm_branch_id() ) ).append( "'" )
                                   .append( " AND nrm_business_id = '" ).append( escape( np_rel_member_businessVO.getNrm_business_id() ) ).append( "'" )
                                   .append( " AND nrm_member_id = '" ).append( escape( np_rel_member_businessVO.getNrm_member_id() ) ).append( "'" ).toString();
                // The update count is discarded, so a call that matches no row looks the same to
                // the caller as one that changed a row.
                stmt.executeUpdate( query );
                // Commit runs only after executeUpdate returns normally. If the update throws,
                // control jumps to the catch block and commit is skipped.
                con.commit();
            } catch(SQLException sqlex) {
                XwareDAOErr xde = new XwareDAOErr();
                xde.setMessageID("");
                throw new DAOException(xde);
            } finally {
                super.statementClose(stmt);
                super.connectionReturn(con);
            }   
    }

    /**
     * insert np_rel_member_business data.
     *
     * @param Np_rel_member_businessVO
     */
    public void insertNp_rel_member_business( Np_rel_member_businessVO np_rel_member_businessVO ) throws DAOException
    {
        try
        {
                con = this.connectionPooling();
                stmt = con.createStatement();
                // The column list order, member, business, branch, company, matches the order of
                // the quoted values that follow. The closing parenthesis separates the column list
                // from VALUES, so no space is needed there.
                String query = new StringBuffer( "INSERT INTO np_rel_member_business(nrm_member_id,nrm_business_id,nrm_branch_id,nrm_company_id)" ).append( "VALUES(" ).append( "'" ).append( escape( np_rel_member_businessVO.getNrm_member_id() ) ).append( "'," ).append( "'" ).append( escape( np_rel_member_businessVO.getNrm_business_id() ) ).append( "'," )
                                   .append( "'" ).append( escape( np_rel_member_businessVO.getNrm_branch_id() ) ).append( "'," ).append( "'" ).append( escape( np_rel_member_businessVO.getNrm_company_id() ) ).append( "'" ).append( ")" ).toString();
                // A constraint the database rejects arrives as an SQLException and leaves through
                // the DAOException path below. No row is then committed by this call.
                stmt.executeUpdate( query );
                con.commit();
            } catch(SQLException sqlex) {
                XwareDAOErr xde = new XwareDAOErr();
                xde.setMessageID("");
                throw new DAOException(xde);
            } finally {
                super.statementClose(stmt);
                super.connectionReturn(con);
            }   
    }

    /**
     * delete np_rel_member_business data.
     *
     * @param Np_rel_member_businessVO
     */
    public void deleteNp_rel_member_business( Np_rel_member_businessVO np_rel_member_businessVO ) throws DAOException
    {
        try
        {
                con = this.connectionPooling();
                stmt = con.createStatement();
                // Deletes only the rows where all four ids match, so other links of the same
                // member or business are left in place.
                String query = new StringBuffer( "DELETE FROM np_rel_member_business" )
                                   .append( " WHERE nrm_company_id = '" ).append( escape( np_rel_member_businessVO.getNrm_company_id() ) ).append( "'" )
                                   .append( " AND nrm_branch_id = '" ).append( escape( np_rel_member_businessVO.getNrm_branch_id() ) ).append( "'" )
                                   .append( " AND nrm_business_id = '" ).append( escape( np_rel_member_businessVO.getNrm_business_id() ) ).append( "'" )
                                   .append( " AND nrm_member_id = '" ).append( escape( np_rel_member_businessVO.getNrm_member_id() ) ).append( "'" ).toString();
                stmt.executeUpdate( query );
                con.commit();
            } catch(SQLException sqlex) {
                XwareDAOErr xde = new XwareDAOErr();
                xde.setMessageID("");
                throw new DAOException(xde);
            } finally {
                super.statementClose(stmt);
                super.connectionReturn(con);
            }   
    }

    /**
     * delete np_rel_member_business data.
     *
     * @param Np_rel_member_businessVO
     */
    public void deleteNRM01( Np_rel_member_businessVO np_rel_member_businessVO ) throws DAOException
    {
        try
        {
                con = this.connectionPooling();
                stmt = con.createStatement();
                // The member id is not part of the filter, so this removes every member link of
                // one business in a company and branch. Example: business B1, company C1 and
                // branch R1 delete the rows for members M1 and M2 alike.
                String query = new StringBuffer( "DELETE FROM np_rel_member_business WHERE nrm_business_id = '" ).append(escape(np_rel_member_businessVO.getNrm_business_id())).append("'")
                                                    .append( " AND nrm_company_id = '" ).append( escape( np_rel_member_businessVO.getNrm_company_id() ) ).append( "'" )
                                                    .append( " AND nrm_branch_id = '" ).append( escape( np_rel_member_businessVO.getNrm_branch_id() ) ).append( "'" ).toString();
                stmt.executeUpdate( query );
                con.commit();
            } catch(SQLException sqlex) {
                XwareDAOErr xde = new XwareDAOErr();
                xde.setMessageID("");
                throw new DAOException(xde);
            } finally {
                super.statementClose(stmt);
                super.connectionReturn(con);
            }   
    }

    /**
     * insert np_rel_member_business data.
     *
     * @param Np_rel_member_businessVO
     */
    public void insertNRM02( List list ) throws DAOException
    {
        try
        {
            // One connection and one statement serve the whole list. Even an empty list borrows
            // and returns a connection, though it runs no SQL.
            con = this.connectionPooling();
            stmt = con.createStatement();
            // Each element becomes its own INSERT, committed before the next one runs. If the
            // third of five inserts fails, the first two stay committed and the last two are never
            // attempted.
            for(int i=0;i<list.size();i++)
            { 
            	// The list is raw, so the cast is checked only here. An element of another type
            	// throws ClassCastException, which the SQLException handler does not catch, though
            	// the finally block still releases the statement and connection.
            	Np_rel_member_businessVO np_rel_member_businessVO = (Np_rel_member_businessVO)list.get(i);
            	  
             // Builds the same column order as insertNp_rel_member_business, using "','" as a
             // single separator between the quoted values.
             String query = new StringBuffer("INSERT INTO np_rel_member_business (nrm_member_id,nrm_business_id,nrm_branch_id,nrm_company_id) VALUES ('")
                                       .append(escape(np_rel_member_businessVO.getNrm_member_id())) .append("','")
                                       .append(escape(np_rel_member_businessVO.getNrm_business_id())).append("','")
                                       .append(escape(np_rel_member_businessVO.getNrm_branch_id())).append("','")
                                       .append(escape(np_rel_member_businessVO.getNrm_company_id())).append("')")
                                       .toString();
             stmt.executeUpdate( query );
             con.commit();
            }
        } catch(SQLException sqlex) {
            XwareDAOErr xde = new XwareDAOErr();
            xde.setMessageID("");
            throw new DAOException(xde);
        } finally {
            super.statementClose(stmt);
            super.connectionReturn(con);
        }   
    }

    /**
     * find np_rel_member_business data.
     *
     * @param Np_rel_member_businessVO
     * @return List
     */
    public List findNRM03( Np_rel_member_businessVO np_rel_member_businessVO ) throws DAOException
    {
    	// Returned as is when no row matches, so callers get an empty list, never null.
    	List list = new ArrayList();
        try
        {
                con = this.connectionPooling();
                stmt = con.createStatement();
                // Filters on the same three keys as deleteNRM01 and isExistBusiness: business,
                // company and branch. The member ids it returns are sorted ascending.
                String query = new StringBuffer( "SELECT * FROM np_rel_member_business where nrm_business_id ='" ).append(escape(np_rel_member_businessVO.getNrm_business_id())).append("'")
                                              .append(" AND nrm_company_id = '").append(escape(np_rel_member_businessVO.getNrm_company_id())).append("'")
                                              .append(" AND nrm_branch_id = '").append(escape(np_rel_member_businessVO.getNrm_branch_id())).append("'")
                                              .append( " ORDER BY nrm_member_id" ).toString();
                for( rs = stmt.executeQuery( query ); rs.next(); )
                {
                        counter++;
                        // A fresh VO per row keeps the list entries independent, unlike
                        // findNp_rel_member_business, which reuses one object. All four ids are
                        // copied here.
                        Np_rel_member_businessVO np_rel_member_business =  new Np_rel_member_businessVO();
                        NullFilter nf = new NullFilter();
                        np_rel_member_business.setNrm_member_id(nf.getFilterString(rs, "nrm_member_id"));
                        np_rel_member_business.setNrm_business_id(nf.getFilterString(rs, "nrm_business_id"));
                        np_rel_member_business.setNrm_company_id(nf.getFilterString(rs, "nrm_company_id"));
                        np_rel_member_business.setNrm_branch_id(nf.getFilterString(rs, "nrm_branch_id"));
                        list.add(np_rel_member_business);
                }
            } catch(SQLException sqlex) {
                XwareDAOErr xde = new XwareDAOErr();
                xde.setMessageID("");
                throw new DAOException(xde);
            } finally {
                super.statementClose(stmt);
                super.connectionReturn(con);
            }   
        return list;
    }

    /**
     * find np_rel_member_business data.
     * @param Np_rel_member_businessVO
     * @return List
     */
    public List findNRM04( Np_rel_member_businessVO np_rel_member_businessVO ) throws DAOException
    {
    	List list = new ArrayList();
        try
        {
                con = this.connectionPooling();
                stmt = con.createStatement();
                // Branch is not in the filter, so this lists a member's links across every branch
                // of the company, ordered by business id.
                String query = new StringBuffer( "SELECT * FROM np_rel_member_business where nrm_member_id ='" ).append(escape(np_rel_member_businessVO.getNrm_member_id())).append("'")
                                                        .append(" AND nrm_company_id = '").append(escape(np_rel_member_businessVO.getNrm_company_id())).append("'")
                                                        .append( " ORDER BY nrm_business_id" ).toString();
              	// Each row becomes a new VO with all four ids. counter rises once per row here
              	// too.
              	for( rs = stmt.executeQuery( query ); rs.next(); )
                {
                      counter++;
                      Np_rel_member_businessVO np_rel_member_business =  new Np_rel_member_businessVO();
                      NullFilter nf = new NullFilter();
                      np_rel_member_business.setNrm_member_id(nf.getFilterString(rs, "nrm_member_id"));
                      np_rel_member_business.setNrm_business_id(nf.getFilterString(rs, "nrm_business_id"));
                      np_rel_member_business.setNrm_company_id(nf.getFilterString(rs, "nrm_company_id"));
                      np_rel_member_business.setNrm_branch_id(nf.getFilterString(rs, "nrm_branch_id"));
                      list.add(np_rel_member_business);
                }
            } catch(SQLException sqlex) {
                XwareDAOErr xde = new XwareDAOErr();
                xde.setMessageID("");
                throw new DAOException(xde);
            } finally {
                super.statementClose(stmt);
                super.connectionReturn(con);
            }   
        return list;
    }

    /**
     * find np_rel_member_business data.
     *
     * @param Np_rel_member_businessVO
     * @return boolean
     */
    public boolean isExistBusiness( Np_rel_member_businessVO np_rel_member_businessVO ) throws DAOException
    {
        // Stays false unless the count read below is positive.
        boolean result = false;
        try
        {
                con = this.connectionPooling();
                stmt = con.createStatement();
                // COUNT(*) without GROUP BY always yields exactly one row, so the loop body runs
                // once. Example: a count of 0 leaves false, and a count of 3 sets true.
                String query = new StringBuffer( "SELECT COUNT(*) FROM np_rel_member_business WHERE nrm_business_id = '" ).append(escape(np_rel_member_businessVO.getNrm_business_id())).append("'")
                                              .append( " AND nrm_company_id = '" ).append( escape( np_rel_member_businessVO.getNrm_company_id() ) ).append( "'" )
                                              .append( " AND nrm_branch_id = '" ).append( escape( np_rel_member_businessVO.getNrm_branch_id() ) ).append( "'" ).toString();
                for( rs = stmt.executeQuery( query ); rs.next(); )
                {
                    // Reads the single count column by position, since it has no column name to
                    // use.
                    long ct = rs.getLong(1);
                    if(ct > 0){
                      result = true;
                    } 
                }
            } catch(SQLException sqlex) {
                XwareDAOErr xde = new XwareDAOErr();
                xde.setMessageID("");
                throw new DAOException(xde);
            } finally {
                super.statementClose(stmt);
                super.connectionReturn(con);
            }   
        return result;
    }

    /**
     * find np_rel_member_business data.
     *
     * @param Np_rel_member_businessVO
     * @return boolean
     */
    public boolean isExistMember( Np_rel_member_businessVO np_rel_member_businessVO ) throws DAOException
    {
        // Stays false unless the count read below is positive.
        boolean result = false;
        try
        {
                con = this.connectionPooling();
                stmt = con.createStatement();
                // Uses the company-wide scope of findNRM04 and deleteMember: member and company,
                // with branch ignored.
                String query = new StringBuffer( "SELECT COUNT(*) FROM np_rel_member_business where nrm_member_id ='" ).append(escape(np_rel_member_businessVO.getNrm_member_id())).append("'")
                                                        .append(" AND nrm_company_id = '").append(escape(np_rel_member_businessVO.getNrm_company_id())).append("'").toString();
                for( rs = stmt.executeQuery( query ); rs.next(); )
                {
                  // A positive count means at least one link exists for the member somewhere in
                  // the company.
                  long ct = rs.getLong(1);
                  if(ct > 0){
                    result = true;
                  } 
                }
            } catch(SQLException sqlex) {
                XwareDAOErr xde = new XwareDAOErr();
                xde.setMessageID("");
                throw new DAOException(xde);
            } finally {
                super.statementClose(stmt);
                super.connectionReturn(con);
            }   
        return result;
    }

    /**
     * delete np_rel_member_business data.
     *
     * @param Np_rel_member_businessVO
     */
    public void deleteMember( Np_rel_member_businessVO np_rel_member_businessVO ) throws DAOException
    {
        try
        {
                con = this.connectionPooling();
                stmt = con.createStatement();
                // Removes all of a member's links within one company, across every branch and
                // business.
                String query = new StringBuffer( "DELETE FROM np_rel_member_business WHERE nrm_company_id = '" )
                                  .append(escape(np_rel_member_businessVO.getNrm_company_id())).append("'")
                                  .append( " AND nrm_member_id = '" ).append( escape( np_rel_member_businessVO.getNrm_member_id() ) ).append( "'" ).toString();
                // A member with no rows is not an error: the delete affects nothing, and the empty
                // result is still committed.
                stmt.executeUpdate( query );
                con.commit();
            } catch(SQLException sqlex) {
                XwareDAOErr xde = new XwareDAOErr();
                xde.setMessageID("");
                throw new DAOException(xde);
            } finally {
                super.statementClose(stmt);
                super.connectionReturn(con);
            }   
    }
}
