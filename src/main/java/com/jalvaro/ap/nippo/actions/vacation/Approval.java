/*
 * Approves the vacation requests selected on screen. apMain builds the selection from inputValue
 * with InputVacationsBuilder and approves each request through VacationManager. It then outputs
 * the members returned by findExistMember as memberList. Because approval comes before the reload,
 * the member list is fetched after the updates have been made.
 */
package com.jalvaro.ap.nippo.actions.vacation;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.vacation.VacationManager;
import com.jalvaro.ap.nippo.core.vacation.VacationValue;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.Iterator;
import java.util.List;

/**
 * 選択されている休暇申請を承認する。<br>
 * 処理名(WF)：休暇の承認<br>
 */
public class Approval extends BusinessApAbstract {

	/* （非 Javadoc）
	 * @see com.jalvaro.com.apinterface.BusinessApAbstract#apMain()
	 */
	public void apMain() throws XwareApException, 
			XwareSystemException, XwareWarningException {

		List vacationList = getApproveList();
		approve(vacationList);
		List memberList = findAll();
		setOutputData(memberList);
	}
	
	/**
	 * 承認対象リストを作成する。
	 * @return List 承認対象リスト
	 * @throws XwareWarningException 承認対象が1つも選択されていない場合
	 */
	private List getApproveList() throws XwareWarningException {
		
		InputVacationsBuilder builder = 
			new InputVacationsBuilder(inputValue);
		List returnList = builder.getVacationList();
		// 承認するリストが空かチェック
		if (returnList.size() == 0) {
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setItemNameList("承認対象");
			xwareComErr.setMessageID("E100921");
			throw new XwareWarningException(xwareComErr);
		}
		return returnList;
	}
	
	/**
	 * リストの申請を承認する。
	 * @param vacationList 承認対象リスト
	 * @throws XwareApException 承認に失敗した場合
	 */
	private void approve(List vacationList) throws XwareApException {
		
		VacationManager vacationManager = new VacationManager();
		// Requests are approved one at a time in list order. The first NippoException ends the
		// loop with XwareApException, and approvals made in earlier iterations are not reversed
		// here.
		Iterator iter = vacationList.iterator();
		while (iter.hasNext()) {
			// The cast expects InputVacationsBuilder to yield only VacationValue elements; any
			// other element type raises ClassCastException.
			VacationValue vacationValue = (VacationValue)iter.next();
			try {
				vacationManager.approve(vacationValue);
			} catch (NippoException ex) {
				XwareComErr xwareComErr = new XwareComErr();
				xwareComErr.setMessageID(ex.getMessage());
				throw new XwareApException(xwareComErr);
			}
		}
	}
	
	/**
	 * 在籍している社員のリストを取得する。
	 * @return List 対象社員リスト
	 * @throws XwareApException 読込に失敗した場合
	 */
	private List findAll() throws XwareApException  {
		
		MemberManager memberManager = new MemberManager();
		List memberList;
		try {
			// Any NippoException raised while reloading the members becomes an XwareApException
			// with the exception message as its message ID.
			memberList = memberManager.findExistMember();
		} catch (NippoException ex) {
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}
		return memberList;
	}
	
	/**
	 * 出力データを作成する。
	 * @param memberList 対象社員リスト
	 */
	private void setOutputData(List memberList) {
		
		outputValue.setItem("memberList", memberList);
	}
}
