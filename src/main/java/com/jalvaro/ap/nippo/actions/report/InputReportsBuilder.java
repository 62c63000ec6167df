/*
 * Turns one day's form input into a list of ReportValue entries, one for each work row whose start
 * field is filled, in order from work1 to work5. getReportList_onlyDay reads memberID and
 * thisDate, and editOneWork fills each entry from the workN_type, _start, _end and _memo
 * parameters. getReportList_onlyDay stores memberID in a field before editOneWork reads it, so
 * editOneWork must not be called first.
 */
package com.jalvaro.ap.nippo.actions.report;

import com.jalvaro.ap.nippo.core.report.ReportValue;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.apinterface.FormValue;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * 1日分のレポート群を作るビルダ
 */
class InputReportsBuilder {
	private FormValue inputValue;
	private String memberID;
	
	InputReportsBuilder(FormValue inputValue){
		this.inputValue = inputValue;
	}
	/**
	 * 日報リストの取得
	 * 
	 * コンストラクタで受け取った入力からreportListを作る。
	 * 
	 * @return returnValue 日報リスト
	 */
	List getReportList_onlyDay()
	{
		// Rows with an empty start are left out, so the list can be empty and positions need not
		// match row numbers. If only work2 and work4 are filled, the list has two entries.
		List returnValue = new ArrayList();
		
		memberID = inputValue.getString("memberID");
		String date = inputValue.getString("thisDate");
		
		//開始時間が入力されたwork1~5を順に取得する。
		
		//1
		{
			String work1_start = inputValue.getString("work1_start");
			// A row is included whenever its start is non-empty. Its type, end and memo are read
			// here without further checks.
			if (!work1_start.equals("")){
				ReportValue value = editOneWork(date, "work1");
				returnValue.add(value);
			}
		}
		//2
		{
			String work2_start = inputValue.getString("work2_start");
			if (!work2_start.equals("")){
				ReportValue value = editOneWork(date, "work2");
				returnValue.add(value);
			}
		}
		//3
		{
			String work3_start = inputValue.getString("work3_start");
			if (!work3_start.equals("")){
				ReportValue value = editOneWork(date, "work3");
				returnValue.add(value);
			}
		}
		//4
		{
			String work4_start = inputValue.getString("work4_start");
			if (!work4_start.equals("")){
				ReportValue value = editOneWork(date, "work4");
				returnValue.add(value);
			}
		}
		//5
		{
			String work5_start = inputValue.getString("work5_start");
			if (!work5_start.equals("")){
				ReportValue value = editOneWork(date, "work5");
				returnValue.add(value);
			}
		}
		return returnValue;
	}
	
	/**
	 * 1レポート分を編集して返す
	 * @param date 勤務日
	 * @param itemParam パラメータ名の頭(work1~work5)
	 * @return returnValue 1勤務分のレポート
	 */
	private ReportValue editOneWork(String date, String itemParam){
		ReportValue returnValue = new ReportValue();
		// Every entry gets the same fixed company ID.
		returnValue.setCompanyID("0001");
		returnValue.setMemberID(memberID);
		String groupCode = inputValue.getString(itemParam + "_type");
		// The type is split on any character of the delimiter string into branch ID and then
		// business ID. It needs two tokens, otherwise nextToken throws NoSuchElementException.
		StringTokenizer ST =new StringTokenizer(groupCode, "&amp;");
		returnValue.setBranchID(ST.nextToken());
		returnValue.setBusinessID(ST.nextToken());
		//workN_startから開始時間を作る
		String start = inputValue.getString(itemParam + "_start");
		FormattedCalendar startTime = new FormattedCalendar();
		// Start and end both use the thisDate value, each combined with its own time string.
		startTime.setDate(date,start);
		returnValue.setStartTime(startTime);
		
		//workN_endから終了時間を作る
		String end = inputValue.getString(itemParam + "_end");
		FormattedCalendar endTime = new FormattedCalendar();
		endTime.setDate(date,end);
		returnValue.setEndTime(endTime);
		
		//メモを取り出す
		String memo = inputValue.getString(itemParam + "_memo");
		returnValue.setMemo(memo);
		
		return returnValue;
	}

}
