package com.jalvaro.com.apinterface;

import java.io.Serializable;

/**
 * Title:        Framework
 * Description:   Exchange information between ap class and framework class.
 *
 */

public class ApFrameworkComSession implements Serializable {

    /**
     * Public fields with no accessors; callers read and write them directly, and they default to
     * null and 0.
     */
    public String applicationID;
    public String pageName;
    public String pageTransition;

    /**
     * Counting of APs number.
     */
    public int updateCounter;
}
