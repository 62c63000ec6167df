package com.jalvaro.com.apinterface;

import java.util.ResourceBundle;

/**
 * The values are read once, when the class initializes the singleton; later edits to the
 * properties are not seen by this instance.
 */
public class FrameworkParam {
    /**
     * singleton instance
     */
    private static FrameworkParam singleton = new FrameworkParam();
    
    /**
     * home directory of Framework
     */
    private String homeDir;

    /**
     * Super User ID
     */
    private String superUser_id;

    /**
     * Super User Password
     */
    private String superUser_password;

    /**
     * constructor
     */
    private FrameworkParam(){
        init();
    }

    /**
     * initialize parameters
     */
    synchronized private void init() {
        // Loaded from properties/framework on the classpath. A missing bundle or key throws
        // MissingResourceException during class initialization, which surfaces as
        // ExceptionInInitializerError on first use.
        ResourceBundle bundle = ResourceBundle.getBundle("properties.framework");
        homeDir = bundle.getString("FRAMEWORK_HOME");
        superUser_id = bundle.getString("SUPERUSER_ID");
        superUser_password = bundle.getString("SUPERUSER_PASSWORD");
    }

    /**
     * gets home directory of Framework
     *
     */
    public static String getHomeDir(){
        return singleton.homeDir;
    }
    
    /**
     * gets Super User ID
     *
     */
    public static String getSuperUserID(){
        return singleton.superUser_id;
    }

    /**
     * gets Super User Password
     *
     */
    public static String getSuperUserPassword(){
        return singleton.superUser_password;
    }
}
