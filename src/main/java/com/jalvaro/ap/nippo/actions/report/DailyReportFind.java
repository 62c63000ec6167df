/*
 * Builds the daily report screen by settling which member and date to show, loading that day's
 * report together with the businesses the member may choose for the reporting month, loading the
 * member, and building calendar tables for the months before, of and after the date. The member ID
 * comes from input or else the session, and the date from input or else today. findAction and
 * getTargetMonth are protected so a subclass can run its own processing first and then rebuild
 * this same screen. All results go to outputValue under three keys.
 */
package com.jalvaro.ap.nippo.actions.report;

import com.jalvaro.ap.nippo.core.business.BusinessManager;
import com.jalvaro.ap.nippo.core.common.CommonParam;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.ap.nippo.core.report.ReportDayValue;
import com.jalvaro.ap.nippo.core.report.ReportManager;
import com.jalvaro.ap.nippo.core.report.ReportParam;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.ap.nippo.util.HTMLCalendar;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 概要   :日報情報を取得する。
 * 継承先 :BusinessApAbstract
 * 親子・連携:なし
 *   
 */
public class DailyReportFind extends BusinessApAbstract {

    /* (非 Javadoc)
     * apMain メソッド.
     * <p>
     * @see com.jalvaro.com.apinterface.BusinessApAbstract#apMain()
     * <br>@exception XwareApException AP例外
     * <br>@exception XwareSystemException システム例外
     * <br>@exception XwareWarningException ワーニング例外
     */
    public void apMain() throws XwareApException, XwareSystemException, XwareWarningException {
        // All work lives in findAction so a subclass can call it after its own update.
        findAction();
    }
    
    /**
     * 概要:日報を取得し、画面表示用のデータをセットする。
     * @param なし
     * <br>@exception XwareApException AP例外
     * <br>@exception XwareSystemException システム例外
     * <br>@exception XwareWarningException ワーニング例外
     */
    protected void findAction() throws XwareApException, XwareSystemException, XwareWarningException {

        // 処理：1 メンバーIDを取得する
        String memberID = getMemberID();
        
        // 処理：2 対象年月日を取得する。未指定の場合は現在日付とする。
        String targetDateStr = getTargetDate();
        FormattedCalendar targetDate = new FormattedCalendar();
        // The result of setDate is ignored here because getTargetDate has already rejected any
        // non-empty string that fails to parse.
        targetDate.setDate( targetDateStr );
        
        // A calendar whose simple date equals CommonParam.DEFAULT_DATE is taken to mean no date
        // was chosen and is moved to the current date.
        if ( targetDate.getDate_Simple().equals( CommonParam.DEFAULT_DATE ) ) {
            targetDate.setNowDate();
        }

        // 処理：3 日報情報を取得する
        ReportDayValue reportDayValue = findReport( memberID, targetDate );
        
        // 処理：4 メンバ情報を取得する
        MemberValue memberValue = findMember( memberID );

        // 処理 : 5 フォームに表示するカレンダーテーブル作成
        List calendarList = createCalendar( targetDate );

        // 処理：6 outputValueにセットする。
        setOutputData( reportDayValue, memberValue, calendarList );
    }

