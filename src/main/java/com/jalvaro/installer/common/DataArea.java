/*
 * Keeps one key/value store shared across the installer. There is a single instance, created
 * eagerly and reached only through getInstance. Its synchronized setData and getData build the
 * Hashtable on first use.
 */
package com.jalvaro.installer.common;

import java.util.Hashtable;

/**
 * DataArea
 * プログラム間でデータをやり取りしたい場合に使用する
 * シングルトン
 */
public class DataArea{
    private static DataArea singleton = new DataArea();
    private DataArea() {}

    public static DataArea getInstance(){
        return singleton;
    }

    /******* 定義部 ******************************/

    private Hashtable data;



    /******* メソッド部 **************************/
    public synchronized void setData(String key, Object obj){
        if(data == null){
            data = new Hashtable();
        }
        data.put(key, obj);
    }

    public synchronized Object getData(String key){
        if(data == null){
            data = new Hashtable();
        }
        // A key that was never set returns null.
        return(data.get(key));
    }


}
