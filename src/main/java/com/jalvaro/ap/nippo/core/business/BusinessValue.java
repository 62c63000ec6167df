/*
 * Holds one business's IDs, names, type code, four times of day and member list, and formats them
 * for display. Every string field starts empty, and each setter that takes an object asserts it is
 * non-null. Times are shown in FormattedCalendar's simple or normal form. Each pair, work
 * start/end and rest start/end, shows as empty when both of its times read "0000". A calendar can
 * be replaced whole, or updated in place from a string with CommonParam.DEFAULT_DATE as the date.
 */
package com.jalvaro.ap.nippo.core.business;

import com.jalvaro.ap.nippo.core.common.CommonParam;
import com.jalvaro.ap.nippo.core.common.ItemTable;
import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.ap.nippo.util.FormattedCalendar;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 *	業務情報を保持するValueクラス
 *
 */
public class BusinessValue {
	
	/**
	 * Defaults of empty strings and fresh calendars mean the getters never return null on a
	 * freshly built object.
	 */
	private String companyID = "";
	private String parentBranchID = "";
	private String parentBranchName = "";
	private String businessID = "";
	private String businessName = "";
	private String businessType = "";
	private String leaderID = "";
	private String leaderName = "";
	private FormattedCalendar startTime = new FormattedCalendar();
	private FormattedCalendar endTime = new FormattedCalendar();
	private FormattedCalendar restStartTime = new FormattedCalendar();
	private FormattedCalendar restEndTime = new FormattedCalendar();

	//以下のmemberListは、所属するメンバーの"MemberValueのリスト"
	private List memberList = new ArrayList();

	/**
	 * メンバーValueを追加する
	 */
	public void addMemberValue(MemberValue memberValue) {
		// The value is appended to whatever list is currently held, including one handed in
		// through setMemberList, so that list object sees the addition.
		memberList.add(memberValue);
	}
	
	//以下は get/set で値の格納、及び取り出しを行う。

	/** 会社IDを取得する */
	private String getCompanyID() {
		return companyID;
	}
	/** 親拠点IDを取得する */
	public String getParentBranchID() {
		return parentBranchID;
	}
	/** 親拠点名を取得する */
	public String getParentBranchName() {
		return parentBranchName;
	}
	/** 業務IDを取得する */
	public String getBusinessID() {
		return businessID;
	}
	/** 業務名を取得する */
	public String getBusinessName() {
		return businessName;
	}
	/** 業務種別を取得する */
	public String getBusinessType() {
		return businessType;	
	}
	/** 業務種別を視覚化した（ItemTableで変換）物を取得する。この文字列をviewで表示する */
	public String getBusinessTypeVisual() {
		// The stored type code is looked up in the "BusinessType" table of the shared ItemTable,
		// and the found value is cast to String.
		ItemTable itemTable = ItemTable.getInstance();
		TreeMap businessTypeTable = itemTable.getTable("BusinessType");
		Object returnValue = businessTypeTable.get(businessType);
		String returnString;
		// A code missing from the table fails the assertion when assertions are enabled; with them
		// disabled the method returns an empty string.
		if (returnValue == null) {
			assert false : "不正な業務種別です。[" + businessType + "]";
			returnString = "";	
		} else {
			returnString = (String)returnValue;
		}
		return returnString;
	}
	/** 業務リーダーのIDを取得する */
	public String getLeaderID() {
		return leaderID;
	}
	/** 業務リーダーの名前を取得する */
	public String getLeaderName() {
		return leaderName;	
	}
	
	//以下の時刻に関する処理で、開始・終了の両方のgetTime_Simpleが0000の場合は、"空文字列(半角)"を表示するようにする
	
