package com.jalvaro.com.apinterface;

/**
 * Title:        XwareApException
 * Description:   Exception that does not influence normal processing.
 *
 */

public class XwareApException extends XwareException{

    private XwareComErr xwareComErr;

    /**
     * The exception message is the error's messageID. A null xwareComErr throws
     * NullPointerException here.
     */
    public XwareApException(XwareComErr xwareComErr){
        super(xwareComErr.getMessageID());
        this.xwareComErr = xwareComErr;

    }
    public XwareComErr getXwareComErr() {
        return xwareComErr;
    }
}
