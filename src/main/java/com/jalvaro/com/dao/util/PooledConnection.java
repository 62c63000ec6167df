/*
 * Pairs one JDBC connection with an in-use flag that the pool sets and reads. The flag is only
 * stored here, and close ends the underlying connection.
 */
package com.jalvaro.com.dao.util;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * コネクションプールで管理するコネクションです。
 * コネクションと使用中フラグを保持します。
 */
public class PooledConnection{

     /** コネクション
     */
    private Connection connection = null;

     /** 使用中フラグ
     */
    private boolean    inUse      = false;

    public PooledConnection(Connection connection){
        this.connection = connection;
    }

    public Connection getConnection(){
        return connection;
    }

    public boolean inUse(){
        return inUse;
    }

    public void setInUse(boolean inUse){
        this.inUse = inUse;
    }

     /** コネクションをクローズします
     */
    public void close(){
        try{
            // An SQLException from close is swallowed, so callers cannot tell whether closing
            // failed.
            connection.close();
        }catch(SQLException ex){
        }
    }
}
