/*
 * Runs PostgresqlNp_reportDAO over report rows, starting each test from emptied tables. A row
 * whose member ID and memo contain apostrophes is written, found by every lookup, updated and
 * removed by both deletes. Every lookup must raise DAOException while np_report is renamed away.
 * Every method must leave its statement closed.
 */
package com.jalvaro.com.dao.base;

import static com.jalvaro.com.dao.base.DAOAssert.closesStatement;
import static com.jalvaro.com.dao.base.DAOAssert.withTableGone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvaro.ap.nippo.core.NippoTestDatabase;
import com.jalvaro.ap.nippo.util.FormattedCalendar;

import java.sql.Date;
import java.sql.Time;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PostgresqlNp_reportDAOTest {

    private final PostgresqlNp_reportDAO dao = new PostgresqlNp_reportDAO();

    @BeforeClass
    public static void startDatabase() throws Exception {
        NippoTestDatabase.setUp();
    }

    @Before
    public void emptyTables() throws Exception {
        NippoTestDatabase.clear();
    }

    @Test
    public void valuesWithAnApostropheAreWrittenAndFound() throws Exception {
        // The member ID and the memo both contain an apostrophe, the character that ends an SQL
        // string literal. Every statement the DAO builds from them must still work.
        Np_reportVO row = report("O'Neil", "O'Brien様と打合せ");
        dao.insertNRP02(Arrays.asList(row));
        List day = dao.findNRP03(row);
        assertEquals(1, day.size());
        assertEquals("O'Brien様と打合せ", ((Np_reportVO) day.get(0)).getNrp_memo());
        // The start time comes back as 09:00 exactly as set.
        assertEquals(Time.valueOf("09:00:00"), ((Np_reportVO) day.get(0)).getNrp_start_time());
        // The rest end time, built from a fresh FormattedCalendar, reads back as 00:00:00.
        assertEquals("00:00:00", String.valueOf(((Np_reportVO) day.get(0)).getNrp_rest_end_time()));
        // findNRP04 and findNRP05 each find the single row. Its day, 1 April 2004, lies inside the
        // fixture's bounds of 1 to 30 April 2004.
        assertEquals(1, dao.findNRP04(row).size());
        assertEquals(1, dao.findNRP05(row).size());
        assertTrue(dao.isExistBusiness(row));
        assertTrue(dao.isExistMember(row));
        assertTrue(dao.isExistMemberRange(row));
        // The list's toString shows exactly one member, the apostrophe ID.
        assertEquals("[O'Neil]", dao.findMembersInBusiness(row).toString());
        assertEquals("O'Neil", dao.findNp_report(row).getNrp_member_id());

        // The flag is set to 1, and the update must be visible through findNp_report.
        row.setNrp_flg(1);
        dao.updateNp_report(row);
        assertEquals(1, dao.findNp_report(row).getNrp_flg());
        dao.deleteNp_report(row);
        assertFalse(dao.isExistMember(row));

        // The row is inserted again so that deleteNRP01 is checked on its own against a stored
        // row.
        dao.insertNRP02(Arrays.asList(row));
        dao.deleteNRP01(row);
        assertFalse(dao.isExistMember(row));
    }

    @Test
    public void lookupErrorsReachTheCaller() throws Exception {
        // An empty memo is enough, since every call here is expected to fail because the table is
        // missing.
        Np_reportVO key = report("m1", "");
        withTableGone("np_report", () -> dao.findNp_report(key), () -> dao.findNRP03(key),
            () -> dao.findNRP04(key), () -> dao.findNRP05(key), () -> dao.isExistBusiness(key),
            () -> dao.isExistMember(key), () -> dao.isExistMemberRange(key),
            () -> dao.findMembersInBusiness(key));
    }

    @Test
    public void everyMethodClosesItsStatement() throws Exception {
        Np_reportVO row = report("m1", "memo");
        // The calls run in order: insert first so the lookups and the update see a row, then the
        // two deletes last.
        closesStatement(dao, () -> dao.insertNRP02(Arrays.asList(row)), () -> dao.findNp_report(row),
            () -> dao.findNRP03(row), () -> dao.findNRP04(row), () -> dao.findNRP05(row),
            () -> dao.isExistBusiness(row), () -> dao.isExistMember(row), () -> dao.isExistMemberRange(row),
            () -> dao.findMembersInBusiness(row), () -> dao.updateNp_report(row),
            () -> dao.deleteNp_report(row), () -> dao.deleteNRP01(row));
    }

    /** One work row as Np_reportVOAdapter fills it, with the day's bounds for the range lookups. */
    private static Np_reportVO report(String memberID, String memo) {
        Np_reportVO vo = new Np_reportVO();
        vo.setNrp_company_id("0001");
        vo.setNrp_branch_id("0001");
        vo.setNrp_business_id("0002");
        vo.setNrp_member_id(memberID);
        vo.setNrp_start_day(Date.valueOf("2004-04-01"));
        vo.setNrp_start_time(Time.valueOf("09:00:00"));
        vo.setNrp_end_day(Date.valueOf("2004-04-01"));
        vo.setNrp_end_time(Time.valueOf("12:00:00"));
        // Both rest times are built from the milliseconds of a fresh FormattedCalendar. This is
        // the time read back above as 00:00:00.
        Time unset = new Time(new FormattedCalendar().getTimeInMillis());
        vo.setNrp_rest_start_time(unset);
        vo.setNrp_rest_end_time(unset);
        vo.setNrp_memo(memo);
        // The low and high start-day bounds cover all of April 2004.
        vo.setNrp_start_day_l(Date.valueOf("2004-04-01"));
        vo.setNrp_start_day_h(Date.valueOf("2004-04-30"));
        return vo;
    }
}
