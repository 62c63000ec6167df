/*
 * Holds one shared factory, created in the static initializer and handed out by getInstance.
 * getNewNumberStyleControl builds a fresh NumberStyleControl on each call, so the style list is
 * loaded again every time; the method synchronizes on the factory.
 */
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
		//canCheck は状態を持つため、呼び出し毎に新しいインスタンスを返す(スレッド間で共有しない)
		return new NumberStyleControl(NO);
	}
}
