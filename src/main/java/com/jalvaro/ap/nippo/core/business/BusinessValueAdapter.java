/*
 * Builds a BusinessValue from one DAO row by copying its fields through the inherited setters at
 * construction, so afterwards it behaves like a plain BusinessValue.
 */
package com.jalvaro.ap.nippo.core.business;

import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.dao.base.Np_businessVO;

/**
 *	BusinessValue <- DAO（Np_businessVO）をアダプトするパッケージクラス
 *
 */

class BusinessValueAdapter extends BusinessValue {
	
	private Np_businessVO businessVO ;
	
	BusinessValueAdapter(Np_businessVO businessVO) {
		this.businessVO = businessVO;
		valueSet();
	}
	
	private void valueSet() {
		// These setters assert non-null, so with assertions enabled a null column in the row fails
		// here.
		super.setParentBranchID(businessVO.getNbs_branch_id());
		super.setBusinessID(businessVO.getNbs_business_id());
		super.setBusinessName(businessVO.getNbs_business_name());
		super.setBusinessType(businessVO.getNbs_business_type());
		super.setLeaderID(businessVO.getNbs_leader());
		// Each time is loaded with setTime into a new calendar that replaces the default one,
		// rather than changing the default in place.
		FormattedCalendar startTime = new FormattedCalendar();
		startTime.setTime(businessVO.getNbs_start_time());
		super.setStartTime(startTime);
		FormattedCalendar endTime = new FormattedCalendar();
		endTime.setTime(businessVO.getNbs_end_time());
		super.setEndTime(endTime);
		FormattedCalendar restStartTime = new FormattedCalendar();
		restStartTime.setTime(businessVO.getNbs_rest_start_time());
		super.setRestStartTime(restStartTime);
		FormattedCalendar restEndTime = new FormattedCalendar();
		restEndTime.setTime(businessVO.getNbs_rest_end_time());
		super.setRestEndTime(restEndTime);
		
		//拠点名とリーダー名は空にしておき、呼び出し側で設定する
		super.setParentBranchName("");
		super.setLeaderName("");
	}
	
}
