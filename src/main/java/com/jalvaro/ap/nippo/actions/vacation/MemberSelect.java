/*
 * Business action that loads members from MemberManager.findExistMember and places the list on the
 * output under "memberList". A NippoException is rethrown as XwareApException with its message as
 * the message ID.
 */
package com.jalvaro.ap.nippo.actions.vacation;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.List;

/**
 * メンバーを選択する際に使用されるビジネスアクションクラス。
 */
public class MemberSelect extends BusinessApAbstract {

  /**
   * Reads no input and runs no InputCheck; the result depends only on stored member data.
   */
  public void apMain() throws XwareApException, XwareSystemException,
      XwareWarningException {

    List memberList = findAll();
    setOutputData(memberList);
  }

  /**
   * 存在するメンバーのエントリを取得する。
   * @return 存在するメンバーのエントリを格納するList
   * @throws XwareApException 処理失敗
   */
  private List findAll() throws XwareApException {
    MemberManager memberManager = new MemberManager();
    try {
      List memberList = memberManager.findExistMember();
      return memberList;
    } catch (NippoException e) {
      XwareComErr err = new XwareComErr();
      err.setMessageID(e.getMessage());
      throw new XwareApException(err);
    }
  }

  // ------------------------------ private methods --------------------------

  /**
   * OutputValueにMemberエントリの一覧を格納する。
   * @param memberList Memberエントリの一覧
   */
  private void setOutputData(List memberList) {
    // "memberList" is the output key under which the member list is exposed.
    outputValue.setItem("memberList", memberList);
  }

}
