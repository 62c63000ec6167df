/*
 * Opens the annual paid-leave grant editor for one member. After the key check, apMain reads
 * memberID and loads that member's grant records through VacationManager.getChargeList. It loads
 * the member itself through MemberManager.find and sends both to the screen as vacationChargeList
 * and memberValue. Both lookups use the same memberID, and a NippoException from either becomes an
 * XwareApException whose message ID is the exception message.
 */
package com.jalvaro.ap.nippo.actions.vacation;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.ap.nippo.core.vacation.VacationManager;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.List;

/**
 * 年次有給休暇の付与情報を変更する。<br>
 * 処理名(WF)：年次有給休暇付与情報の更新<br>
 *
 */
public class ChargeStart extends BusinessApAbstract {

	/*
	 * （非 Javadoc）
	 * @see com.jalvaro.com.apinterface.BusinessApAbstract#apMain()
	 */
	public void apMain() throws XwareApException, 
			XwareSystemException, XwareWarningException {
		
		// チェック
		inputDataCheck();
		
		// memberID is read only after inputDataCheck returns, so a failing keyCheck aborts with
		// XwareWarningException before any lookup uses it.
		String memberID = inputValue.getString("memberID");
		
		// 年休を検索
		List chargeList = find(memberID);
		// 社員情報を検索
		MemberValue memberValue = getMemberValue(memberID);
		// 出力作成
		setOutputData(chargeList, memberValue);
	}
	
	/**
	 * 画面で入力した項目に不備がないかチェックする。
	 * 
	 * @throws XwareWarningException 入力に不備がある場合
	 */
	private void inputDataCheck() throws XwareWarningException {
		
		InputCheck inputCheck = new InputCheck(inputValue);
		inputCheck.keyCheck();
	}
	
	/**
	 * 社員の年休情報を取得する。
	 * 
	 * @param memberID 社員ID
	 * @return リスト
	 * @throws XwareApException 取得に失敗した場合
	 */
	private List find(String memberID) throws XwareApException {
		
		VacationManager vacationManager = new VacationManager();
		List returnValue;
		try {
			// The grant list is fetched before the member record; if this call fails,
			// MemberManager is never called.
			returnValue = vacationManager.getChargeList(memberID);
		} catch (NippoException ex) {
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}
		return returnValue;
	}
	
	/**
	 * 社員情報を取得する。
	 * 
	 * @param memberID 社員ID
	 * @return 社員情報
	 * @throws XwareApException 取得に失敗した場合
	 */
	private MemberValue getMemberValue(String memberID)
			throws XwareApException {
		
		MemberManager memberManager = new MemberManager();
		MemberValue memberValue;
		try {
			memberValue = memberManager.find(memberID);
		} catch (NippoException ex) {
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}
		return memberValue;
	}
	
	/**
	 * 画面に送る出力値を作成する。
	 * @param chargeList 年休情報リスト
	 * @param memberValue 社員情報
	 */
	protected void setOutputData(List chargeList, MemberValue memberValue)
			throws XwareApException {
		
		// Both items are written together, and only after both lookups have succeeded, so a
		// failure leaves neither key set.
		outputValue.setItem("vacationChargeList", chargeList);
		outputValue.setItem("memberValue", memberValue);
	}
}
