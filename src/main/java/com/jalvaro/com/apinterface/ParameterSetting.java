package com.jalvaro.com.apinterface;

/**
 * The path ends with a separator so callers can append file names directly.
 */
public class ParameterSetting {

    /**
     * Defines the home directory of Xware.
     */
    static public final String XWARE_HOME = "C:\\works\\eclipse\\workspace\\okapi\\data\\";

}
