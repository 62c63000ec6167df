/*
 * Supplies date format symbols fixed to Locale.JAPAN, so weekday names come out in Japanese
 * whatever the default locale is.
 */
package com.jalvaro.ap.nippo.util;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 *	日付表示用の日本語シンボル(曜日:日,月,火,水,木,金,土)です。
 */
public class DateFormatSymbolsJapanese extends DateFormatSymbols {

	public DateFormatSymbolsJapanese() {
		super(Locale.JAPAN);
	}
}
