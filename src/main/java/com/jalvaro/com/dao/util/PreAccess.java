/*
 * Helpers for DAO classes. connectionPooling takes a connection from the shared ConnectionPool and
 * turns auto-commit off; connectionReturn turns it back on and releases the connection, so the two
 * calls must pair around each unit of work. statementClose and printSQLException report problems
 * to standard error instead of throwing.
 */
package com.jalvaro.com.dao.util;

import com.jalvaro.com.dao.adapter.DAOMessageValue;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class PreAccess{

    /**
    * transaction計数値
    */
    protected     int    counter;

   //SQLExceptionの内容を連鎖をたどって出力します
    public static void printSQLException(SQLException ex){
        System.err.println("[SQL Exception]");
        while(ex != null){
            try{
                // Re-reads the message bytes as ISO-8859-1 and decodes them as Shift_JIS. Any
                // failure, including a null message, skips only this line, and the state and code
                // lines still print.
                byte[] b = ex.getMessage().getBytes("8859_1");
                System.err.println(new String(b, "SJIS"));
            }catch(Exception e){}
            System.err.println(new StringBuffer("SQL State  = ").append(ex.getSQLState()).toString());
            System.err.println(new StringBuffer("Error Code = ").append(ex.getErrorCode()).toString());
            ex = ex.getNextException();
        }
    }

    /**
     * コネクションプーリング用のメソッド
     * @return Connection
     * @throws DAOException
     */
    public Connection connectionPooling() throws DAOException{

        Connection              con     = null;
        ConnectionPool          pool    = ConnectionPool.getInstance();

        con = pool.getConnection();

        try{
            // From here the caller must commit or roll back. If this throws, the connection is
            // already marked in use in the pool.
            con.setAutoCommit(false);
        }catch(SQLException sqlex){
           XwareDAOErr xde = new XwareDAOErr();
           xde.setMessageID(DAOMessageValue.CONNECTIONPOOL_ERR);
           throw new DAOException(xde);
        }

        return con;
    }

    /**
     * コネクションを返却します。
     * @param   con
     * @throws  DAOException
     */
    public void connectionReturn(Connection con) throws DAOException{
        try{
            // Auto-commit is restored before the release. If restoring it throws,
            // releaseConnection is not reached and the connection stays marked in use.
            con.setAutoCommit(true);
        }catch(SQLException sqlex){
            XwareDAOErr xde = new XwareDAOErr();
            xde.setMessageID(DAOMessageValue.CONNECTIONPOOL_ERR);
            throw new DAOException(xde);
        }

        ConnectionPool  pool = ConnectionPool.getInstance();
        pool.releaseConnection(con);
    }

    /**
     * ステートメントを閉じます。リザルトセットも一緒に閉じられます。
     * @param   stmt
     */
    public void statementClose(Statement stmt){
        // A null statement is ignored, so the helper can be called in cleanup whether or not one
        // was created.
        if(stmt == null){
            return;
        }
        try{
            stmt.close();
        }catch(SQLException sqlex){
            printSQLException(sqlex);
        }
    }

    /**
     * counterを取得します。
     */
    public int getCounter(){
        return counter;
    }
}
