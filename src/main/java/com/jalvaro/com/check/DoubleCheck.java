/*
 * Accepts any string that Double.parseDouble can read, such as "1e3" or "NaN".
 */
package com.jalvaro.com.check;

public class DoubleCheck implements InputCheckInterface{

	public boolean canCheck(String item){
		try{
			Double.parseDouble(item);
			return true;
		}catch(NumberFormatException nfe){
			return false;
		}
	}
}
