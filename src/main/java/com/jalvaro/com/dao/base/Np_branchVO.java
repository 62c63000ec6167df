/*
 * Carries one branch record between callers and Np_branchDAO as three String fields. The accessors
 * neither validate nor supply defaults, so unset fields stay null.
 */
package com.jalvaro.com.dao.base;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java serialization write out instances, and all three fields are
 * Strings, which serialize too.
 */
public class Np_branchVO implements Serializable {
	private String	nbh_company_id;			//会社ID
	private String	nbh_branch_id;			//支店／チームID
	private String	nbh_branch_name;		//支店／チーム名
		public String getNbh_company_id() {
			return nbh_company_id;
		}
		public void setNbh_company_id(String nbh_company_id) {
			this.nbh_company_id = nbh_company_id;
		}
		public String getNbh_branch_id() {
			return nbh_branch_id;
		}
		public void setNbh_branch_id(String nbh_branch_id) {
			this.nbh_branch_id = nbh_branch_id;
		}
		public String getNbh_branch_name() {
			return nbh_branch_name;
		}
		public void setNbh_branch_name(String nbh_branch_name) {
			this.nbh_branch_name = nbh_branch_name;
		}
}
