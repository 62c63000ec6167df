/*
 * Checked exception carrying a NippoErr, with that error's message ID as its message. A null
 * NippoErr throws NullPointerException in the constructor.
 */
package com.jalvaro.ap.nippo.core.common;

public class NippoException extends Exception{
	private NippoErr nippoErr;

	public NippoException(NippoErr nippoErr){
		super(nippoErr.getMessageID());
		this.nippoErr = nippoErr;
	}

	/** ニッポエラー getter
	 * @return ニッポエラー
	 */
	public NippoErr getNippoErr() {
		return nippoErr;
	}

}
