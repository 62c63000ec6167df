/*
 * Gives create, read, update and delete access to the np_member table, one member row per pair of
 * company id and member id, through SQL text built by string concatenation. Every method takes a
 * pooled connection from the inherited PreAccess helpers, runs one statement, maps rows into
 * Np_memberVO objects through NullFilter, and in its finally block closes the statement and hands
 * the connection back. Writes commit on the same connection before it is returned. All methods
 * store their connection, statement and result set in shared instance fields, so each call
 * overwrites what the previous call left there. Any SQLException becomes a DAOException built from
 * an XwareDAOErr.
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
 * Each public method is self-contained: no call depends on another having run first, but all of
 * them reuse the same instance fields.
 */
public class PostgresqlNp_memberDAO extends PreAccess implements Np_memberDAO {

  /**
   * Set at the start of every method and passed to connectionReturn in its finally block.
   */
  private Connection con;
  /**
   * Created from con in every method and closed through statementClose before the connection is
   * returned.
   */
  private Statement stmt;
  /**
   * Holds the last query result. Only the find and isExist methods assign it, and no method here
   * closes it directly.
   */
  private ResultSet rs;
  /**
   * Not read or written by any method shown; each method works on its parameter and on its own
   * local VO instead.
   */
  private Np_memberVO np_memberVO;
  /**
   * Grows by one for each row read by findNp_member, findAllNp_member, findExistMember and
   * findRole, across calls on this instance. No method here resets or reads it.
   */
  private int counter;

  // SQL文字列リテラル用にシングルクォートをエスケープする
  private static String escapeSql(Object value) {
    // String.valueOf turns null into the text null and any other object into its toString text.
    // Each single quote then becomes two, so O'Brien becomes O''Brien and stays inside the
    // surrounding quoted literal.
    return String.valueOf(value).replace("'", "''");
  }

  /** --------------------------------------------------------------------------
  * Name      |:findNp_member
  * Action    |:指定の従業員情報を取得します。
  ----------------------------------------------------------------------------*/
    public Np_memberVO findNp_member(Np_memberVO np_memberVO) throws DAOException {
        // Created before the query runs, so when no row matches, the caller gets this empty VO
        // instead of null.
        Np_memberVO np_member = new Np_memberVO();
    try {
      con = connectionPooling();
      stmt = con.createStatement();

      // The lookup is by both company id and member id. For company A01 and member 007, the text
      // is SELECT * FROM np_member WHERE nmb_company_id = 'A01' AND nmb_member_id = '007'.
      String query = new StringBuffer("SELECT * FROM np_member WHERE nmb_company_id = '")
      .append(escapeSql(np_memberVO.getNmb_company_id())).append("'")
      .append(" AND nmb_member_id = '")
      .append(escapeSql(np_memberVO.getNmb_member_id())).append("'").toString();

      rs = stmt.executeQuery(query);
      // Expects zero or one row. If several rows matched, each would overwrite the same VO, and
      // the last row read would win.
      while (rs.next()) {
        counter++;
        // A new NullFilter is built for each row; all column reads for that row go through it.
        NullFilter nf = new NullFilter();

          // Copies every column except nmb_password, so the VO returned here never carries a
          // password.
          np_member.setNmb_company_id(nf.getFilterString(rs, "nmb_company_id"));
          np_member.setNmb_member_id(nf.getFilterString(rs, "nmb_member_id"));
          np_member.setNmb_role(nf.getFilterString(rs, "nmb_role"));
          np_member.setNmb_member_name(nf.getFilterString(rs, "nmb_member_name"));
          np_member.setNmb_sex(nf.getFilterString(rs, "nmb_sex"));
          np_member.setNmb_birthday(nf.getFilterDate(rs, "nmb_birthday"));
          np_member.setNmb_entrance_company_date(nf.getFilterDate(rs, "nmb_entrance_company_date"));
          np_member.setNmb_vacation_base_date(nf.getFilterDate(rs, "nmb_vacation_base_date"));
          np_member.setNmb_leave_company_date(nf.getFilterDate(rs, "nmb_leave_company_date"));
          np_member.setNmb_length_of_work(nf.getFilterString(rs, "nmb_length_of_work"));
          np_member.setNmb_belong_branch_id(nf.getFilterString(rs, "nmb_belong_branch_id"));
          np_member.setNmb_managerial_position(nf.getFilterString(rs, "nmb_managerial_position"));
          np_member.setNmb_postal_1(nf.getFilterString(rs, "nmb_postal_1"));
          np_member.setNmb_address_1(nf.getFilterString(rs, "nmb_address_1"));
          np_member.setNmb_tel_number_1(nf.getFilterString(rs, "nmb_tel_number_1"));
          np_member.setNmb_postal_2(nf.getFilterString(rs, "nmb_postal_2"));
          np_member.setNmb_address_2(nf.getFilterString(rs, "nmb_address_2"));
          np_member.setNmb_tel_number_2(nf.getFilterString(rs, "nmb_tel_number_2"));
          np_member.setNmb_cellularphone_num(nf.getFilterString(rs, "nmb_cellularphone_num"));
          np_member.setNmb_mail_address_1(nf.getFilterString(rs, "nmb_mail_address_1"));
          np_member.setNmb_mail_address_2(nf.getFilterString(rs, "nmb_mail_address_2"));
          np_member.setNmb_mail_address_3(nf.getFilterString(rs, "nmb_mail_address_3"));
          np_member.setNmb_memo(nf.getFilterString(rs, "nmb_memo"));

      }
    } catch (SQLException sqlex) {
      // All three SQL steps share this one handler: connection use, statement creation and the
      // query.
      XwareDAOErr xde = new XwareDAOErr();
      xde.setMessageID("");
      throw new DAOException(xde);
    } finally{
       // Runs on success and on failure alike. The statement is closed first, then the connection
       // goes back to the pool.
       super.statementClose(stmt);
       super.connectionReturn(con) ;
    }
    // Reached only when no exception was thrown; otherwise the DAOException from the catch block
    // propagates.
    return np_member;
  }

