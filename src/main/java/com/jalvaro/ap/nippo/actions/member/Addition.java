/*
 * Adds one member: the request is validated with InputCheck.insertCheck, copied into a MemberValue
 * by MemberValueAdapter, stored through MemberManager.insert and returned under the output key
 * "memberValue". inputValue and outputValue are inherited from BusinessApAbstract.
 */
package com.jalvaro.ap.nippo.actions.member;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

/**
 * メンバをデータストアに追加する。<br />
 *
 */
public class Addition extends BusinessApAbstract {

	public void apMain()
	throws XwareApException, XwareSystemException, XwareWarningException {
        // Validation runs first, so a malformed or duplicate ID, or a sex code other than "1" or
        // "2", is reported as a warning before the adapter parses the form.
        inputDataCheck();

		MemberValue memberValue = new MemberValueAdapter(inputValue);
		// A blank admin flag is replaced before the insert, so the stored record carries a flag
		// value even when the form left it empty.
		if ( memberValue.getAdminFlg().equals("") )
			memberValue.setAdminFlg("0");

		insert(memberValue);
		setOutputData(memberValue);
	}

	/**
	 * 追加用の入力値を検証する。
	 *
	 * @throws XwareApException
	 * @throws XwareWarningException
	 */
    private void inputDataCheck()
    throws XwareApException, XwareWarningException {
        InputCheck check = new InputCheck(inputValue);
        check.insertCheck();
    }

    private void insert(MemberValue memberValue) throws XwareApException {
    	MemberManager manager = new MemberManager();
		try {
			manager.insert(memberValue);
	    }catch (NippoException nEx) {
	    	XwareComErr xwareComErr = new XwareComErr();
	    	xwareComErr.setMessageID( nEx.getMessage() );
	    	throw new XwareApException(xwareComErr);
	    }
	}

	private void setOutputData(MemberValue memberValue) {
		outputValue.setItem("memberValue", memberValue);
	}

}
