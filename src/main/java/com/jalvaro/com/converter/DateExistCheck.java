/*
 * Tests whether a Calendar's fields form a real date by turning off leniency and forcing getTime,
 * which throws on fields out of range.
 */
package com.jalvaro.com.converter;

import java.util.Calendar;

public class DateExistCheck {

	private Calendar calendar;

	public DateExistCheck(Calendar date){
		calendar = date;
	}

	public boolean canCheck(){
		// This setting stays on the caller's Calendar after the check.
		calendar.setLenient(false);
		try{
			calendar.getTime();
			return true;
		}catch(IllegalArgumentException iae){
			System.out.println("Error: 指定の年月日は存在しません");
			return false;
		}
	}

}
