/*
 * Passes when the string holds at least one character other than an ASCII space or a full-width
 * space; empty input fails.
 */
package com.jalvaro.com.check;

public class UninputCheck implements InputCheckInterface{

	private boolean FG;

	public boolean canCheck(String item) {

		for(int i = 0; i < item.length() && !FG; i++){
			if(item.charAt(i) != '　' && item.charAt(i) != ' '){
				FG = true;
			}
		}

		return FG;
	}

}
