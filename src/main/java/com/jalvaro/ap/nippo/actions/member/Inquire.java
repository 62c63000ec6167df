/*
 * Looks up one member by ID: the ID format is checked with InputCheck.keyCheck, the record is read
 * with MemberManager.find and placed in the output under "memberValue". A NippoException from the
 * lookup becomes an XwareApException carrying the exception message as its ID.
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
 * メンバを検索し、MemberValueオブジェクトを返す。
 */
public class Inquire extends BusinessApAbstract {

	public void apMain()
	throws XwareApException, XwareSystemException, XwareWarningException {
        inputDataCheck();

		String memberID = inputValue.getString("memberID");

		MemberValue memberValue = find(memberID);
		setOutputData(memberValue);
	}

    private void inputDataCheck()
    throws XwareWarningException {
        InputCheck check = new InputCheck(inputValue);
        // Only the format is checked here; whether the member exists is left to
        // MemberManager.find.
        check.keyCheck();
    }

    private MemberValue find(String memberID) throws XwareApException {
    	MemberManager manager = new MemberManager();
        try {
            MemberValue memberValue = manager.find(memberID);
            return memberValue;

    	} catch (NippoException ex) {
    		XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID( ex.getMessage() );
            throw new XwareApException(xwareComErr);
    	}
	}

	/**
	 * Uses the same output key as Addition.
	 */
	private void setOutputData(MemberValue memberValue) {
		outputValue.setItem("memberValue", memberValue);
	}
}
