/*
 * Confirms that an update targets an existing vacation. doCheck needs memberID, targetYear and
 * vacationDate all non-empty; it builds a key VacationValue and asks VacationManager whether that
 * row exists. It ends in one of three ways: any empty key raises XwareSystemException E109001, a
 * missing row raises XwareWarningException E100919, and an existing row returns the key object.
 * The form is only read.
 */
package com.jalvaro.ap.nippo.actions.vacation;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.vacation.VacationManager;
import com.jalvaro.ap.nippo.core.vacation.VacationValue;
import com.jalvaro.com.apinterface.FormValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

/*
 *  InputFormに入力された値のチェッククラス。
 */
class UpdateChecker {

  private FormValue inputValue;

  /**
   * コンストラクタ。
   * チェック対象となるinputValueオブジェクトを設定する。
   * @param inputValue Formの入力内容が格納された変数
   */
  UpdateChecker(FormValue inputValue) {
    this.inputValue = inputValue;
  }

  /**
   * inputValueをチェックする。
   * 例外が発生しても、処理が終了しても、inputValueは変更されない。
   * @return キー項目が設定されたVacationValue
   * @exception XwareWarningException 該当する休暇が存在しない場合
   * @exception XwareApException 休暇の存在チェックに失敗した場合
   * @exception XwareSystemException キー項目が入力されていない場合
   */
  VacationValue doCheck() throws XwareApException, XwareSystemException, XwareWarningException {

    //キー部分の命名
    String memberID = inputValue.getString("memberID");
    String targetYear = inputValue.getString("targetYear");
    String date = inputValue.getString("vacationDate");

    //キーが全て入っている場合
    if (!memberID.equals("") && !targetYear.equals("") && !date.equals("")) {
      VacationValue vacationValue = new VacationValue();
      //companyIDと共にキーの設定
      vacationValue.setCompanyID("0001");
      vacationValue.setMemberID(memberID);
      vacationValue.setTargetDate(date);
      //存在チェックへ
      VacationManager vacationManager = new VacationManager();
      boolean isExist = false;
      try {
        // A lookup failure becomes XwareApException, which is distinct from the not-found warning
        // below.
        isExist = vacationManager.isExistVacation(vacationValue);
      } catch (NippoException e) {
        XwareComErr err = new XwareComErr();
        err.setMessageID(e.getMessage());
        throw new XwareApException(err);
      }
      //該当Rowデータが存在しない場合例外
      if (!isExist) {
        XwareComErr err = new XwareComErr();
        err.setItemNameList("休暇");
        err.setMessageID("E100919");
        throw new XwareWarningException(err);
      //存在する場合, vacationValueを返却
      } else {
        return vacationValue;
      }
    //キーの入力が無い場合例外
    } else {
      XwareComErr err = new XwareComErr();
      err.setMessageID("E109001");
      // Missing keys raise a system exception with no item label, unlike the warnings InputCheck
      // raises.
      throw new XwareSystemException(err);
    }
  }
}
