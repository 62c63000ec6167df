package com.jalvaro.ap.nippo.core.report;

/**
 * 作業報告まとめ<br>
 * 作業報告まとめで保持するパラメータの型
 */
public class ReportParam {
  
  //未入力補助で判断する開始日
  public static final String MONTHLY_START_DAY = "21";
  
  //社員ID
  public final static String MEMBER_ID = "memberID";
  //支店ID
  public final static String BRANCH_ID = "branchID";
  //活動ID
  public final static String BUSINESS_ID = "businessID";
  //デフォルトの社員ID(担当グループ内)
  public final static String LEADER_ID = "leaderID";
  
  //入力対象の日付
  public final static String TARGET_DATE = "targetDate";
  //全体補助で対象となるその日
  public final static String THIS_DATE = "thisDate";
  
  //表示する月間報告
  public final static String TARGET_MONTH = "targetMonth";
  
  //月間報告の開始日
  public final static String START_DATE = "startDate";
  
  //メンバーリストのパラメータタイプ
  public final static String MEMBER_LIST = "memberList";
  
  //活動リストのパラメータタイプ
  public final static String BUSINESS_LIST = "businessList";
  
  //すでに格納されている日の報告
  public final static String DAILY_REPORT = "dailyReport";
  
  //すでに格納されている月間報告(ReportTotalityValue)
  public final static String MONTHLY_REPORT = "monthlyReport";
  
  //チームの月間報告リスト(ReportTotalityValue)
  public final static String GROUP_REPORT = "groupReport";
  
  //作業報告対象メンバーのMemberValue型
  public final static String MEMBER_VALUE = "memberValue";
  
  //カレンダーテーブル
  public final static String CALENDAR_TABLE = "calendarTable";
}
