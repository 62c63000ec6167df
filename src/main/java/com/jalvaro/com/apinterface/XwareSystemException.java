/*
 * Checked exception carrying an XwareComErr; its message is the error's MessageID, read once at
 * construction, so the argument must not be null.
 */
package com.jalvaro.com.apinterface;

/**
 * Title:        XwareSystemException
 * Description:   System fatal exception.
 *
 */

public class XwareSystemException extends XwareException{

    private XwareComErr xwareComErr;

    public XwareSystemException(XwareComErr xwareComErr) {
        super(xwareComErr.getMessageID());
        this.xwareComErr = xwareComErr;
    }

    public XwareComErr getXwareComErr() {
        return xwareComErr;
    }

}
