package com.jalvaro.ap.nippo.core.branch;

/**
 * Session上でやり取りされるパラメータを保持するデータ型です。
 */
public class BranchParam {
    
    /** 表示する支店ID */
    public static final String BRANCH_ID
        = "branchID";
    
    /** 表示する支店名 */
    public static final String BRANCH_NAME
        = "branchName";
    
    /* Branch情報リストを格納する Attribute */
    public static final String BRANCH_LIST
        = "branchList";
    
    /* Branch情報を格納する Attribute */
    public static final String BRANCH_VALUE
        = "branchValue";

}
