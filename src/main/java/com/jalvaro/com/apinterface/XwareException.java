package com.jalvaro.com.apinterface;

/**
 * Title:        XwareException
 * Description:   superclass for all application exception.
 *
 */

public class XwareException extends Exception{

    public XwareException() {
        super() ;
    }
    /**
     * msg becomes getMessage(); the subclasses pass their messageID here.
     */
    public XwareException(String msg) {
        super(msg) ;
    }

}
