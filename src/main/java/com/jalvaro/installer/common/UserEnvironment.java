/*
 * Holds environment values in one process-wide store with a single eagerly built instance. Its
 * synchronized setData and getData create the Hashtable on the first call, so a read before any
 * write returns null instead of failing.
 */
package com.jalvaro.installer.common;

import java.util.Hashtable;

/**
 * UserEnvironment
 * インストーラからアクセスするUserEnvironmentを設定する。
 */
public class UserEnvironment {
    /******* 定義部 ******************************/
    private static UserEnvironment singleton = new UserEnvironment();
    private UserEnvironment() {
    }

    /******* 定義部 ******************************/
    private Hashtable data;


    /******* メソッド部 **************************/
    public static UserEnvironment getInstance(){
        return singleton;
    }

    public synchronized void setData(String key, Object obj){
        if(data == null){
            data = new Hashtable();
        }
        // Hashtable.put throws NullPointerException on a null key or value, so callers must not
        // store null.
        data.put(key, obj);
    }

    public synchronized Object getData(String key){
        if(data == null){
            data = new Hashtable();
        }
        return(data.get(key));
    }

}
