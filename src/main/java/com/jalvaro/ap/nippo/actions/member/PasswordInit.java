package com.jalvaro.ap.nippo.actions.member;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

/**
 * 概要   :パスワードを初期化する
 * 継承先 :BusinessApAbstract
 * 親子・連携:
 */
public class PasswordInit extends BusinessApAbstract {

    /* (非 Javadoc)
     * apMain メソッド.
     * <p>
     * @see com.jalvaro.com.apinterface.BusinessApAbstract#apMain()
     * <br>@exception XwareSystemException システム例外
     * <br>@exception XwareApException AP例外
     * <br>@exception XwareWarningException ワーニング例外
     */
    public void apMain() throws XwareSystemException, XwareApException, XwareWarningException {

        // 処理：1 入力データチェック
        inputDataCheck();
        
        // 処理：2 パスワードの初期化更新（乱数で作ったパスワードを完了画面に一度だけ表示する）
        String password = MemberManager.createPassword();
        // The password is saved before it goes into outputValue, so a failed update throws and the
        // screen never shows a password that was not stored.
        update( inputValue.getString( "memberID" ), password );
        outputValue.setItem( "password", password );
    }
    
    /**
     * 概要:入力データチェックしてエラーがあればXwareWarningExceptionを発行する
     * <br>@exception XwareWarningException ワーニング例外
     */
    private void inputDataCheck() throws XwareWarningException {
        // keyCheck throws XwareWarningException on bad input, so no password is generated or saved
        // in that case.
        InputCheck inputCheck = new InputCheck( inputValue );
        inputCheck.keyCheck();
    }

    /**
     * 概要:ユーザのパスワードの更新
     * @param memberID :ログインID
     * @param password :新しくセットするパスワード
     * <br>@exception XwareApException AP例外
     */
    private void update( String memberID, String password ) throws XwareApException {
        MemberManager memberManager = new MemberManager();
        try {
            memberManager.passwordUpdate( memberID, password );
        } catch ( NippoException ex ) {
            XwareComErr xwareComErr = new XwareComErr();
            // The NippoException message is passed on as the message ID, so the core layer's
            // message must be a usable message ID.
            xwareComErr.setMessageID( ex.getMessage() );
            throw new XwareApException( xwareComErr );
        }
    }
}
