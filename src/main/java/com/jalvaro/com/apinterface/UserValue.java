package com.jalvaro.com.apinterface;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Title:        UserValue
 * Description:   Saving user's information for each user.
 *
 */
public class UserValue implements Serializable{

    /**
     * Container for saving user's lock information.
     */
    private Hashtable statusTable;

    /**
     * Public fields with only Java defaults: null strings, login_flag false and roleControl null.
     */
    public String userID;
    public String userName;
    public boolean login_flag;
    public RoleControl roleControl ;

    public UserValue(){
        statusTable = new Hashtable();
    }

    /**
     * Returns null for an unknown name. The cast cannot fail, because setStatusTable stores only
     * UserStatusAbstract values.
     */
    public UserStatusAbstract getStatusTable(String name){
        return (UserStatusAbstract)statusTable.get(name);
    }

    public void setStatusTable(String name,UserStatusAbstract userStatus){
        statusTable.put(name,userStatus);
    }

}
