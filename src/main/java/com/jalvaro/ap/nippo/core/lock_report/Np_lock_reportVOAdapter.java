/*
 * Builds an Np_lock_reportVO from a LockReportValue by setting its company, branch, business and
 * target-year fields once in the constructor, so the object can be handed to the DAO.
 */
package com.jalvaro.ap.nippo.core.lock_report;

import com.jalvaro.com.dao.base.Np_lock_reportVO;

class Np_lock_reportVOAdapter extends Np_lock_reportVO {
	private LockReportValue lockRepValue;
	Np_lock_reportVOAdapter(LockReportValue lockReportValue){
		lockRepValue = lockReportValue;
		valueSet();
	}
	private void valueSet(){
		super.setNlr_company_id(lockRepValue.getCompanyID());
		super.setNlr_branch_id(lockRepValue.getBranchID());
		super.setNlr_business_id(lockRepValue.getBusinessID());
		super.setNlr_target_years(lockRepValue.getTargetYears());
	}
}
