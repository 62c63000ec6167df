package com.jalvaro.ap.nippo.core.vacation;

import com.jalvaro.ap.nippo.util.FormattedCalendar;

/** 
 * 有給情報の値を保持する為のValueObjectです
 */
public class VacationChargeValue {
	/**
	 *	会社ID
	 */
	private String companyID="0001";

	/**
	 *	会員ID
	 */
	private String memberID="";

	/**
	 *	更新日付
	 */
	private String updateDate = "";

	/**
	 * 付与日数
	 */
	private int chargeDays = 0;

	/**
	 * 付与日数を取得する。
	 * @return	付与日数を返します。
	 */
	public int getChargeDays() {
		return chargeDays;
	}
	
	/**
	 * 会員ＩＤを取得する。
	 * @return	会員ＩＤを返します。
	 */
	public String getMemberID() {
		return memberID;
	}
	
	/**
	 * 更新日付を取得する。
	 * @return	更新日付を返します。
	 */
	public String getUpdateDate() {
		// Expected as an eight-digit YYYYMMDD string. VacationDaysCounter takes its first four
		// characters as the year and parses the whole with Long.parseLong.
		return updateDate;
	}

	/**
	 *	更新日付をYYYY/MM/DD形式で取得する。
	 *	@return	String	更新日付
	 */
	public String getUpdateDate_visual() {
		FormattedCalendar FC = new FormattedCalendar();
		FC.setDate(this.updateDate);
		String returnValue = FC.getDate_Normal();
		// A null result from the calendar is returned as an empty string for display.
		if (returnValue == null) returnValue = "";
		return returnValue;
	}

	/**
	 * 付与日数を設定する。
	 * @param	tmp_chargeDays	付与日数
	 */
	public void setChargeDays(int tmp_chargeDays) {
		this.chargeDays = tmp_chargeDays;
	}

	/**
	 * 会員ＩＤを設定する。
	 * @param	tmp_memberID 会員ＩＤ
	 */
	public void setMemberID(String tmp_memberID) {
		this.memberID = tmp_memberID;
	}

	/**
	 * 更新日付を設定する。
	 * @param	tmp_updateDate 更新日付
	 */
	public void setUpdateDate(String tmp_updateDate) {
		this.updateDate = tmp_updateDate;
	}
}
