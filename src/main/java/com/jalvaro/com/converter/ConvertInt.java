/*
 * Validates a string with NumericCheck through InputCheck and, when it parses within the int
 * range, stores it as an int; canConvert reports the result.
 */
package com.jalvaro.com.converter;

import com.jalvaro.com.check.InputCheck;
import com.jalvaro.com.check.NumericCheck;

public class ConvertInt implements ConverterInterface{

	private String item;
	private boolean CheckFG;
	private int convertItem;

	public ConvertInt(){
		item = "";
		CheckFG = true;
		convertItem = 0;
	}

	public void setItem(String item){
		this.item = item;
		inputCheck();
		if(CheckFG)ItemConvert();
	}

	public boolean canConvert(){
		return CheckFG;
	}

	private void inputCheck(){
		InputCheck IC = new InputCheck();
		IC.setItem(item);

		IC.setInputCheck(new NumericCheck());

		if(IC.canCheckItem()){
			CheckFG = true;
			ItemConvert();
		}else{
			CheckFG = false;
		}
	}

	/**
	 * After a failed setItem, such as "2147483648", this still returns the previous value (0 at
	 * first), so check canConvert first.
	 */
	public int getItem(){
		return convertItem;
	}

	private void ItemConvert(){
		convertItem = Integer.parseInt(item);
	}
}
