/*
 * Carries one member's data between screens and MemberManager, with a non-null value from every
 * getter: strings start as "" and dates as a default FormattedCalendar, and each setter replaces
 * null with the same default. Every date field has two setters, one taking a calendar and one
 * taking a "yyyyMMdd" string that toCalendar parses. Sex is held as an int code and the admin flag
 * as a string code.
 */
package com.jalvaro.ap.nippo.core.member;

import com.jalvaro.ap.nippo.util.FormattedCalendar;

/**
 * 社員情報を保持するValueクラス
 * 未設定の日付は new FormattedCalendar()（0001年01月01日）で表す。
 * 取得メソッドがnullを返すことはない。
 */
public class MemberValue {

    private String memberID = "";
    private String name = "";
    /**
     * Each date field gets its own FormattedCalendar instance, so the unset dates of different
     * members never share one object.
     */
    private FormattedCalendar birth = new FormattedCalendar();
    /**
     * 0 is the unset code, which is also what MemberValueAdapter.toSex returns for blank or
     * unparsable input.
     */
    private int sex = 0;
    private FormattedCalendar entranceCompanyDate = new FormattedCalendar();
    private FormattedCalendar vacationBaseDate = new FormattedCalendar();
    private FormattedCalendar leaveCompanyDate = new FormattedCalendar();
    private String managerialposition = "";
    private String postal_1 = "";
    private String address_1 = "";
    private String telephoneNumber_1 = "";
    private String postal_2 = "";
    private String address_2 = "";
    private String telephoneNumber_2 = "";
    private String mail_1 = "";
    private String mail_2 = "";
    private String mail_3 = "";
    private String cellularPhoneNumber = "";
    private String memo = "";
    /**
     * Blank by default, so it matches neither documented code, "0" or "1", until it is set.
     */
    private String adminFlg = "";
    /**
     * Stays "" unless set, and MemberManager.insert treats "" as the signal to generate a
     * password.
     */
    private String password = "";

    //以下は get/set で値の格納、及び取り出しを行う。

    /** 社員IDを取得する */
    public String getMemberID() {
        return memberID;
    }
    /** 社員名を取得する */
    public String getName() {
        return name;
    }
    /** 生年月日を取得する */
    public FormattedCalendar getBirth() {
        // Returns the stored calendar object itself, not a copy, so a caller that changes it also
        // changes this member's date; the same holds for every date getter.
        return birth;
    }
    /** 性別を取得する（0:未設定 1:男 2:女） */
    public int getSex() {
        return sex;
    }
    /** 入社日を取得する */
    public FormattedCalendar getEntranceCompanyDate() {
        return entranceCompanyDate;
    }
    /** 入社日を"yyyyMMdd"形式の文字列で取得する */
    public String getEntranceCompanyDate_Simple() {
        // Delegates to FormattedCalendar.getDate_Simple, so an unset entrance date yields whatever
        // that method prints for the default calendar.
        return entranceCompanyDate.getDate_Simple();
    }
    /** 有給基準日を取得する */
    public FormattedCalendar getVacationBaseDate() {
        return vacationBaseDate;
    }
    /** 退社日を取得する（未退社の場合は0001年01月01日） */
    public FormattedCalendar getLeaveCompanyDate() {
        return leaveCompanyDate;
    }
    /** 役職を取得する */
    public String getManagerialposition() {
        return managerialposition;
    }
    /** 郵便番号１を取得する */
    public String getPostal_1() {
        return postal_1;
    }
    /** 住所１を取得する */
    public String getAddress_1() {
        return address_1;
    }
    /** 電話番号１を取得する */
    public String getTelephoneNumber_1() {
        return telephoneNumber_1;
    }
    /** 郵便番号２を取得する */
    public String getPostal_2() {
        return postal_2;
    }
    /** 住所２を取得する */
    public String getAddress_2() {
        return address_2;
    }
    /** 電話番号２を取得する */
    public String getTelephoneNumber_2() {
        return telephoneNumber_2;
    }
    /** mailアドレス１を取得する */
    public String getMail_1() {
        return mail_1;
    }
    /** mailアドレス２を取得する */
    public String getMail_2() {
        return mail_2;
    }
    /** mailアドレス３を取得する */
    public String getMail_3() {
        return mail_3;
    }
    /** 携帯電話番号を取得する */
    public String getCellularPhoneNumber() {
        return cellularPhoneNumber;
    }
    /** メモを取得する */
    public String getMemo() {
        return memo;
    }
    /** 権限区分を取得する（"0":一般 "1":管理者） */
    public String getAdminFlg() {
        return adminFlg;
    }
    /** パスワードを取得する */
    public String getPassword() {
        return password;
    }

