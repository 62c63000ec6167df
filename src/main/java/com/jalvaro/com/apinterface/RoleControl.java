package com.jalvaro.com.apinterface;

import java.io.Serializable;

/**
 * Title:        RoleControl
 * Description:   hold roll of each page.
 *
 */

public class RoleControl implements Serializable {

    /**
     * Null until setRole is called; no default role is set.
     */
    private String roleName;

    public RoleControl(){
    }

    public String getRole(){
        return roleName;
    }

    public void setRole(String roleName){
       this.roleName =roleName;
    }

}
