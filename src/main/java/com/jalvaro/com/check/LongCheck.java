/*
 * Accepts strings Long.parseLong can read, that is, optionally signed decimal integers within the
 * long range.
 */
package com.jalvaro.com.check;

public class LongCheck implements InputCheckInterface {

	public boolean canCheck(String item) {
		try{
			Long.parseLong(item);
			return true;
		}catch(NumberFormatException nfe){
			return false;
		}
	}

}
