package com.jalvaro.ap.nippo.actions.branch;

import com.jalvaro.ap.nippo.core.branch.BranchManager;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.List;

/**
 * Retrieves all branches and puts them into the output data.<br>
 * The branch addition, deletion and update actions run this after their own work.
 */
public class AllInquire extends BusinessApAbstract {

    /**
     * 支店情報を全件取得し、アウトプットデータにセットする。
     *
     * @throws XwareApException the xware ap exception
     * @throws XwareSystemException the xware system exception
     * @throws XwareWarningException the xware warning exception
     */
    public void apMain() throws XwareApException, XwareSystemException, XwareWarningException {
        // Subclasses call this after their own write, so this list shows the data as it is after
        // that change.
        List branchList = findAll();
        setOutputData(branchList);
    }

    /**
     * 全件検索。
     *
     * @return 支店情報のリスト
     * @throws XwareApException
     */
    private List findAll() throws XwareApException {
        BranchManager branchManager = new BranchManager();
        try {
            // A lookup failure becomes an application error whose message ID is the NippoException
            // message.
            return branchManager.findAll();
        } catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
    }

    /**
     * アウトプットデータに支店情報のリストを追加。
     *
     * @param branchList 支店情報のリスト
     */
    private void setOutputData(List branchList) {
        // Screens read the list under the item name "branchList", so renaming the key breaks them.
        outputValue.setItem("branchList", branchList);
    }
}
