/*
 * Serializable holder for one vacation entry: company and member ids, a target day, a vacation
 * type, a memo and an approved date. The nva_target_date_l and nva_target_date_h pair is used for
 * range searches. All values pass through plain getters and setters with no checks, so any field
 * never set stays null.
 */
package com.jalvaro.com.dao.base;

import java.io.Serializable;
import java.sql.Date;

public class Np_vacationVO implements Serializable {
	private String nva_company_id;
	private String nva_member_id;
	private Date nva_target_date;
	//Use when you search a date range
	private Date nva_target_date_l;
	/**
	 * Nothing here keeps _l on or before _h; that order is left to whoever fills the object for a
	 * search.
	 */
	private Date nva_target_date_h;

	/**
	 * Held as a free String; this class has no list of allowed types.
	 */
	private String nva_vacation_type;
	private String nva_memo;
	private Date nva_approved_date;

	public Date getNva_approved_date() {
		return nva_approved_date;
	}

	public String getNva_company_id() {
		return nva_company_id;
	}

	public String getNva_member_id() {
		return nva_member_id;
	}

	public String getNva_memo() {
		return nva_memo;
	}

	public Date getNva_target_date() {
		return nva_target_date;
	}

	public String getNva_vacation_type() {
		return nva_vacation_type;
	}

	public void setNva_approved_date(Date nva_approved_date) {
		this.nva_approved_date = nva_approved_date;
	}

	public void setNva_company_id(String nva_company_id) {
		this.nva_company_id = nva_company_id;
	}

	public void setNva_member_id(String nva_member_id) {
		this.nva_member_id = nva_member_id;
	}

	public void setNva_memo(String nva_memo) {
		this.nva_memo = nva_memo;
	}

	public void setNva_target_date(Date nva_target_date) {
		this.nva_target_date = nva_target_date;
	}

	public void setNva_vacation_type(String nva_vacation_type) {
		this.nva_vacation_type = nva_vacation_type;
	}

	public Date getNva_target_date_h() {
		return nva_target_date_h;
	}

	public Date getNva_target_date_l() {
		return nva_target_date_l;
	}


	public void setNva_target_date_h(Date nva_target_date_h) {
		this.nva_target_date_h = nva_target_date_h;
	}

	public void setNva_target_date_l(Date nva_target_date_l) {
		this.nva_target_date_l = nva_target_date_l;
	}

}
