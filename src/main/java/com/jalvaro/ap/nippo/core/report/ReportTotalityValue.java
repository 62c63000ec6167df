/*
 * Holds one member's monthly report (date list, per-day ReportDayValue entries and business lists)
 * and computes totals from it. sumCalculate walks reportList and adds up each day's five work
 * slots with the business's rest period removed. It stores each day's sum on the day and the month
 * total in sumWorkTime, looking business settings up through BusinessManager once per
 * branch&business key and caching them in businessTable. setExistBusinessMap builds a similar
 * key-to-BusinessValue map for the report header, and businessIndependent blanks and packs works
 * outside one business. reportList must be set before any of these is called.
 */
package com.jalvaro.ap.nippo.core.report;

import com.jalvaro.ap.nippo.core.business.BusinessManager;
import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.ap.nippo.util.HourMaker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 作業報告まとめ<br>
 * 月間報告を格納するデータ型
 */
public class ReportTotalityValue {
  
  //メンバーID
  private String memberID = "";
  
  //メンバー名(メンバー選択などでは使わない)
  private String memberName = "";
  
  //月間報告の対象になっている対象月
  private String targetMonth = "";
  //月間報告の開始日
  private String startDate = "";
  
  //日付のリスト
  private List dateList;
  
  //集計対象の一覧
  private List attachedBusinessList;
  
  //集計対象から除外したもの
  private List lockedBusinessList;
  
  //作業報告表のヘッダとして出力するブランチと活動の対応情報
  private HashMap existBusinessMap;
  
  //すでに格納されている月間報告リスト
  private List reportList;
  
  //月間作業合計時間
  private long sumWorkTime = 0L;
  
  //getter
  public List getAttachedBusinessList() {
    return this.attachedBusinessList;
  }
  public List getLockedBusinessList() {
    return this.lockedBusinessList;
  }
  public HashMap getExistBusinessMap() {
    return this.existBusinessMap;
  }
  public String getMemberID() {
    return this.memberID;
  }
  public String getMemberName() {
    return this.memberName;
  }
  public List getReportList() {
    return this.reportList;
  }
  public List getDateList() {
    return this.dateList;
  }
  public String getTargetMonth() {
    return this.targetMonth;
  }
  public String getStartDate() {
    return this.startDate;
  }
  public long getSumWorkTime() {
    return this.sumWorkTime;
  }
  
  //HourMakerを使って表示用文字列に変換
  public String getSumWorkTimeVisual() {
    //総作業時間
    if(sumWorkTime == 0) {
      // A zero total is shown as an empty string rather than a formatted zero.
      return "";
    }
    HourMaker HM = new HourMaker();
    return HM.edit(this.sumWorkTime);
  }
  
  //一日あたりの平均作業時間を返す
  public long getAverageWorkTime() {
    //平均作業時間(日計が0のものは除いたリスト作ると良いかも
    int listSize = this.reportList.size();
    // The total is divided by every day in reportList, including days with no work, using long
    // division that drops the remainder; e.g. 20 hours (72,000,000 ms) over a 30-day list gives
    // 2,400,000 ms, i.e. 40 minutes. An empty list makes this division throw ArithmeticException.
    return(this.sumWorkTime/listSize);
  }
  
  public String getAverageWorkTimeVisual() {
    // Checking the total first also means an empty reportList, whose total is zero, returns ""
    // here without reaching the division.
    if(sumWorkTime == 0) {
      return "";
    }
    //平均作業時間
    HourMaker HM = new HourMaker();
    return HM.edit(this.getAverageWorkTime());
  }
  
  //setter
  public void setAttachedBusinessList(List list) {
    this.attachedBusinessList = list;
  }
  public void setLockedBusinessList(List list){
    this.lockedBusinessList = list;
  }
  public void setExistBusinessMap(HashMap hashMap){
    this.existBusinessMap = hashMap;
  }
  
