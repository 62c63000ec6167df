/*
 * Passes any non-null string, including the empty string.
 */
package com.jalvaro.com.check;

public class NullCheck implements InputCheckInterface{

	public boolean canCheck(String item) {
		if(item != null){
			return true;
		}else{
			return false;
		}
	}

}
