/*
 * Validates the submitted member form, converts it into a MemberValue, fills an empty admin flag
 * with "0", removes the member's business-box relations when the leave date lies between the time
 * of a fresh FormattedCalendar and now, then writes the member and hands the same MemberValue back
 * to the screen. The steps run in a fixed order and each failure is raised as an exception, so a
 * failed relation delete stops the member update from running.
 */
package com.jalvaro.ap.nippo.actions.member;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.ap.nippo.core.rel_mem_bus.RelationMemBusManager;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.Calendar;

/**
 * 概要   :新しいユーザー情報に更新する.
 * 継承先 :BusinessApAbstract
 * 親子・連携:
 *        
 */
public class Update extends BusinessApAbstract {

    /* (非 Javadoc)
     * apMain メソッド.
     * <p>
     * @see com.jalvaro.com.apinterface.BusinessApAbstract#apMain()
     * <br>@exception XwareApException AP例外
     * <br>@exception XwareSystemException システム例外
     * <br>@exception XwareWarningException ワーニング例外
     */
    public void apMain() throws XwareApException, XwareSystemException,XwareWarningException {

        // 処理：1 入力データチェック
        inputDataCheck();
        
        // 処理：2 入力値のコンバート
        MemberValue memberValue = new MemberValueAdapter( inputValue );
        // An empty admin flag is replaced with "0", so the update on this path never receives an
        // empty value for it.
        if ( memberValue.getAdminFlg().equals( "" ) ) {
            memberValue.setAdminFlg( "0" );
        }
        
        // 処理：3 退社済み社員の場合は、業務所属ﾎﾞｯｸｽを削除する。
        if ( isLeaveMember( memberValue.getLeaveCompanyDate() ) ) {
            // Relations are deleted before the member row is updated; if the delete throws, the
            // update below is not reached.
            deleteRelation( memberValue.getMemberID() );
        }
        
        // 処理：4 更新
        update( memberValue );
        
        // 処理：5 セット
        setOutputData( memberValue );
    }

    /**
     * 概要:入力データチェックしてエラーがあればXwareWarningExceptionを発行する
     * <br>@exception XwareWarningException ワーニング例外
     */
    private void inputDataCheck() throws XwareWarningException {
        InputCheck inputCheck = new InputCheck( inputValue );
        // updateCheck reports problems by throwing XwareWarningException, so returning normally
        // means the input passed.
        inputCheck.updateCheck();
    }

    /**
     * 概要  :退社済み社員か否か判断する.
     * @param leaveCompanyDate 退社日
     * @return 退社済みの場合、trueを返す。
     */
    private boolean isLeaveMember( Calendar leaveCompanyDate ) {
        
        // Both dates are compared as epoch milliseconds.
        long leaveDate  = leaveCompanyDate.getTimeInMillis();
        long defaultDate = ( new FormattedCalendar() ).getTimeInMillis();
        
        // True only when the leave date is strictly after the time of a newly built
        // FormattedCalendar and strictly before now, so a leave date still in the future, or one
        // at or before that baseline, counts as not having left.
        if ( defaultDate < leaveDate && leaveDate < System.currentTimeMillis() ) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 概要  :業務所属ﾎﾞｯｸｽを削除する
     * @param memberID ログインID
     * <br>@exception XwareApException AP例外
     */
    private void deleteRelation( String memberID ) throws XwareApException {
        RelationMemBusManager relManager = new RelationMemBusManager();
        try {
            relManager.deleteFromMember( memberID );
        } catch ( NippoException ex ) {
            // The NippoException's message becomes the message ID of the XwareApException, the
            // same wrapping used by each manager call in these actions.
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID( ex.getMessage() );
            throw new XwareApException( xwareComErr );
        }
    }
    
    /**
     * 概要:DBのユーザ情報を更新する
     * @param memberValue  ユーザ
     * <br>@exception XwareApException AP例外
     */
    private void update( MemberValue memberValue ) throws XwareApException {
        MemberManager memberManager = new MemberManager();
        try {
            memberManager.update( memberValue );
        } catch ( NippoException ex ) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID( ex.getMessage() );
            throw new XwareApException( xwareComErr );
        }
    }
    
    /**
     * 概要:outputValueにデータをセットする
     * @param memberValue ユーザ情報
     */
    private void setOutputData( MemberValue memberValue ) {
        // The MemberValue written to the database, including any admin flag filled in above, is
        // returned under "memberValue".
        outputValue.setItem( "memberValue", memberValue );
    }
}
