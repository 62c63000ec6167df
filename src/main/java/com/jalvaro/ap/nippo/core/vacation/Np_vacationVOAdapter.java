/*
 * Turns a VacationValue into an Np_vacationVO for the DAO layer by copying its fields in the
 * constructor. The company ID is fixed to "0001", and calendars are converted to java.sql.Date
 * through their millisecond values.
 */
package com.jalvaro.ap.nippo.core.vacation;

import com.jalvaro.com.dao.base.Np_vacationVO;

import java.sql.Date;

/**
 *	VacationValue + Np_vacationVO.
 *	 
 */

class Np_vacationVOAdapter extends Np_vacationVO {

	private VacationValue vacationValue;

	Np_vacationVOAdapter(VacationValue vacationValue) {
		this.vacationValue = vacationValue;
		valueSet();
	}

	private void valueSet() {
		super.setNva_company_id("0001");
		super.setNva_member_id(vacationValue.getMemberID());
		super.setNva_target_date(new Date(vacationValue.getTargetDate().getTimeInMillis()));
		super.setNva_vacation_type(vacationValue.getVacationType());
		super.setNva_memo(vacationValue.getMemo());
		// A null approved date would throw NullPointerException here, so callers must set one.
		super.setNva_approved_date(new Date(vacationValue.getApprovedDate().getTimeInMillis()));
	}

}
