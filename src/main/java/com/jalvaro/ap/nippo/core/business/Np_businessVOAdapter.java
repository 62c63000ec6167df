/*
 * Copies a BusinessValue into a DAO value object once, at construction, so later changes to that
 * BusinessValue are not seen by this object.
 */
package com.jalvaro.ap.nippo.core.business;

import com.jalvaro.com.dao.base.Np_businessVO;

import java.sql.Time;

//業務のValueオブジェクトをDAOに渡すためのアダプタクラス
class Np_businessVOAdapter extends Np_businessVO {
			
	//アダプタとなるBusinessValueオブジェクト
	private BusinessValue businessValue;
	
	Np_businessVOAdapter(BusinessValue businessValue) {
		this.businessValue = businessValue;
		
		valueSet();
		
	}
	
	//	格納
	private void valueSet() {
		//会社IDは固定値
		super.setNbs_company_id("0001");
		super.setNbs_branch_id(businessValue.getParentBranchID());
		super.setNbs_business_id(businessValue.getBusinessID());
		super.setNbs_business_name(businessValue.getBusinessName());
		super.setNbs_business_type(businessValue.getBusinessType());
		super.setNbs_leader(businessValue.getLeaderID());
		// Each calendar becomes a java.sql.Time built from its full millisecond value, so the date
		// part set on the calendar is carried into the Time as well.
		super.setNbs_start_time(new Time(businessValue.getStartTime().getTimeInMillis()));
		super.setNbs_end_time(new Time(businessValue.getEndTime().getTimeInMillis()));
		super.setNbs_rest_start_time(new Time(businessValue.getRestStartTime().getTimeInMillis()));
		super.setNbs_rest_end_time(new Time(businessValue.getRestEndTime().getTimeInMillis()));
		// Service area has no counterpart in BusinessValue and is always written as an empty
		// string.
		super.setNbs_service_area("");
	}
	
}
