/*
 * Turns the request form into a VacationValue: the constructor keeps the form and copies memberID,
 * vacationDate as the target date, vacationType and vacationMemo into the inherited setters, with
 * the company ID fixed to a literal.
 */
package com.jalvaro.ap.nippo.actions.vacation;

import com.jalvaro.ap.nippo.core.vacation.VacationValue;
import com.jalvaro.com.apinterface.FormValue;

class VacationValueAdapter 
extends VacationValue {

    private FormValue inputValue;

    VacationValueAdapter(FormValue inputValue) {

        this.inputValue = inputValue;
        setValue();
    }

    private void setValue() {
        
        super.setCompanyID("0001");
        super.setMemberID(inputValue.getString("memberID"));
        super.setTargetDate(inputValue.getString("vacationDate"));
        super.setVacationType(inputValue.getString("vacationType"));
        super.setMemo(inputValue.getString("vacationMemo"));
    }
}
