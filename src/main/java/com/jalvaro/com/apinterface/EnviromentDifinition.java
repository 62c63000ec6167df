package com.jalvaro.com.apinterface;

/**
 * Title:        EnviromentDifinition
 * Description:   Define enviroment information.
 *
 */
public class EnviromentDifinition {

    /**
     * Status of ArrayList pooling AP instance.
     */
    static public final boolean ActionPooling = true;
    /**
     * Status of Hashtable pooling Contents instance.
     */
    static public final boolean ContentsPooling = true;

    /**
     * static final boolean constants are inlined into the code that reads them, so changing one
     * needs those callers recompiled.
     */
    static public final boolean EnviromentInfoPooling = true;
}
