/*
 * Handles a branch-update request. It validates the branch ID and new name and requires the branch
 * to be registered already. It then passes a BranchValue built from the form to
 * BranchManager.update and runs the inherited AllInquire.apMain to return the full branch list.
 */
package com.jalvaro.ap.nippo.actions.branch;

import com.jalvaro.ap.nippo.core.branch.BranchManager;
import com.jalvaro.ap.nippo.core.branch.BranchValue;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

/**
 * Updates the given branch and then returns the full branch list.
 */
public class Update extends AllInquire {

    /**
     * 更新を実行する。
     *
     * @throws XwareApException the xware ap exception
     * @throws XwareSystemException the xware system exception
     * @throws XwareWarningException the xware warning exception
     */
    public void apMain() throws XwareApException, XwareSystemException, XwareWarningException {
        inputDataCheck();
        update();
        super.apMain();
    }

    /**
     * 画面からの入力値のチェックを実行する。<br>
     *
     * @throws XwareApException
     * @throws XwareWarningException
     */
    private void inputDataCheck() throws XwareApException, XwareWarningException {
        InputCheck inputCheck = new InputCheck(inputValue);
        // Same checks as addition: branchID must be 4 characters parseable as an integer, and
        // branchName must be non-empty and at most 15 characters.
        inputCheck.nameCheck();
        BranchManager branchManager = new BranchManager();
        boolean result;
        try {
            result = branchManager.isExist(inputValue.getString("branchID"));
        } catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
        // Unlike addition, the ID must already exist; a false result raises warning E100919 before
        // update writes anything.
        if (!result) {
//            更新対象の支店が存在しない。
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID("E100919");
            xwareComErr.setItemNameList("支店ID");
            throw new XwareWarningException(xwareComErr);
        }
    }

    /**
     * 支店更新を行う。
     *
     * @throws XwareApException
     */
    private void update() throws XwareApException {
        BranchValue branchValue = new BranchValue();
        // Only the ID and name from the form are placed in the BranchValue handed to
        // BranchManager.update.
        branchValue.setBranchID(inputValue.getString("branchID"));
        branchValue.setBranchName(inputValue.getString("branchName"));
        BranchManager branchManager = new BranchManager();
        try {
            branchManager.update(branchValue);
        } catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
    }
}
