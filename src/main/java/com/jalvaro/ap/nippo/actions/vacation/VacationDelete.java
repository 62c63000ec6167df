/*
 * Deletes one vacation record, then rebuilds the vacation inquiry result for the same request.
 * apMain validates the form with UpdateChecker to get the target VacationValue and passes it to
 * VacationManager for deletion. Only then does it run the inherited inquiry, so the list it
 * returns no longer contains the deleted entry.
 */
package com.jalvaro.ap.nippo.actions.vacation;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.vacation.VacationManager;
import com.jalvaro.ap.nippo.core.vacation.VacationValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

/**
 * 休暇情報を削除するクラスです。
 */
public class VacationDelete extends VacationInquire {

    /**
     * 休暇情報を削除します。
     */
    public void apMain()
        throws XwareApException, XwareSystemException, XwareWarningException {

        //入力チェック
        VacationValue vacationValue = inputCheckOnDelete();

        //削除実行
        deleteVacation(vacationValue);
        
        //休暇一覧の照会結果を作成
        super.apMain();
    }
    
    //入力チェック
    private VacationValue inputCheckOnDelete()
        throws XwareApException, XwareSystemException, XwareWarningException {
        
        // The VacationValue returned here identifies the record to delete; if doCheck throws, the
        // delete below never runs.
        UpdateChecker updateChecker = new UpdateChecker(inputValue);
        return updateChecker.doCheck();
    }
    
    //削除実行
    private void deleteVacation(VacationValue vacationValue) 
    throws XwareApException {
        
        VacationManager vacationManager = new VacationManager();
        try {
            vacationManager.deleteVacation(vacationValue);
        }
        catch (NippoException ex) {
            // The NippoException's message text becomes the message ID of the error, so the caller
            // receives an XwareApException instead of the core exception.
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
    }

}
