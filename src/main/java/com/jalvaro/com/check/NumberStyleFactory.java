package com.jalvaro.com.check;

import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.Hashtable;

public class NumberStyleFactory {

	private Hashtable pool;
	private static NumberStyleFactory singleton;

	static{
		singleton = new NumberStyleFactory();
	}

	private NumberStyleFactory(){
		pool = new Hashtable();
	}

	public static NumberStyleFactory getInstance(){
		return singleton;
	}

	public synchronized NumberStyleControl getNewNumberStyleControl(String NO) throws XwareWarningException, XwareApException, XwareSystemException{
		NumberStyleControl NS = (NumberStyleControl)pool.get(NO);
		if(NS == null){
			NS = new NumberStyleControl(NO);
			pool.put(NO,NS);
		}
		return NS;
	}
}
