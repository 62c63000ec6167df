/*
 * Mirrors ReportLock to remove the lock on the displayed department/business monthly report.
 * lockReport deletes the lock record described by the same key values that ReportLock inserts.
 * editGroupValueExtends clears the lock flag on the GroupReportValue and sets the release message.
 */
package com.jalvaro.ap.nippo.actions.report;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.lock_report.LockReportManager;
import com.jalvaro.ap.nippo.core.lock_report.LockReportValue;
import com.jalvaro.ap.nippo.core.report.GroupReportValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareWarningException;

/**
 * 公開されている部署・事業別月報のロックを解除する。<br>
 * 処理名(WF)：表示中の部署・事業の月報にロック・ロック解除をかける(解除)<br>
 */
public class ReportUnlock extends GroupOutput {

	/**
	 * ロックを解除する。
	 * @throws XwareWarningException 部署・事業別月報がロックされていない場合
	 * @throws XwareApException ロックの解除に失敗した場合
	 * @see com.jalvaro.ap.nippo.actions.report.GroupOutput#lockReport()
	 */
	protected void lockReport() throws XwareApException, 
			XwareWarningException {
		
		// Unlocking a report that is not locked is rejected with warning E100912, so delete is
		// called only when isLock reports an existing lock.
		if (!super.isLock()) {
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID("E100912");
			throw new XwareWarningException(xwareComErr);
		}
		LockReportManager manager = new LockReportManager();
		LockReportValue lockValue = new LockReportValue();
		// ロック情報を設定
		lockValue.setCompanyID("0001");
		lockValue.setBranchID(branchID);
		lockValue.setBusinessID(businessID);
		lockValue.setTargetYears(targetMonth);
		try {
			// The delete uses the fixed company ID "0001" plus the inherited branchID, businessID
			// and targetMonth, matching what ReportLock inserted. A NippoException is rethrown as
			// XwareApException with its message as the message ID.
			manager.delete(lockValue);
		} catch (NippoException ex) {
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}
	}

	/* （非 Javadoc）
	 * @see com.jalvaro.ap.nippo.actions.report.GroupOutput#editGroupValueExtends(com.jalvaro.ap.nippo.core.report.GroupReportValue)
	 */
	protected GroupReportValue editGroupValueExtends(
			GroupReportValue groupValue) 
					throws XwareApException {
		
		boolean lockFLG = false;
		groupValue.setLockFLG(lockFLG);
		groupValue.setMessage("ロックを解除しました。");
		return groupValue;
	}
}
