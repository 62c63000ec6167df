/*
 * Handles a branch-addition request. It validates the branch ID and name from inputValue and
 * rejects an ID that BranchManager already holds. It then inserts a new branch built from the same
 * two form values and runs the inherited AllInquire.apMain, so the output carries the full branch
 * list. Each BranchManager failure becomes an XwareApException whose message ID is the
 * NippoException message, while input problems surface as XwareWarningException.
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
 * Adds a branch from the input values and then returns the full branch list.
 */
public class Addition extends AllInquire {

    /**
     * 追加を実行する。
     *
     * @throws XwareApException the xware ap exception
     * @throws XwareSystemException the xware system exception
     * @throws XwareWarningException the xware warning exception
     */
    public void apMain() throws XwareApException, XwareSystemException, XwareWarningException {
        // Validation must finish before insert, so a bad or duplicate ID is refused with a warning
        // and nothing is written.
        inputDataCheck();
        insert();
        // Runs after the insert, so the branchList put into outputValue already includes the new
        // branch.
        super.apMain();
    }

    /**
     * 画面からの入力値のチェックを実行する。
     *
     * @throws XwareApException
     * @throws XwareWarningException
     */
    private void inputDataCheck() throws XwareApException, XwareWarningException {
        InputCheck inputCheck = new InputCheck(inputValue);
        // nameCheck applies keyCheck to branchID: it must be non-empty, exactly 4 characters and
        // parseable by Integer.parseInt. It then requires branchName to be non-empty and at most
        // 15 characters; "0012" passes, while "12" fails with E100902 and "12a4" with E100922.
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
        // A true result means the ID is already taken, which is reported as warning E100907
        // against the 支店ID item.
        if (result) {
//            支店IDが既に登録されている。
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID("E100907");
            xwareComErr.setItemNameList("支店ID");
            throw new XwareWarningException(xwareComErr);
        }
    }

    private BranchValue find(String branchID) throws XwareApException {
        BranchManager branchManager = new BranchManager();
        try {
            return branchManager.find(branchID);
        } catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
    }

    /**
     * 支店追加。
     *
     * @throws XwareApException
     */
    private void insert() throws XwareApException {
        BranchValue branchValue = new BranchValue();
        branchValue.setBranchID(inputValue.getString("branchID"));
        branchValue.setBranchName(inputValue.getString("branchName"));
        BranchManager branchManager = new BranchManager();
        try {
            branchManager.insert(branchValue);
        } catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
    }
}
