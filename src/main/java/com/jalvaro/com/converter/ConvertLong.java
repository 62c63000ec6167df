/*
 * Validates a string with LongCheck through InputCheck and, when it parses within the long range,
 * stores it as a long; canConvert reports the result.
 */
package com.jalvaro.com.converter;

import com.jalvaro.com.check.InputCheck;
import com.jalvaro.com.check.LongCheck;

public class ConvertLong implements ConverterInterface{

	private String item;
	private boolean CheckFG;
	private long convertItem;

	public ConvertLong(){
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

		IC.setInputCheck(new LongCheck());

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
	public long getItem(){
		return convertItem;
	}

	private void ItemConvert(){
		convertItem = Long.parseLong(item);
	}
}
