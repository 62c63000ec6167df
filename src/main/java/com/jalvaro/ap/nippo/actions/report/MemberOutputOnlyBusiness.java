/*
 * Extends MemberOutput, so apMain builds and sums the member's full month; this override then
 * narrows that report to the business named by the input branchID and businessID. It sums the
 * report again, replaces the attached business list with the single matching entry, and stores the
 * result under "monthlyReport", where MemberCSVOutputOnlyBusiness reads it back.
 */
package com.jalvaro.ap.nippo.actions.report;

import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.report.ReportTotalityValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*******************************
*  グループを一つ選んで詳細を出す際のAction    *
********************************/
public class MemberOutputOnlyBusiness extends MemberOutput{

	/*************************************
	*アウトプットデータのセット(オーバーライド)
	**************************************/
	protected void setOutputData(ReportTotalityValue reportTotalityValue) 
		throws XwareApException{

		// The branch and business IDs select which business the report is narrowed to.
		String branchID = inputValue.getString("branchID");
		String businessID = inputValue.getString("businessID");

		//業務で抜き出した月報を形成し取得
		reportTotalityValue.businessIndependent(branchID, businessID);

		try{
			// Sums are recomputed after narrowing; a NippoException is wrapped the same way as in
			// apMain.
			reportTotalityValue.sumCalculate();
		}
		//ドメイン層の例外をキャッチ
		catch(NippoException ex){
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}

		List attachedList = reportTotalityValue.getAttachedBusinessList();

		//選択されている業務の取得
		BusinessValue businessValue = null;

		// Finds the attached business with both matching IDs; the first match ends the search.
		Iterator iter = attachedList.iterator();
		while(iter.hasNext()){
			BusinessValue busValue = (BusinessValue)iter.next();
			if(busValue.getParentBranchID().equals(branchID)
			&& busValue.getBusinessID().equals(businessID)){
				businessValue = busValue;
				break;
			}
		}

		// The attached list becomes a one-element list, so later code reading index 0 gets the
		// chosen business.
		List businessList = new ArrayList();

		businessList.add(businessValue);
		reportTotalityValue.setAttachedBusinessList(businessList);

		// Stored under the same key the base class uses, so the CSV subclass reads the narrowed
		// report from there.
		outputValue.setItem("monthlyReport", reportTotalityValue);
	}
}
