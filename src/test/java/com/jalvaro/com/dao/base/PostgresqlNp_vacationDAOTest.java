package com.jalvaro.com.dao.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.jalvaro.ap.nippo.core.NippoTestDatabase;
import com.jalvaro.com.dao.util.DAOException;

import java.lang.reflect.Field;
import java.sql.Date;
import java.sql.Statement;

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
        NippoTestDatabase.clear();
    }

    @Test
    public void queriesReportADatabaseErrorInsteadOfAnEmptyResult() throws Exception {
        Np_vacationVO vo = vacation("2004-04-05");
        NippoTestDatabase.execute("ALTER TABLE np_vacation RENAME TO np_vacation_gone");
        try {
            assertThrows(DAOException.class, () -> dao.find(vo));
            assertThrows(DAOException.class, () -> dao.isExist(vo));
            assertThrows(DAOException.class, () -> dao.findDisapproved());
            assertThrows(DAOException.class, () -> dao.findRangeInMember(vo));
            assertThrows(DAOException.class, () -> dao.countRangeInMember(vo));
            assertThrows(DAOException.class, () -> dao.isAllApproved(vo));
        } finally {
            NippoTestDatabase.execute("ALTER TABLE np_vacation_gone RENAME TO np_vacation");
        }
    }

    @Test
    public void everyCallClosesItsStatement() throws Exception {
        Np_vacationVO vo = vacation("2004-04-05");
        dao.insert(vo);
        assertClosed();
        assertEquals(Date.valueOf("2004-04-05"), dao.find(vo).getNva_target_date());
        assertClosed();
        assertTrue(dao.isExist(vo));
        assertClosed();
        assertEquals(1, dao.findDisapproved().size());
        assertClosed();
        assertEquals(1, dao.findRangeInMember(vo).size());
        assertClosed();
        assertEquals(1, dao.countRangeInMember(vo));
        assertClosed();
        assertFalse(dao.isAllApproved(vo));
        assertClosed();
        dao.update(vo);
        assertClosed();
        vo.setNva_approved_date(Date.valueOf("2004-04-01"));
        dao.approve(vo);
        assertClosed();
        dao.delete(vo);
        assertClosed();
    }

    private void assertClosed() throws Exception {
        Field field = PostgresqlNp_vacationDAO.class.getDeclaredField("stmt");
        field.setAccessible(true);
        assertTrue(((Statement) field.get(dao)).isClosed());
    }

    private static Np_vacationVO vacation(String date) {
        Np_vacationVO vo = new Np_vacationVO();
        vo.setNva_company_id("0001");
        vo.setNva_member_id("7001");
        vo.setNva_target_date(Date.valueOf(date));
        vo.setNva_target_date_l(Date.valueOf("2004-04-01"));
        vo.setNva_target_date_h(Date.valueOf("2004-04-30"));
        vo.setNva_vacation_type("10");
        vo.setNva_memo("");
        vo.setNva_approved_date(Date.valueOf("0001-01-01"));
        return vo;
    }
}
