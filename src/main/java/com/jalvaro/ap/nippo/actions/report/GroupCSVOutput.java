/*
 * Builds a downloadable monthly group report file in place of the screen data that GroupOutput
 * produces. It overrides setOutputData, so apMain's validation, key parsing and report loading run
 * first and pass the loaded report here. The report is stored in repValue. getFileName and
 * fileOutput then read it to name the work file and to write one row per date with one column per
 * member. The result is published as a DownloadValue carrying the download path and title, and the
 * lock flag and lock message from the parent's setOutputData are not produced.
 */
package com.jalvaro.ap.nippo.actions.report;

import com.jalvaro.ap.nippo.actions.common.OutputDataMaker;
import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.DownloadValue;
import com.jalvaro.ap.nippo.core.report.ReportDayValue;
import com.jalvaro.ap.nippo.core.report.ReportTotalityValue;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.apinterface.UserValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipException;

public class GroupCSVOutput extends GroupOutput {
	/**
	 * Set at the start of setOutputData. getFileName and fileOutput read it, so they must only run
	 * after that assignment.
	 */
	private ReportTotalityValue repValue;
	
	protected void setOutputData(ReportTotalityValue reportTotalityValue) throws XwareApException{
		repValue = reportTotalityValue;
		
		List businessList = repValue.getAttachedBusinessList();
		// Only the first attached business is used, for both the file name and the title.
		BusinessValue busValue = (BusinessValue)businessList.get(0);
		
		String fileName = getFileName(busValue);
		
		// The path joins a fixed download directory, the work file name and a .zip suffix.
		String filePath = new StringBuffer("/okapi/data/download/").append(fileName).append(".zip").toString();
		// String.valueOf turns a null branch name into "null" instead of letting the StringBuffer
		// constructor throw.
		String title = new StringBuffer(String.valueOf(busValue.getParentBranchName())).append(" ").append(busValue.getBusinessName()).append(" ").append(repValue.getTargetMonth()).append(" 月報").toString();
		
		//ファイル作成
		fileOutput(fileName, title);
		
		DownloadValue value = new DownloadValue();
		value.setFilePath(filePath);
		value.setTitle(title);
		
		outputValue.setItem("downloadValue",value);
		
	}
	
	
	private String getFileName(BusinessValue value){
		UserValue userValue = this.comSession.getUserValue();
		String userID = userValue.userID;
		String branchID = value.getParentBranchID();
		String businessID = value.getBusinessID();
		List dateList = repValue.getDateList();
		FormattedCalendar cal = (FormattedCalendar)dateList.get(0);
		// The date part comes from the first calendar in the date list, so the list must not be
		// empty. For example, user U, branch 10 and business 20 give U_b10g20date followed by that
		// date.
		String date = cal.getDate_Simple();
		//ワークファイル名
		String fileName = 
			new StringBuffer(String.valueOf(userID)).
			append("_b").
			append(branchID).
			append("g").
			append(businessID).
			append("date").
			append(date).
			toString();
		return fileName;
	}
	
	private void fileOutput(String fileName, String title) throws XwareApException{
		List reportList = repValue.getReportList();
		// The first argument equals the width of the header row: one date column plus one per
		// member, so 3 members give 4.
		OutputDataMaker maker = new OutputDataMaker(reportList.size()+1, fileName);
		
		//タイトルを書く
		maker.setValue(title);
		maker.nextLine();
		
		//勤務時間合計
		maker.setValue("勤務時間合計");
		maker.setValue(repValue.getSumWorkTimeVisual());
		maker.nextLine();
		
		//ヘッダ行
		maker.setValue("日付");
		
		//ヘッダ部のメンバーIDとメンバー氏名
		Iterator headIter = reportList.iterator();
		// Header cells read "memberID:memberName" in reportList order. The data rows and the total
		// row iterate the same list, so the columns line up.
		while(headIter.hasNext()){
			ReportTotalityValue total = (ReportTotalityValue)headIter.next();
			String header = new StringBuffer(String.valueOf(total.getMemberID())).append(":").append(total.getMemberName()).toString();
			maker.setValue(header);
		}
		maker.nextLine();
		
		
		//日付リスト取得
		List dateList = repValue.getDateList();
		
		//日付ごとの勤務時間出力
		
		//日付リストのイテレータ
		Iterator dateIter = dateList.iterator();
		
		//日付リストのインデックス指すカウンター
		int index = 0;
		
		//日付の数だけループ
		while(dateIter.hasNext()){
			//日付リストの中はカレンダー
			FormattedCalendar cal = (FormattedCalendar)dateIter.next();
			maker.setValue(cal.getDate_Normal());
			
			//メンバーごとの月報
			Iterator reportIter = reportList.iterator();
			while(reportIter.hasNext()){
				ReportTotalityValue total = (ReportTotalityValue)reportIter.next();
				// Each member's day list is read at the position of the current date in the date
				// list. Every member list therefore needs at least as many entries as there are
				// dates, in the same order, and index advances once per date row.
				List workList = total.getReportList();
				//日付のindexを指すことで日ごとに切り替わる
				ReportDayValue dayValue = (ReportDayValue)workList.get(index);
				maker.setValue(dayValue.getDayWorkTimeVisual());
			}
			maker.nextLine();
			index++;
		}
		
		//合計行
		maker.setValue("合計");
		Iterator sumIter = reportList.iterator();
		while(sumIter.hasNext()){
			ReportTotalityValue total = (ReportTotalityValue)sumIter.next();
			maker.setValue(total.getSumWorkTimeVisual());
		}
		
		//最終行
		maker.nextLine();
		// The marker goes on a new line after the total row and has no nextLine of its own before
		// the file is produced.
		maker.setValue("*** report end ***");
		
		//ファイル出力実行
		try {
			// FileNotFoundException and ZipException are subclasses of IOException, so they must
			// be caught before it. All three become an XwareApException whose message ID is the
			// exception message.
			maker.fileOutput();
		} catch (FileNotFoundException ex) {
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		} catch (ZipException ex) {
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		} catch (IOException ex) {
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}
		
	}

}
