/*
 * Checks that LockReportManager tracks a lock by branch, business and YYYYMM month together.
 * isLocked matches only the exact triple, getLockedBusinessList filters by month, and delete lifts
 * one lock while another stays.
 */
package com.jalvaro.ap.nippo.core.lock_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvaro.ap.nippo.core.NippoTestDatabase;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class LockReportManagerTest {

    private final LockReportManager manager = new LockReportManager();

    @BeforeClass
    public static void startDatabase() throws Exception {
        NippoTestDatabase.setUp();
    }

    @Before
    public void emptyTables() throws Exception {
        NippoTestDatabase.clear();
    }

    @Test
    public void locksAndUnlocksOneBusinessMonth() throws Exception {
        // The April lock is kept in a variable so delete can be given the very value that was
        // inserted.
        LockReportValue april = lock("0001", "0002", "200404");
        manager.insert(april);
        manager.insert(lock("0001", "0003", "200405"));

        assertTrue(manager.isLocked("0001", "0002", "200404"));
        // These two checks use the same business in another month, then another business in the
        // same month. Both must read as unlocked, so every part of the key counts.
        assertFalse(manager.isLocked("0001", "0002", "200405"));
        assertFalse(manager.isLocked("0001", "0003", "200404"));
        List locked = manager.getLockedBusinessList("200404");
        assertEquals(1, locked.size());
        LockReportValue found = (LockReportValue) locked.get(0);
        assertEquals("0001", found.getCompanyID());
        assertEquals("0001", found.getBranchID());
        assertEquals("0002", found.getBusinessID());
        assertEquals("200404", found.getTargetYears());
        // No business row exists in this test, so the business name is expected as an empty
        // string, not null.
        assertEquals("", found.getBusinessName());

        manager.delete(april);
        assertFalse(manager.isLocked("0001", "0002", "200404"));
        assertTrue(manager.getLockedBusinessList("200404").isEmpty());
        // The May lock of business 0003 must survive the removal of the April lock of business
        // 0002.
        assertTrue(manager.isLocked("0001", "0003", "200405"));
    }

    /**
     * Builds a lock for company 0001 from the given branch, business and YYYYMM month.
     */
    private static LockReportValue lock(String branchID, String businessID, String targetYears) {
        // the way ReportLock and ReportUnlock fill it
        LockReportValue value = new LockReportValue();
        value.setCompanyID("0001");
        value.setBranchID(branchID);
        value.setBusinessID(businessID);
        value.setTargetYears(targetYears);
        return value;
    }
}
