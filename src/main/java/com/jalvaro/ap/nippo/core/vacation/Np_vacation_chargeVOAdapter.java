/*
 * Turns a VacationChargeValue into an Np_vacation_chargeVO by copying member ID, update date and
 * granted days in the constructor. The company ID is fixed to "0001" and is not read from the
 * value.
 */
package com.jalvaro.ap.nippo.core.vacation;

import com.jalvaro.com.dao.base.Np_vacation_chargeVO;

/**
 *	VacationChargeValue + Np_vacation_chargeVO.
 *	 
 */

class Np_vacation_chargeVOAdapter extends Np_vacation_chargeVO {

	private VacationChargeValue chargeValue;

	Np_vacation_chargeVOAdapter(VacationChargeValue chargeValue) {
		this.chargeValue = chargeValue;
		valueSet();
	}

	private void valueSet() {
		super.setNvc_company_id("0001");
		super.setNvc_member_id(chargeValue.getMemberID());
		super.setNvc_update_date(chargeValue.getUpdateDate());
		super.setNvc_charge_days(chargeValue.getChargeDays());
	}

}
