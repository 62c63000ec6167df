/*
 * Regroups a member's monthly report by business. It takes the per-day report from
 * MemberReportBuilder and collects each distinct branch and business pair used in any of the five
 * work slots. For each pair it builds a ReportTotalityValue whose days keep only that business's
 * slots. These per-business values replace the day list in the result, and their work times are
 * added into a new overall total.
 */
package com.jalvaro.ap.nippo.core.report;

import com.jalvaro.ap.nippo.core.business.BusinessManager;
import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.NippoException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class
MemberReportBuilderByBusiness extends MemberReportBuilder {
	public
	MemberReportBuilderByBusiness(
		String memberID,
		String targetMonth)
	{
		super(memberID, targetMonth);
	}
	
	/**
	 * 業務ごとに集計した月次レポートを取得する。
	 */
	public
	ReportTotalityValue
	getReport()
	throws NippoException
	{
		ReportTotalityValue returnValue = super.getReport();
		// setExistBusinessMap already ran inside super.getReport() on the day-based list, before
		// that list is replaced below.
		List reportList = returnValue.getReportList();
		//日ごとのリストから、すべての業務が含まれているMapを作成
		Map busMap = getBusinessMap(reportList);
		List newReportList = new ArrayList();
		Set busSet = busMap.entrySet();
		Iterator busIter = busSet.iterator();
		long sumAllTime = 0L;
		while(busIter.hasNext()) {
			Map.Entry entry = (Map.Entry)busIter.next();
			BusinessValue businessValue = (BusinessValue)entry.getValue();
			ReportTotalityValue newValue = createReportOnBusiness(businessValue, reportList);
			sumAllTime += newValue.getSumWorkTime();
			newReportList.add(newValue);
		}
		returnValue.setReportList(newReportList);
		returnValue.setSumWorkTime(sumAllTime);
		return returnValue;
	}
	
	private
	Map
	getBusinessMap(List reportList)
	throws NippoException
	{
		Map businessMap = new TreeMap();

		Iterator iter = reportList.iterator();
		while(iter.hasNext()) {
			ReportDayValue dayValue = (ReportDayValue)iter.next();
			ReportValue work1 = dayValue.getWork1();
			mapEdit(businessMap, work1);

			ReportValue work2 = dayValue.getWork2();
			mapEdit(businessMap, work2);
			
			ReportValue work3 = dayValue.getWork3();
			mapEdit(businessMap, work3);
			
			ReportValue work4 = dayValue.getWork4();
			mapEdit(businessMap, work4);
			
			ReportValue work5 = dayValue.getWork5();
			mapEdit(businessMap, work5);
		}
		return businessMap;
	}

	private
	void
	mapEdit(
		Map businessMap,
		ReportValue reportValue)
	throws NippoException
	{
		// A slot with either ID empty is skipped, so a half-filled slot never reaches the business
		// lookup.
		String branchID = reportValue.getBranchID();
		String businessID = reportValue.getBusinessID();
		//未設定の場合、追加しない
		if(branchID.length() <= 0 || businessID.length() <= 0) {
			return;
		}else{
			// Joins both IDs with an ampersand, e.g. branch "01" and business "A" give "01&A".
			// Checking the key first means each distinct business is looked up only once per
			// report.
			String key = new StringBuffer(branchID)
				.append("&")
				.append(businessID)
				.toString();
			//Mapに未登録の場合、追加する
			if(businessMap.containsKey(key) == false) {
				businessMap.put(key, getBusinessValue(branchID, businessID));
			}
		}
	}
	
	private
	BusinessValue
	getBusinessValue(String branchID, String businessID)
	throws NippoException
	{
		BusinessManager manager = new BusinessManager();
		BusinessValue value = new BusinessValue();
		value.setParentBranchID(branchID);
		value.setBusinessID(businessID);
		// Looks up the stored business for the pair; the result becomes the attached business of
		// that per-business report.
		return manager.find(value);
	}
	
	private
	ReportTotalityValue
	createReportOnBusiness(
		BusinessValue businessValue,
		List allReport)
	throws NippoException
	{
		ReportTotalityValue returnValue = new ReportTotalityValue();
		String branchID = businessValue.getParentBranchID();
		String businessID = businessValue.getBusinessID();

		//業務リスト
		List businessList = new ArrayList();
		businessList.add(businessValue);
		returnValue.setAttachedBusinessList(businessList);

		//日ごとの業務報告をつくる
		List reportList = new ArrayList();
		Iterator reportIter = allReport.iterator();
		while(reportIter.hasNext()) {
			ReportDayValue dayValue = (ReportDayValue)reportIter.next();
			// Each source day yields exactly one new day with the same vacation value, so the days
			// stay aligned with the date list even when the business has no work that day.
			ReportDayValue newValue = new ReportDayValue();
			newValue.setWork1(createReport(dayValue.getWork1(), branchID, businessID));
			newValue.setWork2(createReport(dayValue.getWork2(), branchID, businessID));
			newValue.setWork3(createReport(dayValue.getWork3(), branchID, businessID));
			newValue.setWork4(createReport(dayValue.getWork4(), branchID, businessID));
			newValue.setWork5(createReport(dayValue.getWork5(), branchID, businessID));
			newValue.setVacationValue(dayValue.getVacationValue());
			reportList.add(newValue);
		}
		returnValue.setReportList(reportList);
		//合計作成
		returnValue.sumCalculate();

		return returnValue;
	}
	
	private
	ReportValue
	createReport(
		ReportValue reportValue,
		String branchID,
		String businessID)
	{
		// A non-matching slot yields a fresh ReportValue, so only this business's time enters
		// sumCalculate. On a match, only the branch ID, business ID and start and end times are
		// carried over; other fields such as the memo stay as a new ReportValue has them.
		ReportValue returnValue = new ReportValue();
		if(branchID.equals(reportValue.getBranchID()) &&
			businessID.equals(reportValue.getBusinessID()))
		{
			//一致した場合、セットする。一致しなかったら、decoyを返す。
			returnValue.setBranchID(branchID);
			returnValue.setBusinessID(businessID);
			returnValue.setStartTime(reportValue.getStartTime());
			returnValue.setEndTime(reportValue.getEndTime());
		}
		return returnValue;
	}
}
