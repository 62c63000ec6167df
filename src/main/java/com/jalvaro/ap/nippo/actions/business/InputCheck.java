/*
 * Validates the business form fields held in a FormValue for the key, insert, update and delete
 * cases. Each entry point runs a fixed sequence of field checks. The first check that fails throws
 * a warning carrying a message ID and the item name to show, so the checks after it never run. The
 * insert and delete paths also query BusinessManager, and a NippoException from it is reported as
 * an XwareApException with a fixed message ID. The four time checks share one FormattedCalendar
 * field.
 */
package com.jalvaro.ap.nippo.actions.business;

import com.jalvaro.ap.nippo.core.business.BusinessManager;
import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.apinterface.FormValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareWarningException;
import com.jalvaro.com.check.BeamsCheck;
import com.jalvaro.com.check.HalfSizeCheck;
import com.jalvaro.com.check.NumericCheck;

class InputCheck {

  private FormValue inputValue;

  /**
   * Reused by all four time checks. Each call passes the same fixed date string together with the
   * time, so only the time string decides whether setDate succeeds.
   */
  private FormattedCalendar dateChecker = new FormattedCalendar();


  //----------コンストラクター-----------------------------------------------

  InputCheck(FormValue inputValue){

    this.inputValue = inputValue;

  }


  //----------パブリックメソッド---------------------------------------------

  void keyCheck() throws XwareWarningException {

    // Only an empty business ID is rejected here. The format checks live in businessIDCheck, which
    // keyCheck does not call.
    String businessID = inputValue.getString("businessID");
    if ( businessID.equals("") ){

      XwareComErr xwareComErr = new XwareComErr();
      xwareComErr.setMessageID("E100901");
      xwareComErr.setItemNameList("グループＩＤ");
      throw new XwareWarningException(xwareComErr);

    }

  }

  /**
   * The checks run in this order and stop at the first failure. The branch and business ID checks
   * come before keyDuplicateCheck, so the existence lookup only sees a non-empty branch ID and a
   * business ID that has already passed the format checks.
   */
  void insertCheck() throws XwareApException, XwareWarningException {

    businessIDCheck();
    parentBranchIDCheck();
    businessIDCheck();
    keyDuplicateCheck();
    businessNameCheck();
    businessTypeCheck();
    startTimeCheck();
    endTimeCheck();
    restStartTimeCheck();
    restEndTimeCheck();

  }

  /**
   * Unlike the insert path, no duplicate-key lookup is made. The leader check is included, and it
   * depends on the submitted member fields.
   */
  void updateCheck() throws XwareWarningException {

    parentBranchIDCheck();
    businessIDCheck();
    businessNameCheck();
    businessTypeCheck();
    leaderIDCheck();
    startTimeCheck();
    endTimeCheck();
    restStartTimeCheck();
    restEndTimeCheck();

  }

  void deleteCheck() throws XwareApException, XwareWarningException {

    // The key is built from the form fields exactly as submitted; no format checks run before the
    // lookup.
    BusinessValue value = new BusinessValue();
    value.setParentBranchID( inputValue.getString("parentBranchID") );
    value.setBusinessID( inputValue.getString("businessID") );

    BusinessManager manager = new BusinessManager();
    try{

      // A false result becomes a warning with the business ID item name. A NippoException is
      // replaced by a fixed message ID, so its own message is dropped.
      if ( !manager.canDelete(value) ){
        throwErr("E100908", "グループＩＤ");
      }

    }catch (NippoException e){
      XwareComErr xwareComErr = new XwareComErr();
      xwareComErr.setMessageID("E200001");
      throw new XwareApException(xwareComErr);
    }

  }


  //----------プライベートメソッド-------------------------------------------

  private void parentBranchIDCheck() throws XwareWarningException {

    String parentBranchID = inputValue.getString("parentBranchID");
    if ( parentBranchID.equals("") ) throwErr("E100901", "所属支店ＩＤ");

  }

  private void parentBranchNameCheck() throws XwareWarningException {

    String parentBranchName = inputValue.getString("parentBranchName");
    if (parentBranchName.equals("")) throwErr("E100901", "所属支店名");

  }

  private void businessIDCheck() throws XwareWarningException  {

    // The required check runs first, so an empty ID reports the required-field message rather than
    // a format message. Each later check throws on its own failure, so one value yields at most
    // one message.
    String businessID = inputValue.getString("businessID");

    //必須チェック
    if ( businessID.equals("") ) throwErr("E100901", "グループＩＤ");

    //半角チェック
    HalfSizeCheck halfSizeCheck = new HalfSizeCheck();
    if ( !halfSizeCheck.canCheck(businessID) ) throwErr("E100900", "グループＩＤ");

    //文字数チェック
    BeamsCheck businessIDBeamsCheck = new BeamsCheck(4, 0);
    if ( !businessIDBeamsCheck.canCheck(businessID) ){
      throwErr("E100902", "グループＩＤ");
    }

    //数値チェック
    NumericCheck numericCheck = new NumericCheck();
    if ( !numericCheck.canCheck(businessID) ) throwErr("E100900", "グループＩＤ");

  }

