/*
 * Builds a VO for a member-business relation from a RelationMemBusValue by copying its branch,
 * business and member IDs and setting the constant company ID, all at construction.
 */
package com.jalvaro.ap.nippo.core.rel_mem_bus;

import com.jalvaro.com.dao.base.Np_rel_member_businessVO;

class Np_rel_member_businessVOAdapter extends Np_rel_member_businessVO {

    private RelationMemBusValue relationMemBusValue;

    Np_rel_member_businessVOAdapter (RelationMemBusValue relationMemBusValue) {
        this.relationMemBusValue = relationMemBusValue;

        valueSet();
    }

    private void valueSet(){
        super.setNrm_company_id("0001");
        super.setNrm_branch_id(relationMemBusValue.getBranchID());
        super.setNrm_business_id(relationMemBusValue.getBusinessID());
        super.setNrm_member_id(relationMemBusValue.getMemberID());
    }
}
