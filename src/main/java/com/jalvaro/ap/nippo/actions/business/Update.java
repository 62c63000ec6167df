/*
 * Saves an edited business. The form is validated by InputCheck.updateCheck and wrapped in a
 * BusinessValueAdapter, its member links are replaced and the business record is updated. The
 * leader's name and a member list sorted by member ID are then set on the value before it goes to
 * the output. The steps run in that order, and the first failure stops the rest. A NippoException
 * from any manager becomes an XwareApException carrying the exception message as its message ID.
 */
package com.jalvaro.ap.nippo.actions.business;

import com.jalvaro.ap.nippo.core.business.BusinessManager;
import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.ap.nippo.core.rel_mem_bus.RelationMemBusManager;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Update extends BusinessApAbstract {

  public void apMain() throws  XwareApException,
                               XwareSystemException,
                               XwareWarningException
  {

    inputDataCheck();

    BusinessValue businessValue = new BusinessValueAdapter(inputValue);
    // If relationUpdate throws, update is never called for this request.
    relationUpdate(businessValue);
    update(businessValue);

    String leaderID = businessValue.getLeaderID();
    // The leader name is looked up only when a leader ID is present, because leaderIDCheck lets an
    // empty leader through.
    if ( leaderID != null && leaderID.length() > 0 ) {
      MemberValue memberValue = find(leaderID);
      businessValue.setLeaderName( memberValue.getName() );
    }

    List sortedList = sortMemberList(businessValue.getMemberList());
    businessValue.setMemberList(sortedList);

    setOutputData(businessValue);

  }

  private void inputDataCheck() throws XwareWarningException {

    InputCheck inputCheck = new InputCheck(inputValue);
    inputCheck.updateCheck();

  }

  private void relationUpdate(BusinessValue businessValue)
                                                   throws  XwareApException{

    InputMembersBuilder inputMembersBuilder = new InputMembersBuilder(inputValue);
    List memberList = inputMembersBuilder.getMemberList();

    RelationMemBusManager relManager = new RelationMemBusManager();
    try{
      // The existing links for the business are deleted before the form's list is inserted, so the
      // submitted members replace what was stored instead of being merged with it.
      relManager.deleteFromBusiness(businessValue);
      relManager.insertMulti(memberList);
    }catch(NippoException ex){
      XwareComErr xwareComErr = new XwareComErr();
      xwareComErr.setMessageID( ex.getMessage() );
      throw new XwareApException(xwareComErr);
    }

  }

  private void update(BusinessValue businessValue) throws XwareApException{

    BusinessManager businessManager = new BusinessManager();
    try{
      businessManager.update(businessValue);
    }catch(NippoException ex){
      XwareComErr xwareComErr = new XwareComErr();
      xwareComErr.setMessageID( ex.getMessage() );
      throw new XwareApException(xwareComErr);
    }

  }

  private MemberValue find(String memberID) throws XwareApException {

    MemberManager memberManager = new MemberManager();
    MemberValue   memberValue;
    try{
      memberValue = memberManager.find(memberID);
    }catch(NippoException ex){
      XwareComErr xwareComErr = new XwareComErr();
      xwareComErr.setMessageID( ex.getMessage() );
      throw new XwareApException(xwareComErr);
    }
    return memberValue;

  }

  private List sortMemberList(List memberList) {

    // A TreeMap keyed by member ID yields ascending key order: IDs "0003" and "0001" come out as
    // "0001", "0003". If two members share an ID, only the later one is kept, because put replaces
    // the earlier value.
    TreeMap treeMap = new TreeMap();

    Iterator inputIter = memberList.iterator();
    while (inputIter.hasNext()) {
      MemberValue memberValue = (MemberValue)inputIter.next();
      treeMap.put(memberValue.getMemberID(), memberValue);
    }

    Set set = treeMap.entrySet();
    Iterator sortedIter = set.iterator();
    List returnValue = new ArrayList();

    while(sortedIter.hasNext()) {
      Map.Entry entry = (Map.Entry)sortedIter.next();
      MemberValue memberValue = (MemberValue)entry.getValue();
      returnValue.add(memberValue);
    }

    return returnValue;

  }

  private void setOutputData(BusinessValue businessValue) {

    outputValue.setItem("businessValue", businessValue);

  }

}
