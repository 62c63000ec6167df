/*
 * Copies the fields of a MemberValue into the inherited Np_memberVO setters once, at construction,
 * so the adapter can be passed wherever an Np_memberVO is expected. Missing dates are replaced
 * with a new calendar, and the sex code is narrowed to "0", "1" or "2". The branch and
 * length-of-service fields are set to empty strings here.
 */
package com.jalvaro.ap.nippo.core.member;

import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.dao.base.Np_memberVO;

import java.sql.Date;

/**
 * 社員情報をVOに変換する。
 * 所属拠点と勤続年数はこのクラスでは設定しない。
 */
class Np_memberVOAdapter extends Np_memberVO {

    /**
     * Source of every copied value; only valueSet reads it.
     */
    private MemberValue memberValue;

    Np_memberVOAdapter(MemberValue memberValue) {
        this.memberValue = memberValue;

        // Must run after memberValue is assigned, because valueSet reads every value from that
        // field and would fail on null otherwise.
        valueSet();
    }

    private void valueSet(){
        // 会社IDは固定。
        super.setNmb_company_id("0001");
        // 社員ID
        super.setNmb_member_id(memberValue.getMemberID());
        // 社員名
        super.setNmb_member_name(memberValue.getName());
        // 生年月日
        FormattedCalendar birth = memberValue.getBirth();
        // A null date is replaced by a newly constructed FormattedCalendar, so the date setter
        // never receives null from this method. The entrance, vacation-base and leave dates below
        // get the same treatment.
        if(birth == null) birth = new FormattedCalendar();
        super.setNmb_birthday(new Date(birth.getTimeInMillis()));
        // 性別
        int sex = memberValue.getSex();
        // Only 1 and 2 pass through as "1" or "2". Any other value, for example 0 or 3, is stored
        // as "0".
        if(sex == 1 ||
           sex == 2){
            super.setNmb_sex(String.valueOf(sex));
        }else{
            super.setNmb_sex("0");
        }
        // 入社日
        FormattedCalendar entDate = memberValue.getEntranceCompanyDate();
        if(entDate == null) entDate = new FormattedCalendar();
        super.setNmb_entrance_company_date(new Date(entDate.getTimeInMillis()));

        // 有給基準日
        FormattedCalendar vacDate = memberValue.getVacationBaseDate();
        if( vacDate == null ) vacDate = new FormattedCalendar();
        super.setNmb_vacation_base_date(new Date(vacDate.getTimeInMillis()));

        // 退社日
        FormattedCalendar leaveDate = memberValue.getLeaveCompanyDate();
        if( leaveDate == null ) leaveDate = new FormattedCalendar();
        super.setNmb_leave_company_date(new Date(leaveDate.getTimeInMillis()));

        // 役職
        super.setNmb_managerial_position(memberValue.getManagerialposition());
        // 郵便番号
        super.setNmb_postal_1(memberValue.getPostal_1());
        // 住所
        super.setNmb_address_1(memberValue.getAddress_1());
        // 電話番号
        super.setNmb_tel_number_1(memberValue.getTelephoneNumber_1());

        // The second postal code, address and phone number are copied as given, with no check or
        // default.
        super.setNmb_postal_2(memberValue.getPostal_2());
        super.setNmb_address_2(memberValue.getAddress_2());
        super.setNmb_tel_number_2(memberValue.getTelephoneNumber_2());

        // mailアドレス1
        super.setNmb_mail_address_1(memberValue.getMail_1());
        // mailアドレス2
        super.setNmb_mail_address_2(memberValue.getMail_2());
        // mailアドレス3
        super.setNmb_mail_address_3(memberValue.getMail_3());
        // 携帯電話番号
        super.setNmb_cellularphone_num(memberValue.getCellularPhoneNumber());
        // メモ
        super.setNmb_memo(memberValue.getMemo());
        // 権限区分
        super.setNmb_role(memberValue.getAdminFlg());
        // ﾊﾟｽﾜｰﾄﾞ
        super.setNmb_password(memberValue.getPassword());
        // 所属拠点
        super.setNmb_belong_branch_id("");
        // 勤続年数
        super.setNmb_length_of_work("");
    }
}
