/*
 * Reads and writes a member's work-report rows through the report DAO and shapes them into the
 * lists and day objects the report screens use. Each method fills a fresh Np_reportVO as query
 * criteria with the fixed company id "0001" plus the member, branch/business and date values it
 * needs. It then gets the DAO from DAOFactory and turns any DAOException into a NippoException
 * whose NippoErr carries the DAO message as its message ID. The monthly methods take their date
 * range from the first and last entries of a CalendarList built from the start date. findMonthly
 * and findDaily also pull vacation data from VacationManager, and no state is kept between calls.
 */
package com.jalvaro.ap.nippo.core.report;

import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.NippoErr;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.vacation.VacationManager;
import com.jalvaro.ap.nippo.core.vacation.VacationValue;
import com.jalvaro.ap.nippo.util.CalendarList;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.dao.base.DAOFactory;
import com.jalvaro.com.dao.base.Np_reportDAO;
import com.jalvaro.com.dao.base.Np_reportVO;
import com.jalvaro.com.dao.util.DAOException;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 作業報告まとめ<br>
 * 作業報告に関するデータを提供する
 */
public class ReportManager {
  
  /**
   * [1機能]:月間報告(上限、下限)
   * <ol>
   * <li>メンバーIDと開始日を引数として受け取る</li>
   * <li>開始日を元に日付のListをつくる(minは開始日)</li>
   * <li>上記Listの最小と最大の日付をVOにセットする</li>
   * <li>特定の範囲の作業報告を取り出す</li>
   * </ol>
   * @param memberID メンバーID
   * @param startDate 取り出す対象の月の開始日(FormattedCalendar型)
   * @return 月間まとめActionで使用するList(中身はReportDayValue)
   * @throws NippoException DB例外をこの形に変換する
   * @see ReportDayValue
   */
  public List findMonthly(String memberID, FormattedCalendar startDate)throws NippoException {
    //開始日から日付のリストを生成
    List calendarList = new CalendarList(startDate);
    //開始日を取得
    FormattedCalendar lowValue = (FormattedCalendar)calendarList.get(0);
    
    //終了日を設定
    int i = calendarList.size();
    // The first and last list entries become the low and high dates of the search, so the span of
    // the month is decided entirely by CalendarList from startDate.
    FormattedCalendar highValue = (FormattedCalendar)calendarList.get(i-1);
    
    //VO作成
    Np_reportVO reportVO = new Np_reportVO();
    //VOに値設定
    reportVO.setNrp_company_id("0001");
    reportVO.setNrp_member_id(memberID);
    // Calendar millis are converted to java.sql.Date for the DAO, and the same two bounds are
    // passed to the vacation lookup below, so reports and vacations cover the same days.
    reportVO.setNrp_start_day_l(new Date(lowValue.getTimeInMillis()));
    reportVO.setNrp_start_day_h(new Date(highValue.getTimeInMillis()));
    
    //DAOの生成
    DAOFactory daoFactory = DAOFactory.getDAOFactory();
    Np_reportDAO reportDAO = daoFactory.getNp_reportDAO();
    
    //DBの結果を取得
    List resultValue;
    try {
      // NRP05 is filtered only by company, member and the date range, with no branch or business
      // set, so works from every business of the member come back.
      resultValue = reportDAO.findNRP05(reportVO);
    } catch(DAOException ex) {
      //例外時に自分で作成したエラーメッセージを格納
      NippoErr nippoErr = new NippoErr();
      nippoErr.setMessageID(ex.getMessage());
      // Only the DAO exception's message string is handed on here, as the message ID of the new
      // NippoErr.
      throw new NippoException(nippoErr);
    }
    
    //対象月における休暇のリストを取得
    VacationManager vacationManager = new VacationManager();
    // ReportListBuilder receives the DB rows, the calendar days and these vacations together and
    // produces the returned list, whose entries are ReportDayValue per the Javadoc.
    List vacationList = vacationManager.getVacationList(
      memberID, lowValue, highValue
    );
    
    //Listビルダーのインスタンスを生成
    ReportListBuilder builder = new ReportListBuilder(
      resultValue, calendarList, vacationList
    );
    
    //返ってきたListを返す
    return builder.getValueList();
  }
  
  
  /**
   * [2機能]:所属活動ごとの月間報告
   * @throws NippoException DB例外をこの形に変換する
   */
  public List findMonthlyInBusiness(
      String memberID, BusinessValue businessValue, FormattedCalendar startDate
    ) throws NippoException {
    //開始日から日付のリストを生成
    List calendarList = new CalendarList(startDate);
    //開始日を取得
    FormattedCalendar lowValue = (FormattedCalendar)calendarList.get(0);
    //終了日を設定
    int i = calendarList.size();
    FormattedCalendar highValue = (FormattedCalendar)calendarList.get(i-1);
    //VO作成
    Np_reportVO reportVO = new Np_reportVO();
    //VOに値設定
    reportVO.setNrp_company_id("0001");
    reportVO.setNrp_member_id(memberID);
    // Unlike findMonthly, branch and business narrow the query; the branch comes from the business
    // value's parent branch ID.
    reportVO.setNrp_branch_id(businessValue.getParentBranchID());
    reportVO.setNrp_business_id(businessValue.getBusinessID());
    reportVO.setNrp_start_day_l(new Date(lowValue.getTimeInMillis()));
    reportVO.setNrp_start_day_h(new Date(highValue.getTimeInMillis()));
    
    //DAOの生成
    DAOFactory daoFactory = DAOFactory.getDAOFactory();
    Np_reportDAO reportDAO = daoFactory.getNp_reportDAO();
    //DBの結果を取得
    List dbValueList;
    try {
      // NRP04 is the same query findDailyInBusiness uses; only the date bounds differ between the
      // two methods.
      dbValueList = reportDAO.findNRP04(reportVO);
    } catch(DAOException ex) {
      //例外時に自分で作成したエラーメッセージを格納
      NippoErr nippoErr = new NippoErr();
      nippoErr.setMessageID(ex.getMessage());
      throw new NippoException(nippoErr);
    }
    //ReportValueLikeのリストを生成する
    List returnValue = new ArrayList();
    for(Iterator iter = dbValueList.iterator(); iter.hasNext();) {
      Np_reportVO value = (Np_reportVO)iter.next();
      // Each VO is wrapped in a ReportValueAdapter, so the result is a flat list of single works
      // in DAO order, not grouped per day as findMonthly's result is.
      returnValue.add(new ReportValueAdapter(value));
    }
    
    return returnValue;
  }
  
