/*
 * Builds the monthly report for every member of one business in one branch. The business is looked
 * up without members and then given the members listed for it as of the period start date. For
 * each member, one ReportTotalityValue is filled with that member's monthly reports and totals.
 * These per-member values go into the result's report list, and their work times are added into
 * the overall total.
 */
package com.jalvaro.ap.nippo.core.report;

import com.jalvaro.ap.nippo.core.business.BusinessManager;
import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.ap.nippo.util.CalendarList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class
GroupReportBuilder extends ReportBuilder {
	private String branchID;
	private String businessID;
	
	public
	GroupReportBuilder(
		String branchID,
		String businessID,
		String targetMonth)
	{
		super(targetMonth);
		this.branchID = branchID;
		this.businessID = businessID;
	}
	
	/**********************************************
	 * 以下、GroupReportBuilderに固有のメソッド。　*
	 **********************************************/
	
	/**
	 * 業務ごとの月次レポートを取得する。
	 */
	public
	ReportTotalityValue
	getReport()
	throws NippoException
	{
		ReportTotalityValue returnValue = new ReportTotalityValue();

		//Business
		BusinessValue businessValue = new BusinessValue();
		businessValue.setParentBranchID(branchID);
		businessValue.setBusinessID(businessID);
		// The looked-up value replaces the query object, so later steps work with the stored
		// business data.
		businessValue = findBusiness(businessValue);
		//一人だけ選択されているので、リスト化。
		businessValue.setMemberList(createMemberList());
		List businessList = new ArrayList();
		businessList.add(businessValue);
		returnValue.setAttachedBusinessList(businessList);

		//DateList
		returnValue.setStartDate(startDate.getDate_Simple());
		returnValue.setDateList(new CalendarList(startDate));
		//targetMonth
		returnValue.setTargetMonth(super.editTargetMonth());

		//Report
		List reportList = new ArrayList();
		// Members are read back from the business value, so setMemberList above must run before
		// this.
		List memberList = businessValue.getMemberList();
		Iterator iter = memberList.iterator();
		long sumAllTime = 0L;/**全合計時間*/
		
		while(iter.hasNext()) {
			MemberValue memberValue = (MemberValue)iter.next();
			String memberID = memberValue.getMemberID();
			ReportTotalityValue value = new ReportTotalityValue();

			value.setMemberID(memberID);
			value.setMemberName(memberValue.getName());
			value.setReportList(super.findReport(memberID));
			// Runs before sumCalculate, so whatever it changes in the report list is reflected in
			// the getSumWorkTime added below.
			value.businessIndependent(branchID, businessID);
			value.sumCalculate();
			
			sumAllTime += value.getSumWorkTime();
			reportList.add(value);
		}
		returnValue.setReportList(reportList);
		returnValue.setSumWorkTime(sumAllTime);

		return returnValue;
	}

	private
	BusinessValue
	findBusiness(BusinessValue businessValue)
	throws NippoException
	{
		BusinessManager businessManager = new BusinessManager();
		return businessManager.find_NoMembers(businessValue);
	}
	
	private
	List
	createMemberList()
	throws NippoException
	{
		BusinessManager busManager = new BusinessManager();
		// Membership is resolved as of startDate, the period start set by the ReportBuilder
		// constructor.
		List memberList = busManager.getMemberListPast(
			branchID,
			businessID,
			startDate);
		return memberList;
	}
}
