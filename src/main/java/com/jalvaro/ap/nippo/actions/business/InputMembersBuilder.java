/*
 * Turns the member fields of a submitted form into relation values, each linking one member to the
 * form's branch and business. Update stores these values after deleting the business's existing
 * links.
 */
package com.jalvaro.ap.nippo.actions.business;

import com.jalvaro.ap.nippo.core.rel_mem_bus.RelationMemBusValue;
import com.jalvaro.com.apinterface.FormValue;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * 入力データからメンバーのリストを作り出します。
 *
 */
class InputMembersBuilder {

  private FormValue inputValue;


  //----------コンストラクター-----------------------------------------------

  InputMembersBuilder(FormValue inputValue) {

    this.inputValue = inputValue;

  }

  /**
   * Each form key starting with "memberID_" adds one entry whose member ID is that key's value,
   * not the key's suffix. The branch and business IDs are read once and shared by every entry.
   * List order follows the FormValue key enumeration, and a form with no such keys gives an empty
   * list.
   */
  List getMemberList() {

    List returnValue = new ArrayList();

    String branchID   = inputValue.getString("parentBranchID");
    String businessID = inputValue.getString("businessID");

    Enumeration enumeration = inputValue.allKey();
    while (enumeration.hasMoreElements() ){
      String key = (String)enumeration.nextElement();

      // メンバーIDからスタートであれば
      if (key.startsWith("memberID_")) {
        RelationMemBusValue relValue = new RelationMemBusValue();
        String memberID = inputValue.getString(key);
        relValue.setMemberID(memberID);
        relValue.setBranchID(branchID);
        relValue.setBusinessID(businessID);
        returnValue.add(relValue);
      }//End if

    }//End while

    return returnValue;

  }

}
