/*
 * Loads every business through BusinessManager.findAll and stores the list under the output key
 * businessList; the business Delete action extends this class and calls it last.
 */
package com.jalvaro.ap.nippo.actions.business;

import com.jalvaro.ap.nippo.core.business.BusinessManager;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.List;

/**
 * システムに登録されている全ての部門情報を取得する。<br>
 */
public class AllInquire extends BusinessApAbstract {
    public void apMain() throws XwareApException, XwareSystemException, XwareWarningException {
        List businessList = findAll();
        setOutputData(businessList);
    }

    private List findAll() throws XwareApException {
        BusinessManager businessManager = new BusinessManager();
        try {
            // A NippoException here is rethrown as XwareApException whose message ID is the
            // exception's message, so callers deal with a single error type.
            return businessManager.findAll();
        } catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
    }

    private void setOutputData(List businessList) {
        outputValue.setItem("businessList", businessList);
    }
}
