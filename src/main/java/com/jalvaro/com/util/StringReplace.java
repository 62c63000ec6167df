/*
 * Replaces every occurrence of one substring with another; null, an empty string or a single space
 * is returned unchanged.
 */
package com.jalvaro.com.util;

public class StringReplace{

	public StringReplace(){
	}

	/**
	 * listの文字列を取り替えます。
	 * @param status リスト
	 * @param orgMoji 取り替える対象の文字列
	 * @param nowMoji取り替える文字列
	 * @return 取り替えた後の文字列
	 */
	public String getNewList(String status,String orgMoji,String nowMoji){
		StringBuffer sb;
		String result = "";
		int ai =0;
		int from =0;
		
		if(status != null && !status.equals("") && !status.equals(" ")){
			for(sb = new StringBuffer(status);;){	
				// Because the search resumes after the inserted text, replacement text that
				// contains orgMoji is not matched again, so aaa with a replaced by ba gives
				// bababa.
				ai = sb.toString().indexOf(orgMoji,from);
				if(ai != -1){
					sb.replace(ai,ai+orgMoji.length(),nowMoji);
					//置換後の文字列の後ろから検索を続ける
					from = ai+nowMoji.length();
				}else{
					break;	
				}		
			}
				result = sb.toString();
		}else{
				result = status;
		}	
		return result;
	}
}
