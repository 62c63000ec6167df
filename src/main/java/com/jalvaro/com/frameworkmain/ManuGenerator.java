/*
 * Builds the menu for the current user. It reads every registered contents entry from ContentsPool
 * and keeps the ones whose role the user's role may use, as judged by RoleCheck. Each kept entry
 * becomes a FormValue holding its name, path and image path. The resulting list is set on the
 * inherited outputValue.
 */
package com.jalvaro.com.frameworkmain;

import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.FormValue;
import com.jalvaro.com.apinterface.UserValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;
import com.jalvaro.com.frameworkxml.ContentsPool;
import com.jalvaro.com.frameworkxml.ContentsValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * メニューデータ作成<br>
 * <br>
 * 各機能に対するリンクを作って表示 <br>
 * 
 */
public class ManuGenerator extends BusinessApAbstract {

	public void apMain()	throws XwareSystemException,
                            XwareApException,
                            XwareWarningException {

		UserValue userValue = comSession.getUserValue();
		//全てのコンテンツの読み込み
		ContentsPool contentsPool = ContentsPool.getInstance();
		List contentsList = contentsPool.getContentsValueList();

		//権限チェックをしてOKだったものを選別していく
		Iterator contentsIter = contentsList.iterator();
		ContentsValue contentsValue;
		List outputList = new ArrayList();
		while( contentsIter.hasNext() ){
			contentsValue = (ContentsValue)contentsIter.next();
			// A missing role becomes an empty string, written into the pooled entry itself. No
			// role table contains the empty string, so such entries are never shown.
			if( contentsValue.role == null )
				contentsValue.role = "";
			String roleName = userValue.roleControl.getRole();
			RoleCheck roleCheck = new RoleCheck( contentsValue.role, roleName );
			//権限チェック
			if( roleCheck.canDo() ){
				//メニュー項目を作成する
				FormValue workValue = new FormValue();
				workValue.setItem( "ContentsName",	contentsValue.contentsName );
				// These keys must match what the view reads, including the spelling
				// "ContetnsPath".
				workValue.setItem( "ContetnsPath",	contentsValue.path );
				workValue.setItem( "ImagePath",	contentsValue.imagePath );

				outputList.add( workValue );
			}
		}

		outputValue.setValueList( outputList );
	}
}
