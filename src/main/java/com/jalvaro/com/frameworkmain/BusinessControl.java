/*
 * Loads or reuses the business AP object named by the action definition for the request URI, and
 * drives it through its lifecycle. setValue must run first: it fills in the class name, the scope,
 * the input value, a fresh output FormValue and the ComSession from the request. callBuisiness
 * then creates the object. If the object is a BusinessApAbstract, it calls apInit, apMain and
 * apEnd in that order and copies back the session and the dispatch page the AP chose.
 * getFrameValue packages the results for ErrCatch.
 */
package com.jalvaro.com.frameworkmain;

import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.ComSession;
import com.jalvaro.com.apinterface.ErrMessageStaticValue;
import com.jalvaro.com.apinterface.FormValue;
import com.jalvaro.com.apinterface.FrameValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;
import com.jalvaro.com.frameworkxml.ActionPool;
import com.jalvaro.com.frameworkxml.ActionValue;
import com.jalvaro.com.test.DebugMessage;

import javax.servlet.http.HttpServletRequest;

/**
 * 顧客処理APの呼び出し制御を行うクラスである。
 *
 */

public class BusinessControl {

	//inputValue AP処理に渡すValueオブジェクト
	private FormValue inputValue;

	//outputValue AP処理に渡すValueオブジェクト
	private FormValue outputValue;

	//newClass AP処理のクラス名
	private String newClass;

	//transition 画面遷移の格納変数
	private String transition;

	//inputPageName 入力ページ名の格納変数
	private String  inputPageName;

	//comSession コンポーネントセッションオブジェクト
	private ComSession comSession;

	//scope セッションスコープ/リクエストスコープの判断値
	private String scope;

	//obj 顧客処理APクラスオブジェクトの格納変数
	private Object obj;

	//convertTransionPage コンバートに渡す画面遷移先の格納変数
	private String convertTransionPage;

	/**
	 * AP処理を呼び出します。
	 * @throws XwareApException 全ての例外の親クラスである APエラーをスローします
	 * @throws XwareWarningException 全ての例外の親クラスである ワーニングエラーをスローします
	 * @throws XwareSystemException 全ての例外の親クラスであるシステムエラーをスローします
	 */
	public void callBuisiness( ) throws XwareApException,XwareWarningException,
 									    XwareSystemException  {



		BusinessApAbstract businessApAbst = null;

		 //ユーザークラスオブジェクトの生成
		 createAPObject();



		// If the created object is not a BusinessApAbstract, none of the AP steps run and the
		// output stays the empty FormValue made in setValue.
		if(obj instanceof BusinessApAbstract){

			businessApAbst = (BusinessApAbstract)obj;

			//APIの入力メソッド
			businessApAbst.apInit(inputValue,outputValue);
			businessApAbst.setComSession(comSession);

			//APIのメイン処理メソッド
			businessApAbst.apMain( );

			// The AP may hold a different session object by now, so the framework's reference is
			// read back after apMain and before apEnd.
			comSession = businessApAbst.getComSession();

			//APIのOUTPUTメソッド
			outputValue = businessApAbst.apEnd( );

			//画面遷移先を設定
			convertTransionPage = businessApAbst.getDispatcherPage();


		}


    }

	public FrameValue getFrameValue(){

		FrameValue frameValue = new FrameValue();
		frameValue.inputValue = inputValue;
		frameValue.outputValue = outputValue;
		frameValue.comSession = comSession;

		// The AP's page overrides the transition only when it is non-null and non-empty; otherwise
		// the FrameValue keeps whatever transition it was created with.
		if(convertTransionPage != null && !convertTransionPage.equals("")){
			frameValue.transition = convertTransionPage;
		}

		return frameValue;

	}

	public ComSession getComSession(){
		return comSession;
	}

	/**
	 * リクエストオブジェクトとコンポーネントセッションから各種必要な情報を取得する。
	 * @param request リクエストオブジェクト
	 * @param comSession コンポーネントセッションオブジェクト
	 */
	public void setValue(HttpServletRequest request,ComSession comSession)
		throws XwareApException,XwareWarningException,XwareSystemException{

		//ActionPoolインスタンスの取得
		ActionPool myActionPool = ActionPool.getInstance();

		//ActionValueの取得
		ActionValue actionValue = myActionPool.getTBL_ActionList(request.getRequestURI());

		//画面遷移の格納
		transition = actionValue.forwardpage;
		//転送先クラスの格納
		newClass = actionValue.actionClass;
		//入力ページ名の格納
		inputPageName = actionValue.formAttribute;
		//scopeの格納
		scope = actionValue.scope;

		//INPUTVALUEのセット
		inputValue = (FormValue)request.getAttribute("InputValue");

		//OUTPUTVALUEのセット
		outputValue = new FormValue();

		//コンポーネントセッションセット
		this.comSession = comSession;

	}

	/**
	 * エラー発生時にデバック情報を出力する
	 * @param errType エラーの種類のメッセージ
	 * @throws XwareSystemException デバック情報の出力後、常にスローする
	 */
	private void err(String errType)
		throws XwareApException,XwareWarningException,XwareSystemException{

		DebugMessage.debug("***********************************" , 1);
		DebugMessage.debug("***         "+errType+"   ***", 1);
		DebugMessage.debug("***         "+errType+"   ***", 1);
		DebugMessage.debug("***         "+errType+"   ***", 1);
		DebugMessage.debug("* pageClass 名が間違っています。  *", 1);
		DebugMessage.debug("***********************************" , 1);

		XwareComErr xwareComErr = new XwareComErr();
		xwareComErr.setMessageID(ErrMessageStaticValue.FATAL_ERR);

		throw new XwareSystemException(xwareComErr);

	}

	/**
	 * 顧客処理APのclassファイルをロードして、動的にオブジェクト生成を行う
	 * sessionスコープの場合は、コンポーネントセッションに格納済みのオブジェクトを使う
	 * @throws XwareSystemException クラスの生成に失敗した場合スローする
	 */
	private void createAPObject()
		throws XwareApException,XwareWarningException,XwareSystemException{

		//新規クラスの初期化
	    Class apClass;
	    try {

			// Session scope first looks for an object already stored in the ComSession under the
			// class name. scope must be non-null, so setValue has to be called before this.
			if(scope.equals("session")){
				obj = comSession.getApSession(this.newClass);
			}

			// A non-null obj returns at once, skipping both instantiation and the setApSession
			// call below, so a session-scoped AP keeps its state across requests.
			if(obj != null){
				System.out.println("session から出力");
				return;
			}

	    	// newClass must be a fully qualified class name with an accessible no-argument
	    	// constructor. Each reflection failure goes to err, which always throws
	    	// XwareSystemException.
	    	apClass = Class.forName(this.newClass);
       		obj = apClass.newInstance();

	    } catch (java.lang.ClassNotFoundException e1) {

	    	err("No Class        ");

	    } catch (java.lang.IllegalAccessException e2) {

	    	err("Access Error    ");

	    } catch (java.lang.InstantiationException e3) {

	    	err("No Instantiation");

	    }

	    // Reached only after a successful instantiation, since every catch branch above ends in a
	    // throw from err.
	    if(scope.equals("session")){
	    	 comSession.setApSession(this.newClass,obj);
	    }

	}


}
