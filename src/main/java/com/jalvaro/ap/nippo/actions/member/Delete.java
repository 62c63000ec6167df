/*
 * Removes one member and answers with the member list: the ID is checked for format and
 * deletability, removed via MemberManager.delete, then AllInquire.apMain reloads all members into
 * "memberList".
 */
package com.jalvaro.ap.nippo.actions.member;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

/**
 * メンバを削除する。
 */
public class Delete extends AllInquire {

	public void apMain()
	throws XwareApException, XwareSystemException, XwareWarningException {
        inputDataCheck();
		String memberID = inputValue.getString("memberID");
		delete(memberID);
        // Called after the delete, so the list is read once the removal has been made.
        super.apMain();
	}

    /**
     * Private, so it replaces nothing in AllInquire; deleteCheck also asks MemberManager.canDelete
     * before any delete happens.
     */
    private void inputDataCheck()
    throws XwareApException, XwareWarningException {
        InputCheck inputCheck = new InputCheck(inputValue);
        inputCheck.deleteCheck();
    }

    private void delete(String memberID) throws XwareApException {
    	MemberManager manager = new MemberManager();
    	try {
    		manager.delete(memberID);
        }catch (NippoException nEx) {
        	XwareComErr xwareComErr = new XwareComErr();
        	xwareComErr.setMessageID( nEx.getMessage() );
        	throw new XwareApException(xwareComErr);
        }
    }

}
