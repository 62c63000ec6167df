/*
 * Formats numbers as text with a comma between each group of three integer digits, so -1234567.89
 * becomes -1,234,567.89. Every public method turns its argument into a decimal string and passes
 * it to change. change strips a leading minus sign, splits off everything from the first dot,
 * inserts the commas into the integer part, and then puts the sign and fraction back.
 */
package com.jalvaro.com.util;

import java.math.BigDecimal;

/**
 *
 * 1234567.89 -> 1,234,567.89
 * -1234567.89 -> -1,234,567.89
 *
 * int -> String
 *
 * double->String
 * String ->String
 */

public class ChangeComma{
    private final int commaPlace=3;

    public ChangeComma(){

    }

    public String getCommaData(int receiveNumber){
        String workStringALL=String.valueOf(receiveNumber);
        return change(workStringALL);
    }
    public String getCommadata(long receivenumber){
        String workStringALL=String.valueOf(receivenumber);
        return change(workStringALL);
    }
    public String getCommadata(double receivenumber){
        // BigDecimal.toPlainString keeps the text free of exponent notation such as 1.0E7, which
        // String.valueOf(double) gives for large values and which change cannot group.
        String workStringALL=new BigDecimal(String.valueOf(receivenumber)).toPlainString();
        return change(workStringALL);
    }
    public String getCommadata(String receivenumber){
        return change(receivenumber);
    }
    private String change(String workStringALL){
        String workString;
        boolean markFlag=false;

        //頭に－付いている場合除いておく
        if(workStringALL.substring(0,1).equals("-")){
    		workString=workStringALL.substring(1);
    		markFlag=true;
        }else{
        	workString=workStringALL;
        	markFlag=false;
        }

        // .　で　小数点以下を分割
        int commaCharPlace=workString.indexOf(".");
        String afterComma="";
        if(commaCharPlace!=-1){
            afterComma	=workString.substring(commaCharPlace);
            workString	=workString.substring(0,commaCharPlace);
        }

        //,付けEdit
        int stringLength=workString.length();
        // Integer parts of three digits or fewer need no comma, so they are returned at once with
        // the sign and fraction restored.
        if(stringLength<=commaPlace){
            StringBuffer shortStringEditer=new StringBuffer(workString);
            if(markFlag){
                shortStringEditer.insert(0,"-").toString();
            }
            if(commaCharPlace!=-1){
                shortStringEditer.append(afterComma);
            }
            return shortStringEditer.toString();
        }
        int remainder=stringLength;
        int rate=0;
        StringBuffer stringEditer=new StringBuffer(workString);
        // remainder ends as the digit count of the leading partial group (0 to 2), and rate as the
        // number of full groups. For 1234567, remainder is 1 and rate is 2, so commas go at
        // offsets 1 and 5, giving 1,234,567.
        while(remainder>=commaPlace){
            remainder -=commaPlace;
            rate	+=1;
        }
        for(int i=0;i<=rate;i++){
            int endCounter=remainder+commaPlace*i;
            if(i!=rate){
                stringEditer=stringEditer.insert(endCounter+i,",");
            }
        }
        // When the length is a multiple of three, the first comma lands at offset 0 and is
        // removed, so 123456 becomes ,123,456 and then 123,456.
        if(remainder==0){
            stringEditer=stringEditer.delete(0,1);
        }

        if(markFlag){
            stringEditer.insert(0,"-").toString();
        }

        if(commaCharPlace!=-1){
            stringEditer.append(afterComma);
        }
        return stringEditer.toString();
    }

}
