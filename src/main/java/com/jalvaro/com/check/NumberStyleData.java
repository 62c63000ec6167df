/*
 * Supplies the style pattern list for a number-type ID to NumberStyleControl; as written,
 * getStyleList returns null for every ID.
 */
package com.jalvaro.com.check;

import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.List;

public class NumberStyleData {

	public NumberStyleData(){
	}

	public List getStyleList(String numberTypeID) throws XwareWarningException, XwareApException, XwareSystemException{
		return null;
	}
}
