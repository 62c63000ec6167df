/*
 * Works out a member's paid-leave balance as of a reference date by replaying yearly windows, from
 * the first grant year up to the window that contains that date. Each constructor runs calculate
 * at once, and calculate first loads grant history and the member's leave base date through init.
 * Each pass rolls the previous window's figures into the carry-over, then counts the used and
 * granted days of the current window. The getters return the figures of the last window processed.
 */
package com.jalvaro.ap.nippo.core.vacation;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.ap.nippo.util.FormattedCalendar;

import java.util.List;
import java.util.ListIterator;

/**
 * 有休残日数を加算後の状態を保持するクラス。
 * 
 *  
 */
public class VacationDaysCounter {
	/**
	 * メンバＩＤ
	 */
	private String memberID;

	/**
	 * 基準日
	 */
	private FormattedCalendar defaultDate;

	/**
	 * 本年度に使える日数
	 */
	private int daysOfCanUseThisYear = 0;

	/**
	 * 繰り越し日数
	 */
	private int daysOfCarryOver = 0;

	/**
	 * 本年度に使用した日数
	 */
	private int daysOfUsedThisYear = 0;

	/**
	 * 付与履歴リスト
	 */
	private List chargeList;

	/**
	 * 基準日(MMDD)
	 */
	private String baseDate = "";

	/**
	 * 初年度
	 */
	private String startYear = "";

	/**
	 * 基準日を含む最終年度
	 */
	private String endYear = "";

	/**
	 * 有休ＭＡＮＡＧＥＲ
	 */
	private VacationManager vacationManager = new VacationManager();

	/**
	 * コンストラクター
	 * @param memberID	メンバＩＤ
	 * @param defaultDate	基準日
	 * @throws NippoException
	 */
	public VacationDaysCounter(String memberID, FormattedCalendar defaultDate) throws NippoException {
		this.memberID = memberID;
		this.defaultDate = defaultDate;
		calculate();
	}

	/**
	 * コンストラクター
	 * @param memberID	メンバＩＤ
	 * @throws NippoException
	 */
	public VacationDaysCounter(String memberID) throws NippoException {
		this.memberID = memberID;
		this.defaultDate = new FormattedCalendar();
		this.defaultDate.setNowDate();
		calculate();
	}

	/**
	 * 計算処理
	 * @throws NippoException
	 */
	private void calculate() throws NippoException {
		// 初期化
		init();
		// スタート年と次年度の基準日とで範囲を絞る
		FormattedCalendar start = new FormattedCalendar();
		// The window starts at startYear followed by the MMDD base date: "2015" + "0401" gives
		// 20150401, and end becomes 20160331 after adding a year and subtracting a day.
		start.setDate(new StringBuffer(this.startYear).append(this.baseDate).toString());
		FormattedCalendar end = new FormattedCalendar();
		end.setDate(new StringBuffer(this.startYear).append(this.baseDate).toString());
		end.add(FormattedCalendar.YEAR, 1);
		end.add(FormattedCalendar.DATE, -1);

		// 基準日が含まれる年度まで計算する
		while (this.canCalculate(start)) {
			// Only the previous window's grants carry forward, reduced by any usage beyond the
			// older carry-over. Example: carry-over 5, used 8, granted 10 gives work -3 and a new
			// carry-over of 7. With used 3 instead, work is 2 and that leftover older carry-over
			// is dropped.
			int work = this.daysOfCarryOver - this.daysOfUsedThisYear;
			this.daysOfCarryOver = this.daysOfCanUseThisYear;
			if (work < 0) {
				this.daysOfCarryOver = this.daysOfCarryOver + work;
			}

			// 繰り越し日数が負なら0とする
			if (this.daysOfCarryOver < 0) {
				daysOfCarryOver = 0;
			}

			//日数を計算する
			this.daysOfUsedThisYear = this.vacationManager.getVacationCount(this.memberID, start, end);
			this.daysOfCanUseThisYear = getCanUseCount(start, end);

			//年度を進める
			start.add(FormattedCalendar.YEAR, 1);
			end.add(FormattedCalendar.YEAR, 1);
		}
	}

	/**
	 *	計算の準備
	 *	@throws NippoException
	 */
	private void init() throws NippoException {
		// 有休付与情報の取得
		chargeList = vacationManager.getChargeList(memberID);
		// 初年度の導出
		if (chargeList.size() > 0) {
			// The last entry is taken as the earliest grant, so the list is expected newest first;
			// getCanUseCount relies on the same order.
			VacationChargeValue value = (VacationChargeValue) chargeList.get(chargeList.size() - 1);
			startYear = value.getUpdateDate().substring(0, 4);
		}

		// マスタからメンバー情報を取得
		MemberManager memberManager = new MemberManager();
		MemberValue memberValue = memberManager.find(memberID);
		// 有給管理基準日の導出 （MMDD形式）
		String workValue = memberValue.getVacationBaseDate().getDate_Simple();
		// getDate_Simple is read as yyyyMMdd: characters from index 4 give the MMDD base date, and
		// the first four give the fallback year.
		baseDate = workValue.substring(4);

		// 初年度が判らなければ有給基準日より取得する
		if (startYear.equals("")) {
			startYear = workValue.substring(0, 4);
		}
		endYear = defaultDate.getDate_Simple().substring(0, 4);
	}

	/**
	 *	期間内に付与された日数を取得する
	 *	@return	付与日数の合計
	 */
	private int getCanUseCount(FormattedCalendar start, FormattedCalendar end) {
		int returnValue = 0;
		long startValue = Long.parseLong(start.getDate_Simple());
		long endValue = Long.parseLong(end.getDate_Simple());
		// 付与履歴の後ろから検索を掛ける
		ListIterator iter = chargeList.listIterator(chargeList.size());
		// Walking backward over a newest-first list visits grants oldest first. Entries before the
		// window are skipped, and the first entry after it ends the scan.
		while (iter.hasPrevious()) {
			VacationChargeValue value = (VacationChargeValue) iter.previous();
			long dateValue = Long.parseLong(value.getUpdateDate());
			// 開始日付より前なら読み飛ばす
			if (startValue > dateValue) {
				continue;
			}
			// 最終日付より先なら集計には加算しない
			if (endValue < dateValue) {
				break;
			}
			// 範囲内なら付与日を加算
			returnValue = returnValue + value.getChargeDays();
		}
		return returnValue;
	}

	/**
	 * 計算可能な日付かどうかを検査する
	 * @param cal			計算用の日付
	 * @return boolean 可→true
	 */
	private boolean canCalculate(FormattedCalendar cal) {
		boolean result = false;
		long checkValue = Long.parseLong(cal.getDate_Simple());
		long defaultValue = Long.parseLong(defaultDate.getDate_Simple());
		// Both dates are compared as yyyyMMdd numbers, so a window that starts on the reference
		// date itself is still counted.
		if (checkValue <= defaultValue) {
			result = true;
		}
		return result;
	}

	/**
	 * 本年度使用可能な日数を取得する。
	 * @return	本年度使用可能な日数を返します。
	 */
	public int getDaysOfCanUseThisYear() {
		return this.daysOfCanUseThisYear;
	}

	/**
	 * 繰り越し日数を取得する。
	 * @return	繰り越し日数を返します。
	 */
	public int getDaysOfCarryOver() {
		return this.daysOfCarryOver;
	}

	/**
	 * 本年度使用日数を取得する。
	 * @return	本年度使用日数を返します。
	 */
	public int getDaysOfUsedThisYear() {
		return this.daysOfUsedThisYear;
	}

}