  /**--------------------------------------------------------------------------
  * Name      :findAllNp_member
  * Action    :全件取得をします
  ----------------------------------------------------------------------------*/
  public List findAllNp_member(Np_memberVO np_memberVO) throws DAOException {
        // Stays empty when the table has no rows; an empty list is returned, not null.
        List returnList = new ArrayList();
    try {
      con = connectionPooling() ;
      stmt = con.createStatement();

      // select文字列生成
      String query = new StringBuffer("SELECT * FROM np_member ORDER BY nmb_entrance_company_date,nmb_company_id,nmb_member_id").toString();
      // The parameter is ignored; every row is read. Ordering by entrance date first, then company
      // id and member id, fixes the order of members who joined on the same date.
      rs = stmt.executeQuery(query);
      while (rs.next()) {
        counter++;

        // 値の取得
        NullFilter nf = new NullFilter();
                // A fresh VO per row is required here. Reusing one object would fill the list with
                // the same reference many times.
                Np_memberVO np_member = new Np_memberVO();
          // Unlike findNp_member, this mapping does not read nmb_role or nmb_password.
          np_member.setNmb_company_id(nf.getFilterString(rs, "nmb_company_id"));
          np_member.setNmb_member_id(nf.getFilterString(rs, "nmb_member_id"));
          np_member.setNmb_member_name(nf.getFilterString(rs, "nmb_member_name"));
          np_member.setNmb_sex(nf.getFilterString(rs, "nmb_sex"));
          np_member.setNmb_birthday(nf.getFilterDate(rs, "nmb_birthday"));
          np_member.setNmb_entrance_company_date(nf.getFilterDate(rs, "nmb_entrance_company_date"));
          np_member.setNmb_vacation_base_date(nf.getFilterDate(rs, "nmb_vacation_base_date"));
          np_member.setNmb_leave_company_date(nf.getFilterDate(rs, "nmb_leave_company_date"));
          np_member.setNmb_length_of_work(nf.getFilterString(rs, "nmb_length_of_work"));
          np_member.setNmb_belong_branch_id(nf.getFilterString(rs, "nmb_belong_branch_id"));
          np_member.setNmb_managerial_position(nf.getFilterString(rs, "nmb_managerial_position"));
          np_member.setNmb_postal_1(nf.getFilterString(rs, "nmb_postal_1"));
          np_member.setNmb_address_1(nf.getFilterString(rs, "nmb_address_1"));
          np_member.setNmb_tel_number_1(nf.getFilterString(rs, "nmb_tel_number_1"));
          np_member.setNmb_postal_2(nf.getFilterString(rs, "nmb_postal_2"));
          np_member.setNmb_address_2(nf.getFilterString(rs, "nmb_address_2"));
          np_member.setNmb_tel_number_2(nf.getFilterString(rs, "nmb_tel_number_2"));
          np_member.setNmb_cellularphone_num(nf.getFilterString(rs, "nmb_cellularphone_num"));
          np_member.setNmb_mail_address_1(nf.getFilterString(rs, "nmb_mail_address_1"));
          np_member.setNmb_mail_address_2(nf.getFilterString(rs, "nmb_mail_address_2"));
          np_member.setNmb_mail_address_3(nf.getFilterString(rs, "nmb_mail_address_3"));
          np_member.setNmb_memo(nf.getFilterString(rs, "nmb_memo"));
                // List order follows the ORDER BY of the query.
                returnList.add(np_member);
      }
    } catch (SQLException sqlex) {
      XwareDAOErr xde = new XwareDAOErr();
      xde.setMessageID("");
      throw new DAOException(xde);
    } finally{
       super.statementClose(stmt);
       super.connectionReturn(con) ;
    }
    // The list is raw-typed; every element added above is an Np_memberVO.
    return returnList;
  }

