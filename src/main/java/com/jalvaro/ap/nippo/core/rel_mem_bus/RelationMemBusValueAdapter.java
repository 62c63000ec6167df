/*
 * Turns a relation VO read by the DAO into a RelationMemBusValue by copying its branch, business
 * and member IDs through the parent's setters at construction.
 */
package com.jalvaro.ap.nippo.core.rel_mem_bus;

import com.jalvaro.com.dao.base.Np_rel_member_businessVO;

class RelationMemBusValueAdapter extends RelationMemBusValue {

    private Np_rel_member_businessVO rel_member_businessVO;

    RelationMemBusValueAdapter( Np_rel_member_businessVO rel_member_businessVO ) {
        this.rel_member_businessVO = rel_member_businessVO;

        valueSet();
    }

    private void valueSet() {
        // A null VO field trips the setter's assert when assertions are enabled.
        super.setBranchID(rel_member_businessVO.getNrm_branch_id());
        super.setBusinessID(rel_member_businessVO.getNrm_business_id());
        super.setMemberID(rel_member_businessVO.getNrm_member_id());
    }
}
