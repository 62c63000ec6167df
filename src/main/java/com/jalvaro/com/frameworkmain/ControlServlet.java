/*
 * Front controller servlet. At startup it prepares the numbering manager, the DB settings and the
 * connection pool; at shutdown it writes the numbering file back and empties the pool. Every GET
 * or POST goes through doPost. doPost logs the input and hands the request to ErrCatch for session
 * handling, role check, business processing and error translation. It then stores the output form
 * in the request under the action's form attribute and forwards to the page ErrCatch chose.
 */
package com.jalvaro.com.frameworkmain;

import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;
import com.jalvaro.com.dao.util.ConnectionPool;
import com.jalvaro.com.frameworkxml.ActionPool;
import com.jalvaro.com.frameworkxml.ActionValue;
import com.jalvaro.com.test.DebugMessage;
import com.jalvaro.com.util.CountUpNumberControl;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 *
 * サーブレット及びDB接続プールの生成と格納を行う。
 */
public class ControlServlet extends HttpServlet {

  protected static final String CONTENT_TYPE = "text/html; charset=Shift_JIS";

  	ServletContext sc = null;


  public void init() throws ServletException {



  	try{
  		/*****************************************************************
    	*             Singletonオブジェクトのインスタンスを取得する
    	*
    	*             ※呼び出し順に注意
    	*
    	*****************************************************************/

    	//採番マネージャにファイル情報をセットして、オブジェクトの生成を行う
    	CountUpNumberControl     cnc = CountUpNumberControl.getInstance();
    	cnc.startRead();

    	//環境設定情報からDB情報を設定する
    	new InitSystemControl();


    	// By this point InitSystemControl's constructor has copied the environment DB settings
    	// into DAOInfoValue's static fields, ahead of dbinfo and initializePool.
    	ConnectionPool connPool = ConnectionPool.getInstance();
    	connPool.dbinfo();
		connPool.initializePool();
		DebugMessage.debug("コネクションプール開始",2);


    }catch(Exception e){
    	DebugMessage.debug("コネクションプールに失敗しました。",2);
    	// Any startup failure is wrapped in ServletException, so the container does not put the
    	// servlet into service.
    	throw new ServletException(e);
    }


  }


  /*****************************************************************
* 採番マネージャとコネクションプールの終了
*****************************************************************/
public void destroy() {


	//採番マネージャの終了
	CountUpNumberControl cnc = CountUpNumberControl.getInstance();
	try{
		// A failure to write the numbering file is only logged, so the pool below is still
		// emptied.
		cnc.endWrite();
	}catch(XwareSystemException e){
		log("採番ファイルの書き込みに失敗しました。", e);
	}

	//コネクションプールを終了する
	ConnectionPool connPool = ConnectionPool.getInstance();
	connPool.emptyPool();

}



  /*****************************************************************
* doGetからpost呼び出し
*****************************************************************/
  public void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    doPost(request, response);
  }


  /*****************************************************************
* doPost doget からの呼び出し
*****************************************************************/

  public void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {

    response.setContentType(CONTENT_TYPE);
    HttpSession session = request.getSession();
    //ServletContextを取得する
	sc=this.getServletContext();



	//セッションIDそのものはログに出さない
	DebugMessage.debug("セッションＩＤ　＝　"+Integer.toHexString(session.getId().hashCode()),1);
	DebugMessage.debug("ＩＰアドレス　　＝　"+request.getRemoteAddr(),1);

	//////////////////////////////////////////////////////////////
	////フレームワーク
	//////////////////////////////////////////////////////////////
	ActionPool actionPool = ActionPool.getInstance();
	ActionValue actionValue = null;

	LogOutputEdit logOutputEdit;
	ErrCatch errCatch;

	//////////////////////////////////////////////////////////////
	////画面遷移先の取得
	//////////////////////////////////////////////////////////////
	try{
		// The ActionValue is looked up here only to supply the form attribute name used after
		// ErrCatch has run.
		actionValue = actionPool.getTBL_ActionList(request.getRequestURI());

		//入力値ログの出力
		logOutputEdit = new LogOutputEdit();
		// log writes to the servlet context log; the same LogOutputEdit later formats the output
		// side of the request.
		log(logOutputEdit.getLogInData(request));


		//前処理をエラーキャッチに任せる
		errCatch = new ErrCatch();
		errCatch.execute(request,response);

	}catch(XwareWarningException cse){
		// Every catch returns, which is why logOutputEdit and errCatch are certainly assigned
		// after this block. Exceptions that escape ErrCatch all send the user to the same error
		// page and skip the output steps.
		sc.getRequestDispatcher("/ApError.htm").forward(request, response);
	  	return;
	} catch(XwareApException cse){
		sc.getRequestDispatcher("/ApError.htm").forward(request, response);
	  	return;
	} catch(XwareSystemException cse){
		sc.getRequestDispatcher("/ApError.htm").forward(request, response);
	  	return;
	}


	//出力値をリクエストにセットする
    request.setAttribute(actionValue.formAttribute,errCatch.getOutputValue());


	//エラーログを出力する
	String err_log = errCatch.getErr_LogContents();

	// ErrCatch leaves this empty unless one of its error handlers ran, so only failed requests add
	// an error log entry.
	if(!err_log.equals("")){
		log(err_log);
	}

    //出力値ログの出力
	log(logOutputEdit.getLogOutData(request));

	//次の画面を出力する
	sc.getRequestDispatcher(errCatch.getDispatcherName()).forward(request, response);

  }

}
