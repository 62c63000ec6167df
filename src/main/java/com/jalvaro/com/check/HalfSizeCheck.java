/*
 * Passes when the string's char count equals its byte count in the platform default charset,
 * meaning each character encodes to a single byte.
 */
package com.jalvaro.com.check;

public class HalfSizeCheck implements InputCheckInterface{

	private boolean FG;


	public HalfSizeCheck(){
		this.FG = false;
	}

	public boolean canCheck(String item){
		byte[] bytes = item.getBytes();
		int beams = item.length();

		if(beams == bytes.length){
			return true;
		}else{
			return false;
		}
	}
}
