/*
 * Handles plain screen moves, such as those started from link buttons, without any business
 * processing.
 */
package com.jalvaro.ap.nippo.actions.information;

import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

/**
 * 単純な画面遷移を行うだけのアクションで、　リンクボタンなどでここにとんだ場合は
 * ただの画面遷移(apMainですることはない)を行うだけのアクションファイルです。
 */
public class SimpleTransition extends BusinessApAbstract {

    /**
     * apMain is overridden with an empty body, so this action runs no processing of its own.
     */
    public void apMain() throws XwareSystemException, XwareApException,XwareWarningException {

    	/*
    	 * 何もしません。
    	 */
    	
    }
}
