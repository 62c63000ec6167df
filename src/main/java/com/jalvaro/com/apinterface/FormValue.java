/*
 * Stores named form items in a Hashtable and reads them back converted to int, long, double,
 * String or Calendar. Numeric setters store decimal text, which the typed getters parse back. A
 * Calendar item read as String or int is rendered as yyyyMMdd. A FormValue can also hold a list of
 * other FormValues: setValueList supplies it and setIndex picks the row that the ...FormValue
 * getters and canGetFormValue read, so setIndex must be called before each row is read.
 */
package com.jalvaro.com.apinterface;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * Title:        FormValue
 * Description:   Save information inputted through screen,storeing data getted from DB.
 *
 */
public class FormValue{

    /**
     * Row of formValueList read by the ...FormValue getters; starts at 0 and is not checked
     * against getSize().
     */
    private int index = 0;
    private Hashtable itemTable = new Hashtable();
    private List formValueList;

    //item set
    public void setItem(String name, Calendar item){
        // Hashtable refuses null values, so a null Calendar is stored as an empty string instead.
        if(item == null){
            setItemCommon(name, "");
        }else{
            setItemCommon(name, item);
        }
    }
    public void setItem(String name,String item){
        // Same null-to-empty rule as the Calendar setter, since Hashtable refuses null values.
        if(item == null){
            setItemCommon(name,"");
        }else{
            setItemCommon(name,item);
        }
    }

    /**
     * Numbers are stored as their decimal text, e.g. 42 becomes "42", and are parsed again by
     * getInt, getLong or getDouble.
     */
    public void setItem(String name, int item){
    	setItemCommon(name, String.valueOf(item));
    }

    public void setItem(String name, double item){
    	setItemCommon(name, Double.toString(item));
    }

    public void setItem(String name,long item){
    	setItemCommon(name,Long.toString(item));
    }

    public void setItem(String name,List item){
    	setItemCommon(name,item);
    }

    public void setItem(String name,Hashtable item){
    	setItemCommon(name,item);
    }

  	/**
  	 * Stores the object directly without the null-to-empty rule, so a null obj makes Hashtable.put
  	 * throw NullPointerException.
  	 */
  	public void setItem(String name,Object obj) {
        itemTable.put(name,obj);
  	}

    //common item set
    private void setItemCommon(String name,Object obj) {
    	itemTable.put(name,obj);
    }
    //item get
    public int getInt(String name){
        // A Calendar item is turned into its eight-digit yyyyMMdd text first, and that text is
        // parsed as the int.
        if(getItem(name) instanceof Calendar){
            Calendar calendar = (Calendar)getItem(name);
            return Integer.parseInt(calendarToInt(calendar));
        }
       // A missing item makes toString throw NullPointerException; non-numeric text makes parseInt
       // throw NumberFormatException.
       return Integer.parseInt(getItem(name).toString());
    }

    public String getString(String name){
        if(getItem(name) instanceof Calendar){
            Calendar calendar = (Calendar)getItem(name);
            return calendarToString(calendar);
       }

        // A missing item gives null, whose toString throws; catching that makes missing items read
        // as an empty string.
        String itemValue;
        try{
            itemValue = getItem(name).toString();
        }catch(NullPointerException npe){
            itemValue = "";
        }
        return itemValue;
    }

    public Calendar getCalendar(String name){
        return (Calendar)getItem(name);
    }

    public double getDouble(String name){
        return Double.parseDouble(getItem(name).toString());
    }

    public long getLong(String name){
        return Long.parseLong(getItem(name).toString());
    }

    public List getList(String name){
        return (List)itemTable.get(name);
    }

    public Hashtable getHashtable(String name){
        return (Hashtable)itemTable.get(name);
    }

    // Formats the date as yyyyMMdd.
    private String calendarToString(Calendar Cl){
        String year = String.valueOf(Cl.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so 1 is added: month index 0 gives "1", which is padded to
        // "01".
        String mm   = String.valueOf(Cl.get(Calendar.MONTH) + 1);
        String dd   = String.valueOf(Cl.get(Calendar.DATE));
         return new StringBuffer(String.valueOf(Cl.get(Calendar.YEAR))).append(zeroPulas(mm)).append(zeroPulas(dd)).toString();

    }

   /**
    * Pads a one-character string with a leading zero, e.g. "9" becomes "09"; "12" is returned
    * unchanged.
    */
   private String zeroPulas(String data){
        if(data.length() == 1){
            data = new StringBuffer("0").append(data).toString();
        }
        return data;
    }

    /**
     * Produces the same yyyyMMdd text as calendarToString, which getInt then parses as an
     * eight-digit number.
     */
    private String calendarToInt(Calendar Cl){
        String year = String.valueOf(Cl.get(Calendar.YEAR));

        String month = String.valueOf(Cl.get(Calendar.MONTH) + 1);
        if(month.length() == 1){
            month = new StringBuffer("0").append(month).toString();
        }

        String date = String.valueOf(Cl.get(Calendar.DATE));
        if(date.length() == 1){
            date = new StringBuffer("0").append(date).toString();
        }

        return new StringBuffer(String.valueOf(year)).append(month).append(date).toString();
    }

    //If you want item name to be changed dynamically,use Hashtable object.
    public Object getItem(String name){
        return itemTable.get(name);
    }

    public void clear(){
        itemTable.clear();
    }

    public void remove(String item){
        itemTable.remove(item);
    }


    //////////     list_get
    public int getIntFormValue(String name) {
        // Reads from the nested FormValue at the current index; setValueList must have been called
        // and the index must be in range, or List.get throws.
        FormValue VO =(FormValue)formValueList.get(index);
        return VO.getInt(name);
    }

    public String getStringFormValue(String name) {
        FormValue VO =(FormValue)formValueList.get(index);
        return VO.getString(name);
    }

    public Calendar getCalendarFormValue(String name) {
        FormValue VO =(FormValue)formValueList.get(index);
        return VO.getCalendar(name);
    }

    public long getLongFormValue(String name) {
        FormValue VO =(FormValue)formValueList.get(index);
        return VO.getLong(name);
    }

    public double getDoubleFormValue(String name) {
        FormValue VO =(FormValue)formValueList.get(index);
        return VO.getDouble(name);
    }

    //////////  list control method
    public void setValueList(List formValueList) {
        this.formValueList =formValueList;

    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returns 0 when no list has been set, so a loop over rows 0 to getSize()-1 runs no times.
     */
    public int getSize() {
        if (formValueList == null) {
            return 0;
        } else {
            return formValueList.size();
        }

    }

    public Enumeration allKey() {
        return itemTable.keys();
    }

    //弊害あり注意
    public FormValue getFormValue(int index) {
        // Reads the row at the given index and leaves the current index unchanged.
        return (FormValue)formValueList.get(index);
    }
    //query
    public boolean canGet(String name){
        // False for a missing item or one whose text is empty; a null String or Calendar passed to
        // setItem was stored as "" and so also reads false.
        Object obj = getItem(name);
        if(obj == null){
            return false;
        }
        String value = getItem(name).toString();
        if (value.equals("")){
            return false;
        }
        return true;
    }

    // Checks the item of the FormValue at the current index of the list.
    public boolean canGetFormValue(String name){
        // Same test as canGet, applied to the row chosen by setIndex.
        FormValue VO =(FormValue)formValueList.get(index);
        return VO.canGet(name);

    }

}
