/*
 * Holds display state for a group report: whether it is locked, whether the user may lock it, and
 * a message; both flags start false and the message starts empty.
 */
package com.jalvaro.ap.nippo.core.report;

public class
GroupReportValue {
	private boolean lockFLG = false;
	private boolean userCanLockFLG = false;
	private String message = "";
	
	public
	boolean
	getLockFLG() { return lockFLG; }
	
	public
	boolean
	getUserCanLockFLG() { return userCanLockFLG; }
	
	public
	String
	getMessage() { return message; }
	
	public
	void
	setLockFLG(boolean flg) { this.lockFLG = flg; }
	
	public
	void
	setUserCanLockFLG(boolean userCanLockFLG) { this.userCanLockFLG = userCanLockFLG; }
	
	public
	void
	setMessage(String message) { this.message = message; }
}
