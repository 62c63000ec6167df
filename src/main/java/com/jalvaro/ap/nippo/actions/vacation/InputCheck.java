/*
 * Validates vacation screen input read from a FormValue. Each package-level entry method (key,
 * inquiry, petition, update and grant update) runs a fixed sequence of private field checks. A
 * check reads named form fields and, at the first broken rule, calls throwErr, which raises
 * XwareWarningException with a message ID and an item label, so later checks in that sequence
 * never run. The petition check also queries report, vacation and day-count data. Failures from
 * those managers are rewrapped as XwareApException, using the NippoException message as the
 * message ID.
 */
package com.jalvaro.ap.nippo.actions.vacation;

import com.jalvaro.ap.nippo.actions.common.CustomDateCheck;
import com.jalvaro.ap.nippo.core.common.CommonParam;
import com.jalvaro.ap.nippo.core.common.ItemTable;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.report.ReportManager;
import com.jalvaro.ap.nippo.core.vacation.VacationDaysCounter;
import com.jalvaro.ap.nippo.core.vacation.VacationManager;
import com.jalvaro.ap.nippo.core.vacation.VacationParam;
import com.jalvaro.ap.nippo.core.vacation.VacationValue;
import com.jalvaro.ap.nippo.util.CalendarList;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.apinterface.FormValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareWarningException;
import com.jalvaro.com.check.BeamsCheck;
import com.jalvaro.com.check.NumericCheck;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

/**
 * InputFormに入力された値のチェッククラス。
 */
class InputCheck {

  /**
   * Form whose string fields every check reads; this class never writes to it.
   */
  private FormValue inputValue;
  /**
   * Reused by memberIDCheck; oneChargeCheck creates its own NumericCheck instead.
   */
  private NumericCheck numChecker = new NumericCheck();
  private CustomDateCheck dateChecker = new CustomDateCheck();

  /**
   * コンストラクタ。
   * チェック対象となるInputValueオブジェクトを設定する。
   * @param inputValue チェック対象のInputValueオブジェクト
   */
  InputCheck(FormValue inputValue) {
    this.inputValue = inputValue;
  }

  /**
   * キー項目のチェック。
   */
  void keyCheck() throws XwareWarningException {
    memberIDCheck();
  }

  /**
   * 一覧取得時のチェック。
   */
  void inquireCheck() throws XwareWarningException {
    memberIDCheck();
    // targetYear is optional here; only a non-empty value is format-checked.
    targetYearCheck();
  }

  /**
   * 申請時における入力値のチェック。
   */
  void petitionCheck() throws XwareApException, XwareWarningException {
    // Order matters because the first failure aborts. The member ID is validated before
    // petitionDateCheck passes it to the report, vacation and day-counter queries.
    memberIDCheck();
    // petitionDateCheck compares vacationType with the paid code before vacationTypeCheck runs. An
    // empty or unknown type just skips the remaining-day check there and is then rejected by the
    // next call.
    petitionDateCheck();
    vacationTypeCheck();
    memoCheck();
  }

  /**
   * 更新時の入力値のチェック。
   */
  void updateCheck() throws XwareWarningException {
    memberIDCheck();
    // Unlike petitionDateCheck, only vacationDateStart is checked, with no range, overlap or
    // remaining-day rules.
    updateDateCheck();
    vacationTypeCheck();
    memoCheck();
  }

  /**
   * 付与日・付与日数更新時の入力値のチェック。
   */
  void chargeUpdateCheck() throws XwareWarningException {
    memberIDCheck();
    chargeCheck();
  }

  /********************privateメソッド*******************************/

  /**
   * ｍemberIDのチェック。
   */
  private void memberIDCheck() throws XwareWarningException {
    String memberID = inputValue.getString("memberID");
    String itemName = "メンバーＩＤ";
    // The empty test comes first, so BeamsCheck and the numeric check only see non-empty input and
    // an empty ID reports E100901.
    if (memberID.equals("")) {
      throwErr("E100901", itemName);
    }
    BeamsCheck beamsChecker = new BeamsCheck(4, 0);
    if (!beamsChecker.canCheck(memberID)) {
      throwErr("E100902", itemName);
    }
    // Runs after the BeamsCheck test, so a value failing both reports E100902, not E100900.
    if (!numChecker.canCheck(memberID)) {
      throwErr("E100900", itemName);
    }
  }

  /**
   * targetYear(対象年月)のチェック。
   */
  private void targetYearCheck() throws XwareWarningException {
    String targetYearStr = inputValue.getString("targetYear");
    String itemName = "対象年月";
    if (!targetYearStr.equals("")) {
      // The year is validated as a full date by appending month and day, e.g. "YYYY" becomes
      // "YYYY0101".
      if (!dateChecker.doCheck(targetYearStr + "0101")) {
        throwErr("E100900", itemName);
      }
    }
  }

