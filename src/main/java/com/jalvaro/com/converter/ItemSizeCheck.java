/*
 * Checks a string's length against a limit given by setCheckItem: type 0 requires exactly itemSize
 * characters, and any other type allows at most itemSize.
 */
package com.jalvaro.com.converter;

public class ItemSizeCheck {

	private String item;
	private int itemSize;
	private int itemType;
	private boolean FG;

	public ItemSizeCheck(){
		Clear();
	}

	public void setItem(String item){
		this.item = item;
	}

	public void setCheckItem(int itemSize, int itemType){
		this.itemSize = itemSize;
		this.itemType = itemType;
	}

	public boolean canCheck(){
		if(itemType == 0){
			FG = itemSizeEqualCheck();
		}else{
			FG = itemSizeikaCheck();
		}

		return FG;
	}

	private boolean itemSizeEqualCheck(){
		if(item.length() == itemSize){
			return true;
		}else{
			return false;
		}
	}

	private boolean itemSizeikaCheck(){
		if(item.length() <= itemSize){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * With the defaults of size 0 and type 0, only the empty string passes until setCheckItem is
	 * called.
	 */
	private void Clear(){
		item = "";
		itemSize = 0;
		itemType = 0;
		FG = true;
	}

}
