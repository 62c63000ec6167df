package com.jalvaro.ap.nippo.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 時刻から時刻までの時間帯の表現をするクラスです。
 *	時間帯の長さの計算などを行います。
 *	保持できる値としては
 *	次の二つです。
 *	①開始時刻
 *	②終了時刻
 * 	また、時間の計算などの際は保持している
 *	日付を元に行われます。この際のデータ型はFormattedCalendarです。
 * 
 * @see com.jalvaro.ap.nippo.util.FormattedCalendar
 */

public class TimeSpace {
	
	/** 開始時刻を示すFormattedCalendar */
	private FormattedCalendar startCalendar = new FormattedCalendar();
	/** 終了時刻を示すFormattedCalendar */
	private FormattedCalendar endCalendar = new FormattedCalendar();
	/**
	 * 開始時刻をセットします。
	 * 	@param startTime セット値(フォーマットHHmm)
	 *	@return セット結果(正常:true　異常:false)
	 */
	public boolean setStartTime(String startTime) {
		/* 現在セットされている日付を流用してセットを試行。結果を返却 */
		return	this.startCalendar.setDate(this.startCalendar.getDate_Simple(), startTime);
	}
	/**
	 * 開始時刻をセットします。
	 * 	@param startDate セット日付(フォーマット yyyyMMdd)
	 *	@param startTime セット値(フォーマットHHmm)
	 *	@return セット結果(正常:true　異常:false)
	 */
	public boolean setStartTime(String startDate, String startTime) {
		/* セットを試行。結果を返却 */
		return	this.startCalendar.setDate(startDate, startTime);
	}
	/**
	 * 開始時刻をセットします。
	 * 	@param startTime セット値
	 */
	public void setStartTime(Calendar startTime) {
		/* 値のセット */
		this.startCalendar.setTime(startTime.getTime());
	}
	/**
	 * 開始時刻をセットします。
	 * 	@param startTime セット値
	 */
	public void setStartTime(Date startTime) {
		/* 値のセット */
		this.startCalendar.setTime(startTime);
	}
	/**
	 * 終了時刻をセットします。
	 * 	@param endTime セット値(フォーマットHHmm)
	 *	@return セット結果(正常:true　異常:false)
	 */
	public boolean setEndTime(String endTime) {
		/* 現在セットされている日付を流用してセットを試行 */
		return	this.endCalendar.setDate(this.endCalendar.getDate_Simple(), endTime);
	}
	/**
	 * 終了時刻をセットします。
	 * 	@param endDate セット日付(フォーマット yyyyMMdd)
	 *	@param endTime セット値(フォーマットHHmm)
	 *	@return セット結果(正常:true　異常:false)
	 */
	public boolean setEndTime(String endDate, String endTime) {
		/* セットを試行 */
		return	this.endCalendar.setDate(endDate, endTime);
	}
	/**
	 * 終了時刻をセットします。
	 * 	@param endTime セット値
	 */
	public void setEndTime(Calendar endTime) {		/* 値のセット */
		// Copies the instant, so later changes to the argument do not affect this span.
		this.endCalendar.setTime(endTime.getTime());
	}
	/**
	 * 終了時刻をセットします。
	 * 	@param endTime セット値
	 */
	public void setEndTime(Date endTime) {
		/* 値のセット */
		this.endCalendar.setTime(endTime);
	}
	/**
	 * 時間帯の長さをミリ秒で返します。
	 *
	 * @return 計算結果(ミリ秒)
	 */
	public long getTimeLength() {
		/* 終了時刻と開始時刻の差を計算し、返却 */
		return	this.endCalendar.getTimeInMillis() - this.startCalendar.getTimeInMillis();
	}
	/**
	 *	時間帯の長さを独自形式に則って表示...　その際の文字列形式で
	 * 	長さを返します。
	 *
	 *	@return 計算結果
	 */
	public String getTimeLengthVisual() {
		// Expects a non-negative length for the H:mm output.
		HourMaker HM = new HourMaker();
		return HM.edit(this.getTimeLength());
	}
	/**
	 * 時間を表示するフォーマットで時間帯を返します。
	 *
	 *	@return 表示形式の時間帯
	 */
	public String getTimeValueVisual() {
		StringBuffer SB = new StringBuffer();
		SB.append(this.startCalendar.getTime_Normal());
		SB.append(" → ");
		// An end set with "2400" is stored as next-day midnight, so it prints as 00:00.
		SB.append(this.endCalendar.getTime_Normal());
		return(SB.toString());
	}
}