  private void keyDuplicateCheck() throws XwareApException, XwareWarningException {

    BusinessValue value = new BusinessValue();
    value.setParentBranchID( inputValue.getString("parentBranchID") );
    value.setBusinessID( inputValue.getString("businessID") );

    BusinessManager manager = new BusinessManager();
    try{

      // A true result from isExistKey means the branch and business key is already stored, and
      // that is reported as a warning. Lookup errors become an application exception with a fixed
      // message ID.
      if( manager.isExistKey(value) ) throwErr("E100907", "グループＩＤ");

    }catch(NippoException e){
      XwareComErr xwareComErr = new XwareComErr();
      xwareComErr.setMessageID("E200001");
      throw new XwareApException(xwareComErr);
    }

  }

  private void businessNameCheck() throws XwareWarningException {

    String businessName = inputValue.getString("businessName");

    //必須チェック
    if ( businessName.equals("") ) throwErr("E100901", "グループ名");

    //文字数チェック
    BeamsCheck businessNameBeamsCheck = new BeamsCheck(10, 1);
    if ( !businessNameBeamsCheck.canCheck(businessName) ){
      throwErr("E100903", "グループ名");
    }

  }

  private void businessTypeCheck() throws XwareWarningException {

    String businessType = inputValue.getString("businessType");
    if (businessType.equals("")) throwErr("E100901", "グループ種別");

  }

  private void leaderIDCheck() throws XwareWarningException {

    String leaderID = inputValue.getString("leaderID");
    // An empty leader is allowed, and none of the checks below apply to it.
    if ( leaderID.equals("") ) return;

    //半角チェック
    HalfSizeCheck halfSizeCheck = new HalfSizeCheck();
    if ( !halfSizeCheck.canCheck(leaderID) ) throwErr("E100900", "リーダー");

    //文字数チェック
    BeamsCheck leaderIDBeamsCheck = new BeamsCheck(4, 0);
    if ( !leaderIDBeamsCheck.canCheck(leaderID) ){
      throwErr("E100902", "リーダー");
    }

    //数値チェック
    NumericCheck numericCheck = new NumericCheck();
    if ( !numericCheck.canCheck(leaderID) ) throwErr("E100900", "リーダー");

    //グループメンバに存在するかチェック
    String memberIDleaderID = inputValue.getString("memberID_" + leaderID);
    if ( memberIDleaderID.equals("") ) throwErr("E101004", "リーダー");

  }

  private void leaderNameCheck() throws XwareWarningException {

    String leaderName = inputValue.getString("leaderName");

    //必須チェック
    if ( leaderName.equals("") ) throwErr("E100901", "リーダーの名前");

    //文字数チェック
    BeamsCheck leaderNameBeamsCheck = new BeamsCheck(10, 1);
    if ( !leaderNameBeamsCheck.canCheck(leaderName) ){
      throwErr("E100903", "リーダーの名前");
    }

  }

  private void startTimeCheck() throws XwareWarningException {

    String startTime = inputValue.getString("startTime");

    // The start time is required. An empty value is reported with the required-field message
    // before any format check runs.
    if ( startTime.equals("") ) throwErr("E100901", "始業時刻");

    // A value that setDate rejects gets a different message ID from the empty case, so the user
    // can tell a missing time from a malformed one.
    if ( !dateChecker.setDate("20010101", startTime) ) {
      throwErr("E100905", "始業時刻");
    }

  }

  private void endTimeCheck() throws XwareWarningException {

    String endTime = inputValue.getString("endTime");

    if ( endTime.equals("") ) throwErr("E100901", "終業時刻");

    if ( !dateChecker.setDate("20010101", endTime) ) {
      throwErr("E100905", "終業時刻");
    }

  }

  private void restStartTimeCheck() throws XwareWarningException {

    String restStartTime = inputValue.getString("restStartTime");

    // 日付形式チェック
    if ( !restStartTime.equals("") ) {
      if ( !dateChecker.setDate("20010101", restStartTime) ) {
        throwErr("E100905", "休憩開始時刻");
      }
    }

  }

  private void restEndTimeCheck() throws XwareWarningException {

    String restEndTime = inputValue.getString("restEndTime");

    // 日付形式チェック
    if ( !restEndTime.equals("") ) {
      if ( !dateChecker.setDate("20010101", restEndTime) ) {
        throwErr("E100905", "休憩終了時刻");
      }
    }

  }


  /**
   * エラーIDとエラー項目を指定して、XwareWarningExceptionをthrowします。
   * @param messageID --- エラーメッセージID
   * @param itemName  --- エラー項目
   * @throws XwareWarningException
   */
  private void throwErr(String messageID, String itemName)
                                                throws XwareWarningException {

    // Builds the same error object that keyCheck assembles inline, so every warning from this
    // class carries exactly one message ID and one item name.
    XwareComErr xwareComErr = new XwareComErr();
    xwareComErr.setMessageID(messageID);
    xwareComErr.setItemNameList(itemName);
    throw new XwareWarningException(xwareComErr);

  }

} //EOF
