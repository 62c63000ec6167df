/*
 * Holds one company record as five String fields with plain accessors. It serves as both argument
 * and result of Np_companyDAO.
 */
package com.jalvaro.com.dao.base;

import java.io.Serializable;

public class Np_companyVO implements Serializable {
	private String	ncm_company_id;			//会社ID
	private String	ncm_company_name;		//会社名
	private String	ncm_location;			//会社所在地
	/**
	 * Capital is a String, so no numeric form is enforced. A value such as "10,000,000" is kept as
	 * typed, and any arithmetic must parse it first.
	 */
	private String	ncm_capital;			//会社資本金
	private String	ncm_ceo;				//CEO
		public String getNcm_company_id() {
			return ncm_company_id;
		}
		public void setNcm_company_id(String ncm_company_id) {
			this.ncm_company_id = ncm_company_id;
		}
		public String getNcm_company_name() {
			return ncm_company_name;
		}
		public void setNcm_company_name(String ncm_company_name) {
			this.ncm_company_name = ncm_company_name;
		}
		public String getNcm_location() {
			return ncm_location;
		}
		public void setNcm_location(String ncm_location) {
			this.ncm_location = ncm_location;
		}
		public String getNcm_capital() {
			return ncm_capital;
		}
		public void setNcm_capital(String ncm_capital) {
			this.ncm_capital = ncm_capital;
		}
		public String getNcm_ceo() {
			return ncm_ceo;
		}
		public void setNcm_ceo(String ncm_ceo) {
			this.ncm_ceo = ncm_ceo;
		}
}
