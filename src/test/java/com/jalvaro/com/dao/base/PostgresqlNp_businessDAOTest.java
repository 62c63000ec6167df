package com.jalvaro.com.dao.base;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.jalvaro.ap.nippo.core.NippoTestDatabase;
import com.jalvaro.com.dao.util.DAOException;

import java.lang.reflect.Field;
import java.sql.Statement;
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

    private interface Call {
        void run() throws Exception;
    }

    @Test
    public void everyMethodClosesItsStatement() throws Exception {
        Field field = PostgresqlNp_businessDAO.class.getDeclaredField("stmt");
        field.setAccessible(true);
        Call[] calls = {
            () -> dao.insertNp_business(business()), () -> dao.updateNp_business(business()),
            () -> dao.findAllNp_business(business()), () -> dao.findNp_business(business()),
            () -> dao.isExist(business()), () -> dao.isExistBranch(business()),
            () -> dao.deleteNp_business(business()) };
        for (Call call : calls) {
            call.run();
            assertTrue(((Statement) field.get(dao)).isClosed());
        }
    }

    @Test
    public void databaseErrorsReachTheCaller() throws Exception {
        NippoTestDatabase.execute("ALTER TABLE np_business RENAME TO np_business_gone");
        try {
            assertThrows(DAOException.class, () -> dao.findAllNp_business(business()));
            assertThrows(DAOException.class, () -> dao.findNp_business(business()));
            assertThrows(DAOException.class, () -> dao.isExist(business()));
            assertThrows(DAOException.class, () -> dao.isExistBranch(business()));
        } finally {
            NippoTestDatabase.execute("ALTER TABLE np_business_gone RENAME TO np_business");
        }
    }
}
