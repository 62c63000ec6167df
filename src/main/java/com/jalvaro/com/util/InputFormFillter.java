/*
 * Reads a request parameter, re-decodes its ISO-8859-1 bytes with the JISAutoDetect charset, and
 * HTML-escapes the result; a missing parameter gives an empty string.
 */
package com.jalvaro.com.util;

import java.io.IOException;

import javax.servlet.ServletRequest;

public class InputFormFillter{
	
	public String fillter(ServletRequest req,String itemName) throws IOException{
		String result = "" ;
			
		if(req.getParameter(itemName)!=null){
			result=new String(req.getParameter(itemName).getBytes("8859_1"),"JISAutoDetect");
			StringChange stringChange = new StringChange();
			result = stringChange.vaildHtml(result);
		}else{
			result="";
		}
						
		return result;
	}
}
