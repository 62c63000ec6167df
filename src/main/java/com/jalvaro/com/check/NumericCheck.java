/*
 * Accepts strings Integer.parseInt can read, that is, optionally signed decimal integers within
 * the int range.
 */
package com.jalvaro.com.check;

public class NumericCheck implements InputCheckInterface{

	public boolean canCheck(String item){
		try{
			Integer.parseInt(item);
			return true;
		}catch(NumberFormatException nfe){
			return false;
		}
	}
}
