/*
 * Validates member form fields for the member actions: each entry point runs a fixed sequence of
 * per-field checks against the FormValue given at construction, and the first failing check throws
 * through throwErr, so later fields are not examined and the call order decides which error is
 * reported. Field checks raise XwareWarningException carrying a message ID and the field's display
 * label. Checks that query MemberManager turn a NippoException into an XwareApException with the
 * fixed ID "E200001". Optional fields are skipped when empty; required ones raise E100901 when
 * empty.
 */
package com.jalvaro.ap.nippo.actions.member;

import com.jalvaro.ap.nippo.actions.common.CustomDateCheck;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.com.apinterface.FormValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareWarningException;
import com.jalvaro.com.check.AlphabetNumeralCheck;
import com.jalvaro.com.check.BeamsCheck;
import com.jalvaro.com.check.HalfSizeCheck;
import com.jalvaro.com.check.NumericCheck;

/**
 * 入力値を検証する。
 */
class InputCheck {

    /**
     * Form data read by every check; set once in the constructor.
     */
    private FormValue inputValue;
    /**
     * One date checker per instance, shared by the birth, entrance, vacation base and leave date
     * checks.
     */
    private CustomDateCheck dateChecker = new CustomDateCheck();

    InputCheck(FormValue inputValue) {
        this.inputValue = inputValue;
    }

    /**
     * Format-only check of the member ID, used by Inquire; it does not confirm that the member
     * exists.
     */
    void keyCheck()
        throws XwareWarningException {
        memberIDCheck();
    }

    /**
     * Full check for a new member; the duplicate lookup runs right after the ID format check, so
     * the data store is only queried with a well-formed ID.
     */
    void insertCheck()
        throws XwareApException, XwareWarningException {

        memberIDCheck();
        memberID_DuplicateCheck();
        nameCheck();
        birthCheck();
        sexCheck();
        entranceCompanyDateCheck();
        vacationBaseDateCheck();
        leaveCompanyDateCheck();
        managerialpositionCheck();
        postal_1Check();
        address_1Check();
        telephoneNumber_1Check();
        postal_2Check();
        address_2Check();
        telephoneNumber_2Check();
        mail_1Check();
        mail_2Check();
        mail_3Check();
        cellularPhoneNumberCheck();
        memoCheck();
    }

    /**
     * Same field sequence as insertCheck without the duplicate lookup, so it touches no data store
     * and can only throw warnings.
     */
    void updateCheck()
        throws XwareWarningException {
        memberIDCheck();
        nameCheck();
        birthCheck();
        sexCheck();
        entranceCompanyDateCheck();
        vacationBaseDateCheck();
        leaveCompanyDateCheck();
        managerialpositionCheck();
        postal_1Check();
        address_1Check();
        telephoneNumber_1Check();
        postal_2Check();
        address_2Check();
        telephoneNumber_2Check();
        mail_1Check();
        mail_2Check();
        mail_3Check();
        cellularPhoneNumberCheck();
        memoCheck();
    }

