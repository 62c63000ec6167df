/*
 * Builds one member's monthly report from several lookups. It collects the member's ID and name
 * and the businesses the member belongs to. It adds the locks set for the target month, limited to
 * those businesses, plus the period's date list and label and the member's reports for the period.
 * MemberManager, LockReportManager and the inherited findReport supply the data, keyed by the
 * member ID and target month given to the constructor.
 */
package com.jalvaro.ap.nippo.core.report;

import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.lock_report.LockReportManager;
import com.jalvaro.ap.nippo.core.lock_report.LockReportValue;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.ap.nippo.util.CalendarList;

import java.util.Iterator;
import java.util.List;

public class
MemberReportBuilder extends ReportBuilder {
	protected String memberID;
	/**
	 * Kept alongside the inherited startDate because the lock lookup takes the raw month string.
	 */
	protected String targetMonth;    //"yyyyMM"
	
	public
	MemberReportBuilder(
		String memberID,
		String targetMonth)
	{
		super(targetMonth);
		this.memberID = memberID;
		this.targetMonth = targetMonth;
	}
	
	/**********************************************
	 * 以下、MemberReportBuilderに固有のメソッド。*
	 **********************************************/
	
	/**
	 * 社員ごとの月次レポート一覧を取得する。
	 */
	public
	ReportTotalityValue
	getReport()
	throws NippoException
	{
		ReportTotalityValue returnValue = new ReportTotalityValue();
		
		//Member
		MemberValue memberValue = findMember(memberID);
		returnValue.setMemberID(memberValue.getMemberID());
		returnValue.setMemberName(memberValue.getName());

		//Business
		List attachedBusinessList = findBusiness(memberID);
		returnValue.setAttachedBusinessList(attachedBusinessList);
		//Lock
		List lockedBusinessList = findLock(targetMonth);
		returnValue.setLockedBusinessList(
			editLockedList(attachedBusinessList, lockedBusinessList));

		//DateList
		returnValue.setStartDate(startDate.getDate_Simple());
		returnValue.setDateList(new CalendarList(startDate));
		//targetMonth
		returnValue.setTargetMonth(super.editTargetMonth());

		//Report
		returnValue.setReportList(super.findReport(memberID));
		
		//属性集合Map作成
		returnValue.setExistBusinessMap();
		
		return returnValue;
	}
	
	private
	MemberValue
	findMember(String memberID)
	throws NippoException
	{
		MemberManager memberManager = new MemberManager();
		return memberManager.find(memberID);
	}
	
	private
	List
	findBusiness(String memberID)
	throws NippoException
	{
		MemberManager memberManager = new MemberManager();
		return memberManager.getBelongBusiness(memberID);
	}
	
	private
	List
	findLock(String targetMonth)
	throws NippoException
	{
		LockReportManager lockReportManager = new LockReportManager();
		return lockReportManager.getLockedBusinessList(targetMonth);
	}
	
	/**
	 * ロックされている業務リストからくる支店ID、業務IDと、
	 * 実際に所属する業務からくる支店ID、業務IDとの整合をとる。
	 * 整合が取れなかったものは除外する。
	 * 
	 * @param attachedBusinessList 実際に所属する業務のリスト。
	 * @param lockedBusinessList ロックされている業務(支店ID、業務ID)のリスト。
	 * @return 加工後のロック業務リスト。実際の所属業務の業務名を含む。
	 */
	private
	List
	editLockedList(
		List attachedBusinessList,
		List lockedBusinessList)
	{
		// Filters lockedBusinessList in place through its iterator and returns that same list, so
		// the caller's list is changed. A lock is kept only when some attached business matches
		// both its branch ID and its business ID. With an empty attached list, every lock is
		// removed. Each lock scans the attached list and stops at the first match.
		Iterator lockIter = lockedBusinessList.iterator();
		while(lockIter.hasNext()) {
			LockReportValue lockValue = (LockReportValue)lockIter.next();
			Iterator attachIter = attachedBusinessList.iterator();
			boolean isAttached = false;
			while(attachIter.hasNext()) {
				BusinessValue busValue = (BusinessValue)attachIter.next();
				if (busValue.getParentBranchID().equals(lockValue.getBranchID()) &&
					busValue.getBusinessID().equals(lockValue.getBusinessID()))
				{
					isAttached = true;
					//業務名を所属業務の現在の業務名と入れ替える
					lockValue.setBusinessName(busValue.getBusinessName());
					break;
				}
			}
			//一致する業務が見つからなければ、ロックリストから除外。
			if(isAttached== false) {
				lockIter.remove();
			}
		}
		return lockedBusinessList;
	}
}