  /*
   * updateDateのチェック。
   * @throw XwareWarningException updateDateが入力されていない
   */
  private void updateDateCheck() throws XwareWarningException {
    String dateStr = inputValue.getString("vacationDateStart");
    String itemName = "日付";
    if (dateStr.equals("")) {
      throwErr("E100901", itemName);
    }
    if (!dateChecker.doCheck(dateStr)) {
      throwErr("E100904", itemName);
    }
  }

  /*
   * vacationDateの入力チェック。
   * @throw XwareWarningException 対象日が正しく入力されていない
   */
  private void petitionDateCheck() throws XwareApException, XwareWarningException {

    // vacationDateEnd may be empty and is then replaced by the start date, which makes a one-day
    // request.
    String vacationDate1 = inputValue.getString("vacationDateStart");
    String vacationDate2 = inputValue.getString("vacationDateEnd");

    String itemName = "日付";
    String itemName_s = "日付(開始)";
    String itemName_e = "日付(終了)";

    //日付(開始)が入力されていない場合
    if (vacationDate1.equals("")) {
      throwErr("E100901", itemName_s);
    }
    //日付(開始)の形式チェック
    FormattedCalendar calendar1 = new FormattedCalendar();
    // Format is checked before setDate and Long.parseLong, so both work only on strings the date
    // checker accepted.
    if (!dateChecker.doCheck(vacationDate1)) {
      throwErr("E100904", itemName_s);
    }
    calendar1.setDate(vacationDate1);
    //過去2カ月からのチェック
    FormattedCalendar nowDate = new FormattedCalendar();
    nowDate.setNowDate();
    nowDate.add(Calendar.MONTH, -2);
    // Dates are compared as numbers of their digit form. This relies on the input and
    // getDate_Simple() sharing the same layout, so numeric order matches date order. The start may
    // not fall earlier than two months before today.
    if (Long.parseLong(vacationDate1) < Long.parseLong(nowDate.getDate_Simple())) {
      throwErr("E100913", itemName_s);
    }
    //未来4カ月からのチェック
    nowDate.setNowDate();
    nowDate.add(Calendar.MONTH, 4);
    if (Long.parseLong(nowDate.getDate_Simple()) < Long.parseLong(vacationDate1)) {
      throwErr("E100914", itemName_s);
    }
    //日付(終了)の形式チェック
    FormattedCalendar calendar2 = new FormattedCalendar();
    // An empty end date becomes the start date before its format check, so a blank end never
    // raises E100904.
    if (vacationDate2.equals("")) {
      vacationDate2 = vacationDate1;
    }
    if (!dateChecker.doCheck(vacationDate2)) {
      throwErr("E100904", itemName_e);
    }
    calendar2.setDate(vacationDate2);
    //開始日と終了日の前後関係のチェック
    if (Long.parseLong(calendar2.getDate_Simple()) < Long.parseLong(calendar1.getDate_Simple())) {
      throwErr("E101007", itemName);
    }
    //過去10日からのチェック
    calendar2.add(Calendar.DATE, -10);
    if (Long.parseLong(calendar1.getDate_Simple()) < Long.parseLong(calendar2.getDate_Simple())) {
      throwErr("E100915", itemName_e);
    }
    // The shift above changed calendar2 in place, so it is reset to the end date before the range
    // queries.
    calendar2.setDate(vacationDate2);
    //日報チェック
    String memberID = inputValue.getString("memberID");
    ReportManager reportManager = new ReportManager();
    boolean isExistReport = false;
    try {
      // A true result, meaning a daily report already exists for this member in the start-to-end
      // range, blocks the petition with E100917.
      isExistReport = reportManager.isExistMember(memberID, calendar1, calendar2);
    } catch (NippoException e) {
      // Data-access failures become XwareApException rather than a warning, so they are not
      // reported as input errors.
      XwareComErr err = new XwareComErr();
      err.setMessageID(e.getMessage());
      throw new XwareApException(err);
    }
    if (isExistReport) {
      throwErr("E100917", itemName);
    }
    //休暇チェック
    VacationManager vacationManager = new VacationManager();
    List vacationList = null;
    try {
      vacationList = vacationManager.getVacationList(memberID, calendar1, calendar2);
    } catch (NippoException e) {
      XwareComErr err = new XwareComErr();
      err.setMessageID(e.getMessage());
      throw new XwareApException(err);
    }
    // Any existing vacation in the range rejects the request. The first entry's display date is
    // appended to the label, e.g. "日付(<date>)".
    if (vacationList.size() > 0) {
      VacationValue value = (VacationValue)vacationList.get(0);
      String date = value.getTargetDate_visual();
      throwErr("E100916", itemName + "(" + date + ")");
    }

    //残日数チェック
    String vacationType = inputValue.getString("vacationType");
    // Only paid vacation is limited by remaining days; other types skip this block.
    if (vacationType.equals(VacationParam.PAID_VACATION_CODE)) {
      VacationDaysCounter daysCounter = null;
      try {
        daysCounter = new VacationDaysCounter(memberID);
      } catch (NippoException e) {
        XwareComErr err = new XwareComErr();
        err.setMessageID(e.getMessage());
        throw new XwareApException(err);
      }
      // Example: 10 days grantable this year + 5 carried over − 12 used = 3 remaining.
      int remainingDays
          = daysCounter.getDaysOfCanUseThisYear() + daysCounter.getDaysOfCarryOver()
          - daysCounter.getDaysOfUsedThisYear();
      //申請される日数 (土日祝休日を除く、Petitionと同じ数え方)
      CalendarList calendarList = new CalendarList(calendar1, calendar2);
      calendarList.removeHoliday();
      int requestedDays = calendarList.size();
      // With 3 remaining, a 3-day request leaves 0 and passes, while a 4-day request gives −1 and
      // raises E100918.
      if (remainingDays - requestedDays < 0) {
        throwErr("E100918", itemName);
      }
    }
  }