  //作業報告表のヘッダとして出力するブランチと活動の対応情報の生成
  public void setExistBusinessMap() throws NippoException {
    // The map is rebuilt from scratch on each call, so it reflects the current reportList,
    // including works blanked by businessIndependent.
    this.existBusinessMap = new HashMap();
    for(Iterator fullIter = this.reportList.iterator(); fullIter.hasNext();) {
      ReportDayValue dayValue = (ReportDayValue)fullIter.next();
      setExistBusinessOneWork(dayValue.getWork1()); 
      setExistBusinessOneWork(dayValue.getWork2());
      setExistBusinessOneWork(dayValue.getWork3());
      setExistBusinessOneWork(dayValue.getWork4());
      setExistBusinessOneWork(dayValue.getWork5());
    }
  }
  
  private void setExistBusinessOneWork(ReportValue reportValue) throws NippoException {
    String branchID = reportValue.getBranchID();
    String businessID = reportValue.getBusinessID();
    // A work missing either ID counts as an empty slot and adds nothing to the map.
    if((branchID.equals(""))||(businessID.equals(""))){
      return;
    }
    // Keys have the form branchID&businessID, as in businessTable and editBusinessOneWork; a key
    // already present skips the BusinessManager lookup, so each pair is fetched once per call.
    String key = new StringBuffer(branchID).append("&").append(businessID).toString();
    if(!this.existBusinessMap.containsKey(key)) {
      //existBusinessMapにKeyが存在していなければ
      BusinessValue busValue = new BusinessValue();
      busValue.setParentBranchID(branchID);
      busValue.setBusinessID(businessID);
      BusinessManager businessManager = new BusinessManager();
      // The map stores the BusinessValue returned by find, not the criteria object built above.
      busValue = businessManager.find(busValue);
      this.existBusinessMap.put(key,busValue);
    }
    return;
  }
  
  public void setMemberID(String memberID) {
    this.memberID = memberID;
  }
  public void setMemberName(String memberName) {
    this.memberName = memberName;
  }
  public void setReportList(List list) {
    this.reportList = list;
  }
  public void setDateList(List list) {
    this.dateList = list;
  }
  public void setTargetMonth(String month) {
    this.targetMonth = month;
  }
  public void setStartDate(String date) {
    this.startDate = date;
  }
  public void setSumWorkTime(long time) {
    this.sumWorkTime = time;
  }
  
  /**
   * 月間報告の表示をそこの活動のみに絞る
   * @param branchID
   * @param businessID
   */
  public void businessIndependent(String branchID, String businessID) {
    // Each day is edited in place, so later totals or header maps built from reportList see only
    // the chosen business.
    for(Iterator iter = this.reportList.iterator(); iter.hasNext();) {
      ReportDayValue dayValue = (ReportDayValue)iter.next();
      editBusinessOneDay(dayValue,branchID,businessID);
    }
  }
  
  //一日分の作業から条件外のものを外して詰める
  private void editBusinessOneDay(ReportDayValue dayValue, String branchID, String businessID) {
    // Each slot first passes through editBusinessOneWork, which swaps works of other businesses
    // for new ReportValue objects; the loop below then closes the gaps.
    dayValue.setWork1(editBusinessOneWork(dayValue.getWork1(),branchID,businessID));
    dayValue.setWork2(editBusinessOneWork(dayValue.getWork2(),branchID,businessID));
    dayValue.setWork3(editBusinessOneWork(dayValue.getWork3(),branchID,businessID));
    dayValue.setWork4(editBusinessOneWork(dayValue.getWork4(),branchID,businessID));
    dayValue.setWork5(editBusinessOneWork(dayValue.getWork5(),branchID,businessID));
    
    //詰める
    for(int i = 0; i < 4; i++) {
      // Each of the four passes checks slots 1 to 4 and, on a gap (empty branch or business ID),
      // shifts the later slots up one and puts a new ReportValue in slot 5. Repeating lets a work
      // move past several gaps: [A, -, -, B, -] becomes [A, -, B, -, -] after pass one and [A, B,
      // -, -, -] after pass two.
      ReportValue value1 = dayValue.getWork1();
      if((value1.getBranchID().equals(""))||(value1.getBusinessID().equals(""))){
        dayValue.setWork1(dayValue.getWork2());
        dayValue.setWork2(dayValue.getWork3());
        dayValue.setWork3(dayValue.getWork4());
        dayValue.setWork4(dayValue.getWork5());
        dayValue.setWork5(new ReportValue());
      }
    
      ReportValue value2 = dayValue.getWork2();
      if((value2.getBranchID().equals(""))||(value2.getBusinessID().equals(""))){
        dayValue.setWork2(dayValue.getWork3());
        dayValue.setWork3(dayValue.getWork4());
        dayValue.setWork4(dayValue.getWork5());
        dayValue.setWork5(new ReportValue());
      }
    
      ReportValue value3 = dayValue.getWork3();
      if((value3.getBranchID().equals(""))||(value3.getBusinessID().equals(""))){
        dayValue.setWork3(dayValue.getWork4());
        dayValue.setWork4(dayValue.getWork5());
        dayValue.setWork5(new ReportValue());
      }
    
      ReportValue value4 = dayValue.getWork4();
      if((value4.getBranchID().equals(""))||(value4.getBusinessID().equals(""))){
        dayValue.setWork4(dayValue.getWork5());
        dayValue.setWork5(new ReportValue());
      }
    }
  }
  
