/*
 * Holds one daily report entry (company, branch, category and member IDs, start and end
 * date-times, memo, an edit flag and a display name) as get/set properties for the business layer.
 * The String and Visual getters read both calendars together. A start and end that are both
 * midnight on the same date mean no time was entered, so these getters return an empty string. An
 * end at midnight on a later date than the start is shown as 2400 or 24:00 instead of 0000. Fields
 * start as empty strings, false and new calendars, so getters return non-null values unless a
 * setter is given null.
 */
package com.jalvaro.ap.nippo.core.report;

import com.jalvaro.ap.nippo.util.FormattedCalendar;

/** 
 * 
 *	日報 業務ロジック レイヤーの値を保持する為のValueObjectです。（ValueObject）
 *
 */
public class ReportValue {
	
	/**
	 *	会社ID
	 */
	private String companyID="";

	/**
	 *	支店ID
	 */
	private String branchID="";

	/**
	 *	日報区分ID
	 */
	private String businessID="";

	/**
	 *	会員ID
	 */
	private String memberID="";

	/**
	 *	開始日時
	 */
	private FormattedCalendar startTime=new FormattedCalendar();
	
	
	/**
	 *	終了日時
	 */
	private FormattedCalendar endTime=new FormattedCalendar();
		
	
	/**
	 *	日報メモ
	 */
	private String memo="";
	
	/**
	 *	編集可能FLG
	 */
	private boolean editableFLG=false;
	
	/**
	 * 表示用名称
	 */
	private String outputName = "";
	
	/**
	 *	支店IDを取得する。
	 *	@return	支店IDを返します。
	 */
	public String getBranchID() {
		return this.branchID;
	}
	
	/**
	 *	日報区分IDを取得する。
	 *	@return	日報区分IDを返します。
	 */
	public String getBusinessID() {
		return this.businessID;
	}
	
	/**
	 *	会社IDを取得する。
	 *	@return	会社IDを返します。
	 */
	public String getCompanyID() {
		return this.companyID;
	}
	
	/**
	 *	終了日時を取得する。
	 *	@return	終了日時を返します。
	 */
	public FormattedCalendar getEndTime() {
		return this.endTime;
	}
	
	/**
	 *	終了日時をStringとして取得する。
	 *	但し終了日時に穴埋め処理をみませんので、編集処理で扱ってください。
	 *	@return	終了日時を返します。
	 */
	public String getEndTimeString(){
		// The start date is read even though this returns the end time, because the blank case and
		// the past-midnight case both depend on whether start and end fall on the same date.
		String startDate = this.startTime.getDate_Simple();
		String startTime = this.startTime.getTime_Simple();
		String endDate = this.endTime.getDate_Simple();
		String endTime = this.endTime.getTime_Simple();
		String returnValue = endTime;
		// Example: start 0000 and end 0000 on the same day means no times were entered, so the
		// result is an empty string instead of "0000".
		if (startTime.equals("0000") && endTime.equals("0000") && startDate.equals(endDate)) {
			returnValue = "";
		} else if (endTime.equals("0000") && !startDate.equals(endDate)) {
			// endTime is known to be "0000" here, so this always gives 0 + 2400 = "2400", marking
			// the end as midnight at the close of the start day.
			int tmpEndTime = Integer.parseInt(endTime);
			tmpEndTime = tmpEndTime + 2400;
			returnValue = String.valueOf(tmpEndTime);
		}
		return returnValue;			
	}
	
	/**
	 *	終了時刻(HH:mm形式)を取得する。
	 *	穴埋め処理も行なっていますので、そのまま表示が可能になります。
	 *	@return	String 終了時刻(HH:mm形式)
	 */
	public String getEndTimeVisual(){
		String startDate = this.startTime.getDate_Simple();
		String startTime = this.startTime.getTime_Normal();
		String endDate = this.endTime.getDate_Simple();
		String endTime = this.endTime.getTime_Normal();
		String returnValue = endTime;
		if (startTime.equals("00:00") && endTime.equals("00:00") && startDate.equals(endDate)) {
			returnValue = "";
		} else if (endTime.equals("00:00") && !startDate.equals(endDate)) {
			// The HHmm form is parsed instead of the HH:mm one because Integer.parseInt cannot
			// read a colon. 0 + 2400 gives 2400, and inserting ':' at index 2 turns that into
			// "24:00".
			int tmpEndTime = Integer.parseInt(this.endTime.getTime_Simple());
			tmpEndTime = tmpEndTime + 2400;
			StringBuffer sb = new StringBuffer();
			sb.append(tmpEndTime);
			sb.insert(2, ':');
			returnValue = sb.toString();
		}
		return returnValue;			
	}	
	
