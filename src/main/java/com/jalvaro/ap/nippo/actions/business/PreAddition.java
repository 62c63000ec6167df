/*
 * Prepares the add-business screen. It loads all branches through BranchManager and places them in
 * the output together with a freshly constructed BusinessValue and the BusinessType code table
 * from the ItemTable singleton. No input is read or checked. A NippoException from the branch
 * lookup becomes an XwareApException whose message ID is the exception's message.
 */
package com.jalvaro.ap.nippo.actions.business;

import com.jalvaro.ap.nippo.core.branch.BranchManager;
import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.ItemTable;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.List;
import java.util.TreeMap;

public class PreAddition extends BusinessApAbstract {

  public void apMain() throws  XwareApException,
                               XwareSystemException,
                               XwareWarningException{

    List branchList = findAll();
    setOutputData(branchList);

  }

  private List findAll() throws XwareApException {

    BranchManager branchManager = new BranchManager();
    List branchList;
    try{
      branchList = branchManager.findAll();
    }catch(NippoException ex){
      XwareComErr xwareComErr = new XwareComErr();
      xwareComErr.setMessageID( ex.getMessage() );
      throw new XwareApException(xwareComErr);
    }
    return branchList;

  }

  private void setOutputData(List branchList){

    outputValue.setItem("branchList", branchList);

    // A new BusinessValue gives the page a value object to read, with nothing loaded from storage.
    BusinessValue businessValue = new BusinessValue();
    outputValue.setItem("businessValue", businessValue);

    ItemTable itemTable = ItemTable.getInstance();
    TreeMap businessTable = itemTable.getTable("BusinessType");
    outputValue.setItem("businessTypeTable", businessTable);

  }

}//EOF
