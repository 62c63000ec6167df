/*
 * Upper-cases only ASCII a–z in the stored item and leaves every other character unchanged, so
 * "aÄb-1" becomes "AÄB-1"; canConvert always reports success.
 */
package com.jalvaro.com.converter;

public class AlphabetToUpper implements ConverterInterface{

	private String item;
	private String returnItem;

	public AlphabetToUpper(){
		returnItem = "";
	}
	
	public void setItem(String item){
		this.item = item;
	}
	
	public String getItem(){
		// setItem must come first because item starts null; each getItem rebuilds the result from
		// item.
		execute();
		
		return returnItem;
	}
	
	private void execute(){
		returnItem = "";
		for(int i = 0; item.length() > i; i++){
			if('a' <= item.charAt(i) && item.charAt(i) <= 'z'){
				returnItem += Character.toUpperCase(item.charAt(i));
			}else{
				returnItem += item.charAt(i);
			}
		}
		
	}
	
	public boolean canConvert(){
		return true;
	}
	
}
