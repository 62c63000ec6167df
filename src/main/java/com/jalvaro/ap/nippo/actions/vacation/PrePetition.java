/*
 * Prepares the vacation petition screen for one member. InputCheck.keyCheck runs first, so an
 * invalid member ID aborts with a warning before any data query. The action then gathers this
 * year's day counts, the member's grant list and the member record. These go on the output with
 * the VacationType table. Each manager or counter failure is rethrown as XwareApException with the
 * NippoException message as the message ID.
 */
package com.jalvaro.ap.nippo.actions.vacation;

import com.jalvaro.ap.nippo.core.common.ItemTable;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.ap.nippo.core.vacation.VacationDaysCounter;
import com.jalvaro.ap.nippo.core.vacation.VacationManager;
import com.jalvaro.ap.nippo.core.vacation.VacationValue;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.List;
import java.util.TreeMap;

/**
 * 休暇への申請画面で利用するＡＰクラス。
 */
public class PrePetition extends BusinessApAbstract {
  public void apMain() throws XwareApException, XwareSystemException,
      XwareWarningException {

    //入力値チェック
    inputDataCheck();

    // Read after inputDataCheck, so the ID here is non-empty and has passed both member ID checks.
    String memberID = inputValue.getString("memberID");

    //vacationValueの取得
    VacationValue vacationValue = getVacationValue(memberID);

    //VacationChargeListの取得
    List vacationChargeList = find(memberID);

    //memberValueの取得
    MemberValue memberValue = getMemberValue(memberID);

    setOutputData(vacationValue, vacationChargeList, memberValue);
  }

  /*
   * @throw XwareWarningException 値の入力誤り
   */
  private void inputDataCheck() throws XwareWarningException {
    InputCheck inputCheck = new InputCheck(inputValue);
    // Only the member ID is validated; the petition checks in InputCheck are not run here.
    inputCheck.keyCheck();
  }

  /*
   * 受け取ったmemberIDに対応するvacationValueを生成する。
   * @param memberID 対象メンバーのID
   * @return 休暇日数、繰り越し分、使用済み日数が取得されたvacationValue
   */
  private VacationValue getVacationValue(String memberID) throws XwareApException {
    VacationDaysCounter counter = null;
    try {
      // The counter is built per member and supplies the three day counts copied below.
      counter = new VacationDaysCounter(memberID);
    } catch (NippoException e) {
      XwareComErr err = new XwareComErr();
      err.setMessageID(e.getMessage());
      throw new XwareApException(err);
    }
    // A new VacationValue receives only the three counts; no member or date key is set on it.
    VacationValue vacationValue = new VacationValue();
    vacationValue.setDaysOfCanUseThisYear(counter.getDaysOfCanUseThisYear());
    vacationValue.setDaysOfCarryOver(counter.getDaysOfCarryOver());
    vacationValue.setDaysOfUsedThisYear(counter.getDaysOfUsedThisYear());
    return vacationValue;
  }

  /**
   * memberIDに対応する休暇付与の一覧を取得する。
   * @return 休暇付与の一覧を格納するList
   * @throws XwareApException 処理失敗
   */
  private List find(String memberID) throws XwareApException {
    VacationManager vacationManager = new VacationManager();
    try {
      // The grant list for the member comes straight from VacationManager without further
      // filtering here.
      List chargeList = vacationManager.getChargeList(memberID);
      return chargeList;
    } catch (NippoException e) {
      XwareComErr err = new XwareComErr();
      err.setMessageID(e.getMessage());
      throw new XwareApException(err);
    }
  }

  /**
   * memberIDに対応するMemberValueを取得する。
   * @return 対象メンバーのMemberValue
   * @throws XwareApException 処理失敗
   */
  private MemberValue getMemberValue(String memberID) throws XwareApException {
    MemberManager memberManager = new MemberManager();
    try {
      // The member record is passed to the output as returned by MemberManager.find.
      MemberValue memberValue = memberManager.find(memberID);
      return memberValue;
    } catch (NippoException e) {
      XwareComErr err = new XwareComErr();
      err.setMessageID(e.getMessage());
      throw new XwareApException(err);
    }
  }

  /**
   * Outputに各値を設定する。
   */
  protected void setOutputData(VacationValue vacationValue, List vacationChargeList,
      MemberValue memberValue)
          throws XwareApException {
    // The screen reads these output keys: "vacationValue", "vacationChargeList", "memberValue" and
    // "vacationTypeTable".
    outputValue.setItem("vacationValue", vacationValue);
    outputValue.setItem("vacationChargeList", vacationChargeList);
    outputValue.setItem("memberValue", memberValue);
    //休暇種別表
    ItemTable itemTable = ItemTable.getInstance();
    TreeMap vacationTypeTable = itemTable.getTable("VacationType");
    outputValue.setItem("vacationTypeTable", vacationTypeTable);
  }

}
