/*
 * Builds a ReportValue from a database row object, copying its IDs, memo, and start and end
 * date-times once at construction. The edit flag and display name are not copied and keep their
 * defaults.
 */
package com.jalvaro.ap.nippo.core.report;

import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.dao.base.Np_reportVO;

/**
 *	ReportValueクラスと日報ベースクラス（Np_reportVO）とに橋渡しします。
 *	<p>ReportValueはプレゼンテーションロジックからアクセスされるクラスで、そこから
 *	上記の日報ベースクラス（Np_reportVO）に対しアクセスを掛ける際にアダプタークラスを
 *	インスタンス生成しそれぞれに橋渡しをします。</p>
 * 
 */

class ReportValueAdapter extends ReportValue {
	/**
	 *	日報ベースクラスを保持します（インスタンス変数）
	 */
	private Np_reportVO reportVO;
	
	/**
	 *	日報ベースクラスのインスタンスを外部より受け取りインスタンス変数として保持します。
	 */		
	ReportValueAdapter(Np_reportVO reportVO){
		this.reportVO = reportVO;	
		// Must run after reportVO is assigned, because valueSet reads every value from it.
		valueSet();
	}
	
	/**
	 *	インスタンス変数に与えられた日報ベースクラスのインスタンスより各種値の引渡しを行います。
	 */
	private void valueSet(){
		
		super.setCompanyID(reportVO.getNrp_company_id());
		super.setBranchID(reportVO.getNrp_branch_id());
		super.setBusinessID(reportVO.getNrp_business_id());
		super.setMemberID(reportVO.getNrp_member_id());
				
		FormattedCalendar startDate = new FormattedCalendar();
		startDate.setTime(reportVO.getNrp_start_day());
		FormattedCalendar startTime = new FormattedCalendar();
		FormattedCalendar tmp_start = new FormattedCalendar();
		tmp_start.setTime(reportVO.getNrp_start_time());
		// The row keeps day and time in separate columns. The date part comes from the day column
		// and the time part from the time column, and both go into one calendar.
		startTime.setDate(startDate.getDate_Simple(),tmp_start.getTime_Simple());

		
		FormattedCalendar endDate = new FormattedCalendar();
		endDate.setTime(reportVO.getNrp_end_day());		
		FormattedCalendar endTime = new FormattedCalendar();
		FormattedCalendar tmp_end = new FormattedCalendar();
		tmp_end.setTime(reportVO.getNrp_end_time());
		endTime.setDate(endDate.getDate_Simple(),tmp_end.getTime_Simple());

		super.setStartTime(startTime);
		super.setEndTime(endTime);
		
		super.setMemo(reportVO.getNrp_memo());	
	}
}
