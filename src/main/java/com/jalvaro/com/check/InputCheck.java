/*
 * Runs one or more InputCheckInterface rules against a stored item and ANDs their results: call
 * setItem first, then setInputCheck once per rule, then canCheckItem.
 */
package com.jalvaro.com.check;

public class InputCheck {

	protected InputCheckInterface ICI;
	protected boolean FG;
	protected String item;

	public InputCheck(){
	}

	public void setItem(String item){
		clear();
		this.item = item;
	}

	public void setInputCheck(InputCheckInterface ICI){
		this.ICI = ICI;
		execute();
	}

	protected void execute(){
		// Once a rule fails, later rules are skipped; without a prior setItem FG is still false,
		// so no rule runs and the result stays false.
		if(FG){
			FG = ICI.canCheck(item);
		}
	}

	public boolean canCheckItem() {
		return FG;
	}

	protected void clear(){
		ICI = null;
		FG = true;
		item = "";
	}

}
