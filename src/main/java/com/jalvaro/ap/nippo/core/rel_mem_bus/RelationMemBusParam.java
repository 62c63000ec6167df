/*
 * Defines two string constants for the business ID and member ID keys.
 */
package com.jalvaro.ap.nippo.core.rel_mem_bus;

/**
 * インスタンスでは、フィールドを作らずに定数だけ提供します。
 */

public class RelationMemBusParam {

    public final static String BUSINESS_ID = "rel_businessID";

    public final static String MEMBER_ID = "rel_memberID";

}
