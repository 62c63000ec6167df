package com.jalvaro.ap.nippo.actions.common;

import com.jalvaro.ap.nippo.util.FormattedCalendar;

/**
 * 日付のチェック(限界値チェック)を行う部品です。 バリデーション時に使用する日付には共通のものがいくつかあるので それらでチェックミスが起こらないよう集約します。
 */
public class CustomDateCheck {

	/**
	 * Both bounds are inclusive and compared as plain numbers, so they only order correctly for
	 * eight-digit yyyyMMdd values.
	 */
	private static final long INPUT_LIMIT_DATE_LOW = 19000101;
	
	private static final long INPUT_LIMIT_DATE_HIGH = 29991231;

	/**
	 * 日付のチェックを行います。 8桁表記のyyyyMMddでtrueかfalseを返却します。
	 * 
	 * @param yyyymmdd
	 *            チェック対象日付
	 * @return チェック結果
	 */
	public boolean doCheck(String yyyymmdd) {
		FormattedCalendar checkValue = new FormattedCalendar();
		// A string that FormattedCalendar cannot parse returns false here, before the range check
		// runs.
		if (!checkValue.setDate(yyyymmdd)) {
			return false;
		}
		return doCheck(checkValue);
	}
	
	/**
	 * 日付のチェックを行います。 8桁表記のyyyyMMddでtrueかfalseを返却します。
	 * 
	 * @param yyyymmdd
	 *            チェック対象年月日
	 * @param hhmm
	 *            チェック対象時間
	 * @return チェック結果
	 */
	public boolean doCheck(String yyyymmdd,String hhmm) {
		FormattedCalendar checkValue = new FormattedCalendar();
		// The time part must also parse, or the check fails before the date range is looked at.
		if (!checkValue.setDate(yyyymmdd,hhmm)) {
			return false;
		}
		return doCheck(checkValue);
	}
	
	/**
	 * 日付のチェックを行います。 FormattedCalendarを使用します。
	 * 
	 * @param checkValue
	 *            チェック対象日付
	 * @return チェック結果
	 */
	public boolean doCheck(FormattedCalendar checkValue) {
		
		boolean result = true;
		
		String date   = checkValue.getDate_Simple();
		// getDate_Simple must return digits only, because the range check compares the parsed
		// number.
		long targetValue = Long.parseLong(date);
		//入力限界値外であればfalse
		if (targetValue < INPUT_LIMIT_DATE_LOW || INPUT_LIMIT_DATE_HIGH < targetValue) {
			result = false;
		}
		return result;
	}
}