  /**--------------------------------------------------------------------------
  * Name      :findExistMember
  * Action    :現在稼働している社員を取得する
  ----------------------------------------------------------------------------*/
  public List findExistMember(Np_memberVO np_memberVO) throws DAOException {
        // Empty when no row has a matching leave date.
        List returnList = new ArrayList();
    try {
      con = connectionPooling() ;
      stmt = con.createStatement();

      // select文字列生成
      String query = new StringBuffer("SELECT * FROM np_member WHERE nmb_leave_company_date = '")
      .append(escapeSql(np_memberVO.getNmb_leave_company_date())).append("'")
      .append(" ORDER BY nmb_entrance_company_date,nmb_company_id,nmb_member_id").toString();

      // Matches rows whose leave date equals the quoted text of the VO's leave date. A null leave
      // date becomes the literal 'null' through escapeSql, and the comparison uses that literal.
      rs = stmt.executeQuery(query);
      while (rs.next()) {
        counter++;

        // 値の取得
        NullFilter nf = new NullFilter();
                // Same mapping as findAllNp_member, so nmb_role and nmb_password are not read.
                Np_memberVO np_member = new Np_memberVO();
          np_member.setNmb_company_id(nf.getFilterString(rs, "nmb_company_id"));
          np_member.setNmb_member_id(nf.getFilterString(rs, "nmb_member_id"));
          np_member.setNmb_member_name(nf.getFilterString(rs, "nmb_member_name"));
          np_member.setNmb_sex(nf.getFilterString(rs, "nmb_sex"));
          np_member.setNmb_birthday(nf.getFilterDate(rs, "nmb_birthday"));
          np_member.setNmb_entrance_company_date(nf.getFilterDate(rs, "nmb_entrance_company_date"));
          np_member.setNmb_vacation_base_date(nf.getFilterDate(rs, "nmb_vacation_base_date"));
          np_member.setNmb_leave_company_date(nf.getFilterDate(rs, "nmb_leave_company_date"));
          np_member.setNmb_length_of_work(nf.getFilterString(rs, "nmb_length_of_work"));
          np_member.setNmb_belong_branch_id(nf.getFilterString(rs, "nmb_belong_branch_id"));
          np_member.setNmb_managerial_position(nf.getFilterString(rs, "nmb_managerial_position"));
          np_member.setNmb_postal_1(nf.getFilterString(rs, "nmb_postal_1"));
          np_member.setNmb_address_1(nf.getFilterString(rs, "nmb_address_1"));
          np_member.setNmb_tel_number_1(nf.getFilterString(rs, "nmb_tel_number_1"));
          np_member.setNmb_postal_2(nf.getFilterString(rs, "nmb_postal_2"));
          np_member.setNmb_address_2(nf.getFilterString(rs, "nmb_address_2"));
          np_member.setNmb_tel_number_2(nf.getFilterString(rs, "nmb_tel_number_2"));
          np_member.setNmb_cellularphone_num(nf.getFilterString(rs, "nmb_cellularphone_num"));
          np_member.setNmb_mail_address_1(nf.getFilterString(rs, "nmb_mail_address_1"));
          np_member.setNmb_mail_address_2(nf.getFilterString(rs, "nmb_mail_address_2"));
          np_member.setNmb_mail_address_3(nf.getFilterString(rs, "nmb_mail_address_3"));
          np_member.setNmb_memo(nf.getFilterString(rs, "nmb_memo"));
                // Kept in the same order as the query: entrance date, then company id, then member
                // id.
                returnList.add(np_member);
      }
    } catch (SQLException sqlex) {
      XwareDAOErr xde = new XwareDAOErr();
      xde.setMessageID("");
      throw new DAOException(xde);
    } finally{
       super.statementClose(stmt);
       super.connectionReturn(con) ;
    }
    return returnList;
  }
  /** --------------------------------------------------------------------------
  * Name      |:updateNp_member
  * Action    |:従業員情報を更新します。
  ----------------------------------------------------------------------------*/
  public void updateNp_member(Np_memberVO np_memberVO) throws DAOException {
    try {
      con = connectionPooling();
      // Each call opens its own statement. The update below is committed on this connection before
      // it is returned.
      stmt = con.createStatement();

      // update文作成
      String query = new StringBuffer("UPDATE np_member SET nmb_company_id ='")
      .append(escapeSql(np_memberVO.getNmb_company_id())).append("',")
      .append("nmb_member_id ='")
      .append(escapeSql(np_memberVO.getNmb_member_id())).append("',")
      .append("nmb_role ='")
      .append(escapeSql(np_memberVO.getNmb_role())).append("',")
      .append("nmb_member_name ='")
      .append(escapeSql(np_memberVO.getNmb_member_name())).append("',")
      .append("nmb_sex ='")
      .append(escapeSql(np_memberVO.getNmb_sex())).append("',")
      .append("nmb_birthday ='")
      .append(escapeSql(np_memberVO.getNmb_birthday())).append("',")
      .append("nmb_entrance_company_date ='")
      .append(escapeSql(np_memberVO.getNmb_entrance_company_date())).append("',")
      .append("nmb_vacation_base_date ='")
      .append(escapeSql(np_memberVO.getNmb_vacation_base_date())).append("',")
      .append("nmb_leave_company_date ='")
      .append(escapeSql(np_memberVO.getNmb_leave_company_date())).append("',")
      .append("nmb_length_of_work ='")
      .append(escapeSql(np_memberVO.getNmb_length_of_work())).append("',")
      .append("nmb_belong_branch_id ='")
      .append(escapeSql(np_memberVO.getNmb_belong_branch_id())).append("',")
      .append("nmb_managerial_position ='")
      .append(escapeSql(np_memberVO.getNmb_managerial_position())).append("',")
      .append("nmb_postal_1 ='")
      .append(escapeSql(np_memberVO.getNmb_postal_1())).append("',")
      .append("nmb_address_1 ='")
      .append(escapeSql(np_memberVO.getNmb_address_1())).append("',")
      .append("nmb_tel_number_1 ='")
      .append(escapeSql(np_memberVO.getNmb_tel_number_1())).append("',")
      .append("nmb_postal_2 ='")
      .append(escapeSql(np_memberVO.getNmb_postal_2())).append("',")
      .append("nmb_address_2 ='")
      .append(escapeSql(np_memberVO.getNmb_address_2())).append("',")
      .append("nmb_tel_number_2 ='")
      .append(escapeSql(np_memberVO.getNmb_tel_number_2())).append("',")
      .append("nmb_cellularphone_num ='")
      .append(escapeSql(np_memberVO.getNmb_cellularphone_num())).append("',")
      .append("nmb_mail_address_1 ='")
      .append(escapeSql(np_memberVO.getNmb_mail_address_1())).append("',")
      .append("nmb_mail_address_2 ='")
      .append(escapeSql(np_memberVO.getNmb_mail_address_2())).append("',")
      .append("nmb_mail_address_3 ='")
      .append(escapeSql(np_memberVO.getNmb_mail_address_3())).append("',")
      .append("nmb_memo ='")
      .append(escapeSql(np_memberVO.getNmb_memo())).append("'")
      .append(" WHERE nmb_company_id = '")
      .append(escapeSql(np_memberVO.getNmb_company_id())).append("'")
      .append(" AND nmb_member_id = '")
      .append(escapeSql(np_memberVO.getNmb_member_id())).append("'").toString();

      // Update開始
      stmt.executeUpdate(query);
      // The row count from executeUpdate is dropped. If no row matches the keys, nothing changes,
      // the commit still runs, and no error is raised.
      con.commit();
    } catch (SQLException sqlex) {
      XwareDAOErr xde = new XwareDAOErr();
      xde.setMessageID("");
      throw new DAOException(xde);
    } finally{
       super.statementClose(stmt);
       super.connectionReturn(con) ;
    }
  }

