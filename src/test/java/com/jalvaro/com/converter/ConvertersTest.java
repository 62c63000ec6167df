/*
 * Checks that converters reused after an invalid string convert the next valid one, and that
 * AlphabetToUpper returns only its current item in upper case.
 */
package com.jalvaro.com.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConvertersTest {

    @Test
    public void convertersReusedAfterAnInvalidStringConvertTheNextValidOne() {
        ConvertLong convert = new ConvertLong();
        convert.setItem("abc");
        // "abc" fails first, then "42" must convert on the same object, so an earlier failure must
        // not carry over.
        assertFalse(convert.canConvert());
        convert.setItem("42");
        assertTrue(convert.canConvert());
        assertEquals(42L, convert.getItem());
        ConvertInt convertInt = new ConvertInt();
        convertInt.setItem("abc");
        // canConvert is not called between the two items here, so only the last item may decide
        // the result.
        convertInt.setItem("42");
        assertTrue(convertInt.canConvert());
        ConvertDouble convertDouble = new ConvertDouble();
        convertDouble.setItem("abc");
        convertDouble.setItem("4.2");
        assertTrue(convertDouble.canConvert());
    }

    @Test
    public void alphabetToUpperReturnsOnlyTheCurrentItem() {
        AlphabetToUpper upper = new AlphabetToUpper();
        upper.setItem("ab1");
        assertEquals("AB1", upper.getItem());
        // A second call must give the same result, neither converting again nor adding to the
        // first.
        assertEquals("AB1", upper.getItem());
        upper.setItem("c");
        // After a new item only "C" is returned, with nothing left over from "ab1".
        assertEquals("C", upper.getItem());
    }
}
