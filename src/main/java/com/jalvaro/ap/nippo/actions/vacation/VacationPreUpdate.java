/*
 * Loads one stored vacation so it can be edited. apMain checks the form with UpdateChecker, which
 * yields the key VacationValue, and asks VacationManager.findVacation for the stored record. It
 * puts that record under vacationUpdateValue, echoes the targetYear input to the output unchanged,
 * and then runs the PrePetition apMain.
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
 * 休暇情報の更新画面に必要な情報を得るクラスです。
 */
public class VacationPreUpdate extends PrePetition {
    
    public void apMain()
        throws XwareApException, XwareSystemException, XwareWarningException {
        
        //入力チェック
        VacationValue vacationValue = inputCheckOnUpdate();

        //データを得る
        VacationValue resultValue = findVacation(vacationValue);
        
        //結果を格納
        outputValue.setItem("vacationUpdateValue", resultValue);
        
        //検索したときの対象期間の年を格納
        outputValue.setItem("targetYear", inputValue.getString("targetYear"));
        
        // The inherited apMain runs last, when both items are already in outputValue.
        super.apMain();
        
    }
    
    //入力チェック
    private VacationValue inputCheckOnUpdate() 
    throws XwareApException, XwareSystemException, XwareWarningException {
        
        UpdateChecker updateChecker = new UpdateChecker(inputValue);
        return updateChecker.doCheck();
    }
    
    //データを得る
    private VacationValue findVacation(VacationValue vacationValue) 
    throws XwareApException {
        
        VacationManager vacationManager = new VacationManager();
        VacationValue returnValue;
        try {
            // The key built from the form is used only for the lookup; the returned VacationValue,
            // not the input one, is what gets stored for the screen.
            returnValue = vacationManager.findVacation(vacationValue);
        }
        catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());
            throw new XwareApException(xwareComErr);
        }
        return returnValue;
    }
    
}
