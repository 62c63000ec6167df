package com.jalvaro.ap.nippo.core.business;

/** サーブレットとＪＳＰの間でやり取りする時使用するパラメータ名 */

public class BusinessParam {
	
	/** 拠点ID */
	public static final String PARENT_BRANCH_ID = "parentBranchID";
	/** 拠点名 */
	public static final String PARENT_BRANCH_NAME = "parentBranchName";
	/** 業務ID */
	public static final String BUSINESS_ID = "businessID";
	/** 業務名 */
	public static final String BUSINESS_NAME = "businessName";
	/** 業務種類 */
	public static final String BUSINESS_TYPE = "businessType";
	/** リーダーID */
	public static final String LEADER_ID = "leaderID";
	/** リーダー名 */
	public static final String LEADER_NAME = "leaderName";
	/** 開始時間 */
	public static final String START_TIME = "startTime";
	/** 終了時間 */
	public static final String END_TIME = "endTime";
	/** 休憩開始時間 */
	public static final String RESTSTART_TIME = "restStartTime";
	/** 休憩終了時間 */
	public static final String RESTEND_TIME = "restEndTime";
	//中身はメンバーのリスト
	/** メンバーリスト */
	public static final String MEMBER_LIST = "memberList";
	/** 業務のリスト */
	public static final String BUSINESS_LIST = "businessList";
	/** 業務のValueオブジェクト */
	public static final String BUSINESS_VALUE = "businessValue";
	//ItemTableのMapで業務種別のTableを持たせている
	/** 業務種別テーブル */
	public static final String BUSINESS_TYPE_TABLE = "businessTypeTable";
	
}
