package com.jalvaro.ap.nippo.util;

import com.jalvaro.ap.nippo.core.common.VacationTable;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 表示形式指定を持ったカレンダーです。
 *	最上位クラスに、表示形式を指定するクラスは多々ありますが、この機能は
 *	そのクラスにより提供されるものです。クラスとして提供されるメリットとしては、
 *	日付だけを独立して加減算などの処理ができる事と、日付データとしての
 *	比較基準として機能する点が上げられます。但し、GregorianCalenderを
 *	継承しているので、その比較機能は使用している間はそれに準じる事が
 *	出来ます。
 *	また、利用の際はsetDate()メソッドで日付をセットしたあと、各取得メソッドを
 *	呼び出して下さい。この際、synchronizedは行いません。
 *	
 *	
 *	@see java.util.GregorianCalendar
 */

public class FormattedCalendar extends GregorianCalendar implements Cloneable {

	/** 表示形式日本語に設定 */
	private DateFormatSymbols formatSymbols = new DateFormatSymbolsJapanese();
	/** 休日判断オブジェクト */
	private static VacationTable vacationTable = VacationTable.getInstance();
	/**
	 * デフォルト/初期化コンストラクタ。
	 *	
	 *	インスタンス作成時(0001.01.01 00:00)に初期化します。
	 */
	public FormattedCalendar() {
		// Months are zero-based, so (1, 0, 1) is January 1 of year 1. Fields left unset read as
		// this date.
		super(1, 0, 1, 0,0);
	}
	/**
	 * 現時点の値を取得/格納します。
	 *	現在のシステム日付を取得して格納します。
	 */
	public void setNowDate() {
		this.setTime(new GregorianCalendar().getTime());
	}
	/**
	 * 日付を設定します。
	 *	引数で渡された日付をフォーマットに従い認識し、
	 *	この配下の日付に設定します。
	 *	日付フォーマット:yyyyMMdd
	 *		
	 *	@param dateValue ("yyyyMMdd"形式)
	 *	@return	判断結果(正常時:true  エラー:false)
	 */
	public boolean setDate(String dateValue) {
		/* dateValueを日付型に変換してみる */
		DateFormat inputDateFormat = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient, so an impossible date such as Feb 30 returns false instead of rolling into
		// March. Characters after the eight matched digits are not checked.
		inputDateFormat.setLenient(false);
		Date date = inputDateFormat.parse(dateValue, new ParsePosition(0));
		/* 結果に応じて処理を切り替える */
    	if (date == null) {
    		return false;
    	}else {
			// The parsed Date is midnight, so any earlier time of day is lost.
			this.setTime(date);
			
    		return true;
    	}
	}
	/**
	 * 日付を設定します。
	 *	引数で渡された日付をフォーマットに従い認識し、
	 *	この配下の日付に設定します。
	 *	日付フォーマット:yyyyMMdd
 	 *	時刻フォーマット:HHmm
	 *		
	 *	@param dateValue (yyyyMMdd形式)
	 *	@param timeValue (HHmm形式)
	 *	@return	判断結果(正常時:true  エラー:false)
	 */
	public boolean setDate(String dateValue, String timeValue) {
		//「2400」の場合は便宜上「0000」に置き換える
		boolean	borderFLG = false;
		// timeValue must not be null. "2400" is parsed as 0000 and then moved one day later. For
		// example, 20240101 with 2400 becomes 20240102 00:00.
		if (timeValue.equals("2400")) {
			timeValue = "0000";
			borderFLG = true;
		}
		/* dateValueとtimeValueを(yyyyMMdd + HHmm:12文字)として */
		/* 繋ぎ込む */
		String inputData = new StringBuffer(String.valueOf(dateValue)).append(timeValue).toString(); 
		/* 繋ぎ込んだ値を日付型に変換してみる */
		DateFormat inputDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
		inputDateFormat.setLenient(false);
		Date date = inputDateFormat.parse(inputData, new ParsePosition(0));
		/* 結果に応じて処理を切り替える */
    	if (date == null) {
    		return false;
    	}else {
			/* 値をこのオブジェクトにセット */
			super.setTime(date);
			/* 「2400」を入力された場合は翌日に設定 */
			if (borderFLG) {
				super.add(DAY_OF_MONTH, 1);
			}
			/* 結果を返す */
    		return true;
    	}
	}
	/**
	 * 日付データを"yyyyMMdd"の形式の文字列で返します。
	 *
	 *	@return 日付データ
	 */
	public String getDate_Simple() {
		return this.getStringValue("yyyyMMdd");
	}
	/**
	 * 日付データを"yyyy年MM月dd日"の形式の文字列で返します。
	 *
	 *	@return 日付データ
	 */
	public String getDate_Normal() {
		return this.getStringValue("yyyy年MM月dd日");
	}
	/**
	 * 日付データを"M月d日(E)"の形式の文字列で返します。
	 *
	 *	@return 日付データ
	 */
	public String getDate_JapaneseNormal() {
		return this.getStringValue("M月d日(E)");
	}
	/**
	 * 日付データを"yyyy年M月d日(E)"の形式の文字列で返します。
	 *
	 *	@return 日付データ
	 */
	public String getDate_JapaneseFull() {
		return this.getStringValue("yyyy年M月d日(E)");
	}
	/**
	 * 時刻データを"HHmm"の形式の文字列で返します。
	 *
	 *	@return 時刻データ
	 */
	public String getTime_Simple() {
		return this.getStringValue("HHmm");
	}
	/**
	 * 時刻データを"HH:mm"の形式の文字列で返します。
	 *
	 *	@return 時刻データ
	 */
	public String getTime_Normal() {
		return this.getStringValue("HH:mm");
	}
	/**
	 * 指定された日付フォーマットに従って日付を文字列で返します。
	 *
	 *	@return 日付データ
	 */
	private String getStringValue(String format) {
		/* フォーマットに従って文字列を生成し、返却する */
		DateFormat dateFormat = new SimpleDateFormat(format, this.formatSymbols);
    	dateFormat.setLenient(false);
    	// Japanese symbols make (E) print the Japanese weekday name.
    	StringBuffer returnValue = dateFormat.format(this.getTime(), new StringBuffer(""), new FieldPosition(0));
		return(returnValue.toString());
	}
	/**
	 * 休日かどうか？の判断結果を返します。
	 *
	 *	@return 休日ならtrue,平日ならfalse
	 */
	public boolean isHoliday() {
		/* 休日コントローラに判断をまかせ、その結果をそのまま返却する */
		return vacationTable.isHoliday(this.getDate_Simple());
	}
	/**
	 * 休日名を返します。
	 * @return 休日名
	 */
	public String getHolidayName() {
		return vacationTable.getName(this.getDate_Simple());
	}
	/**
	 * 同じ日付を持ったFormattedCalendarをクローンとして返します。
	 *	時刻は引き継がれません。
	 *	@return クローンオブジェクト
	 */
	public Object clone() {
		// Not super.clone(): only the date survives, and the time becomes midnight. CalendarList
		// and HTMLCalendar rely on this.
		FormattedCalendar FC = new FormattedCalendar();
		FC.setDate(this.getDate_Simple());
		return(FC);
	}
	/**
	 * それぞれが持っている日付情報の差から一致を判断します。
	 *	
	 * @return true:両方の日付が完全一致、false:一致しない
	 */
	public boolean equals(FormattedCalendar checkValue) {
		/* 差がないならtrue, あるならfalseを返す */
		if (super.getTimeInMillis() == checkValue.getTimeInMillis()) {
			return true;
		}else {
			return false;
		}
	}
}
