package com.jalvaro.ap.nippo.actions.vacation;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.vacation.VacationManager;
import com.jalvaro.ap.nippo.core.vacation.VacationValue;
import com.jalvaro.ap.nippo.util.CalendarList;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 休暇申請時に使用されるビジネスアクションクラス。
 */
public class Petition extends BusinessApAbstract {

  /**
   * Order matters: every check runs before any insert, and the member list is loaded only after
   * all inserts succeed.
   */
  public void apMain() throws XwareApException, XwareSystemException,
      XwareWarningException {

    //入力値チェック
    inputDataCheck();

    //取得してきた値から申請値をセット
    List vacationValueList = getInputData();

    //インサート - 日付が複数の場合複数回動作
    insert(vacationValueList);

    //メンバー情報をOutputValueに格納
    List memberList = findAll();
    setOutputData(memberList);
  }

  /*
   * 入力された値のチェッククラスを利用してチェック処理を実施する。
   * @throw XwareWarningException 値に不備があり、画面に警告を出したい場合
   * @throw XwareApException 日報・休暇情報の取得に失敗した場合
   */
  private void inputDataCheck() throws XwareApException, XwareWarningException {
    InputCheck inputCheck = new InputCheck(inputValue);
    // petitionCheck has already checked the date range, overlaps with reports and vacations, and
    // remaining days, so getInputData trusts the dates.
    inputCheck.petitionCheck();
  }

  /**
   * 入力された値から、VacationValueを生成する。
   * 開始日から終了日までが複数日の場合は、土日祝休日を除外して複数のVacationValueを生成する。
   * @return 対象日ごとのVacationValueリスト
   */
  private List getInputData() throws XwareWarningException {

    //マスターとなるVacationValueを生成
    VacationValue masterValue = new VacationValueAdapter(inputValue);

    //開始日の取得
    String dateStr_S = inputValue.getString("vacationDateStart");
    FormattedCalendar start = new FormattedCalendar();
    start.setDate(dateStr_S);

    //終了日の取得
    String dateStr_E = inputValue.getString("vacationDateEnd");
    // Same default as InputCheck.petitionDateCheck: an empty end date means a one-day request.
    if (dateStr_E.equals("")) {
      dateStr_E = dateStr_S;
    }
    FormattedCalendar end = new FormattedCalendar();
    end.setDate(dateStr_E);

    //CalendarListの生成と、休日の除外
    CalendarList calendarList = new CalendarList(start, end);
    calendarList.removeHoliday();
    //土日祝休日のみ選択した場合、休日除外後該当日が無くなる
    if (calendarList.size() == 0) {
      XwareComErr err = new XwareComErr();
      err.setItemNameList("日付");
      err.setMessageID("E100920");
      throw new XwareWarningException(err);
    }

    //取得してきた値から申請値をセット
    List vacationValueList = new ArrayList();
    Iterator iter = calendarList.iterator();
    while (iter.hasNext()) {
      FormattedCalendar cal = (FormattedCalendar)iter.next();
      // Each date gets its own clone; reusing one object would leave every list entry with the
      // last date set.
      VacationValue value = (VacationValue)masterValue.clone();
      value.setTargetDate(cal);
      vacationValueList.add(value);
    }
    return vacationValueList;
  }

  /*
   * 生成したVacationValueを順次Insertする。
   * @param keyList Insert対象のVacationValueのList
   */
  private void insert(List keyList) throws XwareApException {

    VacationManager vacationManager = new VacationManager();

    Iterator iter = keyList.iterator();
    while (iter.hasNext()) {
      //各VacationValueのインサート
      VacationValue value = (VacationValue)iter.next();
      try {
        // Stops at the first failing insert; later dates are not attempted.
        vacationManager.insertVacation(value);
      } catch (NippoException e) {
        XwareComErr err = new XwareComErr();
        err.setMessageID(e.getMessage());
        throw new XwareApException(err);
      }
    }
  }

  /**
   * 存在するメンバーのエントリを取得する。
   * @return 存在するメンバーのエントリを格納するList
   * @throws XwareApException 処理失敗
   */
  private List findAll() throws XwareApException {
    MemberManager memberManager = new MemberManager();
    try {
      List memberList = memberManager.findExistMember();
      return memberList;
    } catch (NippoException e) {
      XwareComErr err = new XwareComErr();
      err.setMessageID(e.getMessage());
      throw new XwareApException(err);
    }
  }

  // ------------------------------ private methods --------------------------

  /**
   * OutputValueにMemberエントリの一覧を格納する。
   * @param memberList Memberエントリの一覧
   */
  private void setOutputData(List memberList) {
    outputValue.setItem("memberList", memberList);
  }
}
