package com.jalvaro.ap.nippo.core.vacation;

import com.jalvaro.ap.nippo.util.FormattedCalendar;

/**
 * Plain holder for one vacation record. Date fields are mutable FormattedCalendar objects, and day
 * counts are stored without range checks.
 */
public class VacationValue implements Cloneable {

	private String companyID = "0001";
	private String memberID = "";
    private String memberName = "";
	private FormattedCalendar targetDate = new FormattedCalendar();
	private String vacationType = "";
	private String memo = "";
	private FormattedCalendar approvedDate = new FormattedCalendar();
    private FormattedCalendar lastestGiveDate = new FormattedCalendar();
	private int daysOfCanUseThisYear = 0;
	private int daysOfCarryOver = 0;
	private int daysOfUsedThisYear = 0;

	/**
	 * インスタンス自身のクローンを返します。
	 *　返されるオブジェクトは、このインスタンスが保持している内容と同じ
	 *　ステータスを持ったVacationValueとなります。
	 *
	 *	@return クローンオブジェクト
	 */
	public Object clone() {
		// Always builds a plain VacationValue, even when called on a subclass. Dates are copied
		// through their yyyyMMdd strings, so the copy gets its own calendar objects but loses the
		// time of day.
		VacationValue value = new VacationValue();
		/* データのセット */
		value.setCompanyID(this.getCompanyID());
		value.setMemberID(this.getMemberID());
		value.setMemberName(this.getMemberName());
		// If the string does not parse, setDate returns false and the copy keeps its year-1
		// default date.
		value.setTargetDate(this.getTargetDate_simple());
		value.setVacationType(this.getVacationType());
		value.setMemo(this.getMemo());
		value.setApprovedDate(this.getApprovedDate_simple());
		value.setLastestGiveDate(this.getLastestGiveDate_simple());
		value.setDaysOfCanUseThisYear(this.getDaysOfCanUseThisYear());
		value.setDaysOfCarryOver(this.getDaysOfCarryOver());
		value.setDaysOfUsedThisYear(this.getDaysOfUsedThisYear());

		return value;
	}

	/**
	 * 承認日を返します。
	 *
	 *	@return 承認日
	 */
	public FormattedCalendar getApprovedDate(){
		// Returns the live object, so changing it changes this record.
		return approvedDate;
	}
	/**
	 * 承認日を返します。
	 *	表示項目(yyyyMMdd)形式の形で返します。
	 *
	 *	@return 承認日
	 */
	public String getApprovedDate_simple(){
		return approvedDate.getDate_Simple();
	}
	/**
	 * 承認日を返します。
	 *	表示項目(yyyy年MM月dd日)形式の形で返します。
	 *
	 *	@return 承認日
	 */
	public String getApprovedDate_visual(){
		return approvedDate.getDate_Normal();
	}
	/**
	 * 企業IDを返します。
	 *
	 *	@return 企業ID
	 */
	public String getCompanyID(){
		return companyID;
	}
	/**
	 * 社員IDを返します。
	 *
	 *	@return 社員ID
	 */
	public String getMemberID(){
		return memberID;
	}
	/**
	 * 申請内容のメモを返します。
	 *
	 *	@return メモ
	 */
	public String getMemo(){
		return memo;
	}
	/**
	 * 申請対象日を返します。
	 *
	 *	@return 対象日
	 */
	public FormattedCalendar getTargetDate(){
		return targetDate;
	}
	/**
	 * 申請対象日を返します。
	 *	表示項目(yyyyMMdd)形式の形で返します。
	 *
	 *	@return 対象日
	 */
	public String getTargetDate_simple(){
		return targetDate.getDate_Simple();
	}
	/**
	 * 申請対象日を返します。
	 *	表示項目(yyyy年M月d日(E))形式の形で返します。
	 *
	 *	@return 対象日
	 */
	public String getTargetDate_visual(){
		return targetDate.getDate_JapaneseFull();
	}
	/**
	 * 休暇タイプを返します。
	 *
	 *	@return 休暇タイプ
	 */
	public String getVacationType(){
		return vacationType;
	}
	/**
	 * 承認日をセットします。
	 *
	 *	@param textValue 承認日
	 */
	public void setApprovedDate(FormattedCalendar textValue){
		// Keeps the caller's object, so later changes to it show through here.
		approvedDate = textValue;
	}
	/**
	 * 承認日をセットします。
	 *	文字列(yyyyMMdd)形式を渡して下さい。
	 *
	 *	@param textValue 承認日
	 */
	public void setApprovedDate(String textValue){
		// Changes the current calendar in place, which may be one passed to the other overload. An
		// unparsable string is ignored and the old date stays.
		approvedDate.setDate(textValue);
	}
	/**
	 * 企業IDをセットします。
	 *
	 *	@param textValue 企業ID
	 */
	public void setCompanyID(String textValue){
		companyID = textValue;
	}
	/**
	 * 社員IDをセットします。
	 *
	 *	@param textValue 社員ID
	 */
	public void setMemberID(String textValue){
		memberID = textValue;
	}
	/**
	 * 申請内容のメモをセットします。
	 *
	 *	@param textValue メモ
	 */
	public void setMemo(String textValue){
		memo = textValue;
	}
	/**
	 * 申請対象日をセットします。
	 *
	 *	@param textValue 対象日
	 */
	public void setTargetDate(FormattedCalendar textValue){
		targetDate = textValue;
	}
	/**
	 * 申請対象日をセットします。
	 *	文字列(yyyyMMdd)形式を渡して下さい。
	 *
	 *	@param textValue 対象日
	 */
	public void setTargetDate(String textValue){
		// Same in-place rule as setApprovedDate(String). Bad input leaves the date unchanged
		// without notice.
		targetDate.setDate(textValue);
	}
	/**
	 * 休暇タイプをセットします。
	 *
	 *	@param textValue 休暇タイプ
	 */
	public void setVacationType(String textValue){
		vacationType = textValue;
	}

