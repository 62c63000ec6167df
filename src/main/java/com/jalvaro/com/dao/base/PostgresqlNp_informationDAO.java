/*
 * Performs create, read, update and delete on the np_information table, keyed by the pair
 * nim_entry_date and nim_entry_time, using plain JDBC Statements built as SQL text. Each public
 * method takes a pooled connection from PreAccess, runs one statement, and maps any rows through
 * NullFilter into Np_informationVO objects. In a finally block it closes the statement and hands
 * the connection back. The con, stmt and rs fields are overwritten at the start of every call, so
 * they hold only the resources of the latest call, and any SQLException is rethrown as a
 * DAOException carrying the DB_ACCESS_ERR message id.
 */
package com.jalvaro.com.dao.base;

import com.jalvaro.com.dao.adapter.DAOMessageValue;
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

public class PostgresqlNp_informationDAO extends PreAccess implements Np_informationDAO {
  /**
   * Set by each method from connectionPooling() and returned to the pool in that method's finally
   * block; nothing is kept between calls.
   */
  private Connection con = null;
  private Statement stmt = null;
  /**
   * Holds the result of the latest query and is reassigned by each read method.
   */
  private ResultSet rs = null;
  private  Np_informationVO np_informationVO;
  /**
   * Incremented once per row read by both find methods and never reset, so it keeps adding up
   * across calls on the same instance.
   */
  private int  counter;

