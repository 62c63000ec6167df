package com.jalvaro.com.dao.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.jalvaro.ap.nippo.core.NippoTestDatabase;
import com.jalvaro.com.dao.util.DAOException;

import java.lang.reflect.Field;
import java.sql.Statement;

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
        NippoTestDatabase.execute("ALTER TABLE np_vacation_charge RENAME TO np_vacation_charge_gone");
        try {
            assertThrows(DAOException.class, () -> dao.find(charge("20040401", 10)));
        } finally {
            NippoTestDatabase.execute("ALTER TABLE np_vacation_charge_gone RENAME TO np_vacation_charge");
        }
    }

    @Test
    public void everyCallClosesItsStatement() throws Exception {
        dao.insert(charge("20040401", 10));
        assertClosed();
        dao.insert(charge("20050401", 11));
        assertClosed();
        assertEquals("20050401", ((Np_vacation_chargeVO) dao.find(charge("", 0)).get(0)).getNvc_update_date());
        assertClosed();
        dao.delete(charge("", 0));
        assertClosed();
        assertTrue(dao.find(charge("", 0)).isEmpty());
    }

    private void assertClosed() throws Exception {
        Field field = PostgresqlNp_vacation_chargeDAO.class.getDeclaredField("stmt");
        field.setAccessible(true);
        assertTrue(((Statement) field.get(dao)).isClosed());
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
