/*
 * Accepts a string only when every character is an ASCII letter, a–z or A–Z; an empty string
 * passes because the loop never runs.
 */
package com.jalvaro.com.check;

public class AlphabeticCheck implements InputCheckInterface{

	private boolean FG;

	public AlphabeticCheck(){
		FG = true;
	}

	public boolean canCheck(String item){

		// FG is never reset after construction, so a false result carries into later calls on the
		// same instance.
		for(int i = 0; item.length() > i && FG; i++){
			if('a' <= item.charAt(i) && item.charAt(i) <= 'z'){
				FG = true;
			}else if('A' <= item.charAt(i) && item.charAt(i) <= 'Z'){
				FG = true;
			}else{
				FG = false;
			}
		}
		return FG;
	}
}