  /**
   * [3機能]:所属活動ごとの一日単位の報告
   * findMonthlyInBusinessの1日版
   * @throws NippoException DB例外をこの形に変換する
   */
  public List findDailyInBusiness(
      String memberID, BusinessValue businessValue, FormattedCalendar targetDate
    ) throws NippoException {
    //VO作成
    Np_reportVO reportVO = new Np_reportVO();
    //VOに値設定
    reportVO.setNrp_company_id("0001");
    reportVO.setNrp_member_id(memberID);
    reportVO.setNrp_branch_id(businessValue.getParentBranchID());
    reportVO.setNrp_business_id(businessValue.getBusinessID());
    // Low and high bounds are both the target date, so the range query NRP04 is limited to that
    // one day.
    reportVO.setNrp_start_day_l(new Date(targetDate.getTimeInMillis()));
    reportVO.setNrp_start_day_h(new Date(targetDate.getTimeInMillis()));
    
    //DAOの生成
    DAOFactory daoFactory = DAOFactory.getDAOFactory();
    Np_reportDAO reportDAO = daoFactory.getNp_reportDAO();
    //DBの結果を取得
    List dbValueList;
    try {
      dbValueList = reportDAO.findNRP04(reportVO);
    } catch(DAOException ex) {
      //例外時に自分で作成したエラーメッセージを格納
      NippoErr nippoErr = new NippoErr();
      nippoErr.setMessageID(ex.getMessage());
      throw new NippoException(nippoErr);
    }
    //ReportValueLikeのリストを生成する
    List returnValue = new ArrayList();
    for(Iterator iter = dbValueList.iterator(); iter.hasNext();) {
      Np_reportVO value = (Np_reportVO)iter.next();
      returnValue.add(new ReportValueAdapter(value));
    }
    
    return returnValue;
  }
  
  
  /**
   * [4機能]:日付ごとの一日単位の報告
   * <ol>
   * <li>VOを生成する</li>
   * <li>VOに値を設定する</li>
   * </ol>
   * @throws NippoException DB例外をこの形に変換する
   */
  public ReportDayValue findDaily(String memberID, FormattedCalendar targetDate)
    throws NippoException {
    //VO作成
    Np_reportVO reportVO = new Np_reportVO();
    //VOに値設定
    reportVO.setNrp_company_id("0001");
    reportVO.setNrp_member_id(memberID);
    // Only the exact start day is set here, not the low/high bounds, matching the single-day query
    // NRP03.
    reportVO.setNrp_start_day(new Date(targetDate.getTimeInMillis()));
    
    //DAOの生成
    DAOFactory daoFactory = DAOFactory.getDAOFactory();
    Np_reportDAO reportDAO = daoFactory.getNp_reportDAO();

    //DBの結果を取得
    List resultValue;
    try {
      resultValue = reportDAO.findNRP03(reportVO);
    } catch(DAOException ex) {
      //例外時に自分で作成したエラーメッセージを格納
      NippoErr nippoErr = new NippoErr();
      nippoErr.setMessageID(ex.getMessage());
      throw new NippoException(nippoErr);
    }
    
    //結果をデータ形式に変換する(最大5件)
    ReportDayValue returnValue = new ReportDayValue();
    
    // Rows go into work slots 1 to 5 in order, and each slot is filled only if the previous one
    // was. A day with fewer rows leaves the later slots untouched, and rows after the fifth are
    // never read.
    Iterator iter = resultValue.iterator();
    if(iter.hasNext()) {
      Np_reportVO value1 = (Np_reportVO)iter.next();
      returnValue.setWork1(new ReportValueAdapter(value1));
      
      if(iter.hasNext()) {
        Np_reportVO value2 = (Np_reportVO)iter.next();
        returnValue.setWork2(new ReportValueAdapter(value2));
        
        if(iter.hasNext()) {
          Np_reportVO value3 = (Np_reportVO)iter.next();
          returnValue.setWork3(new ReportValueAdapter(value3));
          
          if(iter.hasNext()) {
            Np_reportVO value4 = (Np_reportVO)iter.next();
            returnValue.setWork4(new ReportValueAdapter(value4));
            
            if(iter.hasNext()) {
              Np_reportVO value5 = (Np_reportVO)iter.next();
              returnValue.setWork5(new ReportValueAdapter(value5));
            }
          }
        }
      }
    }
    
    //ValueList→VacationValueまで持って来る(年、月、日、vacationDateが必要なのでそこから)
    VacationValue vacationValue = new VacationValue();
    // The vacation lookup uses the same member and target date, and its result is stored on the
    // day value alongside the works.
    vacationValue.setMemberID(memberID);
    vacationValue.setTargetDate(targetDate);
    //VacationManagerの生成
    VacationManager vacationManager = new VacationManager();
    returnValue.setVacationValue(vacationManager.findVacation(vacationValue));
    
    // targetDate is set on the result regardless of how many rows or vacations were found.
    returnValue.setTargetDate(targetDate);
    
    return returnValue;
  }
  
  
  /**
   * [5機能]:対象の日付の作業を削除、指定した作業を入力する
   * <pre>
   * 対象の年月日が正しいこと前提にする<br>
   * サーブレットでパラメータを加工しておくこと
   * </pre>
   * <ol>
   * <li>VOの生成</li>
   * <li>VOに値を設定</li>
   * <li>DAOを生成</li>
   * <li>DBから削除</li>
   * <li>VOのListを生成</li>
   * <li>DBに挿入</li>
   * </ol>
   * <pre>
   * 以下の2通りのやり方がある<br>
   * ・そのコードのものが存在していたものでセットに含まれないものをコミットする<br>
   * ・セットを一度指定したブランチで洗い替えにしてから、挿入する<br>
   * 上記のうち2つ目を採用する
   * </pre>
   * @param reportList 作業報告のパラメータリスト
   * @param memberID メンバーID
   * @param targetDate 入力日付
   * @param updateBusinessSet 更新の影響を受けるパラメータセット
   * @throws NippoException DB例外をこの形に変換する
   */
  
