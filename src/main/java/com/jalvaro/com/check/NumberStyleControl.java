/*
 * Validates an item against the style patterns loaded for one number-type ID, and passes when any
 * single pattern matches. The constructor loads the list once through NumberStyleData. Each
 * canCheck resets the flag and index, then tries the patterns in order through NumberStyleCheck
 * until one succeeds.
 */
package com.jalvaro.com.check;

import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.Iterator;
import java.util.List;

public class NumberStyleControl implements InputCheckInterface{

	protected List list;
	protected int count;
	protected String Item;
	protected boolean FG;
	protected String NO;

	public NumberStyleControl(String NO) throws XwareWarningException, XwareApException, XwareSystemException{
		this.NO = "";
		clear();
		this.NO = NO;
		readXML();
	}

	protected void readXML() throws XwareWarningException, XwareApException, XwareSystemException{
		NumberStyleData NS = new NumberStyleData();
		list = NS.getStyleList(NO);
	}

	protected void execute(){
		Iterator iter = list.iterator();

		// count indexes list in step with iter, and the loop stops at the first match; an empty
		// list yields false. Example: styles "###" then "%%#" with "ab1": the first fails and the
		// second matches, so the result is true.
		while(iter.hasNext() && !FG){
			if(!FG){
				FG = styleCheck(list.get(count).toString());
			}
			count++;
			iter.next();
		}
	}

	protected boolean styleCheck(String style){
		NumberStyleCheck NSC = new NumberStyleCheck();
		NSC.setItem(Item);
		NSC.setStyle(style);
		NSC.compareCheck();

		return NSC.getResult();
	}

	public boolean canCheck(String Item){
		// clear must run first so that count restarts at 0 and FG starts false.
		clear();
		this.Item = Item;
		execute();
		return FG;
	}

	protected void clear(){
		FG = false;
		Item = "";
		count = 0;
	}
}
