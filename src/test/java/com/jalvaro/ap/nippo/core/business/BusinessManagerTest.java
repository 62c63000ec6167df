/*
 * Inserts a business under an existing branch and reads it back by its branch-and-business key.
 * The test checks that the found value carries the parent branch's name and the start and end
 * times it was given, and that the listing holds one business.
 */
package com.jalvaro.ap.nippo.core.business;

import static org.junit.Assert.assertEquals;

import com.jalvaro.ap.nippo.core.NippoTestDatabase;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class BusinessManagerTest {

    private final BusinessManager manager = new BusinessManager();

    @BeforeClass
    public static void startDatabase() throws Exception {
        NippoTestDatabase.setUp();
    }

    @Before
    public void emptyTables() throws Exception {
        NippoTestDatabase.clear();
    }

    /** Tests run with assertions enabled, as the setters' null checks are. */
    @Test
    public void insertsAndFindsABusinessWithAssertionsEnabled() throws Exception {
        // The branch row is written straight to np_branch because the found business is expected
        // to report this branch's name as its parent branch name.
        NippoTestDatabase.execute("INSERT INTO np_branch (nbh_company_id, nbh_branch_id, nbh_branch_name)"
                + " VALUES ('0001', '1001', '札幌支店')");
        BusinessValue business = new BusinessValue();
        business.setParentBranchID("1001");
        business.setBusinessID("2001");
        business.setBusinessName("営業一課");
        business.setBusinessType("0");
        business.setStartTime("0900");
        business.setEndTime("1800");
        manager.insert(business);

        // The lookup key carries only the parent branch ID and the business ID.
        BusinessValue key = new BusinessValue();
        key.setParentBranchID("1001");
        key.setBusinessID("2001");
        BusinessValue found = manager.find(key);
        // The four values are joined with spaces so one assertion compares them all. Times set as
        // "0900" and "1800" must come back unchanged from the ToString getters.
        assertEquals("札幌支店 営業一課 0900 1800", found.getParentBranchName() + " " + found.getBusinessName()
                + " " + found.getStartTimeToString() + " " + found.getEndTimeToString());
        assertEquals(1, manager.findAll().size());
    }
}
