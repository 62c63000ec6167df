/*
 * At construction, fills the inherited Np_branchVO from a BranchValue, copying ID and name and
 * setting the company ID to the same fixed literal BranchManager uses.
 */
package com.jalvaro.ap.nippo.core.branch;

import com.jalvaro.com.dao.base.Np_branchVO;

class Np_branchVOAdapter 
extends Np_branchVO {
    
    private BranchValue branchValue;

    Np_branchVOAdapter(BranchValue branchValue) {
        
        this.branchValue = branchValue;
        valueSet();
    }

    private void valueSet() {
        
        super.setNbh_company_id("0001");
        super.setNbh_branch_id(branchValue.getBranchID());
        super.setNbh_branch_name(branchValue.getBranchName());
    }
}
