/*
 * Saves one day's reports for a member and then redisplays the day through the inherited
 * findAction. The reporting month of the submitted date selects that month's lock rows, which are
 * cut down to businesses the member belongs to; for each remaining locked business the submitted
 * reports must match the stored ones by start and end time, or a warning stops the save.
 * Businesses that are not locked form the set passed with the report list to the multi-update
 * call. Business pairs are keyed as branch ID, "&", business ID, and the same BusinessKeys
 * instances are shared between the map and the sets because they are compared by identity.
 */
package com.jalvaro.ap.nippo.actions.report;

import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.lock_report.LockReportManager;
import com.jalvaro.ap.nippo.core.lock_report.LockReportValue;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.report.ReportManager;
import com.jalvaro.ap.nippo.core.report.ReportValue;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 概要   :日報情報を登録する
 * 継承先 :DailyReportFind
 * 親子・連携:
 *            
 */
public class DailyReportUpdate extends DailyReportFind {

    /* (非 Javadoc)
     * apMain メソッド.
     * <p>
     * @see com.jalvaro.com.apinterface.BusinessApAbstract#apMain()
     * <br>@exception XwareApException AP例外
     * <br>@exception XwareSystemException システム例外
     * <br>@exception XwareWarningException ワーニング例外
     */
    public void apMain() throws XwareApException, XwareSystemException, XwareWarningException {
        // The update runs first so the find that follows shows the saved data; if updateAction
        // throws the find is not reached, but an early return from a failed check still lets the
        // screen be rebuilt.
        updateAction();
        super.findAction();
    }
    
    /**
     * 概要:DB上に日報情報を登録する
     * @param なし
     * <br>@exception XwareApException AP例外
     * <br>@exception XwareSystemException システム例外
     * <br>@exception XwareWarningException ワーニング例外
     */
    private void updateAction() throws XwareApException, XwareSystemException, XwareWarningException {

        // 処理：1 入力データチェック
        if ( !inputDataCheck() ) {
            // A false check result skips the whole save without an exception, and apMain still
            // redisplays the day.
            return;
        }
        
        // 処理：2 対象年月取得
        String targetDate = inputValue.getString( "thisDate" );
        
        FormattedCalendar targetCal = new FormattedCalendar();
        targetCal.setDate( targetDate );
        // Locks are looked up by reporting month, so the inherited start-day rule decides which
        // month's locks apply to this date.
        String targetMonth = super.getTargetMonth( targetCal );
        
        // 処理：3 ロックフラグＤＢ取得
        List lockedBusinessList = getLockedBusinessList( targetMonth );
        
        // 処理：4 入力値取得
        InputReportsBuilder builder = new InputReportsBuilder( inputValue );
        // This list is shared: isMatch removes the entries of locked businesses that it matches,
        // so update later receives the list without them.
        List reportList = builder.getReportList_onlyDay();
        
        // The member comes from the input value here, not from the session.
        String memberID = inputValue.getString( "memberID" );

        // 処理：5 現在のユーザーが所属する業務のリストをDBから取得する。
        Map updateBusinessMap = buildUpdateBusinessList( memberID );

        // 処理：6 ロックフラグＤＢと現在の所属情報との整合処理
        Set lockedBusinessSet = cleanLockedList( lockedBusinessList, updateBusinessMap );
        
        // 処理：7 ロックされた業務の日報が変更されていないかチェック
        checkLockedReport( reportList, lockedBusinessSet, memberID, targetDate );
        
        // 処理：8 更新対象の業務を絞り込む
        Set updateBusinessSet = cleanUpdateList( lockedBusinessSet, updateBusinessMap );
        
        // 処理：9 更新をかける。
        update( reportList, memberID, targetDate, updateBusinessSet );
    }

    /**
     * 概要:入力データチェックしてエラーがあればXwareExceptionを発行する
     * @exception XwareApException AP例外
     * @exception XwareWarningException ワーニング例外
     */
    private boolean inputDataCheck() throws XwareApException, XwareWarningException {
        InputCheck inputCheck = new InputCheck( inputValue );
        // This InputCheck's updateCheck returns a boolean that decides whether the save goes
        // ahead.
        return inputCheck.updateCheck();
    }