	/** 開始時刻を取得する */
	public FormattedCalendar getStartTime() {
		return startTime;
	}
	/** 開始時刻を取得する（文字列として） */
	public String getStartTimeToString() {
		String start = startTime.getTime_Simple();
		String end = endTime.getTime_Simple();
		String returnValue;
		// Output is blanked only when both times read "0000"; for example, start "0000" with end
		// "1730" still returns "0000", while both "0000" returns empty.
		if (start.equals("0000") && end.equals("0000")) {
			returnValue = "";
		} else {
			returnValue = startTime.getTime_Simple();
		}
		return returnValue;
	}
	/** 開始時刻を取得する（viewで表示可能に装飾済） */
	public String getStartTimeToDecorated() {
		String start = startTime.getTime_Simple();
		String end = endTime.getTime_Simple();
		String returnValue;
		if (start.equals("0000") && end.equals("0000")) {
			returnValue = "";
		} else {
			// The decorated form uses getTime_Normal only for the non-blank case, and the blank
			// test still compares the simple forms.
			returnValue = startTime.getTime_Normal();
		}
		return returnValue;
	}
	/** 終了時刻を取得する */
	public FormattedCalendar getEndTime() {
		return endTime;
	}
	/** 終了時刻を取得する（文字列として） */
	public String getEndTimeToString() {
		String start = startTime.getTime_Simple();
		String end = endTime.getTime_Simple();
		String returnValue;
		// The end time is blanked by the same start-and-end test, so the start and end getters
		// either both return empty or both return text.
		if (start.equals("0000") && end.equals("0000")) {
			returnValue = "";
		} else {
			returnValue = endTime.getTime_Simple();
		}
		return returnValue;
	}
	/** 終了時刻を取得する（基本的な装飾が済んでいる） */
	public String getEndTimeToDecorated() {
		String start = startTime.getTime_Simple();
		String end = endTime.getTime_Simple();
		String returnValue;
		if (start.equals("0000") && end.equals("0000")) {
			returnValue = "";
		} else {
			returnValue = endTime.getTime_Normal();
		}
		return returnValue;
	}
	/** 休憩開始時刻を取得する */
	public FormattedCalendar getRestStartTime() {
		return restStartTime;
	}
	/** 休憩開始時刻を取得する（文字列として） */
	public String getRestStartTimeToString() {
		String start = restStartTime.getTime_Simple();
		String end = restEndTime.getTime_Simple();
		String returnValue;
		// The rest times are tested as their own pair, independent of the work start and end
		// times.
		if (start.equals("0000") && end.equals("0000")) {
			returnValue = "";
		} else {
			returnValue = restStartTime.getTime_Simple();
		}
		return returnValue;
	}
	/** 休憩開始時刻を取得する（基本的な装飾が済んでいる） */
	public String getRestStartTimeToDecorated() {
		String start = restStartTime.getTime_Simple();
		String end = restEndTime.getTime_Simple();
		String returnValue;
		if (start.equals("0000") && end.equals("0000")) {
			returnValue = "";
		} else {
			returnValue = restStartTime.getTime_Normal();
		}
		return returnValue;
	}
	/** 休憩終了時刻を取得する */
	public FormattedCalendar getRestEndTime() {
		return restEndTime;
	}
	/** 休憩終了時刻を取得する（文字列として） */
	public String getRestEndTimeToString() {
		String start = restStartTime.getTime_Simple();
		String end = restEndTime.getTime_Simple();
		String returnValue;
		if (start.equals("0000") && end.equals("0000")) {
			returnValue = "";
		} else {
			returnValue = restEndTime.getTime_Simple();
		}
		return returnValue;
	}
	/** 休憩終了時刻を取得する（基本的な装飾が済んでいる） */
	public String getRestEndTimeToDecorated() {
		String start = restStartTime.getTime_Simple();
		String end = restEndTime.getTime_Simple();
		String returnValue;
		if (start.equals("0000") && end.equals("0000")) {
			returnValue = "";
		} else {
			returnValue = restEndTime.getTime_Normal();
		}
		return returnValue;
	}
	
