/*
 * Shows the monthly report of the member chosen on the input screen. apMain validates the keys,
 * reads memberID and targetMonth from inputValue, and builds the report through
 * MemberReportBuilder. It then stores the resulting ReportTotalityValue under monthlyReport.
 * Validation runs first because the builder is handed the raw input strings.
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

/**
 * 入力画面で選択した社員の月報を表示する。<br>
 * 処理名：入力画面で選択した社員の月報を表示する<br>
 */
public class ReportEdit extends BusinessApAbstract {

	/* （非 Javadoc）
	 * @see com.jalvaro.com.apinterface.BusinessApAbstract#apMain()
	 */
	public void apMain() throws XwareApException, 
			XwareSystemException, XwareWarningException {
		
		// keyCheck throws XwareWarningException on bad input, which ends apMain before any builder
		// is created or any output is set.
		inputDataCheck();
		
		String memberID = inputValue.getString("memberID");
		String targetMonth = inputValue.getString("targetMonth");
		
		ReportBuilder builder = new MemberReportBuilder(
				memberID, targetMonth);
		ReportTotalityValue monthlyReport;
		try {
			monthlyReport = builder.getReport();
		} catch (NippoException ex) {
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}
		
		setOutputData(monthlyReport);
	}
	
	/**
	 * 入力項目に不備がないかチェックする。
	 * @throws XwareWarningException 警告
	 */
	private void inputDataCheck() throws XwareWarningException {
		
		InputCheck inputCheck = new InputCheck(inputValue);
		inputCheck.keyCheck();
	}
	
	private void setOutputData(ReportTotalityValue reportTotalityValue) {
		
		outputValue.setItem("monthlyReport", reportTotalityValue);
	}
}
