/*
 * Exercises the vacation charge DAO against the test database, which is emptied before each test.
 * One test hands find to DAOAssert.withTableGone with the table name np_vacation_charge. The other
 * inserts two charges for company 0001 and member 7001, dated 20040401 and 20050401, then finds
 * and deletes them using a record with an empty update date and zero days.
 */
package com.jalvaro.com.dao.base;

import static com.jalvaro.com.dao.base.DAOAssert.closesStatement;
import static com.jalvaro.com.dao.base.DAOAssert.withTableGone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvaro.ap.nippo.core.NippoTestDatabase;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PostgresqlNp_vacation_chargeDAOTest {

    private final PostgresqlNp_vacation_chargeDAO dao = new PostgresqlNp_vacation_chargeDAO();

    @BeforeClass
    public static void startDatabase() throws Exception {
        NippoTestDatabase.setUp();
    }

    @Before
    public void emptyTables() throws Exception {
        NippoTestDatabase.clear();
    }

    @Test
    public void findReportsADatabaseErrorInsteadOfAnEmptyList() throws Exception {
        withTableGone("np_vacation_charge", () -> dao.find(charge("20040401", 10)));
    }

    @Test
    public void everyCallClosesItsStatement() throws Exception {
        // The lookup record has an empty update date and zero days, yet find still returns the
        // inserted rows; the first element is expected to be the 20050401 row, which was inserted
        // second.
        closesStatement(dao, () -> dao.insert(charge("20040401", 10)), () -> dao.insert(charge("20050401", 11)),
            () -> assertEquals("20050401",
                ((Np_vacation_chargeVO) dao.find(charge("", 0)).get(0)).getNvc_update_date()),
            () -> dao.delete(charge("", 0)));
        // Runs after closesStatement returns, so it checks that the delete with the blank record
        // removed both inserted rows.
        assertTrue(dao.find(charge("", 0)).isEmpty());
    }

    private static Np_vacation_chargeVO charge(String updateDate, int days) {
        Np_vacation_chargeVO vo = new Np_vacation_chargeVO();
        vo.setNvc_company_id("0001");
        vo.setNvc_member_id("7001");
        vo.setNvc_update_date(updateDate);
        vo.setNvc_charge_days(days);
        return vo;
    }
}
