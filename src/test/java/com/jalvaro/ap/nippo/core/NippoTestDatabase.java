package com.jalvaro.ap.nippo.core;

import com.jalvaro.com.dao.adapter.DAOInfoValue;
import com.jalvaro.com.dao.util.ConnectionPool;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/**
 * One in-memory HSQLDB with the tables of the shipped okapi.script, behind the app's ConnectionPool.
 * ConnectionPool is a JVM-wide singleton, so every test class shares this one database: call
 * {@link #setUp()} in @BeforeClass and {@link #clear()} before each test.
 */
public final class NippoTestDatabase {

    private static final String URL = "jdbc:hsqldb:mem:nippotest";
    private static final String SCRIPT = "src/main/webapp/WEB-INF/lib/okapi.script";
    private static final String[] TABLES = {
        "np_company", "np_branch", "np_business", "np_member", "np_rel_member_business", "np_report",
        "np_lock_report", "np_information", "np_vacation", "np_vacation_charge", "np_holiday" };

    private static boolean ready;

    private NippoTestDatabase() {
    }

    public static synchronized void setUp() throws Exception {
        // synchronized plus this flag builds the database and pool once per JVM. The flag is set
        // only after every step succeeds.
        if (ready) {
            return;
        }
        try (Connection con = DriverManager.getConnection(URL, "sa", "");
             Statement stmt = con.createStatement()) {
            // Only lines starting with "CREATE TABLE " run, so the script's data rows are not
            // loaded. ISO_8859_1 reads any byte without a decoding error.
            for (String line : Files.readAllLines(Paths.get(SCRIPT), StandardCharsets.ISO_8859_1)) {
                if (line.startsWith("CREATE TABLE ")) {
                    stmt.execute(line);
                }
            }
        }
        // The static fields are filled before the two pool calls below.
        DAOInfoValue.DBMS = "POSTGRES";
        DAOInfoValue.DRIVER = "org.hsqldb.jdbcDriver";
        DAOInfoValue.URL = URL;
        DAOInfoValue.USERNAME = "sa";
        DAOInfoValue.PASSWORD = "";
        DAOInfoValue.SIZE = "2";
        DAOInfoValue.MAXSIZE = "5";
        DAOInfoValue.WAITETIME = "100";
        DAOInfoValue.WAITENUM = "10";
        ConnectionPool.getInstance().dbinfo();
        ConnectionPool.getInstance().initializePool();
        ready = true;
    }

    /** Deletes every row of every table. */
    public static void clear() throws Exception {
        for (int i = 0; i < TABLES.length; i++) {
            // Each statement opens its own connection outside the pool, so deletes are not held in
            // any pool transaction.
            execute("DELETE FROM " + TABLES[i]);
        }
    }

    /** Runs one SQL statement outside the app, e.g. to put rows the app has no working DAO for. */
    public static void execute(String sql) throws Exception {
        try (Connection con = DriverManager.getConnection(URL, "sa", "");
             Statement stmt = con.createStatement()) {
            stmt.execute(sql);
        }
    }
}
