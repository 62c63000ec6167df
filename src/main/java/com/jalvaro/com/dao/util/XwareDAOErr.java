/*
 * Serializable holder for one message ID string, which DAOException uses as its message. The
 * constructor and clear reset it to an empty string.
 */
package com.jalvaro.com.dao.util;

import java.io.Serializable;

public class XwareDAOErr
    implements Serializable{

/**
 * MessageID
 */
private String                              MessageID;

/**
 * Constructor
 */
    public XwareDAOErr() {
        clear();
    }


    /**
    * インスタンスクリア
    */
    public void clear(){
        MessageID = "";
    }

/**
 * Setter,Getter
 */
    public void setMessageID(String MessageID){
        this.MessageID = MessageID;
    }

    public String getMessageID(){
        return MessageID;
    }
}
