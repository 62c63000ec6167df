/*
 * Checks that a getConnection call, made while every pooled connection is checked out, waits and
 * then receives the connection another thread releases. The pool is a shared singleton. The
 * finally block returns every connection the test still holds so the pool is not left full.
 */
package com.jalvaro.com.dao.util;

import static org.junit.Assert.assertSame;

import com.jalvaro.ap.nippo.core.NippoTestDatabase;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConnectionPoolTest {

    @BeforeClass
    public static void startDatabase() throws Exception {
        NippoTestDatabase.setUp();
    }

    @Test
    public void aRequestWaitingOnAFullPoolGetsTheConnectionAnotherThreadReleases() throws Exception {
        final ConnectionPool pool = ConnectionPool.getInstance();
        List taken = new ArrayList();
        try {
            // NippoTestDatabase: MAXSIZE 5, waiting 10 times 100 ms
            for (int i = 0; i < 5; i++) {
                taken.add(pool.getConnection());
            }
            // The first connection comes off the list and comes back as con, so each connection is
            // in the list once and the finally block releases each of them once.
            final Connection first = (Connection) taken.remove(0);
            new Thread(() -> {
                try {
                    // A 200 ms delay is within the 10 × 100 ms = 1000 ms wait the pool allows, so
                    // the main thread is still waiting when the release happens.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                }
                pool.releaseConnection(first);
            }).start();

            Connection con = pool.getConnection();
            taken.add(con);
            assertSame(first, con);
        } finally {
            for (int i = 0; i < taken.size(); i++) {
                pool.releaseConnection((Connection) taken.get(i));
            }
        }
    }
}
