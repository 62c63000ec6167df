/*
 * Builds one member's monthly report from the input memberID and targetMonth, sums it, and treats
 * a month whose total work is zero as a warning. Otherwise it passes the report to setOutputData,
 * which subclasses override to change what is published; here the report is stored under
 * "monthlyReport".
 */
package com.jalvaro.ap.nippo.actions.report;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.report.MemberReportBuilder;
import com.jalvaro.ap.nippo.core.report.ReportBuilder;
import com.jalvaro.ap.nippo.core.report.ReportTotalityValue;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

public class MemberOutput extends BusinessApAbstract{
	public void apMain() 
		throws XwareApException, XwareSystemException, XwareWarningException{

		//入力チェック
		inputDataCheck();

		// These keys are read only after keyCheck has run on the input.
		String memberID = inputValue.getString("memberID");
		String targetMonth = inputValue.getString("targetMonth");

		//ビルダーインスタンス生成
		ReportBuilder builder = new MemberReportBuilder(memberID, targetMonth);

		//月報インスタンス
		ReportTotalityValue monthlyReport;

		try{
			monthlyReport = builder.getReport();
			// The sums are needed by the zero check below; sumCalculate is inside the try because
			// it can also throw NippoException.
			monthlyReport.sumCalculate();
		}
		//ドメイン層の例外をキャッチ
		catch(NippoException ex){
			// The domain exception's message becomes the message ID of the XwareApException.
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}

		//月報の勤務がない場合(sumが0の場合を持って勤務が一切ないと判断)
		if(monthlyReport.getSumWorkTime() == 0){
			// A zero sum is taken to mean no work at all and is raised as a warning, not an
			// application error.
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID("E100910");
			throw new XwareWarningException(xwareComErr);
		}

		// The override hook that subclasses replace.
		setOutputData(monthlyReport);
	}//apMain

	/*************************************
	*入力チェック 
	**************************************/
	private void inputDataCheck() throws XwareWarningException{
		InputCheck inputCheck = new InputCheck(inputValue);

		//入力キーのnullチェック
		inputCheck.keyCheck();
	}

	/**************************************
	*アウトプットデータのセット
	***************************************/
	protected void setOutputData(ReportTotalityValue reportTotalityValue) 
		throws XwareApException{
		
		outputValue.setItem("monthlyReport", reportTotalityValue);
	}
}//MemberOutput
