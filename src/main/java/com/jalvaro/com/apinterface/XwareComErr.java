/*
 * Holds one error code and the names of items tied to it. The list only grows through
 * setItemNameList, and clear resets both to an empty code and an empty list.
 */
package com.jalvaro.com.apinterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Title:        XwareComErr
 * Description: Saving error information.
 *
 */

public class XwareComErr implements Serializable  {

    /**
     * MessageID(error code).
     */
    private String MessageID ;

    /**
     * ItemName that caused error.
     */
    private List ItemNameList = new ArrayList() ;

    /**
     * Constructor.
     */
    public XwareComErr() {
        clear() ;
    }

    /**
     * Initialization.
     */
    public void clear() {
        MessageID = "" ;
        ItemNameList.clear() ;
    }

    /**
     * Initilaize ItemList.
     */
    public void itemClear(){
        ItemNameList.clear() ;
    }

    public String getMessageID()                  { return MessageID ;     }
    public void   setMessageID( String MessageID) { this.MessageID = MessageID ; }

    public List getItemNameList()                  { return ItemNameList ; }
    /**
     * Appends rather than replaces, so repeated calls collect several item names until clear or
     * itemClear runs.
     */
    public void   setItemNameList( String itemName)  { ItemNameList.add(itemName) ; }

}