  //条件外の作業を空の作業に置き換える
  private ReportValue editBusinessOneWork(ReportValue reportValue, String branchID, String businessID) {
    String repBranchID = reportValue.getBranchID();
    // A work with an empty branch ID is returned unchanged, so slots that were already empty stay
    // as they are.
    if(repBranchID.equals("")) {
      return reportValue;
    }
    String repBusinessID = reportValue.getBusinessID();
    String repKey = new StringBuffer(repBranchID).append("&").append(repBusinessID).toString();
    String inputKey = new StringBuffer(branchID).append("&").append(businessID).toString();
    // Only a work whose branch&business key equals the requested one is kept; any other is
    // replaced by a new ReportValue.
    if(!repKey.equals(inputKey)) {
      reportValue = new ReportValue();
    }
    
    return reportValue;
  }
  
  /**
   * 月間の作業時間の集計を行う
   * <ol>
   * <li>月間合計時間のリセット</li>
   * <li>一日ごとの作業時間を計算して全部足し算</li>
   * </ol>
   * @throws NippoException
   */
  
  //公開メソッド
  public void sumCalculate() throws NippoException {
    //月間合計時間をゼロにして
    this.sumWorkTime = 0L;
    
    //リストの中を全部足す
    for(Iterator iter = this.reportList.iterator(); iter.hasNext();) {
      // sumWorkTime is reset just before this loop, so repeated calls recompute the total rather
      // than accumulate onto it.
      ReportDayValue dayValue = (ReportDayValue)iter.next();
      this.sumWorkTime += sumOneDay(dayValue);
    }
  }
  
  //プライベートメソッド　一日の集計を行う
  private long sumOneDay(ReportDayValue dayValue) throws NippoException {
    //最初にリターンする合計時間のlong型
    long sum = 0;
    
    //一つ一つの作業を足す(DB処理)
    sum += sumOneWork(dayValue.getWork1());
    sum += sumOneWork(dayValue.getWork2());
    sum += sumOneWork(dayValue.getWork3());
    sum += sumOneWork(dayValue.getWork4());
    sum += sumOneWork(dayValue.getWork5());
    
    //セットする
    dayValue.setDayWorkTime(sum);
    
    // Each day's total is also written back with setDayWorkTime before returning, so per-day
    // values are filled as a side effect of sumCalculate.
    return sum;
  }
  
