/*
 * Reads and writes np_lock_report rows, each described by company id, branch id, business id and
 * target years, using SQL text built by concatenation and run on a pooled connection from
 * PreAccess. Lookups map rows through NullFilter into Np_lock_reportVO objects: a single VO for
 * the one-record find and a list for the per-year search. The existence check uses a COUNT(*)
 * query instead of mapping rows. Inserts and deletes call commit after executeUpdate. Every method
 * overwrites the shared con, stmt and rs fields, releases the statement and connection in a
 * finally block, and wraps any SQLException in a DAOException built from an XwareDAOErr.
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
 * 制度集ロックレポート管理 DAOクラス
 */
public class PostgresqlNp_lock_reportDAO extends PreAccess implements Np_lock_reportDAO {
  /**
   * Replaced by each call and returned to the pool in that call's finally block.
   */
  private Connection con = null;
  private Statement stmt = null;
  private ResultSet rs = null;
  private  Np_lock_reportVO np_lock_reportVO;
  /**
   * Incremented only by findYears, once per row, and never reset.
   */
  private int  counter;

  /**
   * SQL文字列リテラル用にシングルクォートをエスケープします
   * @param value 値
   * @return エスケープ済みの文字列
   */
  private static String escape(Object value) {
    // Doubles single quotes so a value cannot end its SQL literal early; for example a branch id
    // of A'1 is sent as 'A''1', and a null value becomes the text null through String.valueOf.
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * 制度集ロックレポートを返します（企業IDの必要がない場合の指定）
   * @param np_lock_reportVO 制度集ロックレポート情報
   * @return 制度集ロックレポート情報の値を格納したVO
   * @throws DAOException
   */
  public  Np_lock_reportVO  findNp_lock_report(Np_lock_reportVO np_lock_reportVO) throws DAOException {
    // A new VO is filled in the loop, so no matching row leaves it without row values, and several
    // matches leave the last row's values.
    Np_lock_reportVO np_lock_report = new Np_lock_reportVO();
    try {
    // The inner try converts SQLException to DAOException; the outer finally releases resources
    // both on normal return and when that exception is thrown.
    try {
      con = connectionPooling();
      stmt = con.createStatement();
      // The filter uses business id, branch id and target years; nlr_company_id is not part of the
      // WHERE clause, so rows from any company can match.
      String query = new StringBuffer()
                  .append("SELECT * FROM np_lock_report")
                  .append(" WHERE nlr_business_id = '")
                  .append(escape(np_lock_reportVO.getNlr_business_id())).append("'")
                  .append(" AND nlr_branch_id = '")
                  .append(escape(np_lock_reportVO.getNlr_branch_id())).append("'")
                  .append(" AND nlr_business_id = '")
                  .append(escape(np_lock_reportVO.getNlr_business_id())).append("'")
                  .append(" AND nlr_target_years = '")
                  .append(escape(np_lock_reportVO.getNlr_target_years())).append("'")
                  .toString();

      rs = stmt.executeQuery(query);

      while (rs.next()) {
        NullFilter nf = new NullFilter();

        np_lock_report.setNlr_company_id(nf.getFilterString(rs, "nlr_company_id"));
        np_lock_report.setNlr_branch_id(nf.getFilterString(rs, "nlr_branch_id"));
        np_lock_report.setNlr_business_id(nf.getFilterString(rs, "nlr_business_id"));
        np_lock_report.setNlr_target_years(nf.getFilterString(rs, "nlr_target_years"));
      }
    } catch (SQLException sqlex) {
        XwareDAOErr xde = new XwareDAOErr();
        xde.setMessageID("");
        throw new DAOException(xde);
	}
    } finally {
      super.statementClose(stmt);
      super.connectionReturn(con);
    }
    return np_lock_report;
  }
  /**
   * 制度集ロックレポートを追加します
   * @param np_lock_reportVO
   * @exception DAOException(XwareDAOErr) 追加失敗エラー
   */
  public void insertNp_lock_report(Np_lock_reportVO np_lock_reportVO ) throws DAOException {
    try {
        con = connectionPooling();
        stmt = con.createStatement();
        // All four values are written as quoted, escaped literals in the order company, branch,
        // business, target years, which must match the column list above.
        String query = new StringBuffer()
                .append("INSERT INTO np_lock_report")
                .append("(nlr_company_id,nlr_branch_id,nlr_business_id,nlr_target_years)VALUES(")
                .append("'").append(escape(np_lock_reportVO.getNlr_company_id())).append("','")
                .append("")
                .append(escape(np_lock_reportVO.getNlr_branch_id())).append("','")
                .append("")
                .append(escape(np_lock_reportVO.getNlr_business_id())).append("','")
                .append("")
                .append(escape(np_lock_reportVO.getNlr_target_years())).append("'")
                .append(")")
                .toString();
        stmt.executeUpdate(query);
        // Commit follows only a successful executeUpdate; an SQLException skips it and is rethrown
        // as DAOException.
        con.commit();
    } catch (SQLException sqlex) {
        XwareDAOErr xde = new XwareDAOErr();
        xde.setMessageID("");
        throw new DAOException(xde);
	    } finally {
			super.statementClose(stmt);
			super.connectionReturn(con);
		}
  }
  /**
   * 制度集ロックレポートを削除します
   * @param np_lock_reportVO 削除対象のキーを指定
   * @exception DAOException(XwareDAOErr) 削除失敗エラー
   */
  public void deleteNp_lock_report(Np_lock_reportVO np_lock_reportVO ) throws DAOException {

    try {
        con = connectionPooling();
        stmt = con.createStatement();
        // All four columns must match, so only records equal to the VO in every field are removed;
        // no match deletes nothing and raises no error.
        String query = new StringBuffer()
                .append("DELETE FROM np_lock_report WHERE ")
                .append("nlr_company_id = '")
                .append(escape(np_lock_reportVO.getNlr_company_id())).append("'")
                .append(" AND nlr_branch_id = '")
                .append(escape(np_lock_reportVO.getNlr_branch_id())).append("'")
                .append(" AND nlr_business_id = '")
                .append(escape(np_lock_reportVO.getNlr_business_id())).append("'")
                .append(" AND nlr_target_years = '")
                .append(escape(np_lock_reportVO.getNlr_target_years())).append("'")
                .toString();
        stmt.executeUpdate(query);
        con.commit();

    } catch (SQLException sqlex) {
        XwareDAOErr xde = new XwareDAOErr();
        xde.setMessageID("");
        throw new DAOException(xde);
	    } finally {
			super.statementClose(stmt);
			super.connectionReturn(con);
		}
  }
  /**
   * 指定年の制度集ロックレポートの一覧を返します。
   * @param nlr_vo 対象年を指定
   * @return 制度集ロックレポート情報を格納したList
   * @throws DAOException
   */
  public List findYears(Np_lock_reportVO nlr_vo) throws DAOException{
    // Stays empty when no row has the given target years, and the empty list is returned rather
    // than null.
    List returnValue = new ArrayList();
    try {
    try {
      con = connectionPooling();
      stmt = con.createStatement();
      // Only target years is filtered and there is no ORDER BY, so the list order is whatever the
      // database returns.
      String query = new StringBuffer()
                  .append("SELECT * FROM np_lock_report")
                  .append(" WHERE nlr_target_years = '")
                  .append(escape(nlr_vo.getNlr_target_years())).append("'")
                  .toString();

      rs = stmt.executeQuery(query);

      while (rs.next()) {
        counter++;
        NullFilter nf = new NullFilter();
        // A new VO per row keeps the list entries separate.
        Np_lock_reportVO np_lock_report = new Np_lock_reportVO();

        np_lock_report.setNlr_company_id(nf.getFilterString(rs, "nlr_company_id"));
        np_lock_report.setNlr_branch_id(nf.getFilterString(rs, "nlr_branch_id"));
        np_lock_report.setNlr_business_id(nf.getFilterString(rs, "nlr_business_id"));
        np_lock_report.setNlr_target_years(nf.getFilterString(rs, "nlr_target_years"));
        returnValue.add(np_lock_report);
      }
    } catch (SQLException sqlex) {
        XwareDAOErr xde = new XwareDAOErr();
        xde.setMessageID("");
        throw new DAOException(xde);
	}
    } finally {
      super.statementClose(stmt);
      super.connectionReturn(con);
    }
    return returnValue;
  }
  /**
   * 存在チェック
   * @param np_lock_reportVO
   * @return boolean
   * @throws DAOException
   */
  public boolean  isExist(Np_lock_reportVO np_lock_reportVO) throws DAOException {

    // Stays false unless the count read below is at least one.
    boolean result = false;

    try {
    try {
      con = connectionPooling();
      stmt = con.createStatement();
      // COUNT(*) with no GROUP BY yields exactly one row, so the loop below reads a single value.
      String query = new StringBuffer()
                .append("SELECT COUNT(*) FROM np_lock_report")
                .append(" WHERE nlr_company_id = '")
                .append(escape(np_lock_reportVO.getNlr_company_id())).append("'")
                .append(" AND nlr_branch_id = '")
                .append(escape(np_lock_reportVO.getNlr_branch_id())).append("'")
                .append(" AND nlr_business_id = '")
                .append(escape(np_lock_reportVO.getNlr_business_id())).append("'")
                .append(" AND nlr_target_years = '")
                .append(escape(np_lock_reportVO.getNlr_target_years())).append("'")
                .toString();
      rs = stmt.executeQuery(query);
      while (rs.next()) {
        long ct = rs.getLong(1);
        // Any count above zero means the record exists; for example a count of 2 from duplicate
        // rows still gives true, and 0 gives false.
        if(ct > 0){
          result = true;
        }
      }
    } catch (SQLException sqlex) {
        XwareDAOErr xde = new XwareDAOErr();
        xde.setMessageID("");
        throw new DAOException(xde);
	}
    } finally {
      super.statementClose(stmt);
      super.connectionReturn(con);
    }
    return result;
  }
}
