/*
 * Matches an item against a style pattern one character at a time: '#' needs a digit, '%' needs an
 * ASCII letter, and any other character must appear literally.
 */
package com.jalvaro.com.check;

public class NumberStyleCheck {

	private String style;
	private String item;
	private boolean FG;

	public NumberStyleCheck(){
		this.style = "";
		this.item = "";
		this.FG = true;
	}

	public void setStyle(String style){
		this.style = style;
	}

	public void setItem(String item){
		this.item = item;
	}

	public void compareCheck(){

		InputCheck IC = new InputCheck();

		// Unequal lengths fail at once, so the loop below never runs.
		if(style.length() == item.length()){
		}else{
			FG = false;
		}

		// Example: style "##-%" with "12-a" passes, while "12-3" fails at index 3.
		for(int i = 0; style.length() > i && FG; i++){
			IC.setItem(String.valueOf(item.charAt(i)));
			if(style.charAt(i) == '#'){
				IC.setInputCheck(new NumericCheck());
			}else if(style.charAt(i) == '%'){
				IC.setInputCheck(new AlphabeticCheck());
			}else{
				// A literal position sets no rule, so IC still reports true from setItem's reset
				// and only this comparison decides.
				if(item.charAt(i) != style.charAt(i)){
					FG = false;
				}
			}

			if(FG){
				FG = IC.canCheckItem();
			}
		}
	}

	public boolean getResult(){
		return FG;
	}
}