  //DB内参照でそれぞれの作業部分の休憩を除いた作業時間を計算する
  private long sumOneWork(ReportValue reportValue) throws NippoException {
    String businessKey = new StringBuffer(reportValue.getBranchID()).append("&").append(reportValue.getBusinessID()).toString();
    // Empty branch and business give the key "&", treated as an unused slot worth zero.
    if(businessKey.equals("&")) {
      return 0;
    }
    // A cached key needs nothing; otherwise findBusiness fetches the business and caches it, so
    // the get below reads it from businessTable.
    if(businessTable.containsKey(businessKey)) {
    }else {
      //BusinessTableにKeyが存在していなければ
      BusinessValue businessValue = new BusinessValue();
      businessValue.setParentBranchID(reportValue.getBranchID());
      businessValue.setBusinessID(reportValue.getBusinessID());
      findBusiness(businessValue);
    }
    //ここまでくれば必ずそのKeyを持つBusinessValue↓
    BusinessValue businessValue = (BusinessValue)this.businessTable.get(businessKey);
    //休憩時間を読み込む
    FormattedCalendar restStart = businessValue.getRestStartTime();
    //↑FormattedCalendar
    FormattedCalendar restEnd = businessValue.getRestEndTime();
    
    //開始、終了時間を読み込む
    FormattedCalendar workStart = reportValue.getStartTime();
    FormattedCalendar workEnd = reportValue.getEndTime();
    
    // The rest times are moved onto the work start's calendar date while keeping their time of
    // day, so they can be compared with the work times in milliseconds.
    String date = workStart.getDate_Simple();
    restStart.setDate(date,restStart.getTime_Simple());
    restEnd.setDate(date,restEnd.getTime_Simple());
    //条件を抽出し計算する
    long restStartTime = restStart.getTimeInMillis();
    long restEndTime = restEnd.getTimeInMillis();
    long workStartTime = workStart.getTimeInMillis();
    long workEndTime = workEnd.getTimeInMillis();
    long result = 0;
    // The tests split by where the rest falls. Rest wholly before or after the work counts the
    // full span, rest covering the start counts from rest end, and rest covering all of it gives
    // zero. With rest 12:00-13:00, work 12:30-17:00 gives 4h.
    if(restStartTime <= workStartTime) {
      //入り組んでトラップが張ってあるかもしれない
      if(restEndTime <= workEndTime) {
        //入り組んでる、後ろ(休憩終了が作業終了より前)だからworkEndTime-workStartTime
        //でもworkStartTimeがrestEndTimeより手前の場合…
        if(restEndTime <= workStartTime) {
          //無視
          result = workEndTime - workStartTime;
        }else{
          //ここまで来て正当
          result = workEndTime - restEndTime;
        }
      }else{
        //すべて含む
        result = 0;
      }
    }else if(restStartTime <= workEndTime) {
      // Here rest starts inside the work. If it also ends inside, both outer pieces are summed
      // (work 09:00-18:00 gives 3h+5h = 8h); otherwise only the part before the rest counts (work
      // 09:00-12:30 gives 3h).
      if(restEndTime <= workEndTime) {
        //restStartTime-workStartTime、workEndTime-restEndTimeの足し算
        result = (restStartTime - workStartTime) + (workEndTime - restEndTime);
      }else{
        //restStartTime-workStartTime
        result = restStartTime - workStartTime;
      }
    }else{
      //workEndTime-workStartTime
      result = workEndTime - workStartTime;
    }
    // The result is a difference of getTimeInMillis values, so it is in milliseconds, the unit
    // summed into sumWorkTime and passed to HourMaker.edit.
    return result;
  }
  
  /**
   * Cache of BusinessValue per branch&business key, filled by findBusiness and kept for the life
   * of this object. As a field initializer it exists before any method runs, even though it is
   * declared here.
   */
  private HashMap businessTable = new HashMap();
  
  //テーブル内に存在しなければBusinessValueにセットしてMapに追加する
  private void findBusiness(BusinessValue businessValue) throws NippoException {
    BusinessManager businessManager = new BusinessManager();
    // The key is built from the returned BusinessValue's IDs, and that key is stored in
    // businessTable for later lookups.
    businessValue = businessManager.find(businessValue);
    String key = new StringBuffer(businessValue.getParentBranchID()).append("&").append(businessValue.getBusinessID()).toString();
    businessTable.put(key,businessValue);
  }
}
