/*
 * Builds a MemberValue from form input: the constructor copies every form field into the inherited
 * setters, parsing sex to an int and defaulting the vacation base date to six months after the
 * entrance date when the form leaves it blank. Addition validates with InputCheck before
 * constructing it, since this class does no checking of its own beyond an assertion.
 */
package com.jalvaro.ap.nippo.actions.member;

import java.util.Calendar;

import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.apinterface.FormValue;

/**
 * 入力フォームの値から MemberValue を生成する。
 *
 */
class MemberValueAdapter extends MemberValue {

	/**
	 * Source form; only read during construction.
	 */
	private FormValue formValue;


	/**
	 * コンストラクタ.
	 */
	MemberValueAdapter(FormValue inputValue) {
		this.formValue = inputValue;
		setValue();
	}

	/**
	 * インスタンスに値を設定する。
	 */
	private void setValue() {
		super.setMemberID( formValue.getString("memberID") );
		super.setName( formValue.getString("name") );
		super.setBirth( formValue.getString("birth") );

		String sex = formValue.getString("sex");
		// The assert runs only when assertions are enabled, and Integer.parseInt below throws
		// NumberFormatException on non-numeric text.
		assert sex.equals("1") || sex.equals("2") : "性別は 1:男 or 2:女 で指定してください。";
		super.setSex( Integer.parseInt(sex) );

		// Set before the vacation base date, whose default is computed from it.
		super.setEntranceCompanyDate( formValue.getString("entranceCompanyDate"));

		String vacDate = formValue.getString("vacationBaseDate");
		if ( vacDate == null || vacDate.equals("") ) {
			//	デフォルトとして入社日の6ヶ月後を設定
			FormattedCalendar calendar = new FormattedCalendar();
			calendar.setDate( super.getEntranceCompanyDate_Simple() );
			// For example an entrance in March gives a base date in September.
			calendar.add(Calendar.MONTH, 6);
			super.setVacationBaseDate(calendar);
		} else {
			super.setVacationBaseDate(vacDate);
		}

		super.setLeaveCompanyDate( formValue.getString("leaveCompanyDate") );
		super.setManagerialposition( formValue.getString("managerialposition") );
		super.setPostal_1( formValue.getString("postal_1") );
		super.setAddress_1( formValue.getString("address_1") );
		super.setTelephoneNumber_1( formValue.getString("telephoneNumber_1") );
		super.setPostal_2( formValue.getString("postal_2") );
		super.setAddress_2( formValue.getString("address_2") );
		super.setTelephoneNumber_2( formValue.getString("telephoneNumber_2") );
		super.setMail_1( formValue.getString("mail_1") );
		super.setMail_2( formValue.getString("mail_2") );
		super.setMail_3( formValue.getString("mail_3") );
		super.setCellularPhoneNumber( formValue.getString("cellularPhoneNumber") );
		super.setMemo( formValue.getString("memo") );
		super.setAdminFlg( formValue.getString("adminFlg") );
	}
}
