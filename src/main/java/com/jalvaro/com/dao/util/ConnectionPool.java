/*
 * Keeps one shared set of JDBC connections for the whole process. dbinfo copies the settings from
 * DAOInfoValue, and then initializePool loads the driver and opens `size` connections.
 * getConnection hands out a free connection; when none is free it grows the pool up to maxsize,
 * and at maxsize it waits for a release. releaseConnection marks a connection free and wakes any
 * waiters. The public pool operations lock on the singleton. selectConnection leaves its pick in
 * the pcon field, and realGetConnection uses that pick, so the two calls must run back to back
 * under the same lock.
 */
package com.jalvaro.com.dao.util;

import com.jalvaro.com.dao.adapter.DAOInfoValue;
import com.jalvaro.com.dao.adapter.DAOMessageValue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ConnectionPool{

    //Singleton
    private static ConnectionPool singleton = new ConnectionPool();

    //ドライバ名
    private String  driver   = "";

    //アクセスURL
    private String  url      = "";

     /** ユーザ名
     */
    private String  username = "";

     /** パスワード
     */
    private String  password = "";

     /** コネクションプールのデフォルトサイズ
     */
    private int     size     = 0;

     /** コネクションプールの最大サイズ
     */
    private int     maxsize  = 0;

     /** 処理待ちを発生させた場合の待ち時間
     */
    private int     waiteTime= 0;

     /** 処理待ちの最大回数
     */
    private int     waiteNum = 0;

     /** コネクションプール
     */
    private List    pool     = null;

     /** PooledConnection
     */
    private PooledConnection pcon = null;

     /** コンストラクタ
     */
    private ConnectionPool(){
    }


     /**
     * インスタンスを取得します
     * @return ConnectionPool
     */
    public static ConnectionPool getInstance() {
        // Every caller gets the same instance, which is created at class load; its settings stay
        // empty or zero until dbinfo runs.
        return singleton;
    }

     /** データベース定義メソッド
     */
    public void dbinfo() {
        // Must run before initializePool, because the checks there read these fields.
        this.driver   = DAOInfoValue.DRIVER;
        this.url      = DAOInfoValue.URL;
        this.username = DAOInfoValue.USERNAME;
        this.password = DAOInfoValue.PASSWORD;
        // parseInt throws NumberFormatException if a configured value is not an integer, and this
        // happens before any connection is opened.
        this.size     = Integer.parseInt(DAOInfoValue.SIZE);
        this.maxsize  = Integer.parseInt(DAOInfoValue.MAXSIZE);
        this.waiteTime= Integer.parseInt(DAOInfoValue.WAITETIME);
        this.waiteNum = Integer.parseInt(DAOInfoValue.WAITENUM);
    }

     /**
     * 新しいコネクションを作成します。
     * 接続に失敗した場合は DAOException を発生させます。
     */
    private Connection createConnection() throws DAOException {

        /** コネクションの作成  */
        try {
            // Each call opens a new physical connection. A SQLException is replaced by a
            // DAOException with CONNECTIONPOOL_ERR and is not attached to it.
            return DriverManager.getConnection(this.url, this.username, this.password);
        }catch (SQLException ex){
            XwareDAOErr xde = new XwareDAOErr();
            xde.setMessageID(DAOMessageValue.CONNECTIONPOOL_ERR);
            throw new DAOException(xde);
        }
    }

    /**
     * コネクションプールの初期化メソッド
     * @throws DAOException
     */
    public synchronized void initializePool() throws DAOException{

        // The fields start as empty strings, not null, so these two checks only reject a null that
        // dbinfo copied in.
        if(this.driver == null){
            XwareDAOErr xde = new XwareDAOErr();
            xde.setMessageID(DAOMessageValue.CONNECTIONPOOL_ERR);
            throw new DAOException(xde);
        }

        if(this.url == null){
            XwareDAOErr xde = new XwareDAOErr();
            xde.setMessageID(DAOMessageValue.CONNECTIONPOOL_ERR);
            throw new DAOException(xde);
        }

        // size must be at least 1 and maxsize at least size; for example, size 5 with maxsize 3 is
        // rejected.
        if(this.size < 1){
            XwareDAOErr xde = new XwareDAOErr();
            xde.setMessageID(DAOMessageValue.CONNECTIONPOOL_ERR);
            throw new DAOException(xde);
        }

        if(this.maxsize < this.size){
            XwareDAOErr xde = new XwareDAOErr();
            xde.setMessageID(DAOMessageValue.CONNECTIONPOOL_ERR);
            throw new DAOException(xde);
        }

        Connection      con;

        try{
            //ドライバのロードを行う
            Class.forName(this.driver);

            // A second call appends another `size` connections to the existing list, because pool
            // is never cleared here.
            for(int x = 0; x < size; x++){

                con = createConnection();
                if(con != null){
                    pcon = new PooledConnection(con);
                    addConnection(pcon);
                }
            }
        }catch(java.lang.ClassNotFoundException cnfe){
           XwareDAOErr xde = new XwareDAOErr();
           xde.setMessageID(DAOMessageValue.CONNECTIONPOOL_ERR);
           throw new DAOException(xde);
        }catch(Exception e){
           // Any other failure, including a DAOException from createConnection, is rethrown as a
           // new DAOException; connections opened before the failure stay in the pool.
           XwareDAOErr xde = new XwareDAOErr();
           xde.setMessageID(DAOMessageValue.CONNECTIONPOOL_ERR);
           throw new DAOException(xde);
        }
    }

    /**
     * プールにコネクションを追加するメソッド
     */
    private void addConnection(PooledConnection value){

        if(pool == null){
            // Created lazily with capacity `size`; noConnectionCreate later grows it past that.
            pool = new ArrayList(size);
        }

        pool.add(value);
    }

    /**
     * 使用済みのコネクションを開放するメソッド
     */
   public synchronized void releaseConnection(Connection con){

        for (int x = 0; x < pool.size(); x++) {
            PooledConnection pcon = (PooledConnection)pool.get(x);

            // Matches by reference, so a connection that did not come from this pool is ignored
            // without error.
            if(pcon.getConnection() == con){
                pcon.setInUse(false);
                // Wakes the threads blocked in wait() in getConnection so they rescan for a free
                // entry.
                notifyAll();
                break;
            }
        }
    }

    /** コネクションの取得を行うメソッド
     */
    public synchronized Connection getConnection() throws DAOException{
        boolean                 isFree  = true;

        if(selectConnection()){
            return realGetConnection();
        }

        // At maxsize the caller waits; below it the pool grows by one. With size 2 and maxsize 4
        // and all connections busy, the third and fourth requests each open a new connection, and
        // the fifth waits.
        if(maxsize == pool.size()){
            isFree = selectConnection();
            int counter = 0;
            // counter is checked before each wait, so waiteNum 3 allows two waits of waiteTime ms
            // and throws on the third pass.
            while(!isFree){
                counter++;
                if(counter == waiteNum){
                    XwareDAOErr xde = new XwareDAOErr();
                    xde.setMessageID(DAOMessageValue.CONNECTIONPOOL_ERR);
                    throw new DAOException(xde);
                }

                // A waiteTime of 0 makes wait block until notifyAll rather than time out.
                try{
                    // 待つ間はロックを離し、releaseConnection() がコネクションを返せるようにする
                    wait(waiteTime);
                }
                catch(InterruptedException ie){
                    // An interrupt ends the wait and surfaces as a DAOException.
                    XwareDAOErr xde = new XwareDAOErr();
                    xde.setMessageID(DAOMessageValue.CONNECTIONPOOL_ERR);
                    throw new DAOException(xde);
                }

                isFree = selectConnection();

            }

            return realGetConnection();
        }

        else{
            return noConnectionCreate();
        }
    }

    /** 空いたコネクションを選択します
     */
    private boolean selectConnection(){

        // Scans from index 0, so the lowest-index free connection is chosen.
        for (int x = 0; x < pool.size(); x++) {
            pcon = (PooledConnection)pool.get(x);
            if(!pcon.inUse()){
                return true;
            }
        }

        return false;
    }

    /** 選択済みのコネクションを使用中にして返します
     */
    private Connection realGetConnection(){
        // Relies on pcon having been set by the selectConnection call just before, inside the same
        // lock.
        pcon.setInUse(true);
        return pcon.getConnection();
    }

    /** コネクションをこの場で作成します
     */
    private Connection noConnectionCreate() throws DAOException{
        // This local pcon shadows the field, so the field's current selection is left unchanged.
        PooledConnection pcon = null;
        Connection con = createConnection();
        pcon = new PooledConnection(con);
        pcon.setInUse(true);
        // Added connections are never removed, so the list stays at up to maxsize entries.
        pool.add(pcon);
        return pcon.getConnection();
    }

    /** 保持しているすべてのコネクションを閉じます
     */
    public synchronized void emptyPool(){
        // Closed entries stay in the list with their in-use flags unchanged.
        for(int x = 0; x < pool.size(); x++){
            PooledConnection pcon = (PooledConnection)pool.get(x);
            if(!pcon.inUse()){
                pcon.close();
            }else{
                // For an in-use connection it sleeps 3000 ms while still holding the lock, so
                // releaseConnection cannot run meanwhile, and then closes the connection anyway.
                // If interrupted, that connection is left open and the loop goes on.
                try{
                    Thread.sleep(3000);
                    pcon.close();
                }
                catch(InterruptedException ie){
                    System.err.println(ie.getMessage());
                }
            }
        }
    }

}
