/*
 * Serializable holder for a member's vacation charge: company and member ids, an update date kept
 * as a String rather than a date type, and a day count. Plain getters and setters only.
 */
package com.jalvaro.com.dao.base;

import java.io.Serializable;

public class Np_vacation_chargeVO implements Serializable {
	private String nvc_company_id;
	private String nvc_member_id;
	private String nvc_update_date;
	/**
	 * Primitive int, so an unset count reads as 0.
	 */
	private int nvc_charge_days;

	public int getNvc_charge_days() {
		return nvc_charge_days;
	}

	public String getNvc_company_id() {
		return nvc_company_id;
	}

	public String getNvc_member_id() {
		return nvc_member_id;
	}

	public String getNvc_update_date() {
		return nvc_update_date;
	}

	public void setNvc_charge_days(int nvc_charge_days) {
		this.nvc_charge_days = nvc_charge_days;
	}

	public void setNvc_company_id(String nvc_company_id) {
		this.nvc_company_id = nvc_company_id;
	}

	public void setNvc_member_id(String nvc_member_id) {
		this.nvc_member_id = nvc_member_id;
	}

	public void setNvc_update_date(String nvc_update_date) {
		this.nvc_update_date = nvc_update_date;
	}

}
