/*
 * Validates form input for the report screens and stops at the first problem found. Each failed
 * check ends in throwErr, which always throws an XwareWarningException with a message ID and item
 * name, or in fatalErr, which throws an XwareApException for missing required parameters. keyCheck
 * and businessKeyCheck validate the member or business key and the target month before output.
 * updateCheck validates one day's five work entries, works out whether any field differs from its
 * _old copy, and uses the shared timeMap to find overlapping work times.
 */
package com.jalvaro.ap.nippo.actions.report;

import com.jalvaro.ap.nippo.actions.common.CustomDateCheck;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.apinterface.FormValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareWarningException;
import com.jalvaro.com.check.BeamsCheck;
import com.jalvaro.com.check.NumericCheck;

import java.util.Set;
import java.util.TreeMap;

/**
 * 日報モジュールチェック用
 */
class InputCheck{
	private FormValue inputValue;
	private NumericCheck numChecker = new NumericCheck();
	private CustomDateCheck dateChecker = new CustomDateCheck();
	//開始時間をキーにした勤務時間のマップ
	private TreeMap timeMap = new TreeMap();
	
	InputCheck(FormValue inputValue){
		this.inputValue = inputValue;
	}
	/**
	 * 個人判別するキーの妥当性をチェックする出力前チェック用
	 * @throws XwareWarningException パラメータのいずれかにエラーがある場合
	 */
	void keyCheck()throws XwareWarningException{
		//メンバーID
		memberIDCheck();
		
		//対象年月
		targetMonthCheck();
	}
	
	/**
	 * 日報の出力以前にチェック
	 * @throws XwareWarningException
	 */
	void businessKeyCheck()throws XwareWarningException{
		//顧客未定義
		businessIDCheck();
		//対象年月
		targetMonthCheck();
	}
	
	/**
	 * 日報のアップデートチェック
	 * @return 変更があった場合はtrue/変更がない場合はfalse
	 * @throws XwareApException 必須パラメータがない場合
	 * @throws XwareWarningException 入力エラーがある場合
	 */
	boolean updateCheck()throws XwareApException ,XwareWarningException{
		//メンバーID未定義
		String memberID = inputValue.getString("memberID");
		// A missing memberID, targetDate or thisDate is unrecoverable, so E109001 goes out as an
		// XwareApException rather than a warning.
		if (memberID.equals("")){
			fatalErr();
		}
		String targetDate = inputValue.getString("targetDate");
		if (targetDate.equals("")){
			fatalErr();
		}
		String thisDate = inputValue.getString("thisDate");
		if (thisDate.equals("")){
			fatalErr();
		}
		
		//単日チェック
		FormattedCalendar thisCal = new FormattedCalendar();
		// thisDate must parse as a calendar date. That date then names the day in every error
		// message that follows.
		if(!thisCal.setDate(thisDate)){
			fatalErr();
		}
		
		return reportCheckOneDay(thisCal);
	}
	
