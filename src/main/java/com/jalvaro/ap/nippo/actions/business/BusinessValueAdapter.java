/*
 * Builds a BusinessValue straight from a FormValue. The constructor keeps the form, copies the
 * fixed business fields from same-named form keys, and then collects member entries from the
 * memberID_ and memberName_ keys.
 */
package com.jalvaro.ap.nippo.actions.business;

import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.com.apinterface.FormValue;

import java.util.Enumeration;

/**<br>
 * フォームから入力された値をBusinessValueにセットする。<br>
 */
class BusinessValueAdapter extends BusinessValue {
    /**
     * フォームから入力された値の保持。
     */
    private FormValue formValue;

    /**
     * <code>formValue</code>から<code>this</code>へ値をセットする。<br>
     *
     * @param inputValue フォームから入力された値
     */
    BusinessValueAdapter(FormValue inputValue) {
        super();
        // Must be set before setValue and memberListSet, because both read formValue.
        formValue = inputValue;
        setValue();
        memberListSet();
    }

    /**
     * セット可能な値をまとめてセット。
     */
    private void setValue() {
        super.setParentBranchID(formValue.getString("parentBranchID"));
        super.setParentBranchName(formValue.getString("parentBranchName"));
        super.setBusinessID(formValue.getString("businessID"));
        super.setBusinessName(formValue.getString("businessName"));
        super.setBusinessType(formValue.getString("businessType"));
        super.setLeaderID(formValue.getString("leaderID"));
        super.setLeaderName(formValue.getString("leaderName"));
        super.setStartTime(formValue.getString("startTime"));
        super.setEndTime(formValue.getString("endTime"));
        super.setRestStartTime(formValue.getString("restStartTime"));
        super.setRestEndTime(formValue.getString("restEndTime"));
    }

    /**
     * Member関連の値をまとめてセット。
     */
    private void memberListSet() {
        // Every form key is scanned, and each key beginning with memberID_ adds one MemberValue,
        // so the member count equals the number of such keys.
        for (Enumeration enumeration = formValue.allKey(); enumeration.hasMoreElements();) {
            String key = (String) enumeration.nextElement();
            if (key.startsWith("memberID_")) {
                MemberValue memberValue = new MemberValue();
                String memberID = formValue.getString(key);
                memberValue.setMemberID(memberID);
                // The name is looked up by the member ID value, not the key suffix: key memberID_3
                // holding A01 takes its name from memberName_A01.
                String memberName = formValue.getString("memberName_" + memberID);
                // The assert is checked only when assertions are enabled with -ea; otherwise an
                // empty name is stored as is.
                assert !memberName.equals("") : "memberName が取得できませんでした。memberID => [" + memberID + "]";
                memberValue.setName(memberName);
                super.addMemberValue(memberValue);
            }
        }
    }

}
