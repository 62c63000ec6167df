package com.jalvaro.ap.nippo.actions.member;

import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

/**
 * 概要   :メンバ情報を追加するための事前処理
 * 継承先 :BusinessApAbstract
 * 親子・連携:
 *
 */
public class PreAddition extends BusinessApAbstract {

    /* (非 Javadoc)
     * apMain。
     * <p>
     * @see com.jalvaro.com.apinterface.BusinessApAbstract#apMain()
     * <br>@exception XwareApException AP例外
     * <br>@exception XwareSystemException システム例外
     * <br>@exception XwareWarningException ワーニング例外
     */
    public void apMain() throws XwareApException, XwareSystemException,XwareWarningException {
        
        // このActionで必要なデータはない。
        // 空のMemberValueを画面に持って行くだけ
        MemberValue memberValue = new MemberValue();

        //  セット
        outputValue.setItem( "memberValue", memberValue );

    }
}
