/*
 * Holds one link between a member and a business, with company and branch IDs alongside, as four
 * String fields.
 */
package com.jalvaro.com.dao.base;

import java.io.Serializable;

/**
 * Any field can be null because no constructor sets them. The VO accepts any pair of IDs without
 * checking that they exist.
 */
public class Np_rel_member_businessVO implements Serializable {
	private String	nrm_member_id;					//メンバーID
	private String	nrm_business_id;				//業務ID
	private String	nrm_company_id;					//会社ID
	private String	nrm_branch_id;					//支店／チームID
		public String getNrm_member_id() {
			return nrm_member_id;
		}
		public void setNrm_member_id(String nrm_member_id) {
			this.nrm_member_id = nrm_member_id;
		}
		public String getNrm_business_id() {
			return nrm_business_id;
		}
		public void setNrm_business_id(String nrm_business_id) {
			this.nrm_business_id = nrm_business_id;
		}
		public String getNrm_company_id() {
			return nrm_company_id;
		}
		public void setNrm_company_id(String nrm_company_id) {
			this.nrm_company_id = nrm_company_id;
		}
		public String getNrm_branch_id() {
			return nrm_branch_id;
		}
		public void setNrm_branch_id(String nrm_branch_id) {
			this.nrm_branch_id = nrm_branch_id;
		}
}
