/*
 * Renders one month as a list of HTML fragment strings for a table. The constructors clone the
 * given date, move targetDate to day 1 and keep nowDate as the day to highlight. getValueList
 * resets the list, flag and row count. buildWeek rows then advance targetDate through nextDay, one
 * day per filled cell, until the month ends, leaving targetDate on its last day. Cells get the
 * class cal_hol, cal_nml, cal_sat or cal_tar and call req with the yyyyMMdd date.
 */
package com.jalvaro.ap.nippo.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定された日付を含む月のカレンダーを、HTMLの行のリストとして生成します。
 */
public class HTMLCalendar {
	private FormattedCalendar targetDate;
	private FormattedCalendar nowDate;
	private List valueList;
	/**
	 * Cleared by nextDay when the cursor leaves the month, which ends the row loop.
	 */
	private boolean doNext;
	private int rowCounter;
	private boolean isTargetReverse;
	public HTMLCalendar(FormattedCalendar targetDate) {
		this.targetDate = (FormattedCalendar)targetDate.clone();
		this.targetDate.set(FormattedCalendar.DAY_OF_MONTH, 1);
		// Holds the caller's original day, taken before targetDate is moved to the 1st.
		this.nowDate = (FormattedCalendar)targetDate.clone();
		this.isTargetReverse = true;
	}
	public HTMLCalendar(FormattedCalendar targetDate, boolean isTargetReverse) {
		this.targetDate = (FormattedCalendar)targetDate.clone();
		this.targetDate.set(FormattedCalendar.DAY_OF_MONTH, 1);
		this.nowDate = (FormattedCalendar)targetDate.clone();
		this.isTargetReverse = isTargetReverse;
	}
	
