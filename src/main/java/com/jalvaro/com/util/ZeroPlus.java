/*
 * Left-pads a number's decimal text with zeros to the given length, never truncating: 7 with
 * length 3 gives 007.
 */
package com.jalvaro.com.util;

public class ZeroPlus{
	public String getNumber(int number,int length){
		String return_string=String.valueOf(number);
		while(length>return_string.length()){
			return_string=new StringBuffer("0").append(return_string).toString();
		}
		return return_string;
	}
}
