/*
 * Holds one member record: identity, role and password, personal details, four dates, branch and
 * position, two sets of postal code, address and phone, a mobile number, three mail addresses and
 * a memo. Each field has a plain getter and setter that store and return values unchanged with no
 * validation, so any field may be null. The accessors are grouped and sorted by name rather than
 * kept in field order.
 */
package com.jalvaro.com.dao.base;

import java.io.Serializable;
import java.sql.Date;

/**
 * Implements Serializable, so every field, the password string included, is written whenever an
 * instance is serialized.
 */
public class Np_memberVO implements Serializable {

	private String	nmb_company_id;					//会社ID
	private String	nmb_member_id;					//メンバーID
	/**
	 * Role is a free String, and this class does not define its allowed values.
	 */
	private String	nmb_role;						//役割
	private String	nmb_password;					//パスワード
	private String	nmb_member_name;				//メンバー名
	private String	nmb_sex;						//性別
	/**
	 * Four java.sql.Date fields follow. Each setter keeps the caller's Date object, so changing
	 * that object later changes this VO.
	 */
	private Date nmb_birthday;					//誕生日
	private Date nmb_entrance_company_date;		//入社日
	/**
	 * The vacation base date is a field of its own, separate from the entrance date. The two may
	 * differ, and neither is derived from the other here.
	 */
	private Date nmb_vacation_base_date;			//休暇加算基準日
	private Date nmb_leave_company_date;			//退社日
	/**
	 * Length of work is a stored String, not computed from the entrance and leave dates, so
	 * changing those dates leaves it as it was.
	 */
	private String	nmb_length_of_work;				//在籍期間
	/**
	 * Holds a branch ID as a String, and nothing here checks it against Np_branchVO records.
	 */
	private String	nmb_belong_branch_id;			//所属支店／チームID
	private String	nmb_managerial_position;		//役職
	/**
	 * Postal code, address and phone number come in numbered sets, and the suffix 1 or 2 is the
	 * only thing linking the fields of one set.
	 */
	private String	nmb_postal_1;					//郵便番号 1
	private String	nmb_address_1;					//住所 1
	private String	nmb_tel_number_1;				//電話番号 1
	private String	nmb_postal_2;					//郵便番号 2
	private String	nmb_address_2;					//住所 2
	private String	nmb_tel_number_2;				//電話番号 2
	private String	nmb_cellularphone_num;			//携帯番号
	private String	nmb_mail_address_1;				//メールアドレス
	private String	nmb_mail_address_2;				//メールアドレス 2
	private String	nmb_mail_address_3;				//メールアドレス 3
	private String	nmb_memo;						//メモ

