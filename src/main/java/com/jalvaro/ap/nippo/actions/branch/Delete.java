/*
 * Handles a branch-deletion request. It checks the branch ID format, confirms the branch exists
 * and has no business attached to it, deletes it through BranchManager, and finishes with the
 * inherited AllInquire.apMain so the output holds the remaining branches. The checks run in that
 * order, so the first failing one decides the warning: a missing branch gives E100919 and a branch
 * still used by a business gives E100908. Persistence errors become XwareApException carrying the
 * NippoException message as message ID.
 */
package com.jalvaro.ap.nippo.actions.branch;

import com.jalvaro.ap.nippo.core.branch.BranchManager;
import com.jalvaro.ap.nippo.core.business.BusinessManager;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

/**
 * Deletes the given branch and then returns the full branch list.
 */
public class Delete extends AllInquire {

    /**
     * 削除を実行する。<br>
     *
     * @throws XwareApException the xware ap exception
     * @throws XwareSystemException the xware system exception
     * @throws XwareWarningException the xware warning exception
     */
    public void apMain() throws XwareApException, XwareSystemException, XwareWarningException {
        inputDataCheck();
        String branchID = inputValue.getString("branchID");
        delete(branchID);
        // Runs after the delete, so the branchList no longer contains the removed branch.
        super.apMain();
    }

    /**
     * 画面の入力値のチェックを行う。<br>
     * 1)支店IDのチェック<br>
     * 2)支店の存在チェック<br>
     * 3)支店に属する部門の存在チェック
     *
     * @throws XwareApException
     * @throws XwareWarningException
     */
    private void inputDataCheck() throws XwareApException, XwareWarningException {
        InputCheck inputCheck = new InputCheck(inputValue);
        // keyCheck rejects an empty, non-4-character or non-numeric ID before any lookup, so
        // BranchManager is never asked about a malformed key.
        inputCheck.keyCheck();

        String branchID = inputValue.getString("branchID");
        BranchManager branchManager = new BranchManager();
        boolean result;
        try {
            result = branchManager.isExist(branchID);
        } catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
        if (!result) {
//            削除対象の支店が存在しない。
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID("E100919");
            xwareComErr.setItemNameList("支店ID");
            throw new XwareWarningException(xwareComErr);
        }
        // A branch referenced by any business may not be deleted. BusinessManager.isExistBranch is
        // asked with the same ID, and a true answer stops the request before delete runs.
        BusinessManager businessManager = new BusinessManager();
        boolean resultBusiness;
        try {
            resultBusiness = businessManager.isExistBranch(branchID);
        } catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
        if (resultBusiness) {
//            支店に属する部門が存在する。
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID("E100908");
            xwareComErr.setItemNameList("支店ID");
            throw new XwareWarningException(xwareComErr);
        }
    }

    /**
     * 支店情報を削除。
     *
     * @param branchID 支店ID
     * @throws XwareApException
     */
    private void delete(String branchID) throws XwareApException {
        BranchManager branchManager = new BranchManager();
        try {
            branchManager.delete(branchID);
        } catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
    }
}