  /**
   * vacationTypeのチェック。
   * @throw XwareWarningException 休暇種類が入力されていない
   */
  private void vacationTypeCheck() throws XwareWarningException {
    String typeStr = inputValue.getString("vacationType");
    String itemName = "種別";
    if (typeStr.equals("")) {
      throwErr("E100901", itemName);
    }
    ItemTable itemTable = ItemTable.getInstance();
    TreeMap typeTable = itemTable.getTable("VacationType");
    // Valid codes are the keys of the VacationType table held by the ItemTable singleton.
    if (!typeTable.containsKey(typeStr)) {
      throwErr("E109003", itemName);
    }
  }

  /**
   * vacationMemoのチェック。
   * @throw XwareWarningException メモが25文字を超える
   */
  private void memoCheck() throws XwareWarningException {
    String memo = inputValue.getString("vacationMemo");
    String itemName = "備考";
    // Exactly 25 characters passes and 26 fails; an empty memo passes. length() counts UTF-16
    // units.
    if (25 < memo.length()) {
      throwErr("E100903", itemName);
    }
  }

  /**
   * 付与日、付与日数のチェック。
   * @throw XwareWarningException 付与日数が正しく入力されていない
   */
  private void chargeCheck() throws XwareWarningException {

    // Holds the simple-form grant dates seen so far, used for duplicate detection across the new
    // row and numbered rows 1 to MAX_INPUT_COUNT.
    HashSet dateSet = new HashSet();

    //新規付与部分の場合
    FormattedCalendar cal = oneChargeCheck("_new");
    // The new row's date goes in unconditionally, so a numbered row with the same date is reported
    // as a duplicate.
    dateSet.add(cal.getDate_Simple());

    //01-99番のチェックと付与日時の重複チェック
    for (int i = 1; i <= VacationParam.MAX_INPUT_COUNT; i++) {
      String dateStr = oneChargeCheck("_" + i).getDate_Simple();
      // Rows whose date equals CommonParam.DEFAULT_DATE are never treated as duplicates, so
      // several such rows can coexist.
      if (dateSet.contains(dateStr) && !dateStr.equals(CommonParam.DEFAULT_DATE)) {
        throwErr("E101008", "付与日");
      } else {
        dateSet.add(dateStr);
      }
    }
  }

  /**
   * 付与日、付与日数の入力チェック。
   * @throw XwareWarningException 付与日数が正しく入力されていない
   */
  private FormattedCalendar oneChargeCheck(String number) throws XwareWarningException {

    //付与日命名
    String dateStr = inputValue.getString("updateDate" + number);
    //付与日数命名
    String daysStr = inputValue.getString("chargeDays" + number);

    FormattedCalendar cal = new FormattedCalendar();

    //付与日がある場合
    if (!dateStr.equals("")) {
      //付与日の形式が正しくない場合
      if (!dateChecker.doCheck(dateStr)) {
        // The label is the entered date text itself, so the message names the offending value.
        throwErr("E100904", dateStr);
      }
      //付与日数が空欄の場合
      if (daysStr.equals("")) {
        throwErr("E101006", dateStr + "の付与日数");
      }
      //付与日数が半角数字以外の場合
      NumericCheck numericCheck = new NumericCheck();
      if (!numericCheck.canCheck(daysStr)) {
        throwErr("E100900", dateStr + "の付与日数");
      }
    //付与日が無い場合
    } else {
      //付与日数が空欄でない場合
      if (!daysStr.equals("")) {
        // A day count with no grant date is rejected, and the label quotes the count.
        throwErr("E101006", "付与日数[" + daysStr + "]の "
            + "付与日");
      }
    }
    // setDate is also reached with an empty string when both fields are blank. chargeCheck reads
    // only the simple date from the result.
    cal.setDate(dateStr);
    return cal;
  }

  /**
   * 受け取ったエラーIDとデータアイテムから、エラーを画面出力する。
   * @param errID エラーID
   * @param errItem メッセージに使用するデータアイテム
   * @throw XwareWarningException 常に
   */
  private void throwErr(String errID, String errItem) throws XwareWarningException {
    // This method never returns normally, so code after each call in the checks runs only when
    // that rule passed.
    XwareComErr err = new XwareComErr();
    err.setMessageID(errID);
    err.setItemNameList(errItem);
    throw new XwareWarningException(err);
  }
}
