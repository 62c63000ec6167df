/*
 * Checked exception that keeps an XwareComErr and uses its MessageID as the message; that message
 * is fixed when constructed, and later setMessageID calls do not change it.
 */
package com.jalvaro.com.apinterface;

/**
 * Title:        XwareWarningException
 * Description:   Exception that influence normal processing.
 *
 */

public class XwareWarningException extends XwareException{

    private XwareComErr xwareComErr;

    public XwareWarningException(XwareComErr xwareComErr) {
        super(xwareComErr.getMessageID());
        this.xwareComErr = xwareComErr;
    }

    public XwareComErr getXwareComErr() {
        return xwareComErr;
    }
}
