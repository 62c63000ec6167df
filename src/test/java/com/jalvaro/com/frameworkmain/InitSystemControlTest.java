package com.jalvaro.com.frameworkmain;

import static org.junit.Assert.assertEquals;

import com.jalvaro.com.dao.adapter.DAOInfoValue;

import org.junit.Test;

public class InitSystemControlTest {

    /** Reads the shipped Enviroment.xml (DB_WAITETIME 6, DB_WAITENUM 10); the pool keeps its own copy of these values. */
    @Test
    public void waitTimeAndWaitCountComeFromTheirOwnTags() {
        // Only the constructor's side effect is wanted: it fills the static DAOInfoValue fields
        // read below.
        new InitSystemControl();
        assertEquals("6", DAOInfoValue.WAITETIME);
        assertEquals("10", DAOInfoValue.WAITENUM);
    }
}