  public void updateMulti_onlyDay(
      List reportList, String memberID, String targetDate, Set updateBusinessSet
    ) throws NippoException {
    //入力対象の日を取得
    FormattedCalendar targetCal = new FormattedCalendar();
    targetCal.setDate(targetDate);
    
    //DELETE文用のVOをつくろう
    Np_reportVO reportVO = new Np_reportVO();
    reportVO.setNrp_company_id("0001");
    reportVO.setNrp_member_id(memberID);
    reportVO.setNrp_start_day(new Date(targetCal.getTimeInMillis()));
    
    DAOFactory daoFactory = DAOFactory.getDAOFactory();
    Np_reportDAO reportDAO = daoFactory.getNp_reportDAO();
    
    //2つ目のやり方
    for(Iterator updateIter = updateBusinessSet.iterator(); updateIter.hasNext();) {
      ReportValue value = (ReportValue)updateIter.next();
      // One VO is reused for every delete; only branch and business are overwritten per element,
      // so company, member and day stay fixed.
      reportVO.setNrp_branch_id(value.getBranchID());
      reportVO.setNrp_business_id(value.getBusinessID());
      try {
        // All deletes for the affected pairs run before any insert, so the day's rows for those
        // pairs are replaced by reportList's rather than added to. A failing delete stops the
        // method before anything is inserted.
        reportDAO.deleteNRP01(reportVO);
      } catch(DAOException ex) {
        //例外時に自分で作成したエラーメッセージを格納
        NippoErr nippoErr = new NippoErr();
        nippoErr.setMessageID(ex.getMessage());
        throw new NippoException(nippoErr);
      }
    }
    //INSERT文用VOをつくろう
    List insertList = new ArrayList();
    for(Iterator iter = reportList.iterator(); iter.hasNext();) {
      //一件のReportValueのオブジェクト。
      ReportValue reportValue = (ReportValue)iter.next();
      
      //洗い替えたブランチの日報のみ挿入する
      boolean isTarget = false;
      // An entry is kept only if both its branch and business IDs equal those of some element of
      // updateBusinessSet, since rows of other pairs were not deleted. Example: with set {(B1,X)}
      // and reportList entries (B1,X) and (B2,Y), only (B1,X) is inserted.
      for(Iterator updateIter = updateBusinessSet.iterator(); updateIter.hasNext();) {
        ReportValue target = (ReportValue)updateIter.next();
        if(target.getBranchID().equals(reportValue.getBranchID()) && target.getBusinessID().equals(reportValue.getBusinessID())) {
          isTarget = true;
        }
      }
      if(!isTarget) {
        continue;
      }
      
      //VOに詰め替え
      Np_reportVO value = new Np_reportVOAdapter(reportValue);
      //リストに追加
      insertList.add(value);
    }
    
    try {
      // All kept entries go to the DAO in one call, and the call is still made when insertList is
      // empty, as when every pair in the set was cleared with nothing new entered.
      reportDAO.insertNRP02(insertList);
    } catch(DAOException ex) {
      //例外時に自分で作成したエラーメッセージを格納
      NippoErr nippoErr = new NippoErr();
      nippoErr.setMessageID(ex.getMessage());
      throw new NippoException(nippoErr);
    }
  }
  
