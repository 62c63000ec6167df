/*
 * Builds the vacation overview for one member over a one-year period that starts on the member's
 * vacation base date. apMain validates the form and computes the period start. It then uses that
 * start to fetch the vacations taken in the period and the day counts, loads the member's charge
 * list and member record, and stores them with a period label and the vacation type table in
 * outputValue. The delete and update actions call this apMain after they change data, so their
 * output is a fresh list. Each core NippoException is rethrown as an XwareApException whose
 * message ID is the original message.
 */
package com.jalvaro.ap.nippo.actions.vacation;

import com.jalvaro.ap.nippo.core.common.ItemTable;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.ap.nippo.core.vacation.VacationDaysCounter;
import com.jalvaro.ap.nippo.core.vacation.VacationManager;
import com.jalvaro.ap.nippo.core.vacation.VacationValue;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

/**
 * 休暇一覧の照会を行うクラスです。
 */
public class VacationInquire extends BusinessApAbstract {

    /**
     * 休暇一覧の照会を行います。
     */
    public void apMain()
        throws XwareApException, XwareSystemException, XwareWarningException {
        
        //入力チェック
        inputDataCheck();

        // 1.指定メンバーの定義上の1年間を求める
        String memberID = inputValue.getString("memberID");
        // startDate is shared by the later steps, and setTargetOutputString moves it forward in
        // place, so that call must stay after getUsedVacationList and getVacationValue.
        FormattedCalendar startDate = getTargetDate(memberID);

        // 2.1.で求めたスタート日を起点に１年間の休暇リストを得る。
        List vacationList = getUsedVacationList(memberID, startDate);

        //3.1.で求めたスタート日を起点にした１年間の休暇日数クラスを得る
        VacationValue vacationValue = getVacationValue(memberID, startDate);

        //4.メンバーの休暇チャージリストを得る
        List chargeList = find(memberID);

        //5.MemberValueを得る
        MemberValue memberValue = getMemberValue(memberID);

        //対象期間の文字列を作成
        setTargetOutputString(startDate);

        //結果をセット
        setOutputData(vacationList, vacationValue, chargeList, memberValue);
    }
    
    //入力チェック
    private void inputDataCheck() 
    throws XwareWarningException {
        
        // Any exception thrown by inquireCheck stops apMain before any lookup is made.
        InputCheck inputCheck = new InputCheck(inputValue);
        inputCheck.inquireCheck();
    }

    // 1.指定メンバーの定義上の1年間を求める
    private FormattedCalendar getTargetDate(String memberID)
    throws XwareApException {

        //MemberValueを得る
        MemberManager memberManager = new MemberManager();
        MemberValue memberValue;
        try {
            memberValue = memberManager.find(memberID);
        }
        catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
        //このメンバーの休暇起算日を得る
        String baseDay = memberValue.getVacationBaseDate().getDate_Simple().substring(4);
        
        //指定年を得る
        String targetYear = inputValue.getString("targetYear");
        
        // baseDay is the base date's simple form without its first four characters, which is the
        // part after the year. Example with an empty targetYear, today's simple form 20240215 and
        // a baseDay of 0401: baseDate becomes 20240401. That is later than today, so the start
        // moves back to 20230401, the period that contains today. With targetYear 2022 the start
        // is simply 20220401.
        FormattedCalendar startDate = new FormattedCalendar();
        // An empty targetYear selects the period that contains today; any other value is used as
        // the start year.
        if (targetYear.equals("")) {
            //現在年の起算日
            startDate.setNowDate();
            // The two strings are compared as numbers, which orders them by date because both are
            // digit strings with the same layout.
            String nowDate = startDate.getDate_Simple();
            String baseDate = new StringBuffer(nowDate.substring(0, 4))
                .append(baseDay).toString();
            startDate.setDate(baseDate);
            
            //起算日が今日より後の場合、起算日は前年となる
            if (Long.parseLong(nowDate) < Long.parseLong(baseDate)) {
                // If today is the base date, the start stays in the current year, because only a
                // strictly earlier today moves it back.
                startDate.add(Calendar.YEAR, -1);
            }
        }
        else {
            //指定年の起算日
            String baseDate = new StringBuffer(targetYear).append(baseDay).toString();
            startDate.setDate(baseDate);
        }
        return startDate;
    }

