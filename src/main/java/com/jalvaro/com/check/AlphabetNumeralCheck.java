/*
 * Accepts a string only if every char is ASCII A–Z, a–z or 0–9. An empty string passes because the
 * loop never runs, and null throws.
 */
package com.jalvaro.com.check;

/**
 * 半角英数字(A-Z,a-z,0-9)のみで構成されているかをチェックします。
 */
public class AlphabetNumeralCheck implements InputCheckInterface{

	public boolean canCheck(String item){
		char ch;
		for(int i = 0; i < item.length(); i++){
			ch = item.charAt(i);
			if(!((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9'))){
				return false;
			}
		}
		return true;
	}
}
