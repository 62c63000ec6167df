package com.jalvaro.com.util;

/**
 * 文字列を変更
 *
 * 例) “<” は “&lt;”
 *
 * で書き込み
 *
 */
public class StringChange{
	
	public StringChange(){
	}

	/**
	 * 文字列を変更
	 * @param original 元の文字列
	 * @return string 変更される文字列
	 */
	public String vaildHtml(String original){
		// null returns "". Because every '&' is escaped, existing entities are escaped again:
		// "&lt;" becomes "&amp;lt;".
		if(original == null){
			original="";
		}else{
			// The capacity is a start size only; the escapes make the result longer.
			StringBuffer strBuffer = new StringBuffer(original.length());
			for(int i=0; i < original.length(); i++){
				char next = original.charAt(i);
				if(next == '>'){
					strBuffer.append("&gt;"); //$NON-NLS-1$
				}else if(next == '<'){
					strBuffer.append("&lt;"); //$NON-NLS-1$
				}else if(next == '&'){
					strBuffer.append("&amp;"); //$NON-NLS-1$
				}else if(next == '"'){
					strBuffer.append("&quot;"); //$NON-NLS-1$
				}else if(next == '\''){
					strBuffer.append("&#39;"); //$NON-NLS-1$
				}else {
					strBuffer.append(next);
				}
			}
			return strBuffer.toString();
		}
		return original;
	}
}
