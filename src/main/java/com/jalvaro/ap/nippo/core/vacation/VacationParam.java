package com.jalvaro.ap.nippo.core.vacation;

/**  
 * 有給関連の画面で使うパラメータキーをまとめたクラス
 * 
 *  
 */
public class VacationParam {

	/**
	 * 今回使用可能な最大の日数
	 */
	public final static int MAX_INPUT_COUNT = 99;

	/**
	 *	有給消化の区分コードを指定する
	 */
	public final static String PAID_VACATION_CODE = "10";

	/**
	 * メンバＩＤ
	 */
	public final static String MEMBER_ID = "memberID";

	/**
	 * メンバー名
	 */
	public final static String MEMBER_NAME = "memberName";

	/**
	 * 有給日付
	 */
	public final static String VACATION_DATE = "vacationDate";

	/**
	 * 複数選択時の開始日
	 */
	public final static String VACATION_DATE_START = "vacationDateStart";

	/**
	 * 複数選択時の終了日
	 */
	public final static String VACATION_DATE_END = "vacationDateEnd";

	/**
	 * 区分
	 */
	public final static String VACATION_TYPE = "vacationType";

	/**
	 * メモ
	 */
	public final static String MEMO = "vacationMemo";

	/**
	 * 更新日付
	 */
	public final static String UPDATE_DATE = "updateDate";

	/**
	 * 付与日数
	 */
	public final static String CHARGE_DAYS = "chargeDays";

	/**
	 * 対象年
	 */
	public final static String TARGET_YEAR = "targetYear";

	/**
	 * メンバー情報MemberValue
	 */
	public final static String MEMBER_VALUE = "memberValue";

	/**
	 * Memberリスト
	 */
	public final static String MEMBER_LIST = "memberList";

	/**
	 * 有給情報VacationValue
	 */
	public final static String VACATION_VALUE = "vacationValue";

	/**
	 * 有給情報の更新データ格納領域 VacationValue
	 */
	public final static String VACATION_UPDATE_VALUE = "vacationUpdateValue";

	/**
	 * 有給リスト
	 */
	public final static String VACATION_LIST = "vacationList";

	/**
	 * 有給付与リスト
	 */
	public final static String VACATION_CHARGE_LIST = "vacationChargeList";

	/**
	 * 有給区分テーブル Category > List > Category
	 */
	public final static String VACATION_TYPE_TABLE = "vacationTypeTable";

	/**
	 * 全選択チェックボタンの状態
	 */
	public final static String ALL_SELECT_FLG = "allSelectFLG";
}
