/*
 * Builds a MemberValue from one Np_memberVO by copying each VO field through the inherited setters
 * during construction, so the usual null-to-blank rules apply. Dates pass through toCalendar and
 * the sex code through toSex, and the VO is only kept as a field reference.
 */
package com.jalvaro.ap.nippo.core.member;

import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.dao.base.Np_memberVO;

import java.util.Date;

/**
 * VO（Np_memberVO）を社員情報に変換する。
 * 所属拠点と勤続年数はこのクラスでは設定しない。
 * 該当する社員がいない場合、DAOは全項目nullのVOを返すので、
 * 文字列のnullは空文字、日付のnullは未設定（0001年01月01日）とする。
 */
class MemberValueAdapter extends MemberValue {

    private Np_memberVO memberVO;

    /**
     * Package-private, so only code in this package, such as MemberManager, can create adapters.
     */
    MemberValueAdapter(Np_memberVO memberVO) {
        this.memberVO = memberVO;

        // All copying happens here, so changes made to the VO afterwards are not reflected in this
        // value.
        valueSet();
    }

    private void valueSet(){
        // 社員ID
        super.setMemberID(memberVO.getNmb_member_id());
        // 社員名
        super.setName(memberVO.getNmb_member_name());
        // 生年月日
        super.setBirth(toCalendar(memberVO.getNmb_birthday()));
        // 性別
        super.setSex(toSex(memberVO.getNmb_sex()));
        // 入社日
        super.setEntranceCompanyDate(toCalendar(memberVO.getNmb_entrance_company_date()));
        // 有給基準日
        super.setVacationBaseDate(toCalendar(memberVO.getNmb_vacation_base_date()));
        // 退社日
        super.setLeaveCompanyDate(toCalendar(memberVO.getNmb_leave_company_date()));
        // 役職
        super.setManagerialposition(memberVO.getNmb_managerial_position());
        // 郵便番号、住所、電話番号
        super.setPostal_1(memberVO.getNmb_postal_1());
        super.setAddress_1(memberVO.getNmb_address_1());
        super.setTelephoneNumber_1(memberVO.getNmb_tel_number_1());
        super.setPostal_2(memberVO.getNmb_postal_2());
        super.setAddress_2(memberVO.getNmb_address_2());
        super.setTelephoneNumber_2(memberVO.getNmb_tel_number_2());
        // mailアドレス
        super.setMail_1(memberVO.getNmb_mail_address_1());
        super.setMail_2(memberVO.getNmb_mail_address_2());
        super.setMail_3(memberVO.getNmb_mail_address_3());
        // 携帯電話番号
        super.setCellularPhoneNumber(memberVO.getNmb_cellularphone_num());
        // メモ
        super.setMemo(memberVO.getNmb_memo());
        // 権限区分
        super.setAdminFlg(memberVO.getNmb_role());
        // ﾊﾟｽﾜｰﾄﾞ（findRole以外のDAOは読まないので通常は空文字）
        super.setPassword(memberVO.getNmb_password());
    }

    /** DBの日付をFormattedCalendarに変換する。nullは未設定の日付とする */
    private FormattedCalendar toCalendar(Date date) {
        // Starting from the default means a null date gives the unset 0001-01-01 value. Otherwise
        // setTime takes the java.util.Date, which also accepts a java.sql.Date from JDBC.
        FormattedCalendar calendar = new FormattedCalendar();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /** DBの性別（"0","1","2"）を数値に変換する。空文字・不正な値は0とする */
    private int toSex(String sex) {
        // Traced cases: null gives 0, "" gives 0, "2" gives 2, and "x" gives 0 through the catch.
        // A numeric string outside 0–2, such as "5", passes through as 5.
        if (sex == null || sex.equals("")) {
            return 0;
        }
        try {
            return Integer.parseInt(sex);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
