/*
 * Parses an eight-digit yyyyMMdd string into a Calendar and records whether that date exists.
 * setItem checks the length and digits with NumericCheck and splits the fields, then
 * DateExistCheck validates them. canConvert reports the outcome, and getItem returns the single
 * Calendar held by this instance.
 */
package com.jalvaro.com.converter;

import com.jalvaro.com.check.InputCheck;
import com.jalvaro.com.check.NumericCheck;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class ConvertCalendar implements ConverterInterface{

	private String item;
	private boolean CheckFG;
	private int front, middle, back;
	private Calendar convertItem = GregorianCalendar.getInstance();

	public ConvertCalendar(){
		item = "";
		CheckFG = true;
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
    	if(item.length() == 8){
    		InputCheck IC = new InputCheck();
    		IC.setItem(item);
    		IC.setInputCheck(new NumericCheck());

    		if(IC.canCheckItem()){
    			ItemConvert();
    		}else{
    			CheckFG = false;
    		}
    	}else{
    		CheckFG = false;
    	}
	}

	private void ItemConvert(){
		// Example: "20230229" gives 2023, 1 and 29, which DateExistCheck rejects because 2023 has
		// no 29 February.
		front = Integer.parseInt(item.substring(0, 4));
		// Calendar months are zero-based, so "05" becomes 4.
		middle = Integer.parseInt(item.substring(4, 6)) - 1;
		back = Integer.parseInt(item.substring(6, 8));

		// Only year, month and day are set; the time of day stays whatever getInstance produced at
		// construction.
		convertItem.set(front, middle, back);

		DateExistCheck DE = new DateExistCheck(convertItem);
		if(!DE.canCheck()){
			CheckFG = false;
		}
	}

	public Calendar getItem(){
		return convertItem;
	}
}
