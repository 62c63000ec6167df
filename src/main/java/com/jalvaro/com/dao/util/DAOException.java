/*
 * Checked exception that carries an XwareDAOErr and uses its message ID as the message; with the
 * no-argument constructor, getXwareDAOErr returns null.
 */
package com.jalvaro.com.dao.util;

public class DAOException extends Exception{

    private XwareDAOErr xwareDAOErr;

    public DAOException(){
    }

    public DAOException(XwareDAOErr xwareDAOErr){
        super(xwareDAOErr.getMessageID());
        this.xwareDAOErr = xwareDAOErr;
    }

    public XwareDAOErr getXwareDAOErr(){
        return this.xwareDAOErr;
    }
}
