/*
 * Lists every member: MemberManager.findAll supplies the list, which is placed in the output under
 * "memberList". A NippoException becomes an XwareApException whose message ID is the exception
 * message. Delete extends this class and calls its apMain to return the list after a removal.
 */
package com.jalvaro.ap.nippo.actions.member;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.List;

/**
 * 全てのメンバを検索し、リストを返す。
 *
 */
public class AllInquire extends BusinessApAbstract {

	public void apMain()
	throws XwareApException, XwareSystemException, XwareWarningException {
		List memberList = findAll();
		setOutputData( memberList );
	}

	private List findAll() throws XwareApException {
		MemberManager manager = new MemberManager();
        try {
            List memberList = manager.findAll();
            return memberList;

    	} catch (NippoException ex) {
    		XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID( ex.getMessage() );
            throw new XwareApException(xwareComErr);
    	}
	}

	/**
	 * The list is passed to the output unchanged; no sorting or filtering happens here.
	 */
	private void setOutputData(List memberList) {
		outputValue.setItem("memberList", memberList);
	}
}