    /**
     * 概要: 対象月のロックデータを取得する
     * @param targetMonth 対象年月
     * <br>@exception XwareApException AP例外
     */
    private List getLockedBusinessList( String targetMonth ) throws XwareApException {
        LockReportManager lockManager = new LockReportManager();
        try {
            // NippoException messages become the message ID of an XwareApException.
            return lockManager.getLockedBusinessList( targetMonth );
        } catch ( NippoException ex ) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID( ex.getMessage() );
            throw new XwareApException( xwareComErr );
        }
    }
    
    /**
     * 概要:ユーザが所属する業務リストを取得する。
     * @param memberID
     * @return Map<String, BusinessKeys>
     * <br>@exception XwareApException AP例外
     */
    private Map buildUpdateBusinessList( String memberID ) throws XwareApException {

        // 処理：1 所属業務ﾘｽﾄを取得
        MemberManager memberManager = new MemberManager();
        List dbList;
        try {
            dbList = memberManager.getBelongBusiness( memberID );
        } catch ( NippoException ex ) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID( ex.getMessage() );
            throw new XwareApException( xwareComErr );
        }

        // 処理：2 戻り値を作成する。
        TreeMap returnValue = new TreeMap();
        
        // key : branchID & businessID
        // value : BusinessKeys
        Iterator iter = dbList.iterator();
        while ( iter.hasNext() ) {
            BusinessValue value = (BusinessValue) iter.next();
            // Keys are built as parent branch ID, "&", business ID, so branch "01" with business
            // "005" gives "01&005"; cleanLockedList builds its lookup string the same way from
            // lock rows.
            String key   = new StringBuffer( String.valueOf( value.getParentBranchID() ) ).append( "&" ).append( value.getBusinessID() ).toString();
            BusinessKeys keys = new BusinessKeys();
            keys.branchID  = value.getParentBranchID();
            keys.businessID = value.getBusinessID();
            // A repeated branch and business pair overwrites the earlier entry, so each pair
            // appears once, in the TreeMap's sorted key order.
            returnValue.put( key, keys );
        }
        
        return returnValue;
    }

    /**
     * 概要:ロックフラグリストから現在のメンバーの所属データ以外のものは排除する。
     * @param lockedBusinessList
     * @param updateBusinessMap
     * @return
     */
    private Set cleanLockedList( List lockedBusinessList, Map updateBusinessMap ) {

        // 作業定義
        HashSet newLockedSet = new HashSet();
        
        Iterator lockIter = lockedBusinessList.iterator();
        while( lockIter.hasNext() ) {
            LockReportValue value = (LockReportValue) lockIter.next();

            // The lock row is turned into the same "branch&business" string used for the map keys.
            String compareValue = new StringBuffer( String.valueOf( value.getBranchID() ) ).append( "&" ).append( value.getBusinessID() ).toString();
            boolean result = false;
            String key = "";
          
            Set updateSet = updateBusinessMap.keySet();
            Iterator updateIter = updateSet.iterator();
            // The scan looks for an exact key match; when none exists the lock row is dropped
            // because the member does not belong to that business.
            while ( updateIter.hasNext() ) {
                key = (String) updateIter.next();
                if ( key.equals( compareValue ) ) {
                    result = true;
                    break;
                }
            }
            if ( result ) {
                // The map's own BusinessKeys instance is added, not a new one; cleanUpdateList
                // relies on this because BusinessKeys is compared by identity, and duplicate lock
                // rows for one business collapse to that single instance in the HashSet.
                newLockedSet.add( updateBusinessMap.get( key ) );
            }
        }
        
        return newLockedSet;
    }
   
    /**
     * 概要:ロックされた業務の日報が入力値とDBで一致しているかチェックする
     * @param reportList
     * @param lockedBusinessSet
     * @param memberID
     * @param targetDate
     * <br>@exception XwareApException AP例外
     * <br>@exception XwareWarningException ワーニング例外
     */
    private void checkLockedReport( List reportList, Set lockedBusinessSet, String memberID, String targetDate ) throws XwareApException, XwareWarningException {
        
        ReportManager reportManager = new ReportManager();

        // 処理：1 対象年月日を変換する
        FormattedCalendar targetCal = new FormattedCalendar();
        targetCal.setDate( targetDate );

        // An empty locked set means nothing is checked, and every business of the member goes on
        // to the update set.
        Iterator lockIter = lockedBusinessSet.iterator();
        while ( lockIter.hasNext() ) {
            
            // 処理：（１）ﾛｯｸ業務情報を取得
            BusinessKeys businessKeys = (BusinessKeys) lockIter.next();
            BusinessValue businessValue = new BusinessValue();
            businessValue.setParentBranchID( businessKeys.branchID );
            businessValue.setBusinessID( businessKeys.businessID );
            
            // 処理：（２）日報をDBから取得。
            List dbList;
            try {
                // Stored reports are read per member, locked business and day; the returned list
                // is consumed by isMatch, which removes its matched entries.
                dbList = reportManager.findDailyInBusiness( memberID, businessValue, targetCal );
            } catch ( NippoException ex ) {
                XwareComErr xwareComErr = new XwareComErr();
                xwareComErr.setMessageID( ex.getMessage() );
                throw new XwareApException( xwareComErr );
            }
            
            // 処理：（３）入力日報リストとＤＢリストとを比較する。
            if ( !isMatch( reportList, dbList, businessKeys.branchID, businessKeys.businessID ) ) {
                XwareComErr xwareComErr = new XwareComErr();
                xwareComErr.setMessageID( "E101005" );
                // Any mismatch aborts the save before update is called, so a locked business's
                // reports can only be resubmitted with unchanged start and end times.
                throw new XwareWarningException( xwareComErr );
            }
        }
    }
    
    /**
     * 概要:入力日報リストとＤＢ取得データが一致しているか
     * @param inputReportList
     * @param dbReportList
     * @param branchID
     * @param businessID
     * @return
     */
    private boolean isMatch( List inputReportList, List dbReportList, String branchID, String businessID ) {

        Iterator inputIter = inputReportList.iterator();
        while ( inputIter.hasNext() ) {
            ReportValue inputValue = (ReportValue) inputIter.next();
            // Only input reports for this branch and business are compared; reports of other
            // businesses are left in the list.
            if ( inputValue.getBranchID().equals( branchID ) && inputValue.getBusinessID().equals( businessID ) ) {
                Iterator dbIter = dbReportList.iterator();
                boolean dbCheckFLG = false;
                while ( dbIter.hasNext() ) {
                    ReportValue dbValue = (ReportValue) dbIter.next();
                    // A pair matches on start and end time in milliseconds only; other fields of
                    // the reports are not compared.
                    if (   ( inputValue.getStartTime().getTimeInMillis() == dbValue.getStartTime().getTimeInMillis() )
                        && ( inputValue.getEndTime().getTimeInMillis()  == dbValue.getEndTime().getTimeInMillis() ) ) {
                        // Matched stored entries are removed so each can pair with at most one
                        // input report, meaning two identical input entries need two identical
                        // stored entries.
                        dbIter.remove();
                        dbCheckFLG = true;
                        break;
                    }
                }
                if ( !dbCheckFLG ) {
                    // An input report of a locked business with no stored counterpart fails the
                    // check.
                    return false;
                }
                // The matched input report is removed from the caller's list, which is why update
                // never receives reports of locked businesses that passed the check.
                inputIter.remove();
            }
        }

        // Stored reports left unpaired mean the input lacks one, so the check fails; input 9:00 to
        // 12:00 against stored 9:00 to 12:00 and 13:00 to 17:00 leaves one stored entry and
        // returns false.
        if ( 0 < dbReportList.size() ) {
            return false;
        }

        return true;
    }

    /**
     * 概要:更新リストから、ロックされているものを排除する。
     * @param lockedBusinessSet
     * @param updateBusinessMap
     * @return
     */
    private Set cleanUpdateList( Set lockedBusinessSet, Map updateBusinessMap ) {
        Set returnValue = new HashSet();
        
        Set keySet = updateBusinessMap.keySet();
        Iterator updateIter = keySet.iterator();
        while ( updateIter.hasNext() ) {
            String key = (String) updateIter.next();
            BusinessKeys keys = (BusinessKeys) updateBusinessMap.get( key );
            
            boolean isExist = false;
            Iterator lockIter = lockedBusinessSet.iterator();
            while ( lockIter.hasNext() ) {
                BusinessKeys compareKeys = (BusinessKeys) lockIter.next();
                // equals is not overridden in BusinessKeys, so this is an identity test that works
                // only because the locked set holds the map's own instances.
                if ( keys.equals( compareKeys ) ) {
                    isExist = true;
                    break;
                }
            }
            
            // ロックされていない対象のみを詰める。
            if ( !isExist ) {
                // Each unlocked business becomes a ReportValue carrying just its branch and
                // business IDs; the result names the businesses the update may change.
                ReportValue addValue = new ReportValue();
                addValue.setBranchID( keys.branchID );
                addValue.setBusinessID( keys.businessID );
                returnValue.add( addValue );
            }
        }
        
        return returnValue;
    }
    
    /**
     * 概要:日報更新処理
     * @param reportList
     * @param memberID
     * @param targetDate
     * @param updateBusinessSet
     * <br>@exception XwareApException AP例外
     */
    private void update( List reportList, String memberID, String targetDate, Set updateBusinessSet ) throws XwareApException {
        
        ReportManager reportManager = new ReportManager();
        try {
            // The report list, after isMatch's removals, and the unlocked business set are passed
            // together to the multi-update.
            reportManager.updateMulti_onlyDay( reportList, memberID, targetDate, updateBusinessSet );
        } catch ( NippoException ex ) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID( ex.getMessage() );
            throw new XwareApException( xwareComErr );
        }
    }

    /**
     * 概要:Mapからキー値を取り出すためのクラス。
     * 業務ID， ブランチID をまとめておく。
     */
    private class BusinessKeys {
        /**
         * Filled from BusinessValue's parent branch ID and business ID; with no equals or hashCode
         * override, two instances holding the same IDs are still different entries in a set.
         */
        String branchID;
        String businessID;
    }
    
}
