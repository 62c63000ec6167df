/*
 * Builds a VacationChargeValue from a grant-history row by copying its member ID, update date and
 * granted days once in the constructor. The company ID keeps its default.
 */
package com.jalvaro.ap.nippo.core.vacation;

import com.jalvaro.com.dao.base.Np_vacation_chargeVO;

/**
 * VacationChargeValueクラスと有休付与ベースクラス（Np_vacation_chargeVO）とに橋渡し
 *	 
 */
public class VacationChargeValueAdapter extends VacationChargeValue {

	/**
	 * 有休付与ベースクラス
	 */
	private Np_vacation_chargeVO chargeVO;

	/**
	 * アダプタクラスのコンストラクタ
	 * @param vo 有休付与ベースクラス
	 */
	public VacationChargeValueAdapter(Np_vacation_chargeVO vo) {
		this.chargeVO = vo;
		valueSet();
	}

	/**
	 *	インスタンス変数に与えられた有休付与ベースクラスのインスタンスより各種値の引渡しを行います。
	 */	
	private void valueSet() {
		super.setMemberID(chargeVO.getNvc_member_id());
		super.setUpdateDate(chargeVO.getNvc_update_date());
		super.setChargeDays(chargeVO.getNvc_charge_days());
	}
}