  /**
   * [6機能]:対象のブランチおよび活動が作業報告で使用されたかチェック
   * <ol>
   * <li>VOの生成</li>
   * <li>VOに値を設定</li>
   * <li>DAOを生成</li>
   * <li>結果を返す</li>
   * </ol>
   * @throws NippoException DB例外をこの形に変換する
   */
  public boolean isExistBusiness(BusinessValue businessValue)throws NippoException {
    //VO作成
    Np_reportVO reportVO = new Np_reportVO();
    //VOに値設定
    //検索する
    reportVO.setNrp_company_id("0001");
    // Only company, branch and business are set, with no member or date, so the check is not tied
    // to one member or period.
    reportVO.setNrp_branch_id(businessValue.getParentBranchID());
    reportVO.setNrp_business_id(businessValue.getBusinessID());

    //DAOの生成
    DAOFactory daoFactory = DAOFactory.getDAOFactory();
    Np_reportDAO reportDAO = daoFactory.getNp_reportDAO();

    try {
      //DBの存在確認結果を取得
      return reportDAO.isExistBusiness(reportVO);
    } catch(DAOException ex) {
      //例外時に自分で作成したエラーメッセージを格納
      NippoErr nippoErr = new NippoErr();
      nippoErr.setMessageID(ex.getMessage());
      throw new NippoException(nippoErr);
    }
  }

  
  //社員IDがデータベースに存在しているかを返す
  //対社員IDがデータベースに存在していればTRUEを返す。
  public boolean isExistMember(String memberID) throws NippoException {
    Np_reportVO reportVO = new Np_reportVO();
    // This form sets only member and company and calls isExistMember; the overload below adds date
    // bounds and calls the range query instead.
    reportVO.setNrp_member_id(memberID);
    reportVO.setNrp_company_id("0001");

    DAOFactory daoFactory = DAOFactory.getDAOFactory();
    Np_reportDAO reportDAO = daoFactory.getNp_reportDAO();

    try {
      return reportDAO.isExistMember(reportVO);
    } catch(DAOException ex) {
      NippoErr nippoErr = new NippoErr();
      nippoErr.setMessageID(ex.getMessage());
      throw new NippoException(nippoErr);
    }

  }

