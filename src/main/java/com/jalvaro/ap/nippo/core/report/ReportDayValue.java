/*
 * Holds one day of a monthly report: five work slots, an optional vacation, the date, the day's
 * total work time and the businesses the user may enter. Setting the selectable business list
 * marks each current slot as editable. If a slot's business is not selectable, it instead gets a
 * display name from the stored business.
 */
package com.jalvaro.ap.nippo.core.report;

import com.jalvaro.ap.nippo.core.business.BusinessManager;
import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.vacation.VacationValue;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.ap.nippo.util.HourMaker;

import java.util.Iterator;
import java.util.List;

/**
 * 日ごとのReportラッパー
 */
public class
ReportDayValue {
	/**
	 * Zero is shown as an empty string by getDayWorkTimeVisual; any other value is formatted by
	 * HourMaker.
	 */
	private long dayWorkTime = 0L;
	
	/**
	 * Slots start as new ReportValue objects, so getWork1 to getWork5 return an object even if no
	 * setter has run.
	 */
	private ReportValue work1 = new ReportValue();
	private ReportValue work2 = new ReportValue();
	private ReportValue work3 = new ReportValue();
	private ReportValue work4 = new ReportValue();
	private ReportValue work5 = new ReportValue();
	
	/**休暇登録した時用のvalue*/
	private VacationValue vacationValue;
	
	/**
	 * 登録年月日。時分秒は0。
	 */
	private FormattedCalendar targetDate;
	
	/**
	 * 登録可能な業務のリスト
	 */
	private List selectableBusinessList;
	
	public
	long
	getDayWorkTime() {
		return dayWorkTime;
	}
	
	public
	String
	getDayWorkTimeVisual() {
		if(dayWorkTime == 0L) {
			return "";
		}else {
			HourMaker hourMaker = new HourMaker();
			return hourMaker.edit(dayWorkTime);
		}
	}
	
	public
	ReportValue
	getWork1() {
		return work1;
	}
	
	public
	ReportValue
	getWork2() {
		return work2;
	}
	
	public
	ReportValue
	getWork3() {
		return work3;
	}
	
	public
	ReportValue
	getWork4() {
		return work4;
	}
	
	public
	ReportValue
	getWork5() {
		return work5;
	}
	
	public
	void
	setDayWorkTime(long workTime) {
		this.dayWorkTime = workTime;
	}
	
	public
	void
	setWork1(ReportValue work1) {
		this.work1 = work1;
	}
	
	public
	void
	setWork2(ReportValue work2) {
		this.work2 = work2;
	}
	
	public
	void
	setWork3(ReportValue work3) {
		this.work3 = work3;
	}
	
	public
	void
	setWork4(ReportValue work4) {
		this.work4 = work4;
	}
	
	public
	void
	setWork5(ReportValue work5) {
		this.work5 = work5;
	}
	
	public
	VacationValue
	getVacationValue() {
		return vacationValue;
	}
	
	public
	void
	setVacationValue(VacationValue vacationValue) {
		this.vacationValue = vacationValue;
	}

	public
	FormattedCalendar
	getTargetDate() {
		return targetDate;
	}
	
	public
	void
	setTargetDate(FormattedCalendar targetDate) {
		this.targetDate = targetDate;
	}
	
	public
	List
	getSelectableBusinessList() {
		return selectableBusinessList;
	}
	
	/**
	 * 登録可能な業務リストをセットし、各作業のeditable属性を設定する。
	 */
	public
	void
	setSelectableBusinessList(List selectableBusinessList)
	throws NippoException
	{
		// Editable flags are set on the slot objects held now, so the work slots must be set
		// before this call; a slot replaced later through setWork1 to setWork5 does not get them.
		this.selectableBusinessList = selectableBusinessList;
		setEditable(work1, selectableBusinessList);
		setEditable(work2, selectableBusinessList);
		setEditable(work3, selectableBusinessList);
		setEditable(work4, selectableBusinessList);
		setEditable(work5, selectableBusinessList);
	}

	/**
	 * A slot with both IDs empty is editable. Otherwise the slot is editable when any selectable
	 * business matches both its branch and business IDs, and the scan does not stop at a match. If
	 * the slot still cannot be edited, the stored business is looked up without members and its
	 * name becomes the slot's output name. A non-empty slot needs a non-null
	 * selectableBusinessList.
	 */
	private 
	void
	setEditable(
		ReportValue reportValue,
		List selectableBusinessList)
	throws NippoException
	{
		//reportValueが空の場合
		if(reportValue.getBranchID().equals("") &&
			reportValue.getBusinessID().equals(""))
		{
			reportValue.setEditable(true);
		}else{
			Iterator iter = selectableBusinessList.iterator();
			while(iter.hasNext()) {
				BusinessValue busValue = (BusinessValue)iter.next();
				//登録可能リストの中に登録済業務があれば、editable
				if(reportValue.getBranchID().equals(busValue.getParentBranchID()) &&
					reportValue.getBusinessID().equals(busValue.getBusinessID()))
				{
					reportValue.setEditable(true);
				}
			}
			//editableにならなかった場合、登録可能リストにない業務なので、outputNameをセット
			if(reportValue.canEdit() == false) {
				BusinessManager busManager = new BusinessManager();
				BusinessValue busValue = new BusinessValue();
				busValue.setParentBranchID(reportValue.getBranchID());
				busValue.setBusinessID(reportValue.getBusinessID());
				busValue = busManager.find_NoMembers(busValue);
				reportValue.setOutputName(busValue.getBusinessName());
			}
		}
	}
	
}
