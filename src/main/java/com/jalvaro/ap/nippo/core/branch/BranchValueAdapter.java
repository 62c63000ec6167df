/*
 * At construction, copies a Np_branchVO's branch ID and name into the inherited BranchValue
 * fields; the company ID is not carried over.
 */
package com.jalvaro.ap.nippo.core.branch;

import com.jalvaro.com.dao.base.Np_branchVO;

class BranchValueAdapter 
extends BranchValue {

    private Np_branchVO branchVO;

    BranchValueAdapter(Np_branchVO branchVO) {
        
        this.branchVO = branchVO;
        valueSet();
    }

    private void valueSet() {
        
        super.setBranchID(branchVO.getNbh_branch_id());
        super.setBranchName(branchVO.getNbh_branch_name());
    }
}