    /** 社員IDを設定する */
    public void setMemberID(String memberID) {
        // Null becomes "" here, and this is what keeps every string getter non-null.
        this.memberID = blankIfNull(memberID);
    }
    /** 社員名を設定する */
    public void setName(String name) {
        this.name = blankIfNull(name);
    }
    /** 生年月日を設定する */
    public void setBirth(FormattedCalendar birth) {
        // The calendar passed in is stored by reference, so later changes the caller makes to it
        // show up here.
        this.birth = defaultIfNull(birth);
    }
    /** 生年月日を設定する（"yyyyMMdd"形式。空文字・不正な値は未設定とする） */
    public void setBirth(String birth) {
        // A String argument selects this overload. A null string still gives the unset date,
        // because toCalendar returns its default before any parsing.
        this.birth = toCalendar(birth);
    }
    /** 性別を設定する（0:未設定 1:男 2:女） */
    public void setSex(int sex) {
        // Stored as given; nothing restricts it to 0, 1 or 2.
        this.sex = sex;
    }
    /** 入社日を設定する */
    public void setEntranceCompanyDate(FormattedCalendar entranceCompanyDate) {
        this.entranceCompanyDate = defaultIfNull(entranceCompanyDate);
    }
    /** 入社日を設定する（"yyyyMMdd"形式。空文字・不正な値は未設定とする） */
    public void setEntranceCompanyDate(String entranceCompanyDate) {
        this.entranceCompanyDate = toCalendar(entranceCompanyDate);
    }
    /** 有給基準日を設定する */
    public void setVacationBaseDate(FormattedCalendar vacationBaseDate) {
        this.vacationBaseDate = defaultIfNull(vacationBaseDate);
    }
    /** 有給基準日を設定する（"yyyyMMdd"形式。空文字・不正な値は未設定とする） */
    public void setVacationBaseDate(String vacationBaseDate) {
        this.vacationBaseDate = toCalendar(vacationBaseDate);
    }
    /** 退社日を設定する */
    public void setLeaveCompanyDate(FormattedCalendar leaveCompanyDate) {
        this.leaveCompanyDate = defaultIfNull(leaveCompanyDate);
    }
    /** 退社日を設定する（"yyyyMMdd"形式。空文字・不正な値は未退社とする） */
    public void setLeaveCompanyDate(String leaveCompanyDate) {
        // An empty string stores the default calendar, the same value a member who has not left
        // carries.
        this.leaveCompanyDate = toCalendar(leaveCompanyDate);
    }
    /** 役職を設定する */
    public void setManagerialposition(String managerialposition) {
        this.managerialposition = blankIfNull(managerialposition);
    }
    /** 郵便番号１を設定する */
    public void setPostal_1(String postal_1) {
        this.postal_1 = blankIfNull(postal_1);
    }
    /** 住所１を設定する */
    public void setAddress_1(String address_1) {
        this.address_1 = blankIfNull(address_1);
    }
    /** 電話番号１を設定する */
    public void setTelephoneNumber_1(String telephoneNumber_1) {
        this.telephoneNumber_1 = blankIfNull(telephoneNumber_1);
    }
    /** 郵便番号２を設定する */
    public void setPostal_2(String postal_2) {
        this.postal_2 = blankIfNull(postal_2);
    }
    /** 住所２を設定する */
    public void setAddress_2(String address_2) {
        this.address_2 = blankIfNull(address_2);
    }
    /** 電話番号２を設定する */
    public void setTelephoneNumber_2(String telephoneNumber_2) {
        this.telephoneNumber_2 = blankIfNull(telephoneNumber_2);
    }
    /** mailアドレス１を設定する */
    public void setMail_1(String mail_1) {
        this.mail_1 = blankIfNull(mail_1);
    }
    /** mailアドレス２を設定する */
    public void setMail_2(String mail_2) {
        this.mail_2 = blankIfNull(mail_2);
    }
    /** mailアドレス３を設定する */
    public void setMail_3(String mail_3) {
        this.mail_3 = blankIfNull(mail_3);
    }
    /** 携帯電話番号を設定する */
    public void setCellularPhoneNumber(String cellularPhoneNumber) {
        this.cellularPhoneNumber = blankIfNull(cellularPhoneNumber);
    }
    /** メモを設定する */
    public void setMemo(String memo) {
        this.memo = blankIfNull(memo);
    }
    /** 権限区分を設定する（"0":一般 "1":管理者） */
    public void setAdminFlg(String adminFlg) {
        this.adminFlg = blankIfNull(adminFlg);
    }
    /** パスワードを設定する */
    public void setPassword(String password) {
        // MemberManager.insert writes the generated password here when the field was blank.
        this.password = blankIfNull(password);
    }

    /** nullを空文字に置き換える（DAOが"null"という文字列を保存しないように） */
    private static String blankIfNull(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }

    /** nullを未設定の日付（0001年01月01日）に置き換える */
    private static FormattedCalendar defaultIfNull(FormattedCalendar value) {
        if (value == null) {
            return new FormattedCalendar();
        }
        return value;
    }

    /** "yyyyMMdd"形式の文字列を日付に変換する。空文字・不正な値は未設定の日付を返す */
    private static FormattedCalendar toCalendar(String value) {
        // null and "" leave the default calendar untouched. Any other string is handed to
        // FormattedCalendar.setDate, whose handling of bad input decides the result.
        FormattedCalendar calendar = new FormattedCalendar();
        // The null test comes first, so equals is never called on null.
        if (value != null && !value.equals("")) {
            calendar.setDate(value);
        }
        return calendar;
    }
}
