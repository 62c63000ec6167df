/*
 * Runs the console installer against an InstallerTree. During the run, user.dir points at the run
 * directory and System.in is replaced by scripted answers; both are restored afterwards. The test
 * then checks the rewritten framework.properties, the DB_URL in Enviroment.xml, and an unchanged
 * copy of index.html.
 */
package com.jalvaro.installer.nippo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvaro.installer.InstallerTree;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NippoInstallerConsoleCUITest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * 端末から打つように1行ずつ渡す標準入力(コンソール版は質問ごとに BufferedReader を作り直すため)
     */
    static class TypedInput extends ByteArrayInputStream {
        TypedInput(String s) { super(s.getBytes()); }
        /**
         * Returns at most one line per call: it stops right after a newline byte and returns -1
         * only when no bytes are left. For example, with "N\nY\n" the first call returns the 2
         * bytes "N\n".
         */
        public synchronized int read(byte[] b, int off, int len) {
            int n = 0;
            while (n < len && pos < count) {
                b[off + n] = buf[pos++];
                if (b[off + n++] == '\n') break;
            }
            return n == 0 ? -1 : n;
        }
        /**
         * Always reports 0 bytes ready, in keeping with the one-line-per-read rule above.
         */
        public synchronized int available() { return 0; }
    }

    @Test
    public void installsWithTypedAnswers() throws Exception {
        InstallerTree t = new InstallerTree(tmp.getRoot());
        String userDir = System.getProperty("user.dir");
        InputStream in = System.in;
        try {
            System.setProperty("user.dir", t.runDir.getAbsolutePath());
            // The eight answers are used one per read in this order; boss and secret show up as
            // SUPERUSER_ID and SUPERUSER_PASSWORD in the expected file.
            System.setIn(new TypedInput("/nowhere/\nN\n" + t.tomcat + "\nY\nboss\ny\nsecret\nY\n"));
            new NippoInstallerConsoleCUI(new String[0]);
        } finally {
            System.setIn(in);
            System.setProperty("user.dir", userDir);
        }

        // If tomcat is "/tmp/x/apache tomcat/", the expected FRAMEWORK_HOME is "/tmp/x/apache
        // tomcat/webapps/okapi/data/", space included.
        assertEquals("FRAMEWORK_HOME=" + t.tomcat + "webapps/okapi/data/\nSUPERUSER_ID=boss\nSUPERUSER_PASSWORD=secret\n",
                t.installed("WEB-INF/classes/properties/framework.properties"));
        assertTrue(t.installed("data/xml/Enviroment.xml").indexOf(
                "<DB_URL>jdbc:hsqldb:" + t.tomcat + "webapps/okapi/WEB-INF/lib/okapi</DB_URL>") != -1);
        assertEquals("okapi\n", t.installed("index.html"));
    }
}
