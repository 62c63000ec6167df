/*
 * Changes the type and memo of one vacation record, then returns the refreshed vacation list.
 * apMain runs two checks on the form and overwrites the checked VacationValue's type and memo with
 * the submitted ones. It hands that value to VacationManager.updateVacation and then calls the
 * inherited inquiry, so the output shows the change.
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
 * 休暇情報を更新するクラスです。
 */
public class VacationUpdate extends VacationInquire {

    /**
     * 休暇情報を更新します。
     */
    public void apMain()
        throws XwareApException, XwareSystemException, XwareWarningException {

        //入力チェック
        VacationValue vacationValue = inputCheckOnUpdate();

        //休暇種別・備考を反映
        vacationValue.setVacationType(inputValue.getString("vacationType"));
        // Type and memo are set from the form after the checks, so the submitted values, not what
        // doCheck put there, are what gets saved.
        vacationValue.setMemo(inputValue.getString("vacationMemo"));

        //更新実行
        updateVacation(vacationValue);
        
        //休暇一覧の照会結果を作成
        super.apMain();
    }
    
    //入力チェック
    private VacationValue inputCheckOnUpdate() 
    throws XwareApException, XwareSystemException, XwareWarningException {
        
        // updateCheck runs first; if it throws, neither UpdateChecker nor the update runs.
        InputCheck inputCheck = new InputCheck(inputValue);
        inputCheck.updateCheck();
        
        UpdateChecker updateChecker = new UpdateChecker(inputValue);
        return updateChecker.doCheck();
    }
    
    //更新実行
    private void updateVacation(VacationValue vacationValue) 
    throws XwareApException {
        
        VacationManager vacationManager = new VacationManager();
        try {
            vacationManager.updateVacation(vacationValue);
        }
        catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
    }
    
}
