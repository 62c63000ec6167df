/*
 * Runs one request through the framework and turns any business failure into an on-screen message
 * and a target page. execute finds or creates the ComSession in the HTTP session, reads the action
 * definition, records the submitted values through InputPreservation, checks the user's role and
 * then calls BusinessControl. A successful call keeps the FrameValue from BusinessControl. Each
 * exception type instead goes to its own messageMaker overload, which sets the request message,
 * builds a FrameValue from the preserved input and picks the error or input page. The servlet then
 * reads the page, the output value and the error log text through the getters, which need execute
 * to have finished.
 */
package com.jalvaro.com.frameworkmain;

import com.jalvaro.com.apinterface.ComSession;
import com.jalvaro.com.apinterface.FormValue;
import com.jalvaro.com.apinterface.FrameValue;
import com.jalvaro.com.apinterface.UserValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;
import com.jalvaro.com.frameworkxml.ActionValue;
import com.jalvaro.com.test.DebugMessage;
import com.jalvaro.com.util.NowDateTime;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * エラーキャッチクラス
 */

public class ErrCatch{


	//出力値バリュー
	private FormValue outputValue;

	//入力値を保持するバリュー
	private FormValue preservationValue;

	//FrameValue
	private FrameValue frameValue;

	//URIベースでの画面遷移先
	private String dispatcherName;

	//メッセージクラス
	private MessageClass messageClass;

	private HttpServletRequest request;
	private HttpServletResponse response;

	//definitionから画面遷移先を得た場合はtrue
	private boolean FG_Convert;

	private ActionValue actionValue;

	private ComSession comSession;

	private String comSessionSessionID;

	/**
	 * Stays empty on success; ControlServlet logs it only when a handler has filled it.
	 */
	private String		err_LogContents = "";

	private	String		FRAMEWORK_HOME;

	public void execute(
		HttpServletRequest request,
		HttpServletResponse response)
		throws
			ServletException,
			IOException,
			XwareSystemException,
			XwareApException,
			XwareWarningException{

		/////////////////////////////////////////////////////////////////////////////
  		////ErrCatchの共通前処理
  		/////////////////////////////////////////////////////////////////////////////

  		HttpSession session = request.getSession();

		//リクエスト情報の保持
		this.request = request;
		this.response = response;

		//ComSessionの取得
		comSession = (ComSession)session.getAttribute("ComSession");

		// A new ComSession is stored before InputPreservation runs, since that class reads it back
		// from the session. An existing one only has its previous error cleared, so an old message
		// is not shown again.
		if(comSession == null){
			comSession = new ComSession();
			session.setAttribute("ComSession",comSession);
		}else{
			comSession.getXwareComErr().clear();
		}


		//定義ファイルから値を取得する
		ReadDefinitionInfo readDefInfo = new ReadDefinitionInfo();
		readDefInfo.execute(request, response);

		//ActionValueの取得
		actionValue = readDefInfo.getTBL_ActionValue();
		DebugMessage.debug("actionName == "+actionValue.path,3);


		////////////////////////////////////////////////////////////////////////////
		////画面遷移先をキャッチでの出力先として仮設定
		////////////////////////////////////////////////////////////////////////////

		//画面遷移先
		dispatcherName = actionValue.forwardpage;

		DebugMessage.debug("dispatcherName == "+dispatcherName,3);


	////////////////////////////////////////////////////////////////////////////
	////入力ページから、ComSession(セッションオブジェクト)までの値の引き渡し
    ////////////////////////////////////////////////////////////////////////////

		//ユーザー処理が失敗した場合、反映フォームにインプットして返す
		InputPreservation preservation = new InputPreservation();
		// Merges this request's parameters into the form kept from the last response, and also
		// sets the InputValue attribute that BusinessControl reads as the AP's input.
		preservation.execute(request,response);
		preservationValue = preservation.getPreservationValue();

		this.comSessionSessionID = preservation.getSessionID();

        //propatyファイルの取得
		getPropatyFile();


		/////////////////////////////////////////////////////////////////////////////
		//	ユーザ処理　及び　業務別データに対するエラー処理
		/////////////////////////////////////////////////////////////////////////////

		if(roleCheck()){

			try{

				//ユーザ処理の呼び出し
				callBusinessControl();
				// On success the message comes from the ComSession's error object, which the AP
				// may have filled and which was cleared at the start of this request.
				settingNormalMessage();


			/////////////////////////////////////////////////////////////////////////////
			//	業務別データに対するエラー処理
			/////////////////////////////////////////////////////////////////////////////
			/////////////////////////////////////////////////////////////////////////////
			//	これ以降の例外処理　は　以下のエラーの場合だけ発行する。
			//	全ての例外の親クラスが以下の３つのワーニング、エラー、システムエラー
			//	の３つなので、個々の業務別データのエラーは、これらの派生クラスとして
			//	発行される。
			/////////////////////////////////////////////////////////////////////////////

				}catch(XwareWarningException cwe){
				//画面にトランザクションエラーを返す
				messageMaker(cwe,session);
			}catch(XwareApException  cae){
				// The messageMaker overload is chosen by the caught type, so the three outcomes
				// differ in log file, session handling and target page.
				messageMaker(cae,session);
			}catch(XwareSystemException cse){
				messageMaker(cse,session);
			}


		}else{

			//権限違反なので、画面に出力メッセージを作る。
			roleErr(session);

		}

  	}

