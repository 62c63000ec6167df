/*
 * Writes the detailed daily file for a single chosen business. setOutputData first runs
 * MemberOutputOnlyBusiness.setOutputData, which narrows the report to the business named in the
 * input, sums it again, cuts the attached list down to one entry and stores it under
 * "monthlyReport". It then reads that report back, takes the single attached business for the file
 * name and title, writes rows as the plain monthly file does, and publishes a DownloadValue under
 * "downloadValue". The parent call has to come first, since the report read back and its one-entry
 * business list come from it.
 */
package com.jalvaro.ap.nippo.actions.report;

import com.jalvaro.ap.nippo.actions.common.OutputDataMaker;
import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.DownloadValue;
import com.jalvaro.ap.nippo.core.report.ReportDayValue;
import com.jalvaro.ap.nippo.core.report.ReportTotalityValue;
import com.jalvaro.ap.nippo.core.report.ReportValue;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.apinterface.UserValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipException;

/**********************************
* グループ別に月報の詳細を出すAction      *
***********************************/
public class MemberCSVOutputOnlyBusiness extends MemberOutputOnlyBusiness{

	/**
	 * Report read back from outputValue after the parent has narrowed it.
	 */
	private ReportTotalityValue repValue;
	/**
	 * The only attached business left by the parent; used for the file name and title.
	 */
	private BusinessValue businessValue;

	/*************************************
	*ドメイン層から受け取ったデータをセット(オーバーライド)
	**************************************/
	protected void setOutputData(ReportTotalityValue reportTotalityValue) 
		throws XwareApException{

		//親クラスのメソッドを実行
		super.setOutputData(reportTotalityValue);

		//set field from POJO
		repValue = (ReportTotalityValue)outputValue.getItem("monthlyReport");
		//業務取得
		businessValue = (BusinessValue)repValue.getAttachedBusinessList().get(0);

		// getFileName reads repValue and businessValue, so this must follow both assignments.
		String fileName = getFileName();
		String filePath = new StringBuffer("/okapi/data/download/")
						.append(fileName)
						.append(".zip").toString();

		// The business name goes in parentheses after the member name; the suffix marks this as
		// the by-group detail file.
		String title = new StringBuffer(String.valueOf(repValue.getMemberName()))
						.append("(")
						.append(businessValue.getBusinessName())
						.append(")")
						.append(" ")
						.append(repValue.getTargetMonth())
						.append(" 月報(グループ別・詳細)").toString();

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
		ユーザ名_m+メンバーID+b+ブランチID+g+業務ID+date+日付(20050725)+onlybusiness
		*/
		UserValue userValue = comSession.getUserValue();
		// The user ID is read as a public field of the session's UserValue.
		String userID = userValue.userID;

		String memberID = repValue.getMemberID();

		List dateList = repValue.getDateList();
		// An empty date list makes get(0) throw IndexOutOfBoundsException.
		FormattedCalendar cal = (FormattedCalendar)dateList.get(0);
		String date = cal.getDate_Simple();

		// User "u1", member "42", branch "B1" and business "G2" give "u1_m42bB1gG2date", then the
		// simple date, then "onlybusiness", so the file differs per chosen business.
		String fileName = new StringBuffer(String.valueOf(userID))
						.append("_m")
						.append(memberID)
						.append("b")
						.append(businessValue.getParentBranchID())
						.append("g")
						.append(businessValue.getBusinessID())
						.append("date")
						.append(date)
						.append("onlybusiness").toString();

		return fileName;
	}

	/************************************
	*ファイルアウトプットメソッド 
	*************************************/
	private void fileOutput(String fileName, String title) 
		throws XwareApException{

		//OutputDataMakerのインスタンス生成
		OutputDataMaker maker = new OutputDataMaker(17, fileName);

		//月報見出し出力
		maker.setValue(title);
		maker.nextLine();

		maker.setValue("勤務時間合計");
		maker.setValue(repValue.getSumWorkTimeVisual());
		maker.nextLine();

		//ヘッダの出力
		maker.setValue("日付");
		// Date, five group/start/end triples and the day total make 17 header cells, the same 17
		// given to OutputDataMaker and written on each day row.
		maker.setValue("勤務１グループ");
		maker.setValue("勤務１開始時刻");
		maker.setValue("勤務１終了時刻");

		maker.setValue("勤務２グループ");
		maker.setValue("勤務２開始時刻");
		maker.setValue("勤務２終了時刻");

		maker.setValue("勤務３グループ");
		maker.setValue("勤務３開始時刻");
		maker.setValue("勤務３終了時刻");

		maker.setValue("勤務４グループ");
		maker.setValue("勤務４開始時刻");
		maker.setValue("勤務４終了時刻");

		maker.setValue("勤務５グループ");
		maker.setValue("勤務５開始時刻");
		maker.setValue("勤務５終了時刻");

		maker.setValue("勤務時間計");
		maker.nextLine();

		//日別出力
		List dateList = repValue.getDateList();//日付リスト
		// The day reports are read from the narrowed report and written in the same order as the
		// dates.
		List reportList = repValue.getReportList();//日別リポートリスト

		Iterator dateIter = dateList.iterator();
		Iterator reportIter = reportList.iterator();

		// The loop is driven by dates; reportIter advances once per date.
		while(dateIter.hasNext()){
			FormattedCalendar cal = (FormattedCalendar)dateIter.next();
			//日付セット
			maker.setValue(cal.getDate_Normal());
			//勤務データ（一日）
			ReportDayValue dayValue = (ReportDayValue)reportIter.next();
			//一日各勤務の出力
			writeOneWork(dayValue.getWork1(), maker);
			// Each slot writes group name, start and end, so the slot calls must stay aligned with
			// the header triples.
			writeOneWork(dayValue.getWork2(), maker);
			writeOneWork(dayValue.getWork3(), maker);
			writeOneWork(dayValue.getWork4(), maker);
			writeOneWork(dayValue.getWork5(), maker);

			//一日のトータル
			maker.setValue(dayValue.getDayWorkTimeVisual());

			// Ends the row after the date, 15 slot cells and the day total.
			maker.nextLine();
		}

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
			// clause; all three clauses wrap the message as an XwareApException.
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

	/************************************
	*一つの勤務をファイルに書き出す
	*************************************/
	private void writeOneWork(ReportValue value, OutputDataMaker maker){
		// The group name comes from getBusinessName; start and end are written in their display
		// form.
		maker.setValue(getBusinessName(value)); //業務名
		maker.setValue(value.getStartTimeVisual()); //開始時刻
		maker.setValue(value.getEndTimeVisual()); //終了時刻	
	}

	/************************************
	* 業務名を取得 
	*************************************/
	private String getBusinessName(ReportValue value){
		// The attached list holds only the entry the parent kept, so only a slot whose branch and
		// business IDs equal it gets a name; any other slot gets this empty string.
		String returnValue = "";

		String branchID = value.getBranchID();
		String businessID = value.getBusinessID();

		List businessList = repValue.getAttachedBusinessList();

		Iterator iter = businessList.iterator();
		while(iter.hasNext()){
			BusinessValue bus = (BusinessValue)iter.next();
			//業務が該当なら
			if(bus.getParentBranchID().equals(branchID) 
			&& bus.getBusinessID().equals(businessID)){
				// Both IDs must match; the first match ends the search.
				returnValue = bus.getBusinessName();
				break;
			}
		}

		return returnValue;
	}
}
