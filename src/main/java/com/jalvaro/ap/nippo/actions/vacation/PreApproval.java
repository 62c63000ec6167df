/*
 * Prepares the screen listing unapproved vacation requests. apMain fetches all unapproved
 * VacationValues, fills in each member's name by looking it up in a map built from every member,
 * and then publishes the list. It also sets a false select-all flag and the VacationType code
 * table. Manager failures in either lookup become XwareApException carrying the NippoException
 * message.
 */
package com.jalvaro.ap.nippo.actions.vacation;

import com.jalvaro.ap.nippo.core.common.ItemTable;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.ap.nippo.core.vacation.VacationManager;
import com.jalvaro.ap.nippo.core.vacation.VacationValue;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/**
 * 休暇申請一覧画面に使用されるビジネスアクションクラス。
 */
public class PreApproval extends BusinessApAbstract {

  /**
   * PreApprovalクラスのビジネスロジックメソッド。
   * @throw XwareApException 異常終了
   */
  public void apMain() throws XwareApException, XwareSystemException,
      XwareWarningException {

    //申請中データ取得
    List vacationList = getNoApprovedVacationList();

    //memberNameの設定 ///////////////////////////////////////////////////////
    setMemberName(vacationList);

    //Output設定
    setOutputData(vacationList);
  }

  /**
   * 未承認ＶacationValueを全取得する。
   * @return 未承認VacationValueのリスト
   * @throw XwareApException 休暇の未承認リストを取得できない
   */
  private List getNoApprovedVacationList() throws XwareApException {

    VacationManager vacationManager = new VacationManager();
    try {
      return vacationManager.getNoApprovedVacationList();
    } catch (NippoException e) {
      // Same wrapping pattern as getAllMember: the NippoException message becomes the message ID.
      XwareComErr err = new XwareComErr();
      err.setMessageID(e.getMessage());
      throw new XwareApException(err);
    }
  }

  /**
   * VacationValueにnameを設定する。
   * @param vacationList memberNameを設定するVacationValueのList
   * @throw XwareApException 異常終了
   */
  private void setMemberName(List vacationList) throws XwareApException {

    // The ID-to-name map is built once, so each vacation needs one hash lookup instead of a scan
    // of the member list.
    List memberList = getAllMember();
    HashMap memberTable = new HashMap();
    Iterator memIter = memberList.iterator();
    while (memIter.hasNext()) {
      MemberValue value = (MemberValue)memIter.next();
      // If two members share an ID, the later one's name wins.
      memberTable.put(value.getMemberID(), value.getName());
    }

    Iterator vacIter = vacationList.iterator();
    while (vacIter.hasNext()) {
      VacationValue value = (VacationValue)vacIter.next();
      // A vacation whose member ID is not in the map gets a null name, because HashMap.get returns
      // null.
      value.setMemberName((String)memberTable.get(value.getMemberID()));
    }
  }

  /**
   * Memberテーブルのエントリを全取得する。
   * @return Memberテーブルの全エントリを格納するList
   * @throw XwareApException 異常終了
   */
  private List getAllMember() throws XwareApException {

    MemberManager memberManager = new MemberManager();
    try {
      return memberManager.findAll();
    } catch (NippoException e) {
      XwareComErr err = new XwareComErr();
      err.setMessageID(e.getMessage());
      throw new XwareApException(err);
    }
  }

  /**
   * OutputFormに各種Valueを設定する。
   * @param vacationList セットする未承認VacationValueのList
   */
  protected void setOutputData(List vacationList)  {

    outputValue.setItem("vacationList", vacationList);
    // The select-all flag always starts false on this screen.
    outputValue.setItem("allSelectFLG", new Boolean(false));

    //休暇種別表
    ItemTable itemTable = ItemTable.getInstance();
    // The code table lets the screen resolve vacation type codes held in each VacationValue.
    TreeMap vacationTypeTable = itemTable.getTable("VacationType");
    outputValue.setItem("vacationTypeTable", vacationTypeTable);
  }
}
