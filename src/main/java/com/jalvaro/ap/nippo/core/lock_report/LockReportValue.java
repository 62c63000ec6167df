/*
 * Holds one monthly-report lock as plain strings, each starting as an empty string so a fresh
 * value never returns null from its getters. The four key parts describe the lock itself, while
 * the business name is carried only for display.
 */
package com.jalvaro.ap.nippo.core.lock_report;

/**
 * 月報ロック情報を保持するValueクラス
 * 会社ID、拠点ID、業務ID、対象年月(yyyyMM)で一件のロックを表す。
 * 業務名はDBには保存されず、表示用に呼び出し側で設定する。
 */
public class LockReportValue {
	/**
	 * Every field starts as "" rather than null, but the setters keep that rule only while Java
	 * assertions are enabled with -ea; without them a null argument is stored as given.
	 */
	private String companyID = "";
	private String branchID = "";
	private String businessID = "";
	private String targetYears = "";
	private String businessName = "";

	/** 会社IDを取得する */
	public String getCompanyID() {
		return companyID;
	}
	/** 拠点IDを取得する */
	public String getBranchID() {
		return branchID;
	}
	/** 業務IDを取得する */
	public String getBusinessID() {
		return businessID;
	}
	/** 対象年月(yyyyMM)を取得する */
	public String getTargetYears() {
		return targetYears;
	}
	/** 業務名を取得する（表示用） */
	public String getBusinessName() {
		return businessName;
	}

	/** 会社IDを設定する */
	public void setCompanyID(String companyID) {
		assert companyID != null : "nullを設定することはできません。";
		this.companyID = companyID;
	}
	/** 拠点IDを設定する */
	public void setBranchID(String branchID) {
		assert branchID != null : "nullを設定することはできません。";
		this.branchID = branchID;
	}
	/** 業務IDを設定する */
	public void setBusinessID(String businessID) {
		assert businessID != null : "nullを設定することはできません。";
		this.businessID = businessID;
	}
	/** 対象年月(yyyyMM)を設定する */
	public void setTargetYears(String targetYears) {
		assert targetYears != null : "nullを設定することはできません。";
		this.targetYears = targetYears;
	}
	/** 業務名を設定する（DBには保存されない） */
	public void setBusinessName(String businessName) {
		assert businessName != null : "nullを設定することはできません。";
		this.businessName = businessName;
	}
}
