package com.jalvaro.com.util;

import java.io.IOException;

import javax.servlet.ServletRequest;

public class InputFormFillter{
	
	public String fillter(ServletRequest req,String itemName) throws IOException{
		String ok = "" ;
			
		if(req.getParameter(itemName)!=null){
			ok=new String(req.getParameter(itemName).getBytes("8859_1"),"JISAutoDetect");
			StringChange stringChange = new StringChange();
			ok = stringChange.vaildHtml(ok);
		}else{
			ok="";
		}
						
		return ok;
	}
}
