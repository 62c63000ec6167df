/*
 * Computes the default report month as a "yyyyMM" string from today's date. Once the day of the
 * month reaches ReportParam.MONTHLY_START_DAY, it moves on to the next month.
 */
package com.jalvaro.ap.nippo.core.report;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class
DefaultValueCreater {
	public
	String
	getTargetMonth() {
		Calendar cal = new GregorianCalendar();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		
		int changeDay = Integer.parseInt(ReportParam.MONTHLY_START_DAY);
		if(changeDay <= day) {
			
			month++;
		}
		// Month 12 on or after the start day becomes 13 above, so it wraps to January of the next
		// year.
		if(month == 13) {
			month = 1;
			year++;
		}
		StringBuffer returnValue = new StringBuffer();
		returnValue.append(year);
		if(month < 10) {
			returnValue.append('0');
		}
		returnValue.append(month);
		
		return returnValue.toString();
	}
}
