/*
 * One validation rule: canCheck returns true when the given string passes it.
 */
package com.jalvaro.com.check;

public interface InputCheckInterface {

  public boolean canCheck(String Str);

}