  //対社員IDが対期間内にデータベースに存在していればTRUEを返す。
  public boolean isExistMember(String memberID,FormattedCalendar startDate,FormattedCalendar endDate) throws NippoException {
    Np_reportVO reportVO = new Np_reportVO();
    reportVO.setNrp_company_id("0001");
    reportVO.setNrp_member_id(memberID);
    // startDate and endDate are used as given, unlike findMonthly, which derives its bounds from
    // CalendarList.
    reportVO.setNrp_start_day_l(new Date(startDate.getTimeInMillis()));
    reportVO.setNrp_start_day_h(new Date(endDate.getTimeInMillis()));

    DAOFactory daoFactory = DAOFactory.getDAOFactory();
    Np_reportDAO reportDAO = daoFactory.getNp_reportDAO();

    try {
      return reportDAO.isExistMemberRange(reportVO);
    } catch(DAOException ex) {
      NippoErr nippoErr = new NippoErr();
      nippoErr.setMessageID(ex.getMessage());
      throw new NippoException(nippoErr);
    }
  }

  /**
   * [7機能]:対象のブランチ・活動において対象月、指定日以降で作業をしたメンバーを取得
   * @throws NippoException DB例外をこの形に変換する
   */
  public TreeSet findMembersInBusiness(
    String branchID, String businessID, FormattedCalendar startDate
  ) throws NippoException {
    //開始日から日付のリストを生成
    List calendarList = new CalendarList(startDate);
    //開始日を取得
    FormattedCalendar lowValue = (FormattedCalendar)calendarList.get(0);
    
    //終了日を設定
    int i = calendarList.size();
    // The bounds come from CalendarList as in findMonthly, but no member is set, so the query
    // covers whoever worked in the branch and business.
    FormattedCalendar highValue = (FormattedCalendar)calendarList.get(i-1);
    
    //VO作成
    Np_reportVO reportVO = new Np_reportVO();
    //VOに値設定
    reportVO.setNrp_company_id("0001");
    reportVO.setNrp_branch_id(branchID);
    reportVO.setNrp_business_id(businessID);
    reportVO.setNrp_start_day_l(new Date(lowValue.getTimeInMillis()));
    reportVO.setNrp_start_day_h(new Date(highValue.getTimeInMillis()));

    //DAOの生成
    DAOFactory daoFactory = DAOFactory.getDAOFactory();
    Np_reportDAO reportDAO = daoFactory.getNp_reportDAO();

    // The DAO's TreeSet is returned as is; being a set, it holds each member only once.
    try {
      //対象の活動で作業したメンバーをTreeSetで取得（重複削除）
      return reportDAO.findMembersInBusiness(reportVO);
    } catch(DAOException ex) {
      NippoErr nippoErr = new NippoErr();
      nippoErr.setMessageID(ex.getMessage());
      throw new NippoException(nippoErr);
    }
  }
  
}
