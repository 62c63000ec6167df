/*
 * Builds a LockReportValue from an Np_lock_reportVO by copying the company, branch, business and
 * target-year fields in the constructor, so DAO results can be returned as LockReportValue.
 */
package com.jalvaro.ap.nippo.core.lock_report;

import com.jalvaro.com.dao.base.Np_lock_reportVO;

class LockReportValueAdapter
extends LockReportValue {
	private Np_lock_reportVO lockVO;
	LockReportValueAdapter(Np_lock_reportVO np_lock_reportVO){
		lockVO = np_lock_reportVO;
		valueSet();
	}
	private void valueSet(){
		super.setCompanyID(lockVO.getNlr_company_id());
		super.setBranchID(lockVO.getNlr_branch_id());
		super.setBusinessID(lockVO.getNlr_business_id());
		super.setTargetYears(lockVO.getNlr_target_years());
	}
}