    // 2.1.で求めたスタート日を起点に１年間の休暇リストを得る。
    private List getUsedVacationList(String memberID, FormattedCalendar startDate)
    throws XwareApException {

        //終了日をFormattedCalendarとして得る
        FormattedCalendar endDate = (FormattedCalendar) startDate.clone();
        // The clone keeps the caller's startDate unchanged. The end is one year later minus one
        // day, so 20230401 gives 20240331, the day before the next period starts.
        endDate.add(Calendar.YEAR, 1);
        endDate.add(Calendar.DAY_OF_MONTH, -1);
        
        //休暇リストを得る
        VacationManager vacationManager = new VacationManager();
        List returnValue;
        try {
            returnValue = vacationManager.getVacationList(memberID, startDate, endDate);
        }
        catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
        return returnValue;
    }
    
    //3.1.で求めたスタート日を起点1年の休暇日数のクラスを得る
    private VacationValue getVacationValue(String memberID, FormattedCalendar startDate)
    throws XwareApException {

        VacationDaysCounter counter;
        try {
            // Only construction can throw NippoException, so only the constructor is inside the
            // try; the three getters are read afterwards.
            counter = new VacationDaysCounter(memberID, startDate);
        }
        catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
        
        // Only the three day counts are copied into a new VacationValue; its other fields keep
        // their defaults.
        VacationValue vacationValue = new VacationValue();
        vacationValue.setDaysOfCanUseThisYear(counter.getDaysOfCanUseThisYear());
        vacationValue.setDaysOfCarryOver(counter.getDaysOfCarryOver());
        vacationValue.setDaysOfUsedThisYear(counter.getDaysOfUsedThisYear());

        return vacationValue;
    }
    
    //休暇チャージリストを得る
    private List find(String memberID) 
    throws XwareApException {
        
        VacationManager vacationManager = new VacationManager();
        List returnValue;
        try {
            // Unlike the vacation list, the charge list is fetched by member alone and is not
            // limited to the period.
            returnValue = vacationManager.getChargeList(memberID);
        }
        catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
        return returnValue;
    }
    
    //MemberValueを得る
    private MemberValue getMemberValue(String memberID) 
    throws XwareApException {
        
        MemberManager memberManager = new MemberManager();
        MemberValue memberValue;
        try {
            // The member is looked up here a second time, separately from getTargetDate, and this
            // copy is the one stored in the output.
            memberValue = memberManager.find(memberID);
        }
        catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
        return memberValue;
    }
    
    //対象期間の文字列を作成
    private void setTargetOutputString(FormattedCalendar startDate) {
        
        StringBuffer outputTarget = new StringBuffer();
        
        //表示用対象期間をセット
        outputTarget.append(startDate.getDate_Normal());
        outputTarget.append(" → ");
        // These adds change the caller's startDate itself rather than a clone, so after this call
        // it holds the period's end date. The label has the form start → end, both in
        // getDate_Normal form.
        startDate.add(Calendar.YEAR, 1);
        startDate.add(Calendar.DAY_OF_MONTH, -1);
        outputTarget.append(startDate.getDate_Normal());
        
        //Outputに格納
        outputValue.setItem("targetYear", outputTarget.toString());
        
    }
    
    //結果をセット
    protected void setOutputData(List vacationList, VacationValue vacationValue, 
                              List chargeList, MemberValue memberValue) 
    throws XwareApException {
        
        //Outputに格納
        outputValue.setItem("vacationList", vacationList);
        
        outputValue.setItem("vacationValue", vacationValue);
        
        outputValue.setItem("vacationChargeList", chargeList);
        
        outputValue.setItem("memberValue", memberValue);
        
        // The VacationType table is read through ItemTable.getInstance() on every call and stored
        // alongside the results.
        ItemTable itemTable = ItemTable.getInstance();
        TreeMap vacationTable = itemTable.getTable("VacationType");
        outputValue.setItem("vacationTypeTable", vacationTable);
    }
    
}
