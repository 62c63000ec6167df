/*
 * Writes a member's month as a table with one column per business, one row per date and a final
 * totals row. The report's list holds one ReportTotalityValue per business, each with its own day
 * list, so the cell at row i and column j is the i-th day of the j-th business. setOutputData
 * stores the report, builds the file name and title, calls fileOutput and publishes a
 * DownloadValue under "downloadValue". I/O failures while writing become XwareApException.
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

public class MemberCSVOutputByBusiness extends MemberOutputByBusiness{

	/**
	 * Report for the current call; every helper here reads it, so it is assigned first in
	 * setOutputData.
	 */
	private ReportTotalityValue repValue;

	/*************************************
	*ドメイン層から受け取ったデータをセット(オーバーライド)
	**************************************/
	protected void setOutputData(ReportTotalityValue reportTotalityValue) 
		throws XwareApException{
		//set field from POJO
		repValue = reportTotalityValue;

		// getFileName reads repValue, so this must follow the assignment above.
		String fileName = getFileName();
		String filePath = new StringBuffer("/okapi/data/download/")
						.append(fileName)
						.append(".zip").toString();

		// Same title form as the plain monthly file, with a by-group suffix.
		String title = new StringBuffer(String.valueOf(repValue.getMemberName()))
						.append(" ")
						.append(repValue.getTargetMonth())
						.append(" 月報(グループ別)").toString();

		//ファイルアウトプット
		fileOutput(fileName, title);

		DownloadValue value = new DownloadValue();
		value.setFilePath(filePath);
		value.setTitle(title);

		outputValue.setItem("downloadValue", value);
	}

	/************************************
	*ファイル名を取得 
	*************************************/
	private String getFileName(){
		/**
		ユーザ名_m+メンバーID+date+日付(20050725)+bybusiness
		*/
		UserValue userValue = comSession.getUserValue();
		String userID = userValue.userID;

		String memberID = repValue.getMemberID();

		List dateList = repValue.getDateList();
		// An empty date list makes get(0) throw IndexOutOfBoundsException.
		FormattedCalendar cal = (FormattedCalendar)dateList.get(0);
		String date = cal.getDate_Simple();

		// The trailing "bybusiness" keeps this name apart from the plain monthly file for the same
		// user, member and date; user "u1" and member "42" give "u1_m42date", the simple date,
		// then "bybusiness".
		String fileName = new StringBuffer(String.valueOf(userID))
						.append("_m")
						.append(memberID)
						.append("date")
						.append(date)
						.append("bybusiness").toString();

		return fileName;
	}

	/************************************
	*ファイルアウトプットメソッド 
	*************************************/
	private void fileOutput(String fileName, String title) 
		throws XwareApException{

		//月報リストの取得
		List reportList = repValue.getReportList();

		//OutputDataMakerのインスタンス生成
		OutputDataMaker maker = new OutputDataMaker((reportList.size() + 1), fileName);

		//月報見出し出力
		maker.setValue(title);
		// Ends the title row before the overall total row.
		maker.nextLine();

		maker.setValue("勤務時間合計");
		maker.setValue(repValue.getSumWorkTimeVisual());
		maker.nextLine();

		//ヘッダの出力
		maker.setValue("日付");
		// These locals are reused by the header, day and total loops below.
		ReportTotalityValue total = null;
		BusinessValue busValue = null;
		String header = "";
		Iterator headIter = reportList.iterator();
		while(headIter.hasNext()){
			total = (ReportTotalityValue)headIter.next();
			// Only the first attached business of each per-business report labels its column.
			busValue = (BusinessValue)total.getAttachedBusinessList().get(0);

			// Parent branch "B1", business "G2" and name "Sales" give the label "B1-G2:Sales".
			header = new StringBuffer(String.valueOf(busValue.getParentBranchID()))
						.append("-")
						.append(busValue.getBusinessID())
						.append(":")
						.append(busValue.getBusinessName())
						.toString();
			maker.setValue(header);
		}

		// One label per business after the date cell, which matches the reportList.size() + 1
		// cells passed to OutputDataMaker.
		maker.nextLine();

		//日別出力
		List dateList = repValue.getDateList(); //日付リスト
		FormattedCalendar cal = null;
		Iterator dateIter = dateList.iterator();

		//日付インデックス
		int index = 0; 

		// index is the row's position in dateList and selects the same position in each business's
		// day list, so each must have at least as many entries as there are dates.
		while(dateIter.hasNext()){
			cal = (FormattedCalendar)dateIter.next();
			//日付セット
			maker.setValue(cal.getDate_Normal());

			// A new iterator for each date keeps the business columns in the same order as the
			// header.
			Iterator reportIter = reportList.iterator();
			while(reportIter.hasNext()){
				total = (ReportTotalityValue)reportIter.next();
				List workList = total.getReportList();
				// A shorter day list makes get(index) throw IndexOutOfBoundsException.
				ReportDayValue dayValue = (ReportDayValue)workList.get(index);

				maker.setValue(dayValue.getDayWorkTimeVisual());
			}

			maker.nextLine();

			//日付インデックスを進める
			index++;
		}

		//合計部分の出力
		maker.setValue("合計");
		// Totals are written in the same business order as the header, under the "合計" label.
		Iterator sumIter = reportList.iterator();
		while(sumIter.hasNext()){
			total = (ReportTotalityValue)sumIter.next();
			maker.setValue(total.getSumWorkTimeVisual());
		}

		maker.nextLine();

		//最終行
		maker.setValue("*** report end ***");

		//ファイル出力
		try{
			maker.fileOutput();
		}
		catch(FileNotFoundException ex){ //ファイルを作れない場合
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}
		catch(ZipException ex){ //zipファイル圧縮中のエラー
			// ZipException extends IOException, so it must be caught before the IOException
			// clause; each clause wraps the message the same way.
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}
		catch(IOException ex){ //ファイルを読み書きする際のエラー
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}
	}
}
