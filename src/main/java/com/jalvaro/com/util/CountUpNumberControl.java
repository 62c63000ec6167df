/*
 * Hands out sequential numbers for each category string and persists them in a file. One shared
 * instance keeps a table from each category to its last issued count, and getNumber increments
 * that count under the instance lock. startRead loads the counts from number.dat in the directory
 * named by FRAMEWORK_HOME in the properties.framework bundle, and endWrite writes the whole table
 * back. Calling startRead before issuing numbers lets the counts continue from the saved values,
 * and endWrite is needed to keep them.
 */
package com.jalvaro.com.util;

import com.jalvaro.com.apinterface.ErrMessageStaticValue;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.test.DebugMessage;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class CountUpNumberControl implements Serializable{
	
	private Hashtable pool = new Hashtable();
	private static CountUpNumberControl singleton = new CountUpNumberControl();
	private String COUNTUP_HOME;
	
	
	private CountUpNumberControl() {
		getPropatyFile();
	}
	
	public static CountUpNumberControl getInstance(){
	    return singleton;
	}
	
	/**
	 * Returns the category followed by the new count, zero-padded to retaSu digits. The first call
	 * for A with 3 gives A001 and the next gives A002. Padding never truncates, so a count of 1000
	 * gives A1000.
	 */
	public synchronized String getNumber(String syubetsu,int retaSu){

		Object count = pool.get(syubetsu);
		String kanriNumber="";
		ZeroPlus zeroPlus = new ZeroPlus();
		int nowNumber = 0;
		
		if(count != null){
			nowNumber = Integer.parseInt(count.toString());
			nowNumber++;
			kanriNumber = new StringBuffer(syubetsu).append(zeroPlus.getNumber(nowNumber,retaSu)).toString();
			pool.remove(syubetsu);
			pool.put(syubetsu,String.valueOf(nowNumber));
		}else{
			nowNumber = 1;
			kanriNumber = new StringBuffer(syubetsu).append(zeroPlus.getNumber(nowNumber,retaSu)).toString();
			pool.put(syubetsu,"1");
		}
		return kanriNumber;
	}
	
	public void endWrite()throws XwareSystemException{
		String key = "";
		
		try{
			// COUNTUP_HOME is joined directly to the file name, so the configured directory must
			// end with a path separator. Each line is written as key, tab, value.
			FileWriter fw = new FileWriter(new StringBuffer(COUNTUP_HOME).append("number.dat").toString());
			
			for(Enumeration i = pool.keys() ; i.hasMoreElements() ;){
				key = i.nextElement().toString();
            	String value = pool.get(key).toString();
            	fw.write(new StringBuffer(key).append("\t").append(value).append("\n").toString());
				DebugMessage.debug(new StringBuffer("output=").append(key).append(":").append(value).toString(),1);
			}
			fw.close();
		}catch(IOException ioe){
			ioe.printStackTrace();
			XwareComErr error =new XwareComErr();
			error.setItemNameList("number.data ファイル");
			error.setMessageID(ErrMessageStaticValue.FATAL_ERR);
			throw new XwareSystemException(error);
		}
	}

	
	public void startRead()throws XwareSystemException{
		String key = "";
		StringTokenizer st;

		try{
			FileReader fr = new FileReader(new StringBuffer(COUNTUP_HOME).append("number.dat").toString());
			BufferedReader br = new BufferedReader(fr);
			String inputLine = "";
			
			while((inputLine = br.readLine()) != null){
			    // Tokens are split on comma, newline, tab or space, so this reads the
			    // tab-separated lines endWrite produces. Each line needs at least two tokens, or
			    // nextToken throws. A loaded value replaces any count already in the table.
			    st = new StringTokenizer(inputLine,",\n\t ");
				key = st.nextToken();
				String value = st.nextToken();
				pool.put(key,value);
				DebugMessage.debug(new StringBuffer("input=").append(key).append(":").append(value).toString(),1);
			}
			br.close();
		}catch(IOException ioe){
			ioe.printStackTrace();
			XwareComErr error =new XwareComErr();
			error.setItemNameList("number.data ファイル");
			error.setMessageID("E000913");
			throw new XwareSystemException(error);
		}
	}

    private void getPropatyFile(){
		ResourceBundle bundle = ResourceBundle.getBundle("properties.framework");
		COUNTUP_HOME = bundle.getString("FRAMEWORK_HOME");
		DebugMessage.debug(COUNTUP_HOME,1);
	}
}
