/*
 * Checks that a branch inserted through BranchManager can be read back by its ID and shows up as
 * the only entry of the full listing.
 */
package com.jalvaro.ap.nippo.core.branch;

import static org.junit.Assert.assertEquals;

import com.jalvaro.ap.nippo.core.NippoTestDatabase;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class BranchManagerTest {

    private final BranchManager manager = new BranchManager();

    @BeforeClass
    public static void startDatabase() throws Exception {
        // @BeforeClass runs once before any test here, so every test in the class uses the
        // database prepared by this single call.
        NippoTestDatabase.setUp();
    }

    @Before
    public void emptyTables() throws Exception {
        // Emptying the tables before each test lets findAll expect exactly the rows this test
        // inserted.
        NippoTestDatabase.clear();
    }

    /** Tests run with assertions enabled, as the setters' null checks are. */
    @Test
    public void insertsAndReadsBranchesWithAssertionsEnabled() throws Exception {
        BranchValue branch = new BranchValue();
        branch.setBranchID("1001");
        branch.setBranchName("札幌支店");
        manager.insert(branch);

        assertEquals("札幌支店", manager.find("1001").getBranchName());
        List all = manager.findAll();
        assertEquals(1, all.size());
        assertEquals("1001", ((BranchValue) all.get(0)).getBranchID());
    }
}
