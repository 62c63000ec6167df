/*
 * Handles the inquiry for one business. It checks that a business ID was sent, works out the
 * branch and business keys from the form, and loads the stored record through BusinessManager. It
 * then fills the output with that record, the list from MemberManager.findExistMember and the
 * BusinessType code table. getKeys sets the two key fields that apMain then copies into the lookup
 * value, so it must run before find. Data-layer failures are rethrown as XwareApException, using
 * the NippoException message as the message ID.
 */
package com.jalvaro.ap.nippo.actions.business;

import com.jalvaro.ap.nippo.core.business.BusinessManager;
import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.ItemTable;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeMap;

public class Inquire extends BusinessApAbstract {

  /**
   * Both key fields are set by getKeys and stay empty until it runs.
   */
  private String branchID   = "";
  private String businessID = "";


  //public method

  public void apMain() throws  XwareApException,
                               XwareSystemException,
                               XwareWarningException
  {

    inputDataCheck();
    getKeys();
    BusinessValue businessValue = new BusinessValue();
    businessValue.setParentBranchID(branchID);
    businessValue.setBusinessID(businessID);
    businessValue = find(businessValue);
    setOutputData(businessValue);

  }

  //Private method

  private void inputDataCheck() throws XwareWarningException {

    InputCheck inputCheck = new InputCheck(inputValue);
    inputCheck.keyCheck();

  }

  private void getKeys() {

    //keyタグからの起動か否かの判断
    if ( inputValue.canGet("parentBranchID") ){
      this.branchID   = inputValue.getString("parentBranchID");
      this.businessID = inputValue.getString("businessID");
    }else{
      String keys = inputValue.getString("businessID");
      // StringTokenizer treats every character of the delimiter string as a separator, so
      // "01&amp;0001" yields "01" and then "0001". A string with fewer than two tokens makes
      // nextToken throw NoSuchElementException.
      StringTokenizer tokenizer =
                   new StringTokenizer(keys, "&amp;");
      this.branchID   = tokenizer.nextToken();
      this.businessID = tokenizer.nextToken();
    }//End if

  }//End getKeys

  private BusinessValue find(BusinessValue businessValue)
                                                  throws XwareApException{

    BusinessManager businessManager = new BusinessManager();
    try{
      // The returned value replaces the key-only value passed in, and it is what reaches the
      // output.
      businessValue = businessManager.find(businessValue);
    }catch(NippoException ex){
      XwareComErr xwareComErr = new XwareComErr();
      xwareComErr.setMessageID( ex.getMessage() );
      throw new XwareApException(xwareComErr);
    }
    return businessValue;

  }

  private void setOutputData(BusinessValue businessValue)
                                                   throws XwareApException{

    outputValue.setItem("businessValue", businessValue);

    MemberManager memberManager = new MemberManager();

    List memberList;
    try{
      memberList = memberManager.findExistMember();
    }catch(NippoException ex){
      XwareComErr xwareComErr = new XwareComErr();
      xwareComErr.setMessageID( ex.getMessage() );
      throw new XwareApException(xwareComErr);
    }
    outputValue.setItem("memberList", memberList);

    ItemTable itemTable = ItemTable.getInstance();
    TreeMap businessTable = itemTable.getTable("BusinessType");
    outputValue.setItem("businessTypeTable", businessTable);

  }

}
