/*
 * Holds a branch ID and name as plain strings. Both start as empty strings. The setters assert
 * non-null arguments, so a null is rejected only when assertions are enabled with -ea; otherwise
 * it is stored and returned by the getter.
 */
package com.jalvaro.ap.nippo.core.branch;

public class BranchValue {

    private String branchID = "";
    private String branchName = "";

    /**
     * 支店IDを返却します。
     * @return 支店ID
     */
    public String getBranchID() {

        return branchID;
    }

    /**
     * 支店名を返却します。
     * @return 支店名
     */
    public String getBranchName() {

        return branchName;
    }

    /**
     * 支店IDを設定します。
     * @param branchID 支店ID
     */
    public void setBranchID(String branchID) {

        assert branchID != null
            : "nullを設定することはできません。";
        
        this.branchID = branchID;
    }

    /**
     * 支店名を設定します。
     * @param branchName 支店名
     */
    public void setBranchName(String branchName) {

        assert branchName != null
            : "nullを設定することはできません。";
        
        this.branchName = branchName;
    }
}
