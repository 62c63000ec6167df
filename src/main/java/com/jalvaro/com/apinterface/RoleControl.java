package com.jalvaro.com.apinterface;

/**
 * Title:        RoleControl
 * Description:   hold roll of each page.
 *
 */

public class RoleControl {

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