	/**
	 * 個人判別キーのチェック
	 * 
	 * 0:memberID
	 * 1:memberID桁 or 半角文字出力
	 * 2:memberID数値チェック
	 * 
	 * @throws XwareWarningException 1つでも入力エラーがある場合
	 */
	private void memberIDCheck()throws XwareWarningException{
		String checkValue = inputValue.getString("memberID");
		String itemName = "メンバーＩＤ";
		/*
		 * 必須チェック
		 */
		{
			// Each block throws on failure, so the checks run in order and a later one is reached
			// only when the earlier ones pass.
			if (checkValue.equals("")){
				throwErr("E100901",itemName);
			}
		}
		/*
		 * 桁、半角チェック
		 */
		{
			BeamsCheck BC = new BeamsCheck(4,0);
			if (!BC.canCheck(checkValue)){
				throwErr("E100902",itemName);
			}
		}
		/*
		 * 数値チェック
		 */
		{
			// The numeric check is reached only after the length and half-width check has passed.
			if(!numChecker.canCheck(checkValue)){
				throwErr("E100900",itemName);
			}
		}
	}
	/**
	 * グループコードのチェック
	 */
	private void businessIDCheck()throws XwareWarningException{
		String checkValue = inputValue.getString("businessID");
		String itemName = "グループＩＤ";
		/*
		 * 必須チェック
		 */
		{
			// Only presence is checked here, not the format of the value.
			if (checkValue.equals("")){
				throwErr("E100901",itemName);
			}
		}
	}
	/**
	 * 対象年月のチェック
	 */
	private void targetMonthCheck()throws XwareWarningException{
		String checkValue = inputValue.getString("targetMonth");
		String itemName = "対象年月";
		
		/*
		 * 必須チェック
		 */
		{
			if (checkValue.equals("")){
				throwErr("E100901",itemName);
			}
		}
		
		/*
		 * 桁、半角チェック
		 */
		{
			BeamsCheck targetMonthBeamsCheck = new BeamsCheck(
					6,0
					);
			if(!targetMonthBeamsCheck.canCheck(checkValue)){
				throwErr("E100902",itemName);
			}
		}
		/*
		 * 日付チェック
		 */
		{
			// "01" is appended so the six-character month is checked as the first day of that
			// month.
			if(!dateChecker.doCheck(checkValue + "01")){
				throwErr("E100906",itemName);
			}
		}
		
	}
	/**
	 * 1日の労働時間チェック
	 * 
	 * 1日の各パラメータチェック
	 * work1_xxx~work5_xxx
	 * 
	 * 必須チェック : E101001
	 * 日付妥当性 : E100905
	 * 時間前後チェック : E101002
	 * 備考の桁あふれ : E100903
	 * 同じ時間に別の仕事をしている : E101003
	 * 変更の検知 : true/false
	 * @param cal カレンダークラス
	 * @return 変更があった場合はtrue/変更がない場合はfalse
	 * @throws XwareWarningException 入力エラーがある場合
	 */
	private boolean reportCheckOneDay(FormattedCalendar cal)throws XwareWarningException{
		//変更が検出されたら有効
		boolean result = false;
		// timeMap is an instance field, so it is cleared for each day before the five entries fill
		// it again.
		String itemName = cal.getDate_JapaneseNormal();
		//作業時間マップをクリア
		timeMap.clear();
		for(int i = 1 ; i <= 5 ;++i){
			String index = String.valueOf(i);
			// The entry number is passed as a single character, '1' to '5', which becomes part of
			// the workN_ parameter names.
			if(reportCheckOneWork(cal, index.charAt(0))){
				result = true;
			}
		}
		// When nothing changed, the overlap check is skipped and false is returned, even if the
		// entries would overlap.
		if(!result){
			//変更なければ飛び出し
			return result;
		}
		//変更ある時だけ時間の前後チェックをします。
		Set timeSet = timeMap.keySet();
		// The TreeMap keys are the raw start-time strings, so the array is in String order, and
		// each entry is compared only with the next one.
		Object[] timeList = timeSet.toArray();
			
		//時間的前後関係チェック
		for(int k = 0 ; k < timeList.length - 1 ; ++k){
			String key = (String)timeList[k];
			TimeVO nowTimeVO = (TimeVO)timeMap.get(key);
				
			//次に比較用のインデックスを合わせる
			String keyNext = (String)timeList[k+1];
			TimeVO nextTimeVO = (TimeVO)timeMap.get(keyNext);
			//次の開始時刻が今の終了時刻より前ならエラー
			if(nextTimeVO.startTime < nowTimeVO.endTime){
				throwErr("E101003",itemName);
			}
		}
		return result;
	}
	
	
	/**
	 * 1仕事分のフォームチェック内部用補助メソッド
	 * @param cal カレンダークラス
	 * @param index 仕事の番号(1~5の1文字)
	 * @return 変更があった場合はtrue/変更がない場合はfalse
	 */
	private boolean reportCheckOneWork(FormattedCalendar cal, char index)throws XwareWarningException{
		//変更が検出されたら有効
		boolean result = false;
		
		String date = cal.getDate_Simple();
		//workN_xxxxxの頭の部分
		String getParamHeader = new StringBuffer("work").append(index).append('_').toString();
		
		//workN_type(businessKey)
		String businessKey = inputValue.getString(getParamHeader + "type");
		String businessKey_old = inputValue.getString(getParamHeader + "type_old");
		// An old type equal to the bare delimiter literal is treated as empty, so it compares
		// equal to an unselected new type.
		if(businessKey_old.equals("&amp;")){
			businessKey_old = "";
		}
		// If any of the four fields differs from its _old value, the entry counts as changed. The
		// flag is set before validation, so a cleared entry also counts as a change.
		if(!businessKey.equals(businessKey_old)){
			result = true;
		}
		
		//workN_start
		String startTime = inputValue.getString(getParamHeader + "start");
		String startTime_old = inputValue.getString(getParamHeader + "start_old");
		if(!startTime.equals(startTime_old)){
			result = true;
		}
		
		//workN_end
		String endTime = inputValue.getString(getParamHeader + "end");
		String endTime_old = inputValue.getString(getParamHeader + "end_old");
		if(!endTime.equals(endTime_old)){
			result = true;
		}
		
		//workN_memo
		String memo = inputValue.getString(getParamHeader + "memo");
		String memo_old = inputValue.getString(getParamHeader + "memo_old");
		if(!memo.equals(memo_old)){
			result = true;
		}
		
		String itemName =
			new StringBuffer(String.valueOf(cal.getDate_JapaneseNormal())).
			append(" 勤務").
			append(index).
			toString();
		
		//業務だけが未定義の場合エラー
		if((businessKey.equals("")) && (!startTime.equals("")) && (!endTime.equals(""))){
			throwErr("E101001",itemName);
		}
		//どれかが未定義=エラー
		if(businessKey.equals("") || startTime.equals("") || endTime.equals("")){
			//つまり3つが未定義の場合以外はエラー
			if(!businessKey.equals("") || !startTime.equals("") || !endTime.equals("")){
				// Type, start and end must be either all given or all empty, and any mix gives
				// E101001.
				throwErr("E101001",itemName);
			}
			// An entry with all three fields empty stops here, returning only its change flag, so
			// it never enters timeMap.
			return result;
		}
		
		//開始時間日付妥当性
		if(!dateChecker.doCheck(date, startTime)){
			// Each time is checked together with the day's date. An invalid start or end gives
			// E100905 with that field named.
			throwErr("E100905",itemName + " 開始時間");
		}
		
		//終了時間日付妥当性
		if(!dateChecker.doCheck(date, endTime)){
			throwErr("E100905",itemName + " 終了時間");
		}
		
		//時間前後判断
		int start = Integer.parseInt(startTime);
		// Times are compared as integers. An end equal to or before the start, such as 1300 and
		// 1300, gives E101002.
		int end = Integer.parseInt(endTime);
		if(end <= start){
			//お尻の方が小さい場合はエラー
			throwErr("E101002",itemName);
		}
		
		//備考の桁数確認
		if(25 < memo.length()){
			// The memo may hold at most 25 characters.
			throwErr("E100903",itemName + "備考");
		}
		
		//必須、半角、桁溢れ系チェック終了、ここからマップに入れる
		
		TimeVO timeVO = new TimeVO();
		timeVO.startTime = start;
		timeVO.endTime = end;
		
		//同じ時間がすでにある場合エラーになる
		if(timeMap.containsKey(startTime)){
			// Two entries on the same day with an identical start string are rejected as
			// overlapping.
			throwErr("E101003",cal.getDate_JapaneseNormal());
		}
		
		// Only complete, valid entries are stored, keyed by their start string, for the day-level
		// overlap check.
		timeMap.put(startTime, timeVO);
		
		return result;
		
	}
	
	/**
	 * 入力値エラーがある場合のXwareWarningExceptionスロー
	 * @param messageID messageID
	 * @param itemName 項目名
	 * @throws XwareWarningException 必ず
	 */
	private void throwErr(String messageID,String itemName)throws XwareWarningException{
		// Always throws, so no code after a throwErr call runs for that failure.
		XwareComErr xwareComErr = new XwareComErr();
		xwareComErr.setMessageID(messageID);
		xwareComErr.setItemNameList(itemName);
		throw new XwareWarningException(xwareComErr);
	}
	
	/**
	 * 回避不能エラーの場合のXwareApExceptionスロー
	 * @throws XwareApException 必ず
	 */
	private void fatalErr()throws XwareApException{
		// Uses the fixed message ID E109001 with no item name.
		XwareComErr xwareComErr = new XwareComErr();
		xwareComErr.setMessageID("E109001");
		throw new XwareApException(xwareComErr);
	}
	
	/**
	 * 時間前後チェック用のコンテナ
	 */
	private class TimeVO{
		/**
		 * Hold one entry's start and end as integers, so overlap is compared by number while
		 * ordering comes from the String keys.
		 */
		int startTime;
		int endTime;
	}

}
