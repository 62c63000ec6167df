/*
 * Tests three utilities. CountUpNumberControl.endWrite must throw XwareSystemException when its
 * home directory does not exist. ChangeComma must format doubles with grouping commas.
 * FileWriterAccess must write a file at a path relative to the framework home.
 */
package com.jalvaro.com.util;

import static org.junit.Assert.assertEquals;

import com.jalvaro.com.apinterface.XwareSystemException;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

public class FrameworkUtilTest {

    @Test(expected = XwareSystemException.class)
    public void numberFileThatCannotBeWrittenIsReported() throws Exception {
        CountUpNumberControl counter = CountUpNumberControl.getInstance();
        Field home = CountUpNumberControl.class.getDeclaredField("COUNTUP_HOME");
        home.setAccessible(true);
        Object saved = home.get(counter);
        // The directory target/no-such-dir/ must not exist for endWrite to fail as expected.
        home.set(counter, "target/no-such-dir/");
        try {
            counter.endWrite();
        } finally {
            // The original value is restored even though an exception is expected, because
            // getInstance hands the same object to later callers.
            home.set(counter, saved);
        }
    }

    @Test
    public void largeAndSmallDoublesGetCommasInPlainDigits() {
        ChangeComma comma = new ChangeComma();
        assertEquals("1,234,567.89", comma.getCommadata(1234567.89));
        assertEquals("12,345,678.5", comma.getCommadata(12345678.5));
        assertEquals("-10,000,000", comma.getCommadata(-10000000.0));
        // Double.toString would give 1.2E-4 here and 1.23456785E7 for 12345678.5, so these cases
        // expect plain digits instead of exponent form.
        assertEquals("0.00012", comma.getCommadata(0.00012));
    }

    /** FRAMEWORK_HOME is src/main/webapp/data/ in unit tests; the file goes to target/. */
    @Test
    public void fileIsWrittenUnderTheFrameworkHome() throws Exception {
        Path file = Paths.get("target", "FileWriterAccessTest.txt");
        Files.deleteIfExists(file);
        // With FRAMEWORK_HOME set to src/main/webapp/data/, four ../ steps lead back to the
        // project root, so the file lands at target/FileWriterAccessTest.txt.
        new FileWriterAccess("abc", "../../../../target/", "FileWriterAccessTest.txt");
        assertEquals("abc", new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1));
        Files.delete(file);
    }
}
