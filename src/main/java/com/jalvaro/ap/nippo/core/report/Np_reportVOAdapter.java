/*
 * Wraps a ReportValue as an Np_reportVO by copying its fields into the inherited setters during
 * construction, so the adapter can go wherever a report VO is expected. The start and end instants
 * are each split into a java.sql.Date and a java.sql.Time built from the same millisecond value.
 */
package com.jalvaro.ap.nippo.core.report;

import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.dao.base.Np_reportVO;

/**
 * <p>ReportValueをNp_reportVOに変換する。</p>
 */
class
Np_reportVOAdapter extends Np_reportVO {

	private ReportValue reportValue;

	Np_reportVOAdapter(ReportValue reportValue) {
		this.reportValue = reportValue;
		// valueSet runs in the constructor, so the ReportValue's start and end times must be
		// non-null when the adapter is created.
		valueSet();
	}

	private
	void
	valueSet() {
		
		super.setNrp_company_id(reportValue.getCompanyID());
		super.setNrp_branch_id(reportValue.getBranchID());
		super.setNrp_business_id(reportValue.getBusinessID());
		super.setNrp_member_id(reportValue.getMemberID());
		//startTimeのdateで、startDayをセット
		java.sql.Date startDate = new java.sql.Date(reportValue.getStartTime().getTimeInMillis());
		super.setNrp_start_day(startDate);
		//startTimeのtimeで、start_timeをセット
		java.sql.Time startTime = new java.sql.Time(reportValue.getStartTime().getTimeInMillis());
		super.setNrp_start_time(startTime);

		//endTimeのdateで、endDayをセット
		java.sql.Date endDate = new java.sql.Date(reportValue.getEndTime().getTimeInMillis());
		super.setNrp_end_day(endDate);
		//endTimeのtimeで、end_timeをセット
		java.sql.Time endTime = new java.sql.Time(reportValue.getEndTime().getTimeInMillis());
		super.setNrp_end_time(endTime);

		super.setNrp_memo(reportValue.getMemo());
		
		//休憩時間は現在時で登録する
		FormattedCalendar cal = new FormattedCalendar();
		// Both rest columns get the same instant, the moment of conversion.
		super.setNrp_rest_start_time(new java.sql.Time(cal.getTimeInMillis()));
		super.setNrp_rest_end_time(new java.sql.Time(cal.getTimeInMillis()));
		
		super.setNrp_flg(0);/**通常、未ロック*/
	}
}
