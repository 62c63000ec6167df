/*
 * Serializable holder for one report row: company, branch, business and member ids, a start and
 * end each split into a java.sql.Date day and a java.sql.Time clock time, a rest start and end
 * kept as times only, a memo and an int flag. The extra nrp_start_day_l and nrp_start_day_h values
 * sit beside these columns. Every field is read and written only through its plain getter and
 * setter, so the object holds no logic and checks nothing. Any field never set stays null, or 0
 * for the flag.
 */
package com.jalvaro.com.dao.base;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;

public class Np_reportVO implements Serializable {
	private String nrp_company_id;
	private String nrp_branch_id;
	private String nrp_business_id;
	private String nrp_member_id;
	private Date nrp_start_day;
	private Time nrp_start_time;
	/**
	 * The end has its own day, separate from nrp_start_day, so an end falling on a later day than
	 * the start can be stored.
	 */
	private Date nrp_end_day;
	private Time nrp_end_time;
	/**
	 * The rest start and end have no day of their own, so only a clock time is kept for the break.
	 */
	private Time nrp_rest_start_time;
	private Time nrp_rest_end_time;
	private String nrp_memo;
	/**
	 * A primitive int, so an unset flag reads as 0, not null.
	 */
	private int nrp_flg;
	/**
	 * This pair is kept apart from nrp_start_day, and nothing in this class ties the two together
	 * or orders _l against _h.
	 */
	private Date nrp_start_day_l;
	private Date nrp_start_day_h;

	public Date getNrp_start_day_l() {
		return nrp_start_day_l;
	}
	public void setNrp_start_day_l(Date nrp_start_day_l) {
		this.nrp_start_day_l = nrp_start_day_l;
	}
	public Date getNrp_start_day_h() {
		return nrp_start_day_h;
	}
	public void setNrp_start_day_h(Date nrp_start_day_h) {
		this.nrp_start_day_h = nrp_start_day_h;
	}
	public String getNrp_company_id() {
		return nrp_company_id;
	}
	public void setNrp_company_id(String nrp_company_id) {
		this.nrp_company_id = nrp_company_id;
	}
	public String getNrp_branch_id() {
		return nrp_branch_id;
	}
	public void setNrp_branch_id(String nrp_branch_id) {
		this.nrp_branch_id = nrp_branch_id;
	}
	public String getNrp_business_id() {
		return nrp_business_id;
	}
	public void setNrp_business_id(String nrp_business_id) {
		this.nrp_business_id = nrp_business_id;
	}
	public String getNrp_member_id() {
		return nrp_member_id;
	}
	public void setNrp_member_id(String nrp_member_id) {
		this.nrp_member_id = nrp_member_id;
	}
	public Date getNrp_start_day() {
		return nrp_start_day;
	}
	public void setNrp_start_day(Date nrp_start_day) {
		this.nrp_start_day = nrp_start_day;
	}
	public Time getNrp_start_time() {
		return nrp_start_time;
	}
	public void setNrp_start_time(Time nrp_start_time) {
		this.nrp_start_time = nrp_start_time;
	}
	public Date getNrp_end_day() {
		return nrp_end_day;
	}
	public void setNrp_end_day(Date nrp_end_day) {
		this.nrp_end_day = nrp_end_day;
	}
	public Time getNrp_end_time() {
		return nrp_end_time;
	}
	public void setNrp_end_time(Time nrp_end_time) {
		this.nrp_end_time = nrp_end_time;
	}
	public Time getNrp_rest_start_time() {
		return nrp_rest_start_time;
	}
	public void setNrp_rest_start_time(Time nrp_rest_start_time) {
		this.nrp_rest_start_time = nrp_rest_start_time;
	}
	public Time getNrp_rest_end_time() {
		return nrp_rest_end_time;
	}
	public void setNrp_rest_end_time(Time nrp_rest_end_time) {
		this.nrp_rest_end_time = nrp_rest_end_time;
	}
	public String getNrp_memo() {
		return nrp_memo;
	}
	public void setNrp_memo(String nrp_memo) {
		this.nrp_memo = nrp_memo;
	}
	public int getNrp_flg() {
		return nrp_flg;
	}
	public void setNrp_flg(int nrp_flg) {
		this.nrp_flg = nrp_flg;
	}

}
