package com.jalvaro.com.apinterface;

/**
 * Title:        BusinessAbstract
 * Description:   Superclass of BusinessAp.
 *
 */

public abstract class BusinessApAbstract {

    /**
     * Input data.
     */
    protected FormValue inputValue;
    /**
     * Output data.
     */
    protected FormValue outputValue;
    /**
     * Container that store data from DB temporary.
     */
    protected FormValue dbValue;
    /**
     * Used for storing ErrMessageID.
     */
    protected String messageID;
    /**
     * Input data item name.
     */
    protected String messageItem;
    /**
     * Output screen name.
     */
    protected String dispatcherPage;
    /**
     * Information storing area shared with the framework.
     */
    protected ComSession comSession;

    /**
     * Keeps the caller's FormValue references, so the hook methods fill outputValue in place and
     * apEnd returns that same object.
     */
    public void apInit(FormValue inputValue, FormValue outputValue){
        this.inputValue = inputValue;
        this.outputValue = outputValue;
    }

    /**
     * Must be called before apEnd, because setMessage reads comSession without a null check.
     */
    public void setComSession(ComSession comSession){
        this.comSession = comSession;
    }

    /**
     * Each hook does nothing by default. A subclass overrides only the steps it needs, and apMain
     * calls them in a fixed order.
     */
    protected void inputCheck() throws XwareSystemException, XwareApException, XwareWarningException  {}
    protected void dbEdit() throws XwareSystemException, XwareApException, XwareWarningException  {}
    protected void dbExtentEdit() throws XwareSystemException, XwareApException, XwareWarningException  {}
    protected void dbAccess() throws XwareSystemException, XwareApException, XwareWarningException {}
    protected void outputEdit() throws XwareSystemException, XwareApException, XwareWarningException {}
    protected void outputExtentEdit() throws XwareSystemException, XwareApException, XwareWarningException {}
    protected void settingMessage() throws XwareSystemException, XwareApException, XwareWarningException {}

    /**
     * Calling each methods included in during begin.
     */
    public void apMain() throws XwareSystemException, XwareApException, XwareWarningException {
        // An exception from any step skips all later steps, so each hook can assume the earlier
        // ones completed.
        inputCheck();           //Checking input data.
        dbEdit();               //Editing input data and retrieved data from DB.
        dbExtentEdit();         //Extended editing of input data and retrieved data from DB.
        dbAccess();             //Updating input data.
        outputEdit();           //Editing input data,retrived data from DB and prosessed data.
        outputExtentEdit();     //Extended editing of output data.
        settingMessage();       //Makeing message.
    }

    /**
     * Getting ComSession.
     */
    public ComSession getComSession() {
        return comSession;
    }

    /**
     * Return setting of output data.
     * After this,Setting comSession.
     */
    public FormValue apEnd() {
        setMessage();       //Setting comSession.
        return outputValue; //Return setting of output data to framework.
    }

    /**
     * Getting forwarding name.
     * Returns an empty string if there is no forwarding name.
     */
    public String getDispatcherPage(){
        // A null page is replaced once with "" and stored, so callers never receive null.
        if(dispatcherPage == null){
            dispatcherPage = "";
        }
        return dispatcherPage;
    }

    /**
     * Setting comSession
     */
    private void setMessage() {
        // Item names are appended to the session's existing list rather than replacing it. A null
        // messageID leaves any earlier ID in place.
        XwareComErr cce = comSession.getXwareComErr();
        if (messageItem != null) {
            cce.setItemNameList(messageItem);
        }
        if (messageID != null) {
            cce.setMessageID(messageID);
        }
        comSession.setXwareComErr(cce);
    }

}
