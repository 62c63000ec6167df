/*
 * Holds one lock record made of company, branch and business IDs plus a target period, all as
 * Strings with plain accessors.
 */
package com.jalvaro.com.dao.base;

import java.io.Serializable;

public class Np_lock_reportVO implements Serializable {
	private String	nlr_company_id;			//会社ID
	private String	nlr_branch_id;			//支店／チームID
	private String	nlr_business_id;		//業務ID
	/**
	 * The target period is a String with no format check here. Any text, even an empty string, is
	 * stored as given and passed on to the DAO.
	 */
	private String	nlr_target_years;		//対象年月
		public String getNlr_company_id() {
			return nlr_company_id;
		}
		public void setNlr_company_id(String nlr_company_id) {
			this.nlr_company_id = nlr_company_id;
		}
		public String getNlr_branch_id() {
			return nlr_branch_id;
		}
		public void setNlr_branch_id(String nlr_branch_id) {
			this.nlr_branch_id = nlr_branch_id;
		}
		public String getNlr_business_id() {
			return nlr_business_id;
		}
		public void setNlr_business_id(String nlr_business_id) {
			this.nlr_business_id = nlr_business_id;
		}
		public String getNlr_target_years() {
			return nlr_target_years;
		}
		public void setNlr_target_years(String nlr_target_years) {
			this.nlr_target_years = nlr_target_years;
		}
}
