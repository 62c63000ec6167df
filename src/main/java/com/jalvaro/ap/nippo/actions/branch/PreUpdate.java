package com.jalvaro.ap.nippo.actions.branch;

import com.jalvaro.ap.nippo.core.branch.BranchManager;
import com.jalvaro.ap.nippo.core.branch.BranchValue;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

/**<br>
 * Retrieves the branch to be updated and puts it into the output data.
 */
public class PreUpdate extends BusinessApAbstract {
    /**
     * 更新準備を実行する。
     *
     * @throws XwareApException the xware ap exception
     * @throws XwareSystemException the xware system exception
     * @throws XwareWarningException the xware warning exception
     */
    public void apMain() throws XwareApException, XwareSystemException, XwareWarningException {
        // Only the ID format is checked here. Unlike Update, no existence check comes before the
        // lookup.
        inputDataCheck();
        String branchID = inputValue.getString("branchID");
        BranchValue branchValue = find(branchID);
        setOutputData(branchValue);
    }

    /**
     * 画面からの入力値のチェックを実行する。<br>
     * 1)支店IDのチェック
     *
     * @throws XwareWarningException
     */
    private void inputDataCheck() throws XwareWarningException {
        InputCheck inputCheck = new InputCheck(inputValue);
        // keyCheck requires a non-empty, 4-character, integer-parseable branch ID.
        inputCheck.keyCheck();
    }

    /**
     * Primary Keyで支店情報を取得。
     *
     * @param branchID 支店ID
     * @return 支店情報
     * @throws XwareApException
     */
    private BranchValue find(String branchID) throws XwareApException {
        BranchManager branchManager = new BranchManager();
        try {
            // A lookup failure becomes an application error whose message ID is the NippoException
            // message.
            return branchManager.find(branchID);
        } catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
    }

    /**
     * アウトプットデータに支店情報をセット。
     *
     * @param branchValue 支店情報
     */
    private void setOutputData(BranchValue branchValue) {
        // The update screen reads the branch under the item name "branchValue".
        outputValue.setItem("branchValue", branchValue);
    }
}
