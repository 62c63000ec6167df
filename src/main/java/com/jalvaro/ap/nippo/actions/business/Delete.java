/*
 * Handles a business-deletion request. It resolves the parent branch ID and business ID from the
 * form, either as separate fields or as one combined businessID value, and writes both back into
 * inputValue. It then runs the delete check, deletes through BusinessManager and runs the
 * inherited AllInquire.apMain to return every business. The two keys live in instance fields that
 * getKeys fills and apMain then reads.
 */
package com.jalvaro.ap.nippo.actions.business;

import com.jalvaro.ap.nippo.core.business.BusinessManager;
import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.StringTokenizer;

/**
 * Deletes the given business and then returns the full business list.
 */
public class Delete extends AllInquire {

    private String branchID = "";
    private String businessID = "";


    public void apMain() throws XwareApException, XwareSystemException, XwareWarningException {
        inputDataCheck();
        getKeys();
        // Writing the split keys back lets deleteCheck, which builds a fresh InputCheck from
        // inputValue, see parentBranchID and the bare businessID rather than the combined string.
        inputValue.setItem("parentBranchID", branchID);
        inputValue.setItem("businessID", businessID);
        deleteCheck();
        BusinessValue businessValue = new BusinessValue();
        businessValue.setParentBranchID(branchID);
        businessValue.setBusinessID(businessID);
        delete(businessValue);
        super.apMain();
    }

    /**
     * 入力値のチェックを行う。<br>
     *
     * @throws XwareApException
     * @throws XwareWarningException
     */
    private void inputDataCheck() throws XwareApException, XwareWarningException {
        InputCheck inputCheck = new InputCheck(inputValue);
        // Runs before getKeys, so it sees businessID as sent, possibly still in combined form.
        inputCheck.keyCheck();
    }

    /**
     * branchID,businessIDに値をセットする。<br>
     */
    private void getKeys() {
        if (inputValue.canGet("parentBranchID")) {
            branchID = inputValue.getString("parentBranchID");
            businessID = inputValue.getString("businessID");
        } else {
//            businessIDに連結された両キーを分割する。
            String keys = inputValue.getString("businessID");
            // StringTokenizer treats each character of the delimiter string as a separator, so
            // "0001&amp;0100" yields branchID 0001 and businessID 0100. With fewer than two
            // tokens, nextToken throws NoSuchElementException.
            StringTokenizer ST = new StringTokenizer(keys, "&amp;");
            branchID = ST.nextToken();
            businessID = ST.nextToken();
        }
    }


    /**
     * 削除チェック。
     *
     * @throws XwareApException
     * @throws XwareWarningException
     */
    private void deleteCheck() throws XwareApException, XwareWarningException {
        InputCheck inputCheck = new InputCheck(inputValue);
        inputCheck.deleteCheck();
    }

    /**
     * 部門情報削除。
     *
     * @param businessValue 削除する部門情報
     * @throws XwareApException
     */
    private void delete(BusinessValue businessValue) throws XwareApException {
        BusinessManager businessManager = new BusinessManager();
        try {
            businessManager.delete(businessValue);
        } catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
    }
}
