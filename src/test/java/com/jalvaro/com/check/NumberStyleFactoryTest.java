package com.jalvaro.com.check;

import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class NumberStyleFactoryTest {

    /** canCheck keeps its item, flag and counter in fields: two callers must not share one control. */
    @Test
    public void everyCallGetsAControlOfItsOwn() throws Exception {
        NumberStyleFactory factory = NumberStyleFactory.getInstance();
        // Two calls with the same argument on the one factory must still return distinct objects.
        assertNotSame(factory.getNewNumberStyleControl("1"), factory.getNewNumberStyleControl("1"));
    }
}