  /** --------------------------------------------------------------------------
  * Name      |:insertNp_member
  * Action    |:従業員情報を新規登録します。
  ----------------------------------------------------------------------------*/
  public void insertNp_member(Np_memberVO np_memberVO) throws DAOException {
    try {
      con = connectionPooling();
      // The insert is built in two parts: a column list and a VALUES list. Both must name the same
      // 24 columns in the same order.
      stmt = con.createStatement();

      // insert文作成
      String query = new StringBuffer("INSERT INTO np_member")
      .append("(")
      .append("nmb_company_id")
      .append(",").append("nmb_member_id")
      .append(",").append("nmb_role")
      .append(",").append("nmb_password")
      .append(",").append("nmb_member_name")
      .append(",").append("nmb_sex")
      .append(",").append("nmb_birthday")
      .append(",").append("nmb_entrance_company_date")
      .append(",").append("nmb_vacation_base_date")
      .append(",").append("nmb_leave_company_date")
      .append(",").append("nmb_length_of_work")
      .append(",").append("nmb_belong_branch_id")
      .append(",").append("nmb_managerial_position")
      .append(",").append("nmb_postal_1")
      .append(",").append("nmb_address_1")
      .append(",").append("nmb_tel_number_1")
      .append(",").append("nmb_postal_2")
      .append(",").append("nmb_address_2")
      .append(",").append("nmb_tel_number_2")
      .append(",").append("nmb_cellularphone_num")
      .append(",").append("nmb_mail_address_1")
      .append(",").append("nmb_mail_address_2")
      .append(",").append("nmb_mail_address_3")
      .append(",").append("nmb_memo").append(")").toString();

      // Value部分
      String query2 = new StringBuffer("VALUES")
      .append("(")
      .append("'").append(escapeSql(np_memberVO.getNmb_company_id()))
      .append("','").append(escapeSql(np_memberVO.getNmb_member_id()))
      .append("','").append(escapeSql(np_memberVO.getNmb_role()))
      .append("','").append(escapeSql(np_memberVO.getNmb_password()))
      .append("','").append(escapeSql(np_memberVO.getNmb_member_name()))
      .append("','").append(escapeSql(np_memberVO.getNmb_sex()))
      .append("','").append(escapeSql(np_memberVO.getNmb_birthday()))
      .append("','").append(escapeSql(np_memberVO.getNmb_entrance_company_date()))
      .append("','").append(escapeSql(np_memberVO.getNmb_vacation_base_date()))
      .append("','").append(escapeSql(np_memberVO.getNmb_leave_company_date()))
      .append("','").append(escapeSql(np_memberVO.getNmb_length_of_work()))
      .append("','").append(escapeSql(np_memberVO.getNmb_belong_branch_id()))
      .append("','").append(escapeSql(np_memberVO.getNmb_managerial_position()))
      .append("','").append(escapeSql(np_memberVO.getNmb_postal_1()))
      .append("','").append(escapeSql(np_memberVO.getNmb_address_1()))
      .append("','").append(escapeSql(np_memberVO.getNmb_tel_number_1()))
      .append("','").append(escapeSql(np_memberVO.getNmb_postal_2()))
      .append("','").append(escapeSql(np_memberVO.getNmb_address_2()))
      .append("','").append(escapeSql(np_memberVO.getNmb_tel_number_2()))
      .append("','").append(escapeSql(np_memberVO.getNmb_cellularphone_num()))
      .append("','").append(escapeSql(np_memberVO.getNmb_mail_address_1()))
      .append("','").append(escapeSql(np_memberVO.getNmb_mail_address_2()))
      .append("','").append(escapeSql(np_memberVO.getNmb_mail_address_3()))
      .append("','").append(escapeSql(np_memberVO.getNmb_memo()))
      .append("')").toString();

      // insert文連結
      String query3 = new StringBuffer(query).append(query2).toString();

      // Insert開始
      stmt.executeUpdate(query3);
      // A duplicate key or a type mismatch in a quoted value surfaces as SQLException from
      // executeUpdate, so this commit is skipped.
      con.commit();
    } catch (SQLException sqlex) {
      XwareDAOErr xde = new XwareDAOErr();
      xde.setMessageID("");
      throw new DAOException(xde);
    } finally{
       super.statementClose(stmt);
       super.connectionReturn(con) ;
    }
  }

