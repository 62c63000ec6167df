/*
 * Turns an Np_vacationVO record into a VacationValue. The constructor keeps the record and at once
 * copies its company, member, target date, type, memo and approved date into the inherited fields.
 * Fields not copied here keep the defaults declared in VacationValue.
 */
package com.jalvaro.ap.nippo.core.vacation;

import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.dao.base.Np_vacationVO;

import java.util.Date;

class VacationValueAdapter extends VacationValue {

	private Np_vacationVO vacationVO;

	VacationValueAdapter(Np_vacationVO vacationVO) {
		this.vacationVO = vacationVO;
		this.valueSet();
	}

	private void valueSet() {
		this.setCompanyID(this.vacationVO.getNva_company_id());
		this.setMemberID(this.vacationVO.getNva_member_id());
		FormattedCalendar targetDateCal = new FormattedCalendar();
		Date targetDate = vacationVO.getNva_target_date();
		// A null date leaves the fresh calendar at its 0001-01-01 default instead of storing null.
		if (targetDate != null) {
			targetDateCal.setTime(targetDate);
		}
		this.setTargetDate(targetDateCal);
		this.setVacationType(this.vacationVO.getNva_vacation_type());
		this.setMemo(this.vacationVO.getNva_memo());
		FormattedCalendar approvedDateCal = new FormattedCalendar();
		Date approvedDate = vacationVO.getNva_approved_date();
		if (approvedDate != null) {
			approvedDateCal.setTime(approvedDate);
		}
		this.setApprovedDate(approvedDateCal);
	}
}
