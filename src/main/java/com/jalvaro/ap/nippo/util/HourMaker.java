/*
 * Formats a millisecond duration as hours, a colon and two-digit minutes, dropping any leftover
 * seconds.
 */
package com.jalvaro.ap.nippo.util;

/**
 * 時間計算の独自機能にもとづいた計算機能を提供します。
 *
 */

public class HourMaker {
	/**
	 * ミリ秒で渡された時間を時と分に計算し、"H:mm"形式の文字列に成形します。
	 *
	 *	@param miriSeconds セットデータ(ミリ秒)
	 *	@return	"H:mm"形式の文字列
	 */
	public String edit(long miriSeconds) {
		/* セットした値を分と時に計算しなおす */
    	long sec = miriSeconds / 1000;
    	// For example, 5,400,000 ms gives 5400 s, then 90 min, then "1:30". Hours are not wrapped,
    	// so 90,000,000 ms gives "25:00".
    	long min = sec / 60;
    	long resultHour = min / 60;
    	long resultMin = min % 60;
		/* 編集用文字クラスにより、"H:mm"形式で */
		/* 文字列を作成 */
		StringBuffer returnValue = new StringBuffer();
		returnValue.append(resultHour);
		returnValue.append(":");
		if (resultMin < 10) {
			returnValue.append("0");
		}
		returnValue.append(resultMin);
    
    	return returnValue.toString();
	}
}