  	private boolean roleCheck(){

  		//定義ファイルから獲得したロールを取得
  		String actionRole = actionValue.login;

  		//コンポーネントセッションオブジェクトのロールを取得
  		UserValue userValue = comSession.getUserValue();
  		String userRole = userValue.roleControl.getRole();

  		RoleCheck roleCheck = new RoleCheck(actionRole,userRole);
  		//権限状態を返す。true false
  		return roleCheck.canDo();

  	}

  	private void roleErr(HttpSession session)
  		throws IOException, ServletException,
  			XwareApException,XwareWarningException,
 		  	XwareSystemException{

  		XwareComErr xwareComErr = new XwareComErr();
  		// A role failure is handled as an AP error with message ID Role Error, so it writes an AP
  		// log file and ends on the AP error page.
  		xwareComErr.setMessageID("Role Error");

  		XwareApException cae = new XwareApException(xwareComErr);

  		messageMaker(cae,session);

  	}

  	/**
	 * 顧客処理を呼び出す
	 * @throws XwareApException APエラーの場合スローする
	 * @throws XwareWarningException ワーニングの場合スローする
	 * @throws XwareSystemException システムエラーの場合スローする
	 */
  	private void callBusinessControl()
  		throws XwareApException,XwareWarningException,
  			   XwareSystemException{

		BusinessControl BC = new BusinessControl();
		BC.setValue(request,comSession);
		BC.callBuisiness();

		// frameValue is assigned only when the whole AP call succeeds; if the call throws, the
		// handler builds its own FrameValue.
		frameValue = BC.getFrameValue();

  	}

  	/**
	 * 例外処理用メッセージ作成メソッドのシステムエラー用
	 * @throws IOException ログファイルの出力に失敗した場合スローする
	 */
  	private void messageMaker(XwareSystemException cse,HttpSession session)
  		throws ServletException,IOException,
  		       XwareApException,XwareWarningException,
  		       XwareSystemException{

  		//////////////////////////////////////////////////
  		////ログファイルの生成
  		/////////////////////////////////////////////////

  		//ログファイル用にシステム日付の取得
		NowDateTime ndt = new NowDateTime();

		//エラー情報をログファイルとして作る
		OutputStream os = new FileOutputStream(FRAMEWORK_HOME + "log\\"+
									     ndt.getLong_yyyymmddhhmmss()+
									     ".SYSTEM"+
									     session.getId()+
									     ".dat");






		//Print Streamの生成(OutputStreamの引数の型はFileOutputStream)
		PrintStream ps = new PrintStream(os);
		// The stack trace goes to a new file named FRAMEWORK_HOME, then log\, the timestamp,
		// .SYSTEM, the session ID and .dat. Nothing is inserted after FRAMEWORK_HOME, so it must
		// end with a path separator: with C:\fw\ the file lands in C:\fw\log.
		cse.printStackTrace(ps);
		ps.close();

		/////////////////////////////////////////////////////////
		////メッセージ出力の作成
		/////////////////////////////////////////////////////////

		ErrMessageSetting ems = new ErrMessageSetting(actionValue.formAttribute);
		// The request gets a Message attribute built from the error's message ID and item names,
		// with the action's form attribute as the page ID.
		ems.settingErr(request,cse.getXwareComErr().getItemNameList(),
		    				  cse.getXwareComErr().getMessageID() 		);

		LogOutputEdit logOutputEdit = new LogOutputEdit();
		err_LogContents = logOutputEdit.getLogErrData(request,cse.getXwareComErr());

		////////////////////////////////////////////////////////////////////////
		//// QuitProc
		//// システムエラーやＡＰエラーの処理
		////////////////////////////////////////////////////////////////////////

		//出力値をpreservationから
  		frameValue = new FrameValue();
		// The next page shows the preserved input, so the form comes back with what the user
		// typed.
		frameValue.outputValue = preservationValue;

		//コンポーネントセッションのクリア
  		comSession.clear();
  		// The system error path clears the ComSession, which the AP and warning paths do not do,
  		// and stores it again under the same attribute.
  		session.setAttribute("ComSession",comSession);



		//システムエラー画面を返す
		dispatcherName = "/SystemError.htm";



  	}

