/*
 * Collects the request's parameters into two forms. One is merged into the form kept in the
 * ComSession from the last response, for redisplay after an error. The other holds only this
 * request's values and is stored in the request as InputValue for the business AP.
 */
package com.jalvaro.com.frameworkmain;

import com.jalvaro.com.apinterface.ComSession;
import com.jalvaro.com.apinterface.FormValue;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.util.InputFormFillter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class InputPreservation implements Serializable{

	//旧フォーム格納バリュー
	private FormValue preservationValue;

	//フレームワークのホームファイル名
	private String 		FRAMEWORK_HOME;

	//ComSessionに渡すセッションオブジェクトのID
	private String sessionID_ComSession;

	private ComSession comSession;

	public void execute(HttpServletRequest request,
						HttpServletResponse response)
						throws ServletException,
						IOException,
						XwareSystemException{


		//セッションオブジェクトを取得
		HttpSession session = request.getSession();

		// A ComSession must already be in the session under ComSession; ErrCatch creates one
		// before calling execute.
		comSession = (ComSession)session.getAttribute("ComSession");

		preservationValue = comSession.getFormValue();

		// With no stored form, as on a first request, the preserved form starts empty.
		if(preservationValue == null){
			//まだない場合は、このプロセスでpreservationValueを作る。
			preservationValue = new FormValue();
		}



		/////////////////////////////////////////////////////
		//リクエストパラメータの値を取得する
		/////////////////////////////////////////////////////
		//HTMLのinputTagのnameタグを全て取得する
		Enumeration parameterNames = request.getParameterNames();



		InputFormFillter iff = null;
		iff = new InputFormFillter();
		FormValue requestValue = new FormValue();

		while(parameterNames.hasMoreElements()){
			String inputName = String.valueOf(parameterNames.nextElement());
			// Each value passes through InputFormFillter before it is stored. A name already in
			// the preserved form is overwritten, and names absent from this request keep their
			// earlier values.
			String inputValue = iff.fillter(request,inputName);
			preservationValue.setItem(inputName,inputValue);
			requestValue.setItem(inputName,inputValue);
		}
		//このリクエストのパラメータを業務APの入力値として渡す
		request.setAttribute("InputValue",requestValue);

	}

	//プロパティファイルから、各種パスの取得
	private void getPropatyFile() throws XwareSystemException{
  		//propatyファイルを取得して、フィールドにセットする。
		ResourceBundle bundle = ResourceBundle.getBundle("properties.framework");

		FRAMEWORK_HOME = bundle.getString("FRAMEWORK_HOME");


  	}




	public FormValue getPreservationValue(){
		return preservationValue;
	}

	public String getSessionID(){
		return sessionID_ComSession;
	}

}
