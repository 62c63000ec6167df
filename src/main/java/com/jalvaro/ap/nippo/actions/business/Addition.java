/*
 * Handles a business-addition request. It validates the form through InputCheck.insertCheck, turns
 * the whole form into a BusinessValue via BusinessValueAdapter and inserts it with
 * BusinessManager. It then looks up the parent branch to fill in its name and puts the record into
 * the output as businessValue. Unlike the branch actions, it returns the added record rather than
 * a full list.
 */
package com.jalvaro.ap.nippo.actions.business;

import com.jalvaro.ap.nippo.core.branch.BranchManager;
import com.jalvaro.ap.nippo.core.branch.BranchValue;
import com.jalvaro.ap.nippo.core.business.BusinessManager;
import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

/**<br>
 * 部門追加フォームからの入力値を受け、部門情報の追加を行う。<br>
 */
public class Addition extends BusinessApAbstract {
    public void apMain() throws XwareApException, XwareSystemException, XwareWarningException {
        inputDataCheck();
        BusinessValue businessValue = new BusinessValueAdapter(inputValue);
        insert(businessValue);
        // The parent branch name in the output comes from the stored branch found by
        // parentBranchID and replaces the parentBranchName the form carried. This runs after
        // insert, so the insert itself used the form value.
        BranchValue branchValue = findBranch(businessValue.getParentBranchID());
        businessValue.setParentBranchName(branchValue.getBranchName());
        setOutputData(businessValue);
    }


    private void inputDataCheck() throws XwareApException, XwareWarningException {
        InputCheck inputCheck = new InputCheck(inputValue);
        inputCheck.insertCheck();
    }

    private void insert(BusinessValue businessValue) throws XwareApException {
        BusinessManager businessManager = new BusinessManager();
        try {
            businessManager.insert(businessValue);
        } catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
    }

    private BranchValue findBranch(String branchID) throws XwareApException {
        BranchManager branchManager = new BranchManager();
        try {
            return branchManager.find(branchID);
        } catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
    }

    private void setOutputData(BusinessValue businessValue) {
        outputValue.setItem("businessValue", businessValue);
    }
}
