/*
 * Checks a string's length against a limit fixed at construction: type 0 requires exactly beam
 * characters, and any other type allows at most beam.
 */
package com.jalvaro.com.check;

public class BeamsCheck implements InputCheckInterface{

	private boolean FG;
	private int beam;
	private int type;
	private String item;

	public BeamsCheck(int beam, int type){
		this.FG = true;
		this.beam = beam;
		this.type = type;
	}

	public boolean canCheck(String item){

		this.item = item;
		// Example with beam 5 and "abc": type 0 gives false, type 1 gives true.
		if(type == 0){
			FG = itemSizeEqualCheck();
		}else{
			FG = itemSizeikaCheck();
		}

		return FG;
	}

	private boolean itemSizeEqualCheck(){
		if(item.length() == beam){
			return true;
		}else{
			return false;
		}
	}

	private boolean itemSizeikaCheck(){
		if(item.length() <= beam){
			return true;
		}else{
			return false;
		}
	}
}
