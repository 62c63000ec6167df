/*
 * Replaces a member's annual paid-leave grant records with the ones entered on screen. After
 * chargeUpdateCheck, apMain deletes every stored grant for memberID and inserts one record per
 * filled input row. It then outputs the members from findExistMember as memberList.
 */
package com.jalvaro.ap.nippo.actions.vacation;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.vacation.VacationChargeValue;
import com.jalvaro.ap.nippo.core.vacation.VacationManager;
import com.jalvaro.ap.nippo.core.vacation.VacationParam;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.List;

/**
 * 年次有給休暇付与情報の更新を行う。<br>
 * 処理名(WF)：年次有給休暇付与情報の更新(更新)<br>
 *
 */
public class ChargeUpdate extends BusinessApAbstract {

	/**
	 * One VacationManager per action object, shared by delete and every insert call.
	 */
	private VacationManager vacationManager = new VacationManager();
	
	/* （非 Javadoc）
	 * @see com.jalvaro.com.apinterface.BusinessApAbstract#apMain()
	 */
	public void apMain() throws XwareApException, 
			XwareSystemException, XwareWarningException {
		
		// 入力項目チェック
		inputDataCheck();
		String memberID = inputValue.getString("memberID");
		// 年次有給休暇付与情報削除
		delete(memberID);
		// 年次有給休暇付与情報登録(複数)
		multiInsert(memberID);
		// 対象社員リストを取得
		List memberList = findAll();
		
		setOutputData(memberList);
	}
	
	/**
	 * 画面で入力した項目に不備がないかチェックする。
	 * @throws XwareWarningException 入力に不備がある場合
	 */
	private void inputDataCheck() throws XwareWarningException {
		
		InputCheck inputCheck = new InputCheck(inputValue);
		inputCheck.chargeUpdateCheck();
	}
	
	/**
	 * 対応した年休情報を全て削除する。
	 * 
	 * @param memberID 社員ID
	 * @throws XwareApException 削除に失敗した場合
	 */
	private void delete(String memberID) throws XwareApException {
		
		try {
			vacationManager.deleteCharge(memberID);
		} catch (NippoException ex) {
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}
	}
	
	/**
	 * 入力されている年次有給休暇付与情報をすべて追加する。
	 * @param memberID 社員ID
	 * @throws XwareApException 登録に失敗した場合
	 */
	private void multiInsert(String memberID) 
			throws XwareApException {
		
		insert(memberID, "_new");
		// Rows are addressed by suffix: "_new" first, then "_1" up to "_" + MAX_INPUT_COUNT
		// inclusive. With a limit of 3, the keys read are updateDate_new and updateDate_1 through
		// updateDate_3, plus the matching chargeDays keys.
		for (int i=1; i<=VacationParam.MAX_INPUT_COUNT; i++) {
			insert(memberID, "_" + i);
		}
	}
	
	/**
	 * 年次有給休暇付与情報を追加する。
	 * @param memberID 社員ID
	 * @param param パラメータ名に付加される番号
	 * @throws XwareApException 登録に失敗した場合
	 */
	private void insert(String memberID, String param) 
			throws XwareApException {
		
		String date = inputValue.getString(
				"updateDate" + param);
		String value = inputValue.getString(
				"chargeDays" + param);
		int charge = 0;
		// An empty chargeDays counts as 0. Other text goes to Integer.parseInt, which throws
		// NumberFormatException on non-numeric input, and that exception is not caught here.
		if (!value.equals("")) {
			charge = Integer.parseInt(value);
		}
		// A row is skipped when its days are 0 or its date is empty. For example, "5" with an
		// empty date is skipped and an empty day count is skipped; only a row with both, such as
		// "5" and a date, is inserted.
		if (charge == 0) {
			return;
		}
		if (date.equals("")) {
			return;
		}
		VacationChargeValue chargeValue = new VacationChargeValue();
		chargeValue.setMemberID(memberID);
		chargeValue.setUpdateDate(date);
		chargeValue.setChargeDays(charge);
		try {
			vacationManager.insertCharge(chargeValue);
		} catch (NippoException ex) {
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}
	}
	
	/**
	 * 在籍している社員のリストを取得する。
	 * 
	 * @return リスト
	 * @throws XwareApException 取得できない場合
	 */
	private List findAll() throws XwareApException  {
		
		MemberManager memberManager = new MemberManager();
		List memberList;
		try {
			memberList = memberManager.findExistMember();
		} catch (NippoException ex) {
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}
		return memberList;
	}
	
	private void setOutputData(List memberList) {
		
		outputValue.setItem("memberList", memberList);
	}
}
