/*
 * Builds a single log line from the current request in one of three forms: input, output or error.
 * Each getLog*Data call replaces the shared buffer and request, then runs the append helpers in a
 * fixed order: marker, user ID, then request parameters, output form items, or error item names
 * and message ID. Every piece ends with one space. Because sb and req are fields overwritten per
 * call, calls on one instance must not overlap.
 */
package com.jalvaro.com.frameworkmain;

import com.jalvaro.com.apinterface.ComSession;
import com.jalvaro.com.apinterface.FormValue;
import com.jalvaro.com.apinterface.UserValue;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareException;
import com.jalvaro.com.frameworkxml.ActionPool;
import com.jalvaro.com.frameworkxml.ActionValue;
import com.jalvaro.com.test.DebugMessage;

import java.io.IOException;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * ログ編集<br>
 * <br>
 * JSPに渡されるデータ、および入力されたデータなどログ出力を編集<br>
 * 
 */
public class LogOutputEdit {

    /**
     * The append helpers write into this buffer. Each getLog*Data call replaces it, so no text
     * carries over between calls.
     */
    private StringBuffer sb ;
    
	/**
	 * Must be set before any helper runs, because every helper reads the request from here.
	 */
	private HttpServletRequest req;

	/**
	 * 入力データをログ出力するための編集
	 * リクエストに設定された入力を取得して編集する。
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @return 編集された文字列
	 */
	protected String getLogInData(HttpServletRequest request)
		throws ServletException, IOException {

		sb = new StringBuffer();
		req = request;
		// The call order fixes the line layout, e.g. "*** xwarelog *** in ユーザID u1 name abc " for
		// user u1 posting name=abc.
		logStartInInfo();
		logUserInfo();
		logRequestInfo();

		return sb.toString();
	}

	/**
	 * Same layout as getLogInData, except that the tail lists the items of the FormValue handed to
	 * the view, which is found through the action registered for the request URI.
	 */
	protected String getLogOutData(HttpServletRequest request)
		throws ServletException, IOException {

		sb = new StringBuffer();
		req = request;
		logStartOutInfo();
		logUserInfo();
		logOutputValueInfo();

		return sb.toString();
	}

	/**
	 * The tail lists the error's item names as Item0, Item1, ... followed by its message ID.
	 */
	protected String getLogErrData(HttpServletRequest request, XwareComErr xwareComErr)
		throws ServletException, IOException {

		sb = new StringBuffer();
		req = request;
		logStartErrInfo();
		logUserInfo();
		logExceptionInfo(xwareComErr);

		return sb.toString();
	}


	/**
	* "***xwarelog *** in"を追記する
	*/
	private void logStartInInfo() {
		sb.append( "*** xwarelog *** in ");
	}
	/**
	* "***xwarelog *** out "を追記する
	*/
	private void logStartOutInfo() {
		sb.append( "*** xwarelog *** out ");
	}
	/**
	* "***xwarelog *** err "を追記する
	*/
	private void logStartErrInfo() {
		sb.append( "*** xwarelog *** err ");
	}
	
    /**
     * 遷移先 を追記する
     * @throws IOException
     * @throws ServletException
     */
    private void logTransition() throws ServletException, IOException {
    	String transition = (String)req.getAttribute("transition");
		sb.append( new StringBuffer("遷移先 ").append(transition).append(" ").toString() );
    }

	/**
	 * ユーザ情報をログに追記
	 * ユーザIDなどの情報をログに追記する。
	 * 
	 */
	private void logUserInfo() throws ServletException, IOException {

		HttpSession session = req.getSession();
		// getSession() creates a session when the request has none. With no "ComSession" attribute
		// nothing is appended here, not even the no-user text.
		ComSession comSession = (ComSession) session.getAttribute("ComSession");

		if( comSession == null )
			return;

		UserValue userValue = comSession.getUserValue();

		// A session without a UserValue logs a fixed no-user marker plus a debug message instead
		// of an ID.
		if( userValue == null ){
			DebugMessage.debug("*** UserValue が設定されていません ***", 1);
			sb.append("ユーザ情報 なし ");
		}
		else{
			sb.append( new StringBuffer("ユーザID ").append(userValue.userID).append(" ").toString() );
		}
	}