	/** メンバーリストを取得する */
	public List getMemberList() {
		// The held list itself is returned, so additions made by the caller change this value's
		// members.
		return memberList;
	}
	
	/** 会社IDを設定する */
	private void setCompanyID(String companyID) {
		assert companyID != null : "nullを設定することはできません。";
		this.companyID = companyID;
	}	
	/** 親拠点IDを設定する */
	public void setParentBranchID(String parentBranchID) {
		assert parentBranchID != null : "nullを設定することはできません。";
		this.parentBranchID = parentBranchID;
	}
	/** 親拠点名を設定する */
	public void setParentBranchName(String parentBranchName) {
		assert parentBranchName != null : "nullを設定することはできません。";
		this.parentBranchName = parentBranchName;
	}	
	/** 業務IDを設定する */
	public void setBusinessID(String businessID) {
		assert businessID != null : "nullを設定することはできません。";
		this.businessID = businessID;
	}
	/** 業務名を設定する */
	public void setBusinessName(String businessName) {
		assert businessName != null : "nullを設定することはできません。";
		this.businessName = businessName;
	}	
	/** 業務種別を設定する */
	public void setBusinessType(String businessType) {
		assert businessType != null : "nullを設定することはできません。";
		this.businessType = businessType;
	}
	/** 業務リーダーのIDを設定する */
	public void setLeaderID(String leaderID) {
		assert leaderID != null : "nullを設定することはできません。";
		this.leaderID = leaderID;
	}
	/** 業務リーダーの名前を設定する */
	public void setLeaderName(String leaderName) {
		assert leaderName != null : "nullを設定することはできません。";
		this.leaderName = leaderName;
	}	
	/** 開始時刻を設定する */
	public void setStartTime(FormattedCalendar startTime) {
		assert startTime != null : "nullを設定することはできません。";
		this.startTime = startTime;
	}
	/** 開始時刻を設定する（硬い文字列形式で設定する） */
	public void setStartTime(String startTime) {
		// The existing calendar is updated in place, with CommonParam.DEFAULT_DATE as its date,
		// rather than replaced. Anyone still holding that object, from getStartTime or from an
		// earlier setStartTime(FormattedCalendar), sees the new time. Unlike the object setters,
		// this one has no null assertion.
		this.startTime.setDate(CommonParam.DEFAULT_DATE, startTime);
	}
	/** 終了時刻を設定する */
	public void setEndTime(FormattedCalendar endTime) {
		assert endTime != null : "nullを設定することはできません。";
		this.endTime = endTime;
	}
	/** 終了時刻を設定する（硬い文字列形式で設定する） */
	public void setEndTime(String endTime) {
		this.endTime.setDate(CommonParam.DEFAULT_DATE, endTime);
	}
	/** 休憩開始時刻を設定する */
	public void setRestStartTime(FormattedCalendar restStartTime) {
		assert restStartTime != null : "nullを設定することはできません。";
		this.restStartTime = restStartTime;
	}
	/** 休憩開始時刻を設定する（硬い文字列形式で設定する） */
	public void setRestStartTime(String restStartTime) {
		this.restStartTime.setDate(CommonParam.DEFAULT_DATE, restStartTime);
	}
	/** 休憩終了時刻を設定する */
	public void setRestEndTime(FormattedCalendar restEndTime) {
		assert restEndTime != null : "nullを設定することはできません。";
		this.restEndTime = restEndTime;
	}
	/** 休憩終了時刻を設定する（硬い文字列形式で設定する） */
	public void setRestEndTime(String restEndTime) {
		// As with the other string forms, the rest end calendar is changed in place, not replaced.
		this.restEndTime.setDate(CommonParam.DEFAULT_DATE, restEndTime);
	}
	/** メンバーリストを設定する */
	public void setMemberList(List memberList) {
		assert memberList != null : "nullを設定することはできません。";
		// The list is stored by reference, so later addMemberValue calls append to the caller's
		// list.
		this.memberList = memberList;
	}
		
}
