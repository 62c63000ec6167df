/*
 * Turns approval selections on a form into VacationValue records. The builder scans every form key
 * that starts with "approve_" and splits its value at the literal "&amp;" into a member ID and a
 * target date. Every record gets the same approval date, today, which is computed once before the
 * scan. Records follow the key enumeration order.
 */
package com.jalvaro.ap.nippo.actions.vacation;

import com.jalvaro.ap.nippo.core.vacation.VacationValue;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.apinterface.FormValue;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * <p>
 * 画面入力からVacationValueを生成するクラス。<br>
 * InputFormに入力された日付、memberIDの組から該当するVacationValueのリストを生成する。<br>
 * 対象となるのは"approve_"で始まるキーで、その値は
 * memberID + "&amp;" + vacationDate
 * の形の文字列。<br>
 * "&amp;"をセパレータとして、wordに分断し、VacationValueをそれぞれ生成する。
 * </p>
 */
class InputVacationsBuilder {

  /** InputFormの値 */
  private FormValue inputValue;

  /**
   * コンストラクタ。
   * InputFormの値を設定する。
   */
  InputVacationsBuilder(FormValue inputValue) {
    this.inputValue = inputValue;
  }

  /**
   * 承認対象のVacationListを返す。
   * @return InputFormの内容に対応するVacationValueのList
   */
  List getVacationList() {
    //本日の日付取得
    FormattedCalendar nowDate = new FormattedCalendar();
    // Computed once, so every record built below carries the same approval date.
    nowDate.setNowDate();

    List returnValue = new ArrayList();

    //対象のvacationValueを取得する
    Enumeration enumeration = inputValue.allKey();
    while (enumeration.hasMoreElements()) {
      String key = (String)enumeration.nextElement();
      if (key.startsWith("approve_")) {
        String approveValue = inputValue.getString(key);
        // The separator is the five-character text "&amp;", not "&". If it is absent, indexOf
        // returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
        int separator = approveValue.indexOf("&amp;");
        String memberIDStr = approveValue.substring(0, separator);
        // Example: "0012&amp;X" gives member ID "0012" and target date "X"; only the first
        // separator splits.
        String targetDateStr = approveValue.substring(separator + "&amp;".length());
        VacationValue value = new VacationValue();
        value.setMemberID(memberIDStr);
        value.setTargetDate(targetDateStr);
        value.setApprovedDate(nowDate);
        returnValue.add(value);
      }
    }
    return returnValue;
  }
}
