/*
 * Exercises the vacation DAO against the test database, which is set up once for the class and
 * emptied before each test. One test passes six read queries, all built on one sample record, to
 * DAOAssert.withTableGone along with the table name np_vacation. The other runs insert, the six
 * queries, update, approve and delete through DAOAssert.closesStatement, asserting what each query
 * returns. The vacation helper builds the sample record: company 0001, member 7001 and type 10.
 */
package com.jalvaro.com.dao.base;

import static com.jalvaro.com.dao.base.DAOAssert.closesStatement;
import static com.jalvaro.com.dao.base.DAOAssert.withTableGone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvaro.ap.nippo.core.NippoTestDatabase;

import java.sql.Date;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PostgresqlNp_vacationDAOTest {

    private final PostgresqlNp_vacationDAO dao = new PostgresqlNp_vacationDAO();

    @BeforeClass
    public static void startDatabase() throws Exception {
        NippoTestDatabase.setUp();
    }

    @Before
    public void emptyTables() throws Exception {
        // The second test expects exactly one row from findDisapproved, findRangeInMember and
        // countRangeInMember, which holds only because the tables start empty before its single
        // insert.
        NippoTestDatabase.clear();
    }

    @Test
    public void queriesReportADatabaseErrorInsteadOfAnEmptyResult() throws Exception {
        Np_vacationVO vo = vacation("2004-04-05");
        withTableGone("np_vacation", () -> dao.find(vo), () -> dao.isExist(vo), () -> dao.findDisapproved(),
            () -> dao.findRangeInMember(vo), () -> dao.countRangeInMember(vo), () -> dao.isAllApproved(vo));
    }

    @Test
    public void everyCallClosesItsStatement() throws Exception {
        Np_vacationVO vo = vacation("2004-04-05");
        // The insert must come first, since every query after it expects to see that one row;
        // isAllApproved is asserted false before the approve step runs.
        closesStatement(dao, () -> dao.insert(vo),
            () -> assertEquals(Date.valueOf("2004-04-05"), dao.find(vo).getNva_target_date()),
            () -> assertTrue(dao.isExist(vo)), () -> assertEquals(1, dao.findDisapproved().size()),
            () -> assertEquals(1, dao.findRangeInMember(vo).size()),
            () -> assertEquals(1, dao.countRangeInMember(vo)), () -> assertFalse(dao.isAllApproved(vo)),
            () -> dao.update(vo), () -> {
                // The approved date on the shared record changes from 0001-01-01 to 2004-04-01
                // just before approve; the delete that follows reuses this record.
                vo.setNva_approved_date(Date.valueOf("2004-04-01"));
                dao.approve(vo);
            }, () -> dao.delete(vo));
    }

    private static Np_vacationVO vacation(String date) {
        Np_vacationVO vo = new Np_vacationVO();
        vo.setNva_company_id("0001");
        vo.setNva_member_id("7001");
        vo.setNva_target_date(Date.valueOf(date));
        // The range 2004-04-01 to 2004-04-30 contains the target date 2004-04-05, so the range
        // queries are expected to find that one row.
        vo.setNva_target_date_l(Date.valueOf("2004-04-01"));
        vo.setNva_target_date_h(Date.valueOf("2004-04-30"));
        vo.setNva_vacation_type("10");
        vo.setNva_memo("");
        vo.setNva_approved_date(Date.valueOf("0001-01-01"));
        return vo;
    }
}