    /**
     * 概要: メンバIDを取得する。
     * @param なし
     * @return memberID  :メンバID
     * <br>@exception XwareSystemException システム例外
     */
    private String getMemberID() throws XwareSystemException {

        // 処理：1【inputValue】からインプット値を取得( key="memberID" )
        String memberID = inputValue.getString( "memberID" );
        
        // 処理：2 もし上記処理で取得できなかった場合は共通セッション情報からメンバIDを取得する。
        //         それでも取得できなかった場合は、エラー画面にとばす。
        if ( memberID.equals( "" ) ) {
            // An empty input falls back to the logged-in user, so a member's own screen needs no
            // ID in the request.
            memberID = comSession.getUserValue().userID;
        }
        
        // With no ID from either source the error is a system exception rather than a warning,
        // sending the user to the error screen instead of back to the form.
        if ( memberID.equals( "" ) ) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID( "E109001" );
            throw new XwareSystemException( xwareComErr );
        }
        return memberID;
    }

    /**
     * 概要: 日報取得用の対象年月日を取得する。
     * @param なし
     * @return targetDate:対象年月日文字列
     * <br>@exception XwareWarningException ワーニング例外
     */
    private String getTargetDate() throws XwareWarningException {

        // 処理：1【inputValue】からインプット値を取得( key="targetDate" )
        String targetDate = inputValue.getString( "targetDate" );
        
        // 処理：2 文字列を Formatted Calendarに変換する。変換できなかった場合はエラーを発行する。
        if ( !targetDate.equals( "" ) ) {
            FormattedCalendar checkCal = new FormattedCalendar();
            // An empty string skips the check and is passed through; only a non-empty string that
            // setDate cannot parse raises a warning naming the target date field.
            if ( !checkCal.setDate( targetDate ) ) {
                XwareComErr xwareComErr = new XwareComErr();
                xwareComErr.setItemNameList( "対象年月日" );
                xwareComErr.setMessageID( "E100904" );
                throw new XwareWarningException( xwareComErr );
            }
        }
        // The raw string is returned, not the checked calendar, so findAction parses it a second
        // time.
        return targetDate;
    }

    /**
     * 概要: 対象年月日の日報情報と選択可能な業務リストを取得する
     * @param memberID   : メンバーID
     * @param targetDate : 対象年月日
     * <br>@exception XwareApException AP例外
     */
    private ReportDayValue findReport( String memberID, FormattedCalendar targetDate ) throws XwareApException {
        
        // 処理：1 対象日報を取得
        ReportManager manager = new ReportManager();
        ReportDayValue reportDayValue;
        try {
            reportDayValue = manager.findDaily( memberID, targetDate );
        } catch ( NippoException ex ) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID( ex.getMessage() );
            throw new XwareApException( xwareComErr );
        }
        
        // 処理：2 所属ボックスを取得する
        BusinessManager busManager = new BusinessManager();
        
        // The business list is chosen by reporting month, not calendar month, so a date on or
        // after the monthly start day uses the next month's list.
        String targetMonth = getTargetMonth( targetDate ); 
        try {
            // If either lookup fails, the NippoException message becomes the message ID and no
            // report value is returned.
            reportDayValue.setSelectableBusinessList( 
                                busManager.getActiveBusinessList( memberID, targetMonth ) );
        } catch ( NippoException ex ) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID( ex.getMessage() );
            throw new XwareApException( xwareComErr );
        }
        return reportDayValue;
    }

    /**
     * 概要:対象年月日から対象年月を取得する。21日以降は翌月とする。
     * @param targetDate   : 対象年月日
     * @return targetDate  : 対象年月
     */
    protected String getTargetMonth( FormattedCalendar targetDate ) {
        
        // 対象年月日の年、月、日を取得する。
        int year        = targetDate.get( Calendar.YEAR );
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
        int month       = targetDate.get( Calendar.MONTH ) + 1;
        int day         = targetDate.get( Calendar.DATE );
        // ReportParam.MONTHLY_START_DAY is a string and must parse as an integer, otherwise
        // Integer.parseInt throws NumberFormatException.
        int middle      = Integer.parseInt( ReportParam.MONTHLY_START_DAY );
        
        // Days on or after the start day belong to the next reporting month; with a start day of
        // 21, day 25 of month 3 gives month 4, while day 20 stays in month 3.
        if ( middle <= day ) {
            ++month;
        }
        
        // もし12月だったときは、翌年1月にする。
        if ( 12 < month ) {
            // Only month 13 can reach here, from the rollover of month 12; it becomes month 1 of
            // the next year, so day 25 of month 12 in year Y yields year Y+1 and month 1.
            month = 1;
            year++;
        }

        // 対象年月を作成する。
        StringBuffer returnValue = new StringBuffer();
        returnValue.append( year );
        // The month is zero-padded to two digits so the result is the year followed by MM; month 4
        // of year Y gives Y then "04".
        if (month < 10) {
            returnValue.append( 0 );
        }
        returnValue.append( month );
        
        return returnValue.toString();
    }

    /**
     * 概要：現在のメンバ情報を取得する。
     *       
     *@param  memberID   メンバーID
     *@return memberValue メンバー情報
     *<br>@exception XwareApException AP例外
     */
    private MemberValue findMember( String memberID ) throws XwareApException {
        
        // 処理：1 メンバ情報を取得
        MemberManager memberManager = new MemberManager();
        try {
            // Any NippoException from the lookup is rewrapped as XwareApException with its message
            // as the message ID.
            MemberValue memberValue = memberManager.find( memberID );
            return memberValue;
        } catch ( NippoException ex ) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID( ex.getMessage() );
            throw new XwareApException( xwareComErr );
        }
    }
    
    /**
     * 概要:フォームに表示するカレンダーテーブル作成
     * @param targetDate 対象年月日
     * @return 前月・今月・来月のカレンダーテーブルのリスト
     */
    private List createCalendar( FormattedCalendar targetDate ) {

        List returnList = new ArrayList();
        // Each month works on its own clone so the add calls below never change targetDate or each
        // other.
        FormattedCalendar workPre = (FormattedCalendar)targetDate.clone();
        FormattedCalendar workNow = (FormattedCalendar)targetDate.clone();
        FormattedCalendar workAfter = (FormattedCalendar)targetDate.clone();
       
        // 前月
        workPre.add( Calendar.MONTH, -1 );
        // Only the target month's HTMLCalendar is built with true; the months before and after use
        // false.
        HTMLCalendar builder = new HTMLCalendar( workPre, false );
        returnList.add( builder.getValueList() );
        
        // 今月
        builder = new HTMLCalendar( workNow, true );
        returnList.add( builder.getValueList() );
        
        // 来月
        workAfter.add( Calendar.MONTH, 1 );
        builder = new HTMLCalendar( workAfter, false );
        returnList.add( builder.getValueList() );
        
        // The list always holds three value lists in order: previous month, target month, next
        // month.
        return returnList;
    }

    /**
     * 概要:outputValueにデータをセットする
     * @param  reportDayValue : 1日分のＤＢから取得した日報情報
     * @param  memberValue : 日報周りのユーザー情報
     * @param  calList : カレンダーテーブルのリスト
     */
    private void setOutputData( ReportDayValue reportDayValue,
                                MemberValue memberValue, List calList ) {
        // These three keys are what the screen reads, and the subclass's redisplay through
        // findAction sets the same keys.
        outputValue.setItem( "dailyReport", reportDayValue );
        outputValue.setItem( "memberValue", memberValue );
        outputValue.setItem( "calendarTable", calList );
    }
}
