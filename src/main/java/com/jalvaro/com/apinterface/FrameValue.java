package com.jalvaro.com.apinterface;

/**
 * Title:        FrameWork
 * Description:   record information concerning form and frame.
 *
 */

public class FrameValue{

    /**
     * Container for storing FormValue into Form.
     * For index matching with FormName.
     */
    public FormValue  inputValue;
    /**
     * Container for storing FormValue into Form.
     * For index matching with FormName.
     */
    public FormValue  outputValue;
    /**
     * The class to which processing is returned.
     */
    public String newClass;
    /**
     * Destination of transition.
     */
    public String transition;
    /**
     * Input form PageName.
     */
    public String inputPageName;
    /**
     * Session information.
     */
    public ComSession comSession;
    /**
     * errMessageID.
     */
    public String errMessage;

}
