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

	private boolean ableOtherInput(char ch) {

		XwareInputUnableTable xwareInputUnableTable = new XwareInputUnableTable();
		String ableStr = xwareInputUnableTable.getAbleList();

		char ableChar;

		for(int i = 0; i < ableStr.length() && FG; i++) {
			ableChar = ableStr.charAt(i);
			if(ch == ableChar){
				FG = false;
			}
		}

		return FG;
	}
}