	/**
	 * 今年使える休暇の残数を返します。
	 *
	 *	@return 残数
	 */
	public int getDaysOfCanUseThisYear(){
		return daysOfCanUseThisYear;
	}
	/**
	 * 繰越の残数を返します。
	 *
	 *	@return 残数
	 */
	public int getDaysOfCarryOver(){
		return daysOfCarryOver;
	}
	/**
	 * 今年既に使った休暇日数を返します。
	 *
	 *	@return 使った日数
	 */
	public int getDaysOfUsedThisYear(){
		return daysOfUsedThisYear;
	}
	/**
	 * 最終付与日を返します。
	 *
	 *	@return 最終付与日
	 */
	public FormattedCalendar getLastestGiveDate(){
		return lastestGiveDate;
	}
	/**
	 * 最終付与日を返します。
	 *	表示項目(yyyyMMdd)形式の形で返します。
	 *
	 *	@return 最終付与日
	 */
	public String getLastestGiveDate_simple(){
		return lastestGiveDate.getDate_Simple();
	}
	/**
	 * 最終付与日を返します。
	 *	表示項目(yyyy年MM月dd日)形式の形で返します。
	 *
	 *	@return 最終付与日
	 */
	public String getLastestGiveDate_visual(){
		return lastestGiveDate.getDate_Normal();
	}
	/**
	 * 今年使える休暇の残数をセットします。
	 *
	 *	@param val 値
	 */
	public void setDaysOfCanUseThisYear(int val){
		daysOfCanUseThisYear = val;
	}
	/**
	 * 繰越の残数をセットします。
	 *
	 *	@param val 値
	 */
	public void setDaysOfCarryOver(int val){
		daysOfCarryOver = val;
	}
	/**
	 * 今年既に使った休暇日数をセットします。
	 *
	 *	@param val 値
	 */
	public void setDaysOfUsedThisYear(int val){
		daysOfUsedThisYear = val;
	}
	/**
	 * 最終付与日をセットします。
	 *
	 *	@param textValue 最終付与日
	 */
	public void setLastestGiveDate(FormattedCalendar textValue){
		lastestGiveDate = textValue;
	}
	/**
	 * 最終付与日をセットします。
	 *	文字列(yyyyMMdd)形式を渡して下さい。
	 *
	 *	@param textValue 最終付与日
	 */
	public void setLastestGiveDate(String textValue){
		// Same in-place rule. Bad input leaves the date unchanged without notice.
		lastestGiveDate.setDate(textValue);
	}
    
    /**
     * 社員氏名を返します。
     * 
     * @return 社員氏名
     */
    public String getMemberName() {
        return(memberName);
    }
    
    /**
     * 社員氏名をセットします。
     * 
     * @param textValue 値
     */
    public void setMemberName(String textValue) {
        memberName = textValue;
    }
}
