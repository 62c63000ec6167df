/*
 * Resolves the members of one business. It asks RelationMemBusManager for the relation rows of the
 * business given at construction, then looks up each member ID through MemberManager. The result
 * is MemberValue objects in relation order.
 */
package com.jalvaro.ap.nippo.core.business;

import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.ap.nippo.core.rel_mem_bus.RelationMemBusManager;
import com.jalvaro.ap.nippo.core.rel_mem_bus.RelationMemBusValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *	BusinessValueオブジェクトが持つメンバーリストをデータベースから取得して作成するクラス
 *	
 *
 */

class MemberListCreater {
	
	private BusinessValue businessValue;
	
	MemberListCreater(BusinessValue businessValue) {
		this.businessValue = businessValue;
	}

	/**
	 *	リスト取得してList形式で返す。
	 *
	 *	@return							メンバーValueのリスト
	 */	
	List getMemberList() throws NippoException {
		MemberManager memberManager = new MemberManager();
		RelationMemBusManager relMemBusManager = new RelationMemBusManager();
		List relList = relMemBusManager.findFromBusiness(businessValue);
	
		Iterator iter = relList.iterator();
		List returnList = new ArrayList();
		while(iter.hasNext()) {
			RelationMemBusValue relMemBusValue = (RelationMemBusValue)iter.next();
			// There is one lookup per relation row and no deduplication, so a member ID repeated
			// in the relations appears repeatedly; an empty relation list gives an empty list.
			MemberValue memberValue = memberManager.find(relMemBusValue.getMemberID());
			returnList.add(memberValue);
		}
		
		return returnList;
	}
	
}