  /** --------------------------------------------------------------------------
  * Name      |:deleteNp_member
  * Action    |:従業員情報を削除します。
  ----------------------------------------------------------------------------*/
  public void deleteNp_member(Np_memberVO np_memberVO) throws DAOException {
    try {
      con = connectionPooling();
      // The row is found by company id and member id only; the other VO fields play no part in the
      // delete.
      stmt = con.createStatement();

      // delete書作成 //
      String query = new StringBuffer("DELETE FROM np_member WHERE nmb_company_id = '")
      .append(escapeSql(np_memberVO.getNmb_company_id())).append("'")
      .append(" AND nmb_member_id = '")
      .append(escapeSql(np_memberVO.getNmb_member_id())).append("'").toString();

      //delete文の実行
      stmt.executeUpdate(query);
      // Deleting a key that does not exist removes nothing and still commits without error.
      con.commit();
    } catch (SQLException sqlex) {
      XwareDAOErr xde = new XwareDAOErr();
      xde.setMessageID("");
      throw new DAOException(xde);
    } finally{
       super.statementClose(stmt);
       super.connectionReturn(con) ;
    }
  }

  /** --------------------------------------------------------------------------
  * Name      |:findRole
  * Action    |:指定の従業員情報を取得します。
  ----------------------------------------------------------------------------*/
    public Np_memberVO findRole(Np_memberVO np_memberVO) throws DAOException {
        // As in findNp_member, the caller gets an empty VO when no row matches.
        Np_memberVO np_member = new Np_memberVO();
    try {
      con = connectionPooling();
      stmt = con.createStatement();

      // Same key lookup as findNp_member, but only the login-related columns are mapped below.
      String query = new StringBuffer("SELECT * FROM np_member WHERE nmb_company_id = '")
      .append(escapeSql(np_memberVO.getNmb_company_id())).append("'")
      .append(" AND nmb_member_id = '")
      .append(escapeSql(np_memberVO.getNmb_member_id())).append("'").toString();

      rs = stmt.executeQuery(query);
      while (rs.next()) {
        counter++;
        NullFilter nf = new NullFilter();

          // Reads six columns: both ids, name, role, password and leave date. Every other field of
          // the returned VO is left as the constructor set it.
          np_member.setNmb_company_id(nf.getFilterString(rs, "nmb_company_id"));
          np_member.setNmb_member_id(nf.getFilterString(rs, "nmb_member_id"));
          np_member.setNmb_member_name(nf.getFilterString(rs, "nmb_member_name"));
          np_member.setNmb_role(nf.getFilterString(rs, "nmb_role"));
          // nmb_password is read only here; it is not read in findNp_member.
          np_member.setNmb_password(nf.getFilterString(rs, "nmb_password"));
          np_member.setNmb_leave_company_date(nf.getFilterDate(rs, "nmb_leave_company_date"));
      }
    } catch (SQLException sqlex) {
      XwareDAOErr xde = new XwareDAOErr();
      xde.setMessageID("");
      throw new DAOException(xde);
    } finally{
       super.statementClose(stmt);
       super.connectionReturn(con) ;
    }
    return np_member;
  }
    //パスワード更新
    public void passwordUpdate(Np_memberVO np_memberVO) throws DAOException {
    try {
      con = connectionPooling();
      // Writes one column and leaves the rest of the row unchanged.
      stmt = con.createStatement();

      // update文作成
      String query = new StringBuffer("UPDATE np_member SET ")
      .append("nmb_password ='").append(escapeSql(np_memberVO.getNmb_password())).append("'")
      .append(" WHERE nmb_company_id = '")
      .append(escapeSql(np_memberVO.getNmb_company_id())).append("'")
      .append(" AND nmb_member_id = '")
      .append(escapeSql(np_memberVO.getNmb_member_id())).append("'").toString();

      // Update開始
      stmt.executeUpdate(query);
      // As in updateNp_member, a key that matches no row still commits without error.
      con.commit();
    } catch (SQLException sqlex) {
      XwareDAOErr xde = new XwareDAOErr();
      xde.setMessageID("");
      throw new DAOException(xde);
    } finally{
       super.statementClose(stmt);
       super.connectionReturn(con) ;
    }
  }

