package com.jalvaro.ap.nippo.actions.member;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.UserValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

/**
 * 概要   :パスワードを変更する
 * 継承先 :BusinessApAbstract
 * 親子・連携:
 */
public class PasswordUpdate extends BusinessApAbstract {

    /* (非 Javadoc)
     * apMain メソッド.
     * <p>
     * @see com.jalvaro.com.apinterface.BusinessApAbstract#apMain()
     * <br>@exception XwareApException AP例外
     * <br>@exception XwareSystemException システム例外
     * <br>@exception XwareWarningException ワーニング例外
     */
    public void apMain() throws XwareApException, XwareSystemException, XwareWarningException {
        
        // ログインユーザIDの取得
        UserValue userValue = comSession.getUserValue();
        // The member ID comes from the login session, not from the input, so this action only ever
        // changes the logged-in user's own password.
        String memberID = userValue.userID;
        
        // 処理：1 入力データチェック
        inputDataCheck( memberID );

        // 処理：2 パスワードの更新
        update( memberID, inputValue.getString( "newPassword" ) );
    }
    
    /**
     * 概要:入力データチェックしてエラーがあればXwareWarningExceptionを発行する
     * @param memberID  :ログインユーザID
     * <br>@exception XwareApException AP例外
     * <br>@exception XwareWarningException ワーニング例外
     */
    private void inputDataCheck( String memberID ) throws XwareApException, XwareWarningException {
        InputCheck inputCheck = new InputCheck( inputValue );
        // The check is given the session member ID, not an input value; any failure throws here,
        // before the update runs.
        inputCheck.passwordUpdateCheck( memberID );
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
            // The NippoException message becomes the message ID of the XwareApException.
            xwareComErr.setMessageID( ex.getMessage() );
            throw new XwareApException( xwareComErr );
        }
    }
}
