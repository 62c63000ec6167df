/*
 * Turns a flat list of stored reports (Np_reportVO), a list of calendar days and a list of
 * vacations into one ReportDayValue per calendar day. Vacation days get only their VacationValue.
 * Other days fill up to five work slots from one shared ListIterator, which moves forward only
 * when the next report starts on the current day. The report list therefore has to follow the same
 * day order as the calendar list.
 */
package com.jalvaro.ap.nippo.core.report;

import com.jalvaro.ap.nippo.core.vacation.VacationValue;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.dao.base.Np_reportVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * <p>ReportList作成のための内部クラス。
 * 外部のパッケージから呼ぶことは許可されていない。
 * </p>
 */
class
ReportListBuilder {
	private List reportList;
	private List calendarList;
	private HashMap vacationTable;
	private ListIterator reportIter;
	
	/**
	 * MonthlyReportとして作成し直すための情報を与える
	 */
	ReportListBuilder(
		List reportList,
		List calendarList,
		List vacationList)
	{
		this.reportList = reportList;
		this.calendarList = calendarList;
		
		// Vacations are keyed by getTargetDate_simple and looked up with getDate_Simple, so both
		// must give the same string for a day; a second vacation on the same date replaces the
		// first.
		vacationTable = new HashMap();
		Iterator iter = vacationList.iterator();
		while(iter.hasNext()) {
			VacationValue value = (VacationValue)iter.next();
			vacationTable.put(
				value.getTargetDate_simple(),
				value);
		}
		// The cursor is created once here and never reset, so getValueList gives a filled result
		// only on its first call.
		reportIter = this.reportList.listIterator();
	}
	
	/**OriginともいうべきReportListとCalendarListを、
	 * 日ごとのReportValueに書き換える*/
	List
	getValueList()
	{
		List returnList = new ArrayList();
		Iterator calIter = calendarList.iterator();
		while(calIter.hasNext()) {
			FormattedCalendar indexDate =(FormattedCalendar)calIter.next();
			ReportDayValue dayValue = createDayValue(indexDate);
			returnList.add(dayValue);
		}
		return returnList;
	}
	
	
	private
	ReportDayValue
	createDayValue(FormattedCalendar indexDate)
	{
		String date = indexDate.getDate_Simple();
		// No reports are read for a vacation day, so the report list must hold none that start on
		// one.
		ReportDayValue dayValue = new ReportDayValue();
		if(vacationTable.containsKey(date) == false) {
			//休暇がなければ、その日のレポートを取得しにいく
			dayValue.setWork1(createReportValue(dayValue.getWork1(), date));
			dayValue.setWork2(createReportValue(dayValue.getWork2(), date));
			dayValue.setWork3(createReportValue(dayValue.getWork3(), date));
			dayValue.setWork4(createReportValue(dayValue.getWork4(), date));
			dayValue.setWork5(createReportValue(dayValue.getWork5(), date));
		}else {
			//休暇があればそのVacationValueをDayValueにbindする
			dayValue.setVacationValue((VacationValue)vacationTable.get(date));
		}
		return dayValue;
	}

	/**
	 * 次のレポートが指定日のものであれば、reportValueに値をセットする。
	 */
	private
	ReportValue
	createReportValue(
		ReportValue reportValue,
		String date)
	{
		// Each call consumes at most one report: on a match it fills the slot, otherwise
		// previous() steps back so the next slot or day tries the same report. A day therefore
		// holds at most five reports, and a report whose start day matches no remaining calendar
		// day is never passed.
		if(reportIter.hasNext()) {
			Np_reportVO reportVO = (Np_reportVO)reportIter.next();
			
			FormattedCalendar startDate = new FormattedCalendar();
			startDate.setTime(reportVO.getNrp_start_day());
			FormattedCalendar endDate = new FormattedCalendar();
			endDate.setTime(reportVO.getNrp_end_day());
			//引数のdateと一致した時だけ作成
			if(date.equals(startDate.getDate_Simple())) {
				reportValue.setBranchID(reportVO.getNrp_branch_id());
				reportValue.setBusinessID(reportVO.getNrp_business_id());
				//start_timeに、年月日はstart_day、時分秒はstart_timeから持ってくる
				FormattedCalendar startTime = reportValue.getStartTime();
				FormattedCalendar tmp_start = new FormattedCalendar();
				tmp_start.setTime(reportVO.getNrp_start_time());
				startTime.setDate(startDate.getDate_Simple(), tmp_start.getTime_Simple());
				//end_timeに、年月日はend_day、時分秒はend_timeから持ってくる
				FormattedCalendar endTime = reportValue.getEndTime();
				FormattedCalendar tmp_end = new FormattedCalendar();
				tmp_end.setTime(reportVO.getNrp_end_time());
				endTime.setDate(endDate.getDate_Simple(), tmp_end.getTime_Simple());
			//一致しなかった場合、戻す
			}else {
				reportIter.previous();
			}
		}
		return reportValue;
	}
}
