/*
 * Serializable error holder carrying one message ID. The ID is an empty string after construction
 * or clear() until setMessageID changes it.
 */
package com.jalvaro.ap.nippo.core.common;

import java.io.Serializable;

public class NippoErr
        implements Serializable {
    private String messageID;

    public NippoErr() {
        clear();
    }

    public void clear() {

        this.messageID = "";
    }

    public String getMessageID() {
        return messageID;
    }


    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

}
