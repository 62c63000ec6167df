/*
 * Holds one member-business relation as three string IDs. Each starts as an empty string rather
 * than null.
 */
package com.jalvaro.ap.nippo.core.rel_mem_bus;

public class RelationMemBusValue {

    private String branchID = "";
    private String businessID = "";
    private String memberID = "";


    public RelationMemBusValue() {
    }

    public String getBranchID(){
        return this.branchID;
    }

    public String getBusinessID(){
        return this.businessID;
    }

    public String getMemberID(){
        return this.memberID;
    }

    /**
     * The assert rejects null only when assertions are enabled with -ea; otherwise null is stored
     * and the getters return it.
     */
    public void setBranchID( String branchID ){
        assert branchID != null : "nullを設定することはできません。";
        this.branchID = branchID;
    }

    public void setBusinessID( String businessID ){
        assert businessID != null : "nullを設定することはできません。";
        this.businessID = businessID;
    }

    public void  setMemberID( String memberID ){
        assert memberID != null : "nullを設定することはできません。";
        this.memberID = memberID;
    }
}
