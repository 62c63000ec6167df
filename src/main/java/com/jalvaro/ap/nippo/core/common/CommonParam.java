/*
 * Holds two public string constants, DOWNLORD_VALUE and DEFAULT_DATE.
 */
package com.jalvaro.ap.nippo.core.common;

public class CommonParam {
    public static final String DOWNLORD_VALUE
            = "downloadValue";
    public static final String DEFAULT_DATE
            = "00010101";
}