	/**
	 *	会員IDを取得する。
	 *	@return	会員IDを返します。
	 */
	public String getMemberID() {
		return this.memberID;
	}
	
	/**
	 *	日報メモを取得する。
	 *	@return	日報メモを返します。
	 */
	public String getMemo() {
		return this.memo;
	}
	
	/**
	 *	開始日時を取得する。
	 *	@return	開始日時を返します。
	 */
	public FormattedCalendar getStartTime() {
		
		return this.startTime;
	}
	
	/**
	 *	開始日時をStringとして取得する。
	 *	但し開始日時に穴埋め処理をみませんので、編集処理で扱ってください。
	 *	@return	開始日時を返します。
	 */
	public String getStartTimeString(){
		String startDate = this.startTime.getDate_Simple();
		String startTime = this.startTime.getTime_Simple();
		String endDate = this.endTime.getDate_Simple();
		String endTime = this.endTime.getTime_Simple();
		String returnValue = startTime;
		// Only the both-midnight, same-day case blanks the start; a start of 0000 with any other
		// end is returned as "0000".
		if (startTime.equals("0000") && endTime.equals("0000") && startDate.equals(endDate)) {
			returnValue = "";
		} 
		return returnValue;			
	}

	
	/**
	 *	開始時刻(HH:mm形式)を取得する。
	 *	穴埋め処理も行なっていますので、そのまま表示が可能になります。
	 *	@return	String 開始時刻(HH:mm形式)
	 */
	public String getStartTimeVisual(){
		String startDate = this.startTime.getDate_Simple();
		String startTime = this.startTime.getTime_Normal();
		String endDate = this.endTime.getDate_Simple();
		String endTime = this.endTime.getTime_Normal();
		String returnValue = startTime;
		// Same rule as getStartTimeString but in HH:mm form: "00:00" to "00:00" on one date gives
		// an empty string.
		if (startTime.equals("00:00") && endTime.equals("00:00") && startDate.equals(endDate)) {
			returnValue = "";
		}
		return returnValue;			
	}
	
	/**
	 *	支店IDを書き込む。
	 *	@param	branchID	支店ID
	 */
	public void setBranchID(String branchID) {
		this.branchID = branchID;
	}
	
	/**
	 *	日報区分IDを書き込む。
	 *	@param	businessID	日報区分ID
	 */
	public void setBusinessID(String businessID) {
		this.businessID = businessID;
	}
	
	/**
	 *	会社IDを書き込む。
	 *	@param	companyID	会社ID
	 */
	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}
	
	/**
	 *	終了日時を書き込む。
	 *	@param	endTime	終了日時
	 */
	public void setEndTime(FormattedCalendar endTime) {
		// The given calendar reference itself is stored, so later changes to that object show up
		// in getEndTime and in the derived end-time strings.
		this.endTime = endTime;
	}
	
	/**
	 *	会員IDを書き込む。
	 *	@param	memberID	会員ID
	 */
	public void setMemberID(String memberID) {
		this.memberID = memberID;
	}
	
	/**
	 *	日報メモを書き込む。
	 *	@param	memo	日報メモ
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
	
	/**
	 *	開始日時を書き込む。
	 *	@param	startTime	開始日時
	 */
	public void setStartTime(FormattedCalendar startTime) {
		this.startTime = startTime;
	}
	
	/**
	 *	編集が可能かどうかを取得する。
	 *	@return 編集可能FLG
	 */
	public boolean canEdit() {
		return this.editableFLG;
	}
	
	/**
	 *	編集が可能かどうかを書き込む。
	 *	@param	canEdit	編集可能FLG
	 */
	public void setEditable(boolean canEdit) {
		this.editableFLG = canEdit;
	}

	/**
	 * OutputNameを取得する。
	 * @return outputName を戻します。
	 */
	public String getOutputName() {
		return outputName;
	}
	/**
	 * outputNameを設定する。
	 * @param outputName outputName を設定。
	 */
	public void setOutputName(String outputName) {
		this.outputName = outputName;
	}
}