	/**
	 * リクエストデータをログに追記
	 * リクエストに設定されている情報をログに追記する。
	 * 
	 */
	private void logRequestInfo() throws ServletException, IOException {

		//リクエストに設定されている項目名を取得する
        Enumeration parameterNames = req.getParameterNames();
        // Loop over the parameters.
        while(parameterNames.hasMoreElements()) {
            // Get the key for the parameter.
            String inputName = String.valueOf(parameterNames.nextElement());

            // Get and print the parameter.
			String inputValue = req.getParameter(inputName);
			//入力値(PCからの入力値)が文字化けする対策
			//日本語エンコードの指定
			inputValue = new String(inputValue.getBytes("8859_1"),"JISAutoDetect");

			// Each parameter becomes "name value ". getParameter gives only the first value of a
			// multi-valued parameter. The value was re-decoded by taking its ISO-8859-1 bytes and
			// decoding them with the JDK's JISAutoDetect charset, which guesses the Japanese
			// encoding.
			sb.append( new StringBuffer( String.valueOf(inputName) ).append( " ").append( inputValue ).append( " ").toString());
        }
	}

	/**
	 * フォーム(FormValue)の情報をログに追記
	 * 
	 */
	private void logOutputValueInfo() throws ServletException, IOException {

		//今回のフロントコントローラから画面に出力される FormValue を取得する
		ActionPool actionPool = ActionPool.getInstance();
		ActionValue actionValue = null;
		try {
			// The action definition for the request URI supplies the attribute name under which
			// the output FormValue was stored.
			actionValue = actionPool.getTBL_ActionList( req.getRequestURI() );
		}
		catch (XwareException e) {
			e.printStackTrace();
			// The lookup failure is printed and then surfaces as a message-less IOException, which
			// fits the method's declared exceptions.
			throw new IOException();
		}

		FormValue outputValue = (FormValue)req.getAttribute( actionValue.formAttribute );

		//FormValue の各項目を取得して文字列に編集して記録する
		logOutputValueSet( outputValue );

		//FormValue がリストを持っている可能性があるので、その各要素の出力も行う
		for( int i = 0; i < outputValue.getSize() ; i++ ){
			// Nested FormValues at indexes 0 to getSize()-1 are logged after the top-level items,
			// in the same "key value " form, with no separator between them.
			logOutputValueSet( outputValue.getFormValue( i ) );
		}

	}
	
	/**
	 * 指定された FormValue を文字列にして編集する。
	 * ログにする
	 */
	private void logOutputValueSet( FormValue outputValue ){

		//FormValue の中の項目一覧の取得
		Enumeration enumeration = outputValue.allKey();
		// Loop over the parameters.
		while(enumeration.hasMoreElements()) {
			// Get the key for the parameter.
			String inputName = String.valueOf(enumeration.nextElement());

			// Get and print the parameter.
			String inputValue = outputValue.getString( inputName );
			sb.append( new StringBuffer( String.valueOf(inputName) ).append( " ").append( inputValue ).append( " ").toString());
		}
	}
	

	/**
	 * エラー情報をログに追記
	 * エラー情報(ItemNameList,MessageID)などの情報をログに追記する。
	 */
	private void logExceptionInfo( XwareComErr xwareComErr ){

		//ItemName
		List list = xwareComErr.getItemNameList();
		//ItemName を順に取り出す
        for( int i=0; i < list.size(); i++ ) {
			// Item names are numbered from 0 in list order, e.g. [name, age] gives "Item0 name
			// Item1 age ". The message ID then ends the line.
			sb.append( new StringBuffer("Item").append( i ).append( " ").append( list.get(i) ).append( " ").toString());
		}
		//エラーの場合はエラーＩＤを記録する
		sb.append(new StringBuffer("メッセージＩＤ ").append( xwareComErr.getMessageID() ).append( " ").toString());
	}
}
