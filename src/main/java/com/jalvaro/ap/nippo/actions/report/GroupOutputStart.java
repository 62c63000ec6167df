/*
 * Prepares the start screen for group report output. apMain loads every business through
 * BusinessManager and puts that list, together with a default target month, into the output
 * values. A NippoException during loading becomes an XwareApException whose message ID is the
 * exception message.
 */
package com.jalvaro.ap.nippo.actions.report;

import com.jalvaro.ap.nippo.core.business.BusinessManager;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.report.DefaultValueCreater;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.List;

/**
 * 顧客月報の出力画面を表示するまで
 */
public class GroupOutputStart extends BusinessApAbstract{

	public void apMain() throws XwareApException, XwareSystemException, XwareWarningException{
		//全顧客のリストを取り出す。
		List businessList = findAll();
		
		setOutputData(businessList);
	}
	/**
	 * 全顧客取得
	 * @return businessList
	 */
	private List findAll() throws XwareApException{
		BusinessManager businessManager = new BusinessManager();
		
		List businessList;
		try {
			businessList = businessManager.findAll();
		} catch (NippoException ex) {
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}
		
		return businessList;
	}
	
	/**
	 * 出力するデータを作る
	 * @param businessList 全顧客リスト
	 */
	private void setOutputData(List businessList){
		// The list is stored as returned, under businessList.
		outputValue.setItem("businessList", businessList);
		
		//デフォルト値のクラス
		DefaultValueCreater dvc = new DefaultValueCreater();
		// The initial month shown comes from DefaultValueCreater.
		outputValue.setItem("targetMonth",dvc.getTargetMonth());
		
	}

}
