/*
 * Validates a string with DoubleCheck through InputCheck and, on success, stores it as a double;
 * canConvert reports the result.
 */
package com.jalvaro.com.converter;

import com.jalvaro.com.check.DoubleCheck;
import com.jalvaro.com.check.InputCheck;

public class ConvertDouble implements ConverterInterface{

	private String item;
	private boolean CheckFG = true;
	private double convertItem;

	public ConvertDouble(){
		item = "";
		convertItem = 0;
	}

	public void setItem(String item){
		this.item = item;
		inputCheck();
		if(CheckFG) ItemConvert();
	}

	public boolean canConvert(){
		return CheckFG;
	}

	private void inputCheck(){
		InputCheck IC = new InputCheck();
		IC.setItem(item);

		IC.setInputCheck(new DoubleCheck());

		if(IC.canCheckItem()){
			CheckFG = true;
			ItemConvert();
		}else{
			CheckFG = false;
		}
	}

	/**
	 * After a failed setItem this still returns the previous value (0 at first), so check
	 * canConvert before using it.
	 */
	public double getItem(){
		return convertItem;
	}

	private void ItemConvert(){
		convertItem = Double.parseDouble(item);
	}
}
