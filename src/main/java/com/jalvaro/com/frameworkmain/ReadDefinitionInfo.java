/*
 * Looks up the action definition registered for the request URI through the shared ActionPool. The
 * definition is kept so the caller can read it with getTBL_ActionValue after execute.
 */
package com.jalvaro.com.frameworkmain;

import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;
import com.jalvaro.com.frameworkxml.ActionPool;
import com.jalvaro.com.frameworkxml.ActionValue;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * action読み込み<br>
 * <br>
 * Actionを構成情報として読み込む。<br>
 * 
 */
public class ReadDefinitionInfo {
	private ActionValue actionValue;
	private List list;

	public void execute( HttpServletRequest request, HttpServletResponse response )
		throws ServletException, IOException, XwareWarningException, XwareApException, XwareSystemException {

		// アクセスされたＵＲＬをもとに action の基本情報を取得する
		String url = request.getRequestURI();

		ActionPool actionPool = ActionPool.getInstance();
		// The key is the full request URI, context path included. A URI with no registered
		// definition leaves actionValue null.
		actionValue = actionPool.getTBL_ActionList( url );
	}

	/**
	 * Returns null until execute has run.
	 */
	public ActionValue getTBL_ActionValue(){
		return actionValue;
	}
}