  /**
   * SQL文字列リテラル用にシングルクォートをエスケープします
   * @param value 値
   * @return エスケープ済みの文字列
   */
  private static String escape(Object value) {
    // String.valueOf turns any value, numbers included, into text, and each single quote is
    // doubled so the value stays inside one SQL literal; for example It's becomes It''s, and a
    // null value becomes the text null.
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * イベント・データ(Np_information)を返します
   * @param nim_vo 検索条件
   * @return 検索結果の値を格納したVO
   * @throws DAOException
   */
  public Np_informationVO findNp_information(Np_informationVO nim_vo) throws DAOException {
    // A fresh VO is filled from the rows, so with no match it comes back without row values, and
    // with several matches the last row's values overwrite the earlier ones.
    Np_informationVO np_informationVO = new Np_informationVO();
    // The inner try turns SQLException into DAOException, while the outer finally still releases
    // the statement and connection when that exception is thrown.
    try {
    try {
      con = connectionPooling();
      stmt = con.createStatement();
      // Both key columns are compared as quoted literals, so the date and time values pass through
      // escape before being placed between the quotes.
      String query = new StringBuffer()
                  .append("SELECT * FROM np_information")
                  .append(" WHERE nim_entry_date = '")
                  .append(escape(nim_vo.getNim_entry_date())).append("'")
                  .append(" AND nim_entry_time = '")
                  .append(escape(nim_vo.getNim_entry_time())).append("'")
                  .toString();

      rs = stmt.executeQuery(query);

      while (rs.next()) {
        counter++;
        NullFilter nf = new NullFilter();

        np_informationVO.setNim_entry_date(nf.getFilterInt(rs, "nim_entry_date"));
        np_informationVO.setNim_entry_time(nf.getFilterInt(rs, "nim_entry_time"));
        np_informationVO.setNim_title(nf.getFilterString(rs, "nim_title"));
        np_informationVO.setNim_memo(nf.getFilterString(rs, "nim_memo"));

      }
    } catch (SQLException sqlex) {
        XwareDAOErr xde = new XwareDAOErr();
        xde.setMessageID(DAOMessageValue.DB_ACCESS_ERR);
        throw new DAOException(xde);
	}
    } finally {
      super.statementClose(stmt);
      super.connectionReturn(con);
    }
    return np_informationVO;
  }

  /**
   * イベント・データ(Np_information)の一覧を返します
   * @param nim_vo 検索条件
   * @return 検索結果の値を格納したListオブジェクト
   * @throws DAOException
   */
  public List findListNp_information(Np_informationVO nim_vo) throws DAOException {
    List returnList = new ArrayList();

     try {
      con = connectionPooling();
      stmt = con.createStatement();
      // The argument is not read: every row of the table is returned, newest date first and,
      // within one date, newest time first.
      String query ="SELECT * FROM np_information" +
                    " ORDER BY nim_entry_date DESC, nim_entry_time DESC";

      rs = stmt.executeQuery(query);
      while (rs.next()) {
        counter++;
        NullFilter nf = new NullFilter();
        // A new VO per row keeps the list entries independent of one another.
        Np_informationVO np_informationListVO = new Np_informationVO();
        np_informationListVO.setNim_entry_date(nf.getFilterInt(rs, "nim_entry_date"));
        np_informationListVO.setNim_entry_time(nf.getFilterInt(rs, "nim_entry_time"));
        np_informationListVO.setNim_title(nf.getFilterString(rs, "nim_title"));
        np_informationListVO.setNim_memo(nf.getFilterString(rs, "nim_memo"));
        returnList.add(np_informationListVO);
      }
      // Returning inside try still runs the finally block, so the statement and connection are
      // released before the list reaches the caller.
      return returnList;
    } catch (SQLException sqlex) {
        XwareDAOErr xde = new XwareDAOErr();
        xde.setMessageID(DAOMessageValue.DB_ACCESS_ERR);
        throw new DAOException(xde);
    } finally {
        super.statementClose(stmt);
        super.connectionReturn(con);
    }
  }
  /**
   * イベント・データ(Np_information)を更新します
   * @param np_informationVO 更新対象のデータ
   * @exception DAOException(XwareDAOErr) 更新失敗エラー
   */
  public void updateNp_information(Np_informationVO np_informationVO) throws DAOException {
    try {
      con = connectionPooling();
      stmt = con.createStatement();
      // The SET clause writes the key columns with the same values used in the WHERE clause, so
      // only nim_title and nim_memo can change; a row cannot be moved to another date or time
      // through this method.
      String query = new StringBuffer()
                .append("UPDATE np_information SET ")

                .append("nim_entry_date =")
                .append("'").append(escape(np_informationVO.getNim_entry_date())).append("',")

                .append("nim_entry_time =")
                .append("'").append(escape(np_informationVO.getNim_entry_time())).append("',")

                .append("nim_title =")
                .append("'").append(escape(np_informationVO.getNim_title())).append("',")

                .append("nim_memo =")
                .append("'").append(escape(np_informationVO.getNim_memo())).append("'")

                .append(" WHERE nim_entry_date = '")
                .append(escape(np_informationVO.getNim_entry_date())).append("'")
                .append(" AND nim_entry_time = '")
                .append(escape(np_informationVO.getNim_entry_time())).append("'")
                .toString();


      // The affected-row count is ignored, so an update that matches no row finishes without
      // error.
      stmt.executeUpdate(query);
      // The commit runs only after executeUpdate succeeds; on SQLException control jumps to the
      // catch and nothing is committed here.
      con.commit();
    } catch (SQLException sqlex) {
        XwareDAOErr xde = new XwareDAOErr();
        xde.setMessageID(DAOMessageValue.DB_ACCESS_ERR);
        throw new DAOException(xde);
    } finally {
			super.statementClose(stmt);
			super.connectionReturn(con);
		}
  }
	/**
	 * イベント・データ(Np_information)を追加します
	 * @param np_informationVO
	 * @exception DAOException(XwareDAOErr) 追加失敗エラー
	 */
  public void insertNp_information(Np_informationVO np_informationVO ) throws DAOException {
    try {
        con = connectionPooling();
        stmt = con.createStatement();

        // Every column, including date and time, is written as a quoted, escaped literal in the
        // same order as the column list, so a title of It's is sent as 'It''s'.
        String query = new StringBuffer()
                  .append("INSERT INTO np_information")
                  .append("(nim_entry_date,nim_entry_time,nim_title,nim_memo)VALUES(")

                  .append("'")
                  .append(escape(np_informationVO.getNim_entry_date())).append("','")
                  .append("")

                  .append(escape(np_informationVO.getNim_entry_time())).append("','")
                  .append("")

                  .append(escape(np_informationVO.getNim_title())).append("','")
                  .append("")

                  .append(escape(np_informationVO.getNim_memo())).append("'")

                  .append(")")
                  .toString();

        // Any driver error here, such as a rejected row, surfaces as SQLException and becomes a
        // DAOException before the commit is reached.
        stmt.executeUpdate(query);
        con.commit();

    } catch (SQLException sqlex) {
        XwareDAOErr xde = new XwareDAOErr();
        xde.setMessageID(DAOMessageValue.DB_ACCESS_ERR);
        throw new DAOException(xde);
    } finally {
			super.statementClose(stmt);
			super.connectionReturn(con);
		}
  }

	/**
	 * イベント・データ(Np_information)を削除します
	 * @param np_informationVO 削除対象のキーを指定
	 * @exception DAOException(XwareDAOErr) 削除失敗エラー
	 */
  public void deleteNp_information(Np_informationVO np_informationVO ) throws DAOException {

    try {
        con = connectionPooling();
        stmt = con.createStatement();
        String query = new StringBuffer()
                  .append("DELETE FROM np_information WHERE ")
                  .append("nim_entry_date = '")
                  .append(escape(np_informationVO.getNim_entry_date())).append("'")
                  .append(" AND nim_entry_time = '")
                  .append(escape(np_informationVO.getNim_entry_time())).append("'")
                  .toString();
        // Deletes every row matching the date and time pair; a pair with no rows deletes nothing
        // and raises no error.
        stmt.executeUpdate(query);
        con.commit();

    } catch (SQLException sqlex) {
        XwareDAOErr xde = new XwareDAOErr();
        xde.setMessageID(DAOMessageValue.DB_ACCESS_ERR);
        throw new DAOException(xde);
    } finally {
			super.statementClose(stmt);
			super.connectionReturn(con);
		}
  }

}