	/**
	 * Getters run in alphabetical order of field name, so a getter's position does not match its
	 * field's position above.
	 */
	public String getNmb_address_1() {
		return nmb_address_1;
	}
	public String getNmb_address_2() {
		return nmb_address_2;
	}
	public String getNmb_belong_branch_id() {
		return nmb_belong_branch_id;
	}
	public Date getNmb_birthday() {
		return nmb_birthday;
	}
	public String getNmb_cellularphone_num() {
		return nmb_cellularphone_num;
	}
	public String getNmb_company_id() {
		return nmb_company_id;
	}
	public Date getNmb_entrance_company_date() {
		return nmb_entrance_company_date;
	}
	public Date getNmb_leave_company_date() {
		return nmb_leave_company_date;
	}
	public String getNmb_length_of_work() {
		return nmb_length_of_work;
	}
	public String getNmb_mail_address_1() {
		return nmb_mail_address_1;
	}
	public String getNmb_mail_address_2() {
		return nmb_mail_address_2;
	}
	public String getNmb_mail_address_3() {
		return nmb_mail_address_3;
	}
	public String getNmb_managerial_position() {
		return nmb_managerial_position;
	}
	public String getNmb_member_id() {
		return nmb_member_id;
	}
	public String getNmb_member_name() {
		return nmb_member_name;
	}
	public String getNmb_memo() {
		return nmb_memo;
	}
	public String getNmb_password() {
		return nmb_password;
	}
	public String getNmb_postal_1() {
		return nmb_postal_1;
	}
	public String getNmb_postal_2() {
		return nmb_postal_2;
	}
	public String getNmb_role() {
		return nmb_role;
	}
	public String getNmb_sex() {
		return nmb_sex;
	}
	public String getNmb_tel_number_1() {
		return nmb_tel_number_1;
	}
	public String getNmb_tel_number_2() {
		return nmb_tel_number_2;
	}
	public Date getNmb_vacation_base_date() {
		return nmb_vacation_base_date;
	}
	/**
	 * Setters are alphabetical too. Each replaces the field outright, so passing null clears a
	 * value.
	 */
	public void setNmb_address_1(String nmb_address_1) {
		this.nmb_address_1 = nmb_address_1;
	}
	public void setNmb_address_2(String nmb_address_2) {
		this.nmb_address_2 = nmb_address_2;
	}
	public void setNmb_belong_branch_id(String nmb_belong_branch_id) {
		this.nmb_belong_branch_id = nmb_belong_branch_id;
	}
	public void setNmb_birthday(Date nmb_birthday) {
		this.nmb_birthday = nmb_birthday;
	}
	public void setNmb_cellularphone_num(String nmb_cellularphone_num) {
		this.nmb_cellularphone_num = nmb_cellularphone_num;
	}
	public void setNmb_company_id(String nmb_company_id) {
		this.nmb_company_id = nmb_company_id;
	}
	public void setNmb_entrance_company_date(Date nmb_entrance_company_date) {
		this.nmb_entrance_company_date = nmb_entrance_company_date;
	}
	public void setNmb_leave_company_date(Date nmb_leave_company_date) {
		this.nmb_leave_company_date = nmb_leave_company_date;
	}
	public void setNmb_length_of_work(String nmb_length_of_work) {
		this.nmb_length_of_work = nmb_length_of_work;
	}
	public void setNmb_mail_address_1(String nmb_mail_address_1) {
		this.nmb_mail_address_1 = nmb_mail_address_1;
	}
	public void setNmb_mail_address_2(String nmb_mail_address_2) {
		this.nmb_mail_address_2 = nmb_mail_address_2;
	}
	public void setNmb_mail_address_3(String nmb_mail_address_3) {
		this.nmb_mail_address_3 = nmb_mail_address_3;
	}
	public void setNmb_managerial_position(String nmb_managerial_position) {
		this.nmb_managerial_position = nmb_managerial_position;
	}
	public void setNmb_member_id(String nmb_member_id) {
		this.nmb_member_id = nmb_member_id;
	}
	public void setNmb_member_name(String nmb_member_name) {
		this.nmb_member_name = nmb_member_name;
	}
	public void setNmb_memo(String nmb_memo) {
		this.nmb_memo = nmb_memo;
	}
	public void setNmb_password(String nmb_password) {
		this.nmb_password = nmb_password;
	}
	public void setNmb_postal_1(String nmb_postal_1) {
		this.nmb_postal_1 = nmb_postal_1;
	}
	public void setNmb_postal_2(String nmb_postal_2) {
		this.nmb_postal_2 = nmb_postal_2;
	}
	public void setNmb_role(String nmb_role) {
		this.nmb_role = nmb_role;
	}
	public void setNmb_sex(String nmb_sex) {
		this.nmb_sex = nmb_sex;
	}
	public void setNmb_tel_number_1(String nmb_tel_number_1) {
		this.nmb_tel_number_1 = nmb_tel_number_1;
	}
	public void setNmb_tel_number_2(String nmb_tel_number_2) {
		this.nmb_tel_number_2 = nmb_tel_number_2;
	}
	public void setNmb_vacation_base_date(Date nmb_vacation_base_date) {
		this.nmb_vacation_base_date = nmb_vacation_base_date;
	}
}