    /**
     * Beyond the ID format, asks MemberManager whether this member may be deleted.
     */
    void deleteCheck()
        throws XwareApException, XwareWarningException {
        memberIDCheck();
        String memberID = inputValue.getString("memberID");
        MemberManager manager = new MemberManager();
        try {
            // The warning thrown by throwErr is not a NippoException, so it passes through the
            // catch below to the caller.
            if ( manager.canDelete(memberID) == false ) {
                throwErr("E100908", "メンバーＩＤ");
            }
        } catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID("E200001");
            throw new XwareApException(xwareComErr);
        }
    }

    /**
     * Checks a password change for memberID in four steps: format of the current password, match
     * against the stored password, format of the new password, and equality with its confirmation.
     * Each failure throws at once.
     */
    void passwordUpdateCheck(String memberID)
        throws XwareApException, XwareWarningException {
        String nowPassword = inputValue.getString("nowPassword");
        String newPassword = inputValue.getString("newPassword");
        String newPasswordConf = inputValue.getString("newPasswordConfirmation");

        passwordCheck(nowPassword, "現在のパスワード");

        MemberManager memberManager = new MemberManager();
        String dbPassword;
        try {
        	dbPassword = memberManager.getPassword(memberID);
        } catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID("E200001");
            throw new XwareApException(xwareComErr);
        }
        // throwErr always throws, so the equals call below never runs with a null stored password.
        if ( dbPassword == null )
            throwErr("E109002", "なし");
        // Plain string comparison: the stored value is compared with the typed text as it is.
        if ( dbPassword.equals( nowPassword ) == false)
            throwErr("E100900", "現在のパスワード");

        passwordCheck(newPassword, "新しいパスワード");
        if ( newPassword.equals(newPasswordConf) == false )
            throwErr("E100900", "新しいパスワード(確認)");
    }

    /**
     * Rules in order: non-empty, at most 20 characters, at least 8, then AlphabetNumeralCheck. For
     * example a 5-character password fails with E100909 and a 25-character one with E100903,
     * before the character check is reached.
     */
    private void passwordCheck(String password, String itemName)
        throws XwareWarningException {

    	if ( password.equals("") )
    		throwErr("E100901", itemName);

        int length = password.length();
        if (  length > 20)
        	throwErr("E100903", itemName);
        else if ( length < 8 ) //パスワードが短すぎる
            throwErr("E100909", itemName);

        AlphabetNumeralCheck alpNumCheck = new AlphabetNumeralCheck();
        if ( alpNumCheck.canCheck(password) == false )
            throwErr("E100900", itemName);
    }

    /**
     * Required ID checked in order: non-empty, HalfSizeCheck, BeamsCheck(4, 0), NumericCheck. Only
     * the BeamsCheck failure uses E100902; both character checks use E100900.
     */
    private void memberIDCheck()
        throws XwareWarningException {

        String memberID = inputValue.getString("memberID");

        if ( memberID.equals("") )
        	throwErr("E100901", "メンバーＩＤ");

        HalfSizeCheck halfSizeCheck = new HalfSizeCheck();
        if ( halfSizeCheck.canCheck(memberID) == false ) {
            throwErr("E100900", "メンバーＩＤ");
        }

        BeamsCheck memberIDBeamsCheck = new BeamsCheck(4, 0);
        if ( memberIDBeamsCheck.canCheck(memberID) == false ) {
            throwErr("E100902", "メンバーＩＤ");
        }

        NumericCheck numericCheck = new NumericCheck();
        if ( numericCheck.canCheck(memberID) == false ) {
        	throwErr("E100900", "メンバーＩＤ");
        }
    }

    /**
     * Rejects an ID that MemberManager.isExistKey reports as already present; as in deleteCheck,
     * the warning escapes the NippoException handler.
     */
    private void memberID_DuplicateCheck()
        throws XwareApException, XwareWarningException {
        String memberID = inputValue.getString("memberID");
        MemberManager manager = new MemberManager();
        try {
			if ( manager.isExistKey(memberID) ) {
				throwErr("E100907", "メンバーＩＤ");
			}
        } catch (NippoException ex) {
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID("E200001");
            throw new XwareApException(xwareComErr);
        }
    }

    /**
     * Name is required and must also pass BeamsCheck(10, 1).
     */
    private void nameCheck()
        throws XwareWarningException {
        String name = inputValue.getString("name");

        if ( name.equals("") )
        	throwErr("E100901", "名前");

        BeamsCheck nameBeamsCheck = new BeamsCheck(10, 1);
        if ( nameBeamsCheck.canCheck(name) == false )
            throwErr("E100903", "名前");
    }

    /**
     * Birth date is optional; a non-empty value must pass CustomDateCheck.doCheck.
     */
    private void birthCheck()
        throws XwareWarningException {
        String birth = inputValue.getString("birth");
        if ( birth.equals("") == false ) {
        	if ( dateChecker.doCheck(birth) == false ) {
        		throwErr("E100904", "生年月日");
        	}
        }

    }

    /**
     * Sex is optional, but when given it must be exactly "1" or "2"; for instance "0" or " 1"
     * raises E100900.
     */
    private void sexCheck()
        throws XwareWarningException {
        String sex = inputValue.getString("sex");


        if ( sex.equals("") == false ) {
        	if ( sex.equals("1") == false &&  sex.equals("2") == false ) {
        		throwErr("E100900", "性別");
        	}
        }
    }

    /**
     * Unlike the other dates, the entrance date is required: empty raises E100901, otherwise it
     * must be a valid date. MemberValueAdapter also derives the default vacation base date from
     * it.
     */
    private void entranceCompanyDateCheck()
        throws XwareWarningException {
        String entranceCompanyDate = inputValue.getString("entranceCompanyDate");
        if ( entranceCompanyDate.equals("") )
			throwErr("E100901", "入社年月日");

        if ( entranceCompanyDate.equals("") == false ) {
        	if ( dateChecker.doCheck(entranceCompanyDate) == false ) {
        		throwErr("E100904", "入社年月日");
        	}
        }
    }

    /**
     * Optional; an empty value lets MemberValueAdapter fill in a default six months after
     * entrance.
     */
    private void vacationBaseDateCheck()
        throws XwareWarningException {
        String vacationBaseDate = inputValue.getString("vacationBaseDate");
        if ( vacationBaseDate.equals("") == false ) {
        	if ( dateChecker.doCheck(vacationBaseDate) == false ) {
        		throwErr("E100904", "休暇基準日");
        	}
        }
    }

    /**
     * Optional leave date, validated only when present.
     */
    private void leaveCompanyDateCheck()
        throws XwareWarningException {
        String leaveCompanyDate = inputValue.getString("leaveCompanyDate");
        if ( leaveCompanyDate.equals("") == false ) {
        	if ( dateChecker.doCheck(leaveCompanyDate) == false ) {
        		throwErr("E100904", "退社年月日");
        	}
        }
    }

    /**
     * Optional position, limited by BeamsCheck(10, 1) only when non-empty.
     */
    private void managerialpositionCheck()
        throws XwareWarningException {
        String managerialposition = inputValue.getString("managerialposition");
        BeamsCheck managerialpositionBeamsCheck = new BeamsCheck(10, 1);

        if ( managerialposition.equals("") == false ) {
	        if ( managerialpositionBeamsCheck.canCheck(managerialposition) == false ) {
	            throwErr("E100903", "役職");
	        }
        }
    }

    /**
     * Optional postal code: half-size characters first, then BeamsCheck(8, 0) reported with
     * E100902, the same error split as the ID.
     */
    private void postal_1Check()
        throws XwareWarningException {
        String postal_1 = inputValue.getString("postal_1");
        if ( postal_1.equals("") == false ) {
	        HalfSizeCheck halfSizeCheck = new HalfSizeCheck();
		    if ( halfSizeCheck.canCheck(postal_1) == false ) {
		        throwErr("E100900", "郵便番号１");
		    }
		    BeamsCheck postal_1BeamsCheck = new BeamsCheck(8, 0);
		    if ( postal_1BeamsCheck.canCheck(postal_1) == false ) {
		        throwErr("E100902", "郵便番号１");
		    }
		}
    }

    /**
     * Optional address; BeamsCheck(50, 1) applies to both address fields.
     */
    private void address_1Check()
            throws XwareWarningException {
        String address_1 = inputValue.getString("address_1");
        if ( address_1.equals("") == false ) {
	        BeamsCheck address_1BeamsCheck = new BeamsCheck(50, 1);
		    if ( address_1BeamsCheck.canCheck(address_1) == false ) {
		        throwErr("E100903", "住所１");
		    }
		}
    }

    /**
     * Optional phone: half-size check then BeamsCheck(15, 1); the second phone and the cellular
     * number use the same pair of rules.
     */
    private void telephoneNumber_1Check()
            throws XwareWarningException {
        String telephoneNumber_1 = inputValue.getString("telephoneNumber_1");
        if ( telephoneNumber_1.equals("")== false ) {
	        HalfSizeCheck halfSizeCheck = new HalfSizeCheck();
		    if ( halfSizeCheck.canCheck(telephoneNumber_1) == false ) {
		        throwErr("E100900", "電話番号１");
		    }
		    BeamsCheck telephoneNumber_1BeamsCheck = new BeamsCheck(15, 1);
		    if ( telephoneNumber_1BeamsCheck.canCheck(telephoneNumber_1) == false ) {
		        throwErr("E100903", "電話番号１");
		    }
		}
    }

    /**
     * Same rules as postal_1Check, reported under the second postal label.
     */
    private void postal_2Check()
        throws XwareWarningException {
        String postal_2 = inputValue.getString("postal_2");
        if ( postal_2.equals("") == false ) {
	        HalfSizeCheck halfSizeCheck = new HalfSizeCheck();
		    if ( halfSizeCheck.canCheck(postal_2) == false ) {
		        throwErr("E100900", "郵便番号２");
		    }
		    BeamsCheck postal_2BeamsCheck = new BeamsCheck(8, 0);
		    if ( postal_2BeamsCheck.canCheck(postal_2) == false ) {
		        throwErr("E100902", "郵便番号２");
		    }
        }
    }

    private void address_2Check()
        throws XwareWarningException {
        String address_2 = inputValue.getString("address_2");
        BeamsCheck address_2BeamsCheck = new BeamsCheck(50, 1);
         if ( address_2.equals("") == false ) {
		    if ( address_2BeamsCheck.canCheck(address_2) == false ) {
		        throwErr("E100903", "住所２");
		    }
        }
    }

    private void telephoneNumber_2Check()
        throws XwareWarningException {
        String telephoneNumber_2 = inputValue.getString("telephoneNumber_2");
    	if ( telephoneNumber_2.equals("")== false ) {
	        HalfSizeCheck halfSizeCheck = new HalfSizeCheck();
		    if ( halfSizeCheck.canCheck(telephoneNumber_2) == false ) {
		        throwErr("E100900", "電話番号２");
		    }
		    BeamsCheck telephoneNumber_2BeamsCheck = new BeamsCheck(15, 1);
		    if ( telephoneNumber_2BeamsCheck.canCheck(telephoneNumber_2) == false ) {
		        throwErr("E100903", "電話番号２");
		    }
    	}
    }

    /**
     * Optional mail address: half-size characters and BeamsCheck(60, 1); mail_2Check and
     * mail_3Check repeat these rules.
     */
    private void mail_1Check()
        throws XwareWarningException {
        String mail_1 = inputValue.getString("mail_1");
        if ( mail_1.equals("")== false ) {
	        HalfSizeCheck halfSizeCheck = new HalfSizeCheck();
		    if ( halfSizeCheck.canCheck(mail_1) == false ) {
		        throwErr("E100900", "メール１");
		    }
		    BeamsCheck mail_1BeamsCheck = new BeamsCheck(60, 1);
		    if ( mail_1BeamsCheck.canCheck(mail_1) == false ) {
		        throwErr("E100903", "メール１");
		    }
        }
    }

    private void mail_2Check()
        throws XwareWarningException {
        String mail_2 = inputValue.getString("mail_2");
        if ( mail_2.equals("")== false ) {
	        HalfSizeCheck halfSizeCheck = new HalfSizeCheck();
		    if ( halfSizeCheck.canCheck(mail_2) == false ) {
		        throwErr("E100900", "メール２");
		    }
		    BeamsCheck mail_2BeamsCheck = new BeamsCheck(60, 1);
		    if ( mail_2BeamsCheck.canCheck(mail_2) == false ) {
		        throwErr("E100903", "メール２");
		    }
        }
    }

    private void mail_3Check()
        throws XwareWarningException {
        String mail_3 = inputValue.getString("mail_3");
        if ( mail_3.equals("")== false ) {
	        HalfSizeCheck halfSizeCheck = new HalfSizeCheck();
		    if ( halfSizeCheck.canCheck(mail_3) == false ) {
		        throwErr("E100900", "メール３");
		    }
		    BeamsCheck mail_3BeamsCheck = new BeamsCheck(60, 1);
		    if ( mail_3BeamsCheck.canCheck(mail_3) == false ) {
		        throwErr("E100903", "メール３");
		    }
        }
    }

    private void cellularPhoneNumberCheck()
        throws XwareWarningException {
        String cellularPhoneNumber = inputValue.getString("cellularPhoneNumber");
    	if ( cellularPhoneNumber.equals("")== false ) {
	        HalfSizeCheck halfSizeCheck = new HalfSizeCheck();
		    if ( halfSizeCheck.canCheck(cellularPhoneNumber) == false ) {
		        throwErr("E100900", "携帯電話");
		    }
		    BeamsCheck cellularPhoneNumberBeamsCheck = new BeamsCheck(15, 1);
		    if ( cellularPhoneNumberBeamsCheck.canCheck(cellularPhoneNumber) == false ) {
		        throwErr("E100903", "携帯電話");
		    }
    	}
    }

    /**
     * Optional memo limited by BeamsCheck(25, 1).
     */
    private void memoCheck()
            throws XwareWarningException {
        String memo = inputValue.getString("memo");
		if ( memo.equals("") == false ) {
	        BeamsCheck memoBeamsCheck = new BeamsCheck(25, 1);
		    if ( memoBeamsCheck.canCheck(memo) == false ) {
		        throwErr("E100903", "備考");
		    }
		}
    }

    /**
     * Always throws and never returns normally; callers rely on this to stop at the first failure,
     * so code after a call is only reached when that check passed.
     */
    private void throwErr(String messageID, String itemName)
    throws XwareWarningException {
        XwareComErr xwareComErr = new XwareComErr();
        xwareComErr.setMessageID(messageID);
        xwareComErr.setItemNameList(itemName);
        throw new XwareWarningException(xwareComErr);
    }
}
