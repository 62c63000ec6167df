/*
 * Builds random passwords from lowercase letters and numbers drawn with SecureRandom. getPassword
 * draws seven values from 0 to 25. It maps five of them to letters through getAlphabet and appends
 * the other two as decimal numbers, in the pattern letter, number, letter, letter, number, letter,
 * letter.
 */
package com.jalvaro.com.util;

import java.security.SecureRandom;
import java.util.Random;

/**
 * ランダムでパスワード生成
 */
public class PasswordGenerator{
    
    public String getPassword(){
        Random rnd 		= new SecureRandom();
        String str_1 	= getAlphabet(rnd.nextInt(26));
        int num_1 		= rnd.nextInt(26);
        String str_2 	= getAlphabet(rnd.nextInt(26));
        String str_3 	= getAlphabet(rnd.nextInt(26));
        int num_2 		= rnd.nextInt(26);
        String str_4 	= getAlphabet(rnd.nextInt(26));
        String str_5 	= getAlphabet(rnd.nextInt(26));
        // Each number takes one or two digits, so the password is 7 to 9 characters long. Letter
        // indices 0, 1, 2, 3 and 4 with numbers 7 and 12 give a7bc12de.
        String password = new StringBuffer(str_1).append(num_1).append(str_2).append(str_3).append(num_2).append(str_4).append(str_5).toString();
    	return password;
    }
    
    /**
     * Maps 0 to 25 onto a to z in order, and any other value gives x. getPassword only passes
     * results of nextInt(26), which lie in 0 to 25.
     */
    private String getAlphabet(int alphabet){
        String return_string="";
        switch(alphabet){
            case 0	:
            	return_string="a"; break;
            case 1	:
            	return_string="b"; break;
            case 2	:
            	return_string="c"; break;
            case 3	:
            	return_string="d"; break;
            case 4	:
            	return_string="e"; break;
            case 5	:
            	return_string="f"; break;
            case 6	:
            	return_string="g"; break;
            case 7	:
            	return_string="h"; break;
            case 8	:
            	return_string="i"; break;
            case 9	:
            	return_string="j"; break;
            case 10	:
            	return_string="k"; break;
            case 11	:
            	return_string="l"; break;
            case 12	:
            	return_string="m"; break;
            case 13	:
            	return_string="n"; break;
            case 14	:
            	return_string="o"; break;
            case 15	:
            	return_string="p"; break;
            case 16	:
            	return_string="q"; break;
            case 17	:
            	return_string="r"; break;
            case 18	:
            	return_string="s"; break;
            case 19	:
            	return_string="t"; break;
            case 20	:
            	return_string="u"; break;
            case 21	:
            	return_string="v"; break;
            case 22	:
            	return_string="w"; break;
            case 23	:
            	return_string="x"; break;
            case 24	:
            	return_string="y"; break;
            case 25	:
            	return_string="z"; break;
            default : return_string="x";                
        }
        return return_string;
    }
}
