/*
 * Builds a list of date-only FormattedCalendar entries, one per day, from a start date through an
 * end date, or through the day before the same date next month. The list can then drop weekends
 * and holidays in place.
 */
package com.jalvaro.ap.nippo.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * FormattedCalendarのリストです。
 *	ArrayListを継承し、その上で以下の機能を追加しています。
 *	　
 *	①初期化時に開始日から最終日までのFormattedCalenderを作る
 *	②リストから休日をまとめて排除する
 *
 *	
 *	@see java.util.GregorianCalendar
 */

public class CalendarList extends ArrayList {
  	
	/**
	 * 初期値入りコンストラクタ。
	 *	
	 *	指定された初期値の日から、その1か月後の前日までのFormattedCalendarのリストを作ります。
	 *	
	 *	@param startDate 初期値日
	 */
	public CalendarList(FormattedCalendar startDate) {
		// clone keeps only the date, so 20240115 gives an end of 20240214. For 20240131, Calendar
		// clamps the month add to 20240229, which gives 20240228.
		FormattedCalendar endDate = (FormattedCalendar)startDate.clone();
		endDate.add(Calendar.MONTH, 1);
		endDate.add(Calendar.DATE, -1);
		this.createList(startDate, endDate);
	}
	/**
	 * 開始日、最終日入りコンストラクタ。
	 *	
	 *	指定された開始日から最終日までのFormattedCalendarのリストを作ります。
	 *	@param startDate 開始日
	 *	@param  endDate 最終日
	 */
	public CalendarList(FormattedCalendar startDate, FormattedCalendar endDate) throws IllegalArgumentException {
		// Equal dates pass and give a one-entry list; this check is what keeps the createList loop
		// finite.
		if (endDate.getTimeInMillis() < startDate.getTimeInMillis()) {
			/* 初期値のチェック(EndDateデータがStartDateデータより前であってはならない) */
			throw new IllegalArgumentException();
		}
		this.createList(startDate, endDate);
	}
	/**
	 * 開始日から最終日までのインスタンス格納処理
	 *	開始日から最終日までのFormattedCalendarを生成し、
	 *	スーパークラスにセットして行きます。
	 * 	@param startDate 開始日
	 *	@param endDate 最終日
	 */
	private void createList(FormattedCalendar startDate, FormattedCalendar endDate) {
		FormattedCalendar workValue = (FormattedCalendar)startDate.clone();
		while(true) {
			super.add(workValue.clone());
			// Comparing yyyyMMdd text ignores the end's time of day, and each stored entry is its
			// own clone.
			if (workValue.getDate_Simple().equals(endDate.getDate_Simple())) {
				break;
			}
			workValue.add(Calendar.DAY_OF_YEAR, 1);
		}
	}
	/**
	 * 休日を排除します。
	 *	リスト内に存在する休日・土曜日・日曜日の日付データをすべて削除します。
	 */
	public void removeHoliday() {
		Iterator iter = iterator();
		while (iter.hasNext()) {
			FormattedCalendar FC = (FormattedCalendar)iter.next();
			if (FC.isHoliday() || FC.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || FC.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
				iter.remove();
			}
		}
	}
}