  	/**
	 * 例外処理用メッセージ作成メソッドのアプリケーションエラー用
	 * @throws IOException ログファイルの出力に失敗した場合スローする
	 */
  	private void messageMaker(XwareApException cae,HttpSession session)
  		throws ServletException,IOException,
  				XwareApException,XwareWarningException,
  				XwareSystemException{

  		//////////////////////////////////////////////////
  		////ログファイルの生成
  		/////////////////////////////////////////////////

  		//ログファイル用にシステム日付の取得
		NowDateTime ndt = new NowDateTime();

		//エラー情報をログファイルとして作る
		OutputStream os = new FileOutputStream(FRAMEWORK_HOME +"log\\"+
									     ndt.getLong_yyyymmddhhmmss()+
									     ".AP"+
									     session.getId()+
									     ".dat");


		//Print Streamの生成(OutputStreamの引数の型はFileOutputStream)
		PrintStream ps = new PrintStream(os);
		// Uses the same log file scheme as the system error handler, with .AP in the name. The
		// ComSession is left as it is.
		cae.printStackTrace(ps);
		ps.close();

		/////////////////////////////////////////////////////////
		//メッセージ出力の作成
		/////////////////////////////////////////////////////////
		ErrMessageSetting ems = new ErrMessageSetting(actionValue.formAttribute);
		ems.settingErr(request,cae.getXwareComErr().getItemNameList(),
							   cae.getXwareComErr().getMessageID());

		LogOutputEdit logOutputEdit = new LogOutputEdit();
		err_LogContents = logOutputEdit.getLogErrData(request,cae.getXwareComErr());

		//QuitProc

		//出力値をpreservationから
  		frameValue = new FrameValue();
		frameValue.outputValue = preservationValue;

		new InputPreservation();

  		// The target page is fixed here, and no transition is assigned on the new FrameValue.
  		dispatcherName = "/ApError.htm";

  	}

  	/**
	 * 例外処理用メッセージ作成メソッドのワーニング用
	 */
  	private void messageMaker(XwareWarningException cwe,HttpSession session)
  		throws ServletException,IOException,
  		       XwareApException,XwareWarningException,
  		       XwareSystemException{

		/////////////////////////////////////////////////////////
		////メッセージ出力の作成
		/////////////////////////////////////////////////////////
		ErrMessageSetting ems = new ErrMessageSetting(actionValue.formAttribute);
		// Warnings write no log file, only the request message and the error log text.
		ems.settingErr(request,cwe.getXwareComErr().getItemNameList(),
							   cwe.getXwareComErr().getMessageID());


		LogOutputEdit logOutputEdit = new LogOutputEdit();
		err_LogContents = logOutputEdit.getLogErrData(request,cwe.getXwareComErr());

		//QuitProc

		//出力値をpreservationから、遷移先を入力画面に
  		frameValue = new FrameValue();
  		// A non-empty inputForm becomes the transition and so wins in getDispatcherName; otherwise
  		// the action's forward page is used.
  		frameValue.transition = actionValue.inputForm;
		frameValue.outputValue = preservationValue;

		new InputPreservation();

		dispatcherName = actionValue.forwardpage;

  	}


  	private void getPropatyFile(){
  		//propatyファイルを取得して、フィールドにセットする。
		ResourceBundle bundle = ResourceBundle.getBundle("properties.framework");

		FRAMEWORK_HOME = bundle.getString("FRAMEWORK_HOME");

  	}


  	public void settingNormalMessage()
  		throws XwareSystemException,
				XwareApException,
				XwareWarningException{

  		XwareComErr cce = comSession.getXwareComErr();

  		ErrMessageSetting ems = new ErrMessageSetting();
  		// Uses the no-argument ErrMessageSetting, so the page ID is the empty string.
  		ems.settingErr(request,cce.getItemNameList(),cce.getMessageID());

  	}

  	/**
	 * ディスパッチャーネームのゲッター
	 * @return frameValueの遷移先があればそれを、なければdispatcherNameを返す
	 */
	public String getDispatcherName(){

		// Example: a warning on an action whose inputForm is /input.jsp returns /input.jsp. An AP
		// error returns /ApError.htm when the new FrameValue's transition is null or empty.
		if(frameValue.transition != null && !frameValue.transition.equals("")){
			return frameValue.transition;
		}else{
			return dispatcherName;
		}

	}

	/**
	 * 出力する物理フォームオブジェクトのゲッター
	 * @return outputValue 出力する物理フォームオブジェクト
	 */
	 public FormValue getOutputValue(){
	 	// Also stores the output in the ComSession, where InputPreservation picks it up on the
	 	// next request as the base for preserved input. frameValue must already be set, so execute
	 	// must have completed.
	 	comSession.setFormValue(frameValue.outputValue);
	 	return frameValue.outputValue;
	 }

	 public String getErr_LogContents(){
	 	return this.err_LogContents;
	 }

}
