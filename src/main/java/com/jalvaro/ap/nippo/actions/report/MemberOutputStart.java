/*
 * Prepares the start of the monthly-report Excel output. apMain fetches the member list through
 * MemberManager.findAll and puts it into outputValue as memberList, together with a default
 * targetMonth taken from DefaultValueCreater. Nothing is read from inputValue, so this step has no
 * input preconditions.
 */
package com.jalvaro.ap.nippo.actions.report;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.report.DefaultValueCreater;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.List;

/**
 * 月報の出力を開始する。社員IDをダウンロードする。<br>
 * 処理名(WF)：社員の月報をExcelで出力する(開始)<br>
 */
public class MemberOutputStart extends BusinessApAbstract {

	/* （非 Javadoc）
	 * @see com.jalvaro.com.apinterface.BusinessApAbstract#apMain()
	 */
	public void apMain() throws XwareApException, 
			XwareSystemException, XwareWarningException {

		List memberList = findAll();
		
		setOutputData(memberList);
	}
	
	/**
	 * 全社員のリストを取得する。
	 * 
	 * @return リスト
	 * @throws XwareApException 取得できない場合
	 */
	private List findAll() throws XwareApException  {
		
		MemberManager memberManager = new MemberManager();
		List memberList;
		try {
			memberList = memberManager.findAll();
		} catch (NippoException ex) {
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}
		return memberList;
	}
	
	private void setOutputData(List memberList) {
		
		outputValue.setItem("memberList", memberList);
		
		DefaultValueCreater dvc = new DefaultValueCreater();
		outputValue.setItem("targetMonth", dvc.getTargetMonth());
	}
}
