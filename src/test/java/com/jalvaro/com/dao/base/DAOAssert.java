package com.jalvaro.com.dao.base;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.jalvaro.ap.nippo.core.NippoTestDatabase;
import com.jalvaro.com.dao.util.DAOException;

import java.lang.reflect.Field;
import java.sql.Statement;

/** The DAO tests' shared checks: errors of a renamed-away table reach the caller, statements get closed. */
final class DAOAssert {

    interface Call {
        void run() throws Exception;
    }

    private DAOAssert() {
    }

    /** Each call must throw DAOException while the table is renamed away. */
    static void withTableGone(String table, Call... calls) throws Exception {
        // Renaming keeps the table's rows and columns for the rename back, while every statement
        // naming the table fails.
        NippoTestDatabase.execute("ALTER TABLE " + table + " RENAME TO " + table + "_gone");
        try {
            for (Call call : calls) {
                assertThrows(DAOException.class, call::run);
            }
        } finally {
            // Runs even when an assertion fails, so later tests still find the table under its
            // name.
            NippoTestDatabase.execute("ALTER TABLE " + table + "_gone RENAME TO " + table);
        }
    }

    /** After each call the DAO's last statement must be closed. */
    static void closesStatement(Object dao, Call... calls) throws Exception {
        // getDeclaredField sees only fields declared in the DAO's own class, so each DAO needs a
        // field named stmt there.
        Field stmt = dao.getClass().getDeclaredField("stmt");
        stmt.setAccessible(true);
        for (Call call : calls) {
            call.run();
            // Only the statement left after each call is checked.
            assertTrue(((Statement) stmt.get(dao)).isClosed());
        }
    }
}
