/*
 * Holds one leave request for Np_holidayDAO: business and member IDs, a submission date, a leave
 * type and reason, a start and end date, and three further String fields for approval and related
 * roles. Plain accessors store and return these fields unchanged.
 */
package com.jalvaro.com.dao.base;

import java.io.Serializable;
import java.sql.Date;

public class Np_holidayVO implements Serializable {
	private String	nhy_business_id;				//業務ID
	private String	nhy_member_id;					//メンバーID
	/**
	 * These are java.sql.Date values, imported in place of java.util.Date, and meant to carry a
	 * calendar day.
	 */
	private Date nhy_presentation_day;			//提出日
	private String	nhy_holiday_type;				//休暇種別
	private String	nhy_reason;						//休暇理由
	/**
	 * Start and end are never compared here, so a start later than the end is stored as given and
	 * the VO accepts a reversed range.
	 */
	private Date nhy_rest_start_day;			//休暇開始日
	private Date nhy_rest_end_day;				//休暇終了日
	/**
	 * Approval is a free String, so this class does not define its accepted values.
	 */
	private String	nhy_recognition;				//承認
	private String	nhy_labor_charge;				//労担
	private String	nhy_belong_leader;				//所属リーダ
		public String getNhy_business_id() {
			return nhy_business_id;
		}
		public void setNhy_business_id(String nhy_business_id) {
			this.nhy_business_id = nhy_business_id;
		}
		public String getNhy_member_id() {
			return nhy_member_id;
		}
		public void setNhy_member_id(String nhy_member_id) {
			this.nhy_member_id = nhy_member_id;
		}
		public Date getNhy_presentation_day() {
			return nhy_presentation_day;
		}
		/**
		 * The Date setters keep the caller's object, so changing that object afterwards also
		 * changes this VO.
		 */
		public void setNhy_presentation_day(Date nhy_presentation_day) {
			this.nhy_presentation_day = nhy_presentation_day;
		}
		public String getNhy_holiday_type() {
			return nhy_holiday_type;
		}
		public void setNhy_holiday_type(String nhy_holiday_type) {
			this.nhy_holiday_type = nhy_holiday_type;
		}
		public String getNhy_reason() {
			return nhy_reason;
		}
		public void setNhy_reason(String nhy_reason) {
			this.nhy_reason = nhy_reason;
		}
		public Date getNhy_rest_start_day() {
			return nhy_rest_start_day;
		}
		public void setNhy_rest_start_day(Date nhy_rest_start_day) {
			this.nhy_rest_start_day = nhy_rest_start_day;
		}
		public Date getNhy_rest_end_day() {
			return nhy_rest_end_day;
		}
		public void setNhy_rest_end_day(Date nhy_rest_end_day) {
			this.nhy_rest_end_day = nhy_rest_end_day;
		}
		public String getNhy_recognition() {
			return nhy_recognition;
		}
		public void setNhy_recognition(String nhy_recognition) {
			this.nhy_recognition = nhy_recognition;
		}
		public String getNhy_labor_charge() {
			return nhy_labor_charge;
		}
		public void setNhy_labor_charge(String nhy_labor_charge) {
			this.nhy_labor_charge = nhy_labor_charge;
		}
		public String getNhy_belong_leader() {
			return nhy_belong_leader;
		}
		public void setNhy_belong_leader(String nhy_belong_leader) {
			this.nhy_belong_leader = nhy_belong_leader;
		}
}
