package com.jalvaro.com.apinterface;

import com.jalvaro.com.test.DebugMessage;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Title:        ComSession
 * Description:   Saving informaton during access to AP
 *
 */

public class ComSession implements Serializable {

    /**
     * Container that save any data set in ap.
     */
    private Hashtable apSessionList;
    /**
     * Saving UserValue.
     */
    private UserValue userValue;
    /**
     * Saving error information.
     */
    private XwareComErr xwareComErr;
    /**
     * Saving inputted information.
     */
    private FormValue formValue;

    /**
     * xwareComErr starts non-null so BusinessApAbstract.setMessage can use it at once; userValue
     * and formValue start null.
     */
    public ComSession() {
        apSessionList = new Hashtable();
        xwareComErr = new XwareComErr();
    }

    public void setXwareComErr(XwareComErr xwareComErr) {
        this.xwareComErr = xwareComErr;
    }

    public XwareComErr getXwareComErr() {
        return xwareComErr;
    }

    public void setFormValue(FormValue formValue) {
        this.formValue = formValue;
    }

    public FormValue getFormValue(){
        return formValue;
    }

    public void setUserValue(UserValue userValue) {
        this.userValue = userValue;
    }

    public UserValue getUserValue() {
        return userValue;
    }

    /**
     * Save any data in container of ap.
     */
    public void setApSession(String sessionName, Object sessionObj) {
        // These logs run before the put, so they show the table without the new entry.
        DebugMessage.debug("ＳＰＡ数　＝ "+ apSessionList.size(), 1);
        DebugMessage.debug("ＳＰＡ　　＝ "+ apSessionList.toString(), 1);
        // Hashtable throws NullPointerException for a null name or value, and a repeated name
        // replaces the earlier entry.
        apSessionList.put(sessionName, sessionObj);
    }

    /**
     * Save any data in container of ap and change data to String.
     * @param sessionName,sessionInt
     */
    public void setApSession(String sessionName,int sessionInt){
        // Numeric overloads store the value's String form, which the typed getters parse back. For
        // example, setApSession("n", 5) stores "5" and getIntApSession("n") returns 5.
        apSessionList.put(sessionName,String.valueOf(sessionInt));
    }

    /**
     * Save any data in container of ap and  data to String.
     * @param sessionName,sessionLong
     */
    public void setApSession(String sessionName,long sessionLong){
        apSessionList.put(sessionName,String.valueOf(sessionLong));
    }

    /**
     * Save any data in container of ap and  data to String.
     * @param sessionName,sessionDouble
     */
    public void setApSession(String sessionName,double sessionDouble){
        apSessionList.put(sessionName,String.valueOf(sessionDouble));
    }

    /**
     * Get any data of ap in container.
     */
    public Object getApSession(String sessionName) {
        return apSessionList.get(sessionName);
    }

    /**
     * Get data of int type.
     */
    public int getIntApSession(String sessionName){
        // Works for any stored object whose toString parses as an int. A missing name throws
        // NullPointerException, and non-numeric text throws NumberFormatException.
        return Integer.parseInt(apSessionList.get(sessionName).toString());
    }

    /**
     * Get data of String type.
     */
    public String getStringApSession(String sessionName){
        // This is a cast, not a conversion. Values from the numeric overloads are Strings and
        // work, but other object types throw ClassCastException.
        return (String)apSessionList.get(sessionName);
    }

    /**
     * Get data of long type.
     */
    public long getLongApSession(String sessionName){
        return Long.parseLong(apSessionList.get(sessionName).toString());
    }

    /**
     * Get data of double type.
     */
    public double getDoubleApSession(String sessionName){
        return Double.parseDouble(apSessionList.get(sessionName).toString());
    }

    /**
     * Remove data of appointment ap in container.
     */
    public void remove(String sessionName){
        apSessionList.remove(sessionName);
    }

    /**
     * Remove all data of ap in container.
     */
    public void apClear(){
        apSessionList.clear();
    }

    /**
     * Remove data of all items in container.
     */
    public void clear() {
        // Unlike apClear, this also drops the user; xwareComErr and formValue are kept.
        apSessionList.clear();
        userValue = null;
    }

}
