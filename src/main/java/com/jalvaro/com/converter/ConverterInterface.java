/*
 * Converter contract: setItem parses and validates the input, and canConvert reports whether that
 * succeeded.
 */
package com.jalvaro.com.converter;

public interface ConverterInterface {

	public void setItem(String str);
	public boolean canConvert();

}
