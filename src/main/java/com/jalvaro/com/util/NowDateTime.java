/*
 * Captures a date and time once, from the current clock or from a given Calendar, as zero-padded
 * strings: a four-digit year and two-digit month, day, hour, minute and second. Every getter joins
 * some of these fields, and the int and long variants parse that text, so the values never change
 * after construction.
 */
package com.jalvaro.com.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * カレンダーのクラス
 */
public class NowDateTime{

	String nowYear;
	String nowMonth;
	String nowDay;
	String nowHour;
	String nowMinute;
	String nowSecond;
	
	/**
	 * コンストラクタ.
	 */
	public NowDateTime(){
	    Calendar calendar = GregorianCalendar.getInstance();
	    nowDate(calendar);
	}
	/**
	 * コンストラクタ.
	 */
	public NowDateTime(Calendar calendar){
		nowDate(calendar);
	}
	
	/**
	 * <code>nowDate</code>セットカレンダー.
	 * @param	calendar	カレンダーの引数
	 */
	private void nowDate(Calendar calendar){
        ZeroPlus zeroPlus = new ZeroPlus();
        this.nowYear	= zeroPlus.getNumber(calendar.get(Calendar.YEAR),4);
        // Calendar.MONTH counts from 0, so 1 is added; a MONTH value of 2 is stored as 03.
        this.nowMonth	= zeroPlus.getNumber((calendar.get(Calendar.MONTH)+1),2);
        this.nowDay	= zeroPlus.getNumber(calendar.get(Calendar.DAY_OF_MONTH),2);
        // HOUR_OF_DAY uses the 24-hour clock, 0 to 23.
        this.nowHour	= zeroPlus.getNumber(calendar.get(Calendar.HOUR_OF_DAY),2);
        this.nowMinute	= zeroPlus.getNumber(calendar.get(Calendar.MINUTE),2);
        this.nowSecond	= zeroPlus.getNumber(calendar.get(Calendar.SECOND),2);
	}
	/**
	 * <code>getString_yyyymmddhhmmss</code>年月日時分秒を文字列で.
	 * @return	年月日時分秒を文字列
	 */
	public String getString_yyyymmddhhmmss(){
		StringBuffer sb = new StringBuffer();
		sb.append(nowYear);
		sb.append(nowMonth);
		sb.append(nowDay);
		sb.append(nowHour);
		sb.append(nowMinute);
		sb.append(nowSecond);
		return sb.toString();
	}

	/**
	 * <code>getLong_yyyymmddhhmmss</code>年月日時分秒をlong値で.
	 * @return	long値
	 */
	public long getLong_yyyymmddhhmmss(){
		// Fourteen digits can exceed the int range, so this parses to long; the eight-digit and
		// six-digit forms fit in int.
		return Long.parseLong(getString_yyyymmddhhmmss());
	}

	/**
	 * <code>getString_yyyymmdd</code>年月日を文字列で.
	 * @return	文字列
	 */
	public String getString_yyyymmdd(){
		StringBuffer sb = new StringBuffer();
		sb.append(nowYear);
		sb.append(nowMonth);
		sb.append(nowDay);
		return sb.toString();
	}

	/**
	 * <code>getInt_yyyymmdd</code>年月日をint値で.
	 * @return	int値
	 */
	public int getInt_yyyymmdd(){
		return Integer.parseInt(getString_yyyymmdd());
	}

	/**
	 * <code>getString_hhmmss</code>時分秒を文字列で.
	 * @return	文字列
	 */
	public String getString_hhmmss(){
		StringBuffer sb = new StringBuffer();
		sb.append(nowHour);
		sb.append(nowMinute);
		sb.append(nowSecond);
		return sb.toString();
	}

	/**
	 * <code>getInt_hhmmss</code>時分秒をint値で.
	 * @return	int値
	 */
	public int getInt_hhmmss(){
		// Parsing drops leading zeros: hour 09, minute 07 and second 02 give the text 090702 and
		// the int 90702.
		return Integer.parseInt(getString_hhmmss());
	}

	/**
	 * <code>getString_yyyy</code>年を文字列で.
	 * @return	文字列
	 */
	public String getString_yyyy(){
		StringBuffer sb = new StringBuffer();
		sb.append(nowYear);
		return sb.toString();
	}

	/**
	 * <code>getInt_yyyy</code>年をint値で.
	 * @return	int値
	 */
	public int getInt_yyyy(){
		return Integer.parseInt(getString_yyyy());
	}
    
	/**
	 * <code>getString_yy</code>年を文字列で.
	 * @return	文字列
	 */
	public String getString_yy(){
		StringBuffer sb = new StringBuffer();
		// Takes characters 2 and 3 of the padded year, which are the last two digits of a
		// four-digit year.
		sb.append(nowYear.substring(2,4));
		return sb.toString();
	}

	/**
	 * <code>getInt_yy</code>年をint値で.
	 * @return	int値
	 */
	public int getInt_yy(){
		// A year ending in 05 gives the int 5.
		return Integer.parseInt(getString_yy());
	}
}
