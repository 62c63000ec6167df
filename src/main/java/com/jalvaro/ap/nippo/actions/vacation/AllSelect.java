/*
 * Handles the bulk-check action by reusing PreApproval's output and additionally setting
 * allSelectFLG to true.
 */
package com.jalvaro.ap.nippo.actions.vacation;

import java.util.List;

/**
 * 一括チェックが行われた時の処理。
 */
public class AllSelect extends PreApproval {

	/* （非 Javadoc）
	 * @see com.jalvaro.ap.nippo.actions.vacation.PreApproval#setOutputData(java.util.List)
	 */
	protected void setOutputData(List vacationList) {
		
		super.setOutputData(vacationList);
		outputValue.setItem("allSelectFLG", new Boolean(true));
	}
}
