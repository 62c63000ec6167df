/*
 * Base for the monthly report builders. The constructor turns a "yyyyMM" target month into the
 * period start date. Subclasses implement getReport and use editTargetMonth and findReport, both
 * of which are driven by that date.
 */
package com.jalvaro.ap.nippo.core.report;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.util.FormattedCalendar;

import java.util.Calendar;
import java.util.List;

public abstract class
ReportBuilder {
	protected FormattedCalendar startDate;

	/**
	 * 
	 * @param targetMonth "yyyyMM"
	 */
	public
	ReportBuilder(String targetMonth) {
		//targetMonthの21日をセットする
		String day = new StringBuffer(String.valueOf(targetMonth))
			.append(ReportParam.MONTHLY_START_DAY)
			.toString();
		
		startDate = new FormattedCalendar();
		//ユーザの指定した先月の21日をスタート日とする
		startDate.setDate(day);
		// The period starts on the start day of the month before targetMonth; e.g. target month 5
		// gives a start in month 4.
		startDate.add(Calendar.MONTH, -1);
	}

	//**抽象メソッド群*//

	public abstract ReportTotalityValue getReport() throws NippoException;
	
	
	//**サブクラスからのみ使用可能なメソッド群**//
	
	///////////
	// Report
	///////////
	
	protected
	String
	editTargetMonth() {
		int year = startDate.get(Calendar.YEAR);
		//+1 +1
		int month = startDate.get(Calendar.MONTH) + 2;
		if(month == 13) {
			year++;
			month = 1;
		}
		StringBuffer returnValue = new StringBuffer("");
		returnValue.append(year);
		returnValue.append("年");
		returnValue.append(month);
		returnValue.append("月度");
		
		return returnValue.toString();
	}

	protected
	List
	findReport(String memberID)
	throws NippoException
	{
		ReportManager reportManager = new ReportManager();
		return reportManager.findMonthly(memberID, startDate);
	}

}