	public List getValueList() {
		this.valueList = new ArrayList();
		this.doNext = true;
		this.rowCounter=0;
		this.append("<table>");
			this.append("<caption>");
			this.append(String.valueOf(this.targetDate.get(FormattedCalendar.YEAR)));
			this.append("年 ");
			this.append(String.valueOf(this.targetDate.get(FormattedCalendar.MONTH) + 1));
			this.append("月");
			this.append("</caption>");
			this.buildHeadRow();
			// Each pass writes one seven-cell row. In the first row, columns before day 1's
			// weekday stay empty; for example, a month starting on Wednesday leaves Sunday to
			// Tuesday blank.
			while (this.doNext) {
				this.rowCounter++;
				this.buildWeek();
			}
			/* 行数が6行に満たない場合は空行を1行追加する */
			if (this.rowCounter<6) {
				// Only one row is added, so a four-row month, such as a 28-day February starting
				// on Sunday, ends with five rows.
				this.buildEmptyRow();
			}
		this.append("</table>");
		return this.valueList;
	}
	private void buildHeadRow() {
		this.append("<tr height=\"15\">");
			this.append("<td class=\"cal_hol\">日</td>");
			this.append("<td class=\"cal_nml\">月</td>");
			this.append("<td class=\"cal_nml\">火</td>");
			this.append("<td class=\"cal_nml\">水</td>");
			this.append("<td class=\"cal_nml\">木</td>");
			this.append("<td class=\"cal_nml\">金</td>");
			this.append("<td class=\"cal_sat\">土</td>");
		this.append("</tr>");
	}
	private void buildEmptyRow() {
		this.append("<tr height=\"15\">");
			this.append("<td class=\"cal_hol\"> </td>");
			this.append("<td class=\"cal_nml\"> </td>");
			this.append("<td class=\"cal_nml\"> </td>");
			this.append("<td class=\"cal_nml\"> </td>");
			this.append("<td class=\"cal_nml\"> </td>");
			this.append("<td class=\"cal_nml\"> </td>");
			this.append("<td class=\"cal_sat\"> </td>");
		this.append("</tr>");
	}
	private void buildWeek() {
		this.append("<tr height=\"15\">");
			// A column consumes a day only when the cursor's weekday matches it. Sunday dates
			// always get cal_hol without a holiday lookup.
			if (this.nowWeek() == FormattedCalendar.SUNDAY) {
				this.appendHolidayTag();
				this.nextDay();
			}else {
				this.append("<td class=\"cal_hol\"></td>");
			}
			if (this.nowWeek() == FormattedCalendar.MONDAY) {
				this.appendNormalTag();
				this.nextDay();
			}else {
				this.append("<td class=\"cal_nml\"></td>");
			}
			if (this.nowWeek() == FormattedCalendar.TUESDAY) {
				this.appendNormalTag();
				this.nextDay();
			}else {
				this.append("<td class=\"cal_nml\"></td>");
			}
			if (this.nowWeek() == FormattedCalendar.WEDNESDAY) {
				this.appendNormalTag();
				this.nextDay();
			}else {
				this.append("<td class=\"cal_nml\"></td>");
			}
			if (this.nowWeek() == FormattedCalendar.THURSDAY) {
				this.appendNormalTag();
				this.nextDay();
			}else {
				this.append("<td class=\"cal_nml\"></td>");
			}
			if (this.nowWeek() == FormattedCalendar.FRIDAY) {
				this.appendNormalTag();
				this.nextDay();
			}else {
				this.append("<td class=\"cal_nml\"></td>");
			}
			if (this.nowWeek() == FormattedCalendar.SATURDAY) {
				this.appendSatTag();
				this.nextDay();
			}else {
				this.append("<td class=\"cal_sat\"></td>");
			}
		this.append("</tr>");
	}
	private void append(String value) {
		this.valueList.add(value);
	}
	private int nowDay() {
		return(this.targetDate.get(FormattedCalendar.DATE));
	}
	private String  nowDayParam() {
		return(this.targetDate.getDate_Simple());
	}
	private int nowWeek() {
		return(this.targetDate.get(FormattedCalendar.DAY_OF_WEEK));
	}
	/**
	 * Stepping back keeps the cursor on the month's last day, so its weekday matches none of the
	 * remaining columns and they stay empty.
	 */
	private void nextDay() {
		int preMonth = this.targetDate.get(FormattedCalendar.MONTH);
		this.targetDate.add(FormattedCalendar.DATE, 1);
		int afterMonth = this.targetDate.get(FormattedCalendar.MONTH);
		if (preMonth != afterMonth) {
			/* 月をまたいだら終了し、月末日に戻す */
			this.doNext = false;
			this.targetDate.add(FormattedCalendar.DATE, -1);
		}
	}
	private void appendHolidayTag() {
		this.appendBaseTag("cal_hol");
	}
	private void appendNormalTag() {
		// A holiday reported by isHoliday overrides the weekday class.
		if (this.targetDate.isHoliday()) {
			this.appendHolidayTag();
		}else {
			this.appendBaseTag("cal_nml");

		}
	}
	private void appendSatTag() {
		if (this.targetDate.isHoliday()) {
			this.appendHolidayTag();
		}else {
			this.appendBaseTag("cal_sat");

		}
	}
	private void appendBaseTag(String cssParam) {
		// cal_tar replaces any class, holiday ones included, when the cell's date equals nowDate's
		// date.
		if (this.isTargetReverse) {
			if (this.targetDate.getDate_Simple().equals(this.nowDate.getDate_Simple())) {
				cssParam = "cal_tar";
			}
		}
		StringBuffer work = new StringBuffer();
		work.append("<td class=\"");
		work.append(cssParam);
		work.append("\" ");
		work.append("onmouseover=\"onm(this)\" ");
		work.append("onmouseout=\"ovm(this)\" ");
		// The date is written unquoted, for example onclick="req(20240115)".
		work.append(new StringBuffer("onclick=\"req(").append(this.nowDayParam()).append(")\">").toString());
		work.append(this.nowDay());
		work.append("</td>");
		
		this.append(work.toString());
	}
}
