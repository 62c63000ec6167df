/*
 * Holds one business record for Np_businessDAO: seven String fields for IDs and descriptions, plus
 * four java.sql.Time values for the start, end and rest times. The accessors only store and return
 * fields, and nothing ties the four times to one another.
 */
package com.jalvaro.com.dao.base;

import java.io.Serializable;
import java.sql.Time;

/**
 * Any field may be null, since no constructor sets them.
 */
public class Np_businessVO implements Serializable {
	private String	nbs_company_id;					//会社ID
	private String	nbs_branch_id;					//支店／チームID
	private String	nbs_business_id;				//業務ID
	private String	nbs_business_name;				//業務名
	private String	nbs_business_type;				//業務種別
	private String	nbs_service_area;				//サービスエリア
	private String	nbs_leader;						//リーダ
	/**
	 * java.sql.Time holds a time of day. The setters keep the caller's own object rather than a
	 * copy, so later changes to that Time show through in this VO.
	 */
	private Time nbs_start_time;			//開始時間
	private Time nbs_end_time;				//終了時間
	/**
	 * No rule here keeps the rest period inside the start and end times. A rest start of 12:00
	 * with a rest end of 11:00 is stored unchanged.
	 */
	private Time nbs_rest_start_time;		//休憩開始時間
	private Time nbs_rest_end_time;		//休憩終了時間
		public String getNbs_company_id() {
			return nbs_company_id;
		}
		public void setNbs_company_id(String nbs_company_id) {
			this.nbs_company_id = nbs_company_id;
		}
		public String getNbs_branch_id() {
			return nbs_branch_id;
		}
		public void setNbs_branch_id(String nbs_branch_id) {
			this.nbs_branch_id = nbs_branch_id;
		}
		public String getNbs_business_id() {
			return nbs_business_id;
		}
		public void setNbs_business_id(String nbs_business_id) {
			this.nbs_business_id = nbs_business_id;
		}
		public String getNbs_business_name() {
			return nbs_business_name;
		}
		public void setNbs_business_name(String nbs_business_name) {
			this.nbs_business_name = nbs_business_name;
		}
		public String getNbs_business_type() {
			return nbs_business_type;
		}
		public void setNbs_business_type(String nbs_business_type) {
			this.nbs_business_type = nbs_business_type;
		}
		public String getNbs_service_area() {
			return nbs_service_area;
		}
		public void setNbs_service_area(String nbs_service_area) {
			this.nbs_service_area = nbs_service_area;
		}
		public String getNbs_leader() {
			return nbs_leader;
		}
		public void setNbs_leader(String nbs_leader) {
			this.nbs_leader = nbs_leader;
		}
		public Time getNbs_start_time() {
			return nbs_start_time;
		}
		public void setNbs_start_time(Time nbs_start_time) {
			this.nbs_start_time = nbs_start_time;
		}
		public Time getNbs_end_time() {
			return nbs_end_time;
		}
		public void setNbs_end_time(Time nbs_end_time) {
			this.nbs_end_time = nbs_end_time;
		}
		public Time getNbs_rest_start_time() {
			return nbs_rest_start_time;
		}

		public void setNbs_rest_start_time(Time nbs_rest_start_time) {
			this.nbs_rest_start_time = nbs_rest_start_time;
		}
		public Time getNbs_rest_end_time() {
			return nbs_rest_end_time;
		}
		public void setNbs_rest_end_time(Time nbs_rest_end_time) {
			this.nbs_rest_end_time = nbs_rest_end_time;
		}
}
