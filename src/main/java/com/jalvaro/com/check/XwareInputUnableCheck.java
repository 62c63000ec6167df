/*
 * Rejects a string that contains any character from XwareInputUnableTable's list; empty input
 * passes.
 */
package com.jalvaro.com.check;

public class XwareInputUnableCheck implements InputCheckInterface{

	private boolean FG;

	public XwareInputUnableCheck(){
		FG = true;
	}

	public boolean canCheck(String item) {

		char ch;
		for(int i = 0; i < item.length(); i++){
			ch = item.charAt(i);
			ableOtherInput(ch);
		}

		return FG;
	}

	/**
	 * Rebuilds the table string for each character and clears FG on a match; once FG is false, the
	 * inner loop is skipped for every remaining character.
	 */
	private boolean ableOtherInput(char ch) {

		XwareInputUnableTable xwareInputUnableTable = new XwareInputUnableTable();
		String unableStr = xwareInputUnableTable.getUnableList();

		char unableChar;

		for(int i = 0; i < unableStr.length() && FG; i++) {
			unableChar = unableStr.charAt(i);
			if(ch == unableChar){
				FG = false;
			}
		}

		return FG;
	}
}