    /**
     * Answers whether a row exists for the VO's company id and member id by counting matching rows
     * instead of loading them.
     */
    public boolean isExist(Np_memberVO np_memberVO) throws DAOException {
        // Stays false unless the count is read and is positive, which covers a query that returns
        // no row.
        boolean result = false;
        try {
          con = connectionPooling() ;
          stmt = con.createStatement();

          // count文生成
          String query = new StringBuffer("SELECT COUNT(*) FROM np_member")
          .append(" WHERE nmb_company_id = '").append(escapeSql(np_memberVO.getNmb_company_id())).append("'")
          .append(" AND nmb_member_id = '").append(escapeSql(np_memberVO.getNmb_member_id())).append("'").toString();

          rs = stmt.executeQuery(query);
          // COUNT(*) without GROUP BY gives exactly one row, so this loop body runs once.
          while (rs.next()) {
            // 件数の取得
            long ct = rs.getLong(1);
                    // A count of 0 leaves the result false. A count of 1, or 2 for duplicate keys,
                    // makes it true.
                    if(ct > 0){
                        result = true;
                    }

          }
        } catch (SQLException sqlex) {
          XwareDAOErr xde = new XwareDAOErr();
          xde.setMessageID("");
          throw new DAOException(xde);
        } finally{
           super.statementClose(stmt);
           super.connectionReturn(con) ;
        }
        // The connection has already been returned in the finally block by the time this value
        // reaches the caller.
        return result;
      }
}
