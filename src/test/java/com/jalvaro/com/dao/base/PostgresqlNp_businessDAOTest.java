/*
 * Checks that every PostgresqlNp_businessDAO method closes its statement, and that its lookups
 * raise DAOException while np_business is renamed away. The database is prepared once per class
 * and emptied before each test.
 */
package com.jalvaro.com.dao.base;

import static com.jalvaro.com.dao.base.DAOAssert.closesStatement;
import static com.jalvaro.com.dao.base.DAOAssert.withTableGone;

import com.jalvaro.ap.nippo.core.NippoTestDatabase;

import java.sql.Time;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PostgresqlNp_businessDAOTest {

    private final PostgresqlNp_businessDAO dao = new PostgresqlNp_businessDAO();

    @BeforeClass
    public static void startDatabase() throws Exception {
        NippoTestDatabase.setUp();
    }

    @Before
    public void emptyTables() throws Exception {
        NippoTestDatabase.clear();
    }

    /**
     * Builds business 0002 of branch 0001 in company 0001, with set work and rest times. Each call
     * builds a new object, so no call sees changes made by another.
     */
    private static Np_businessVO business() {
        Np_businessVO vo = new Np_businessVO();
        vo.setNbs_company_id("0001");
        vo.setNbs_branch_id("0001");
        vo.setNbs_business_id("0002");
        vo.setNbs_business_name("開発");
        vo.setNbs_business_type("1");
        vo.setNbs_service_area("");
        vo.setNbs_leader("");
        vo.setNbs_start_time(Time.valueOf("09:00:00"));
        vo.setNbs_end_time(Time.valueOf("18:00:00"));
        vo.setNbs_rest_start_time(Time.valueOf("12:00:00"));
        vo.setNbs_rest_end_time(Time.valueOf("13:00:00"));
        return vo;
    }

    @Test
    public void everyMethodClosesItsStatement() throws Exception {
        // closesStatement runs the calls in the order given on an emptied database. Insert comes
        // first, so update, the finds and the existence checks act on a stored row, and delete
        // comes last.
        closesStatement(dao,
            () -> dao.insertNp_business(business()), () -> dao.updateNp_business(business()),
            () -> dao.findAllNp_business(business()), () -> dao.findNp_business(business()),
            () -> dao.isExist(business()), () -> dao.isExistBranch(business()),
            () -> dao.deleteNp_business(business()));
    }

    @Test
    public void databaseErrorsReachTheCaller() throws Exception {
        // withTableGone renames np_business, requires each lookup to throw DAOException, then
        // renames the table back even when an assertion fails.
        withTableGone("np_business",
            () -> dao.findAllNp_business(business()), () -> dao.findNp_business(business()),
            () -> dao.isExist(business()), () -> dao.isExistBranch(business()));
    }
}
