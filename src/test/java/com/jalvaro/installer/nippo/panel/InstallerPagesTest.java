/*
 * Builds the Tomcat and super user wizard pages in headless mode and types values into their
 * fields. It calls setData on each page, then reads place, user and passwd from the DataArea
 * singleton and passes them to ControlCenter.mainProc with user.dir pointed at the run directory.
 * The test then checks the rewritten framework.properties.
 */
package com.jalvaro.installer.nippo.panel;

import static org.junit.Assert.assertEquals;

import com.jalvaro.installer.InstallerTree;
import com.jalvaro.installer.common.DataArea;
import com.jalvaro.installer.nippo.main.ControlCenter;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ウィザードのページに入力した値が DataArea を通って ControlCenter に渡ること(画面は出さない)
 */
public class InstallerPagesTest {
    static {
        // Set in a static block so the property is in place before any Swing component of this
        // class is created.
        System.setProperty("java.awt.headless", "true");
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void type(Container page, Class kind, String text) {
        Component[] c = page.getComponents();
        for (int i = 0; i < c.length; i++) {
            // Compares exact classes rather than using instanceof: JPasswordField extends
            // JTextField, so with instanceof the JTextField pass would also overwrite the password
            // field. The cast works for both classes.
            if (c[i].getClass() == kind) {
                ((JTextField) c[i]).setText(text);
            }
        }
    }

    @Test
    public void pagesHandTheirFieldsToControlCenter() throws Exception {
        InstallerTree t = new InstallerTree(tmp.getRoot());
        TomcatInstallPage tip = new TomcatInstallPage();
        SuperUserInputPage sup = new SuperUserInputPage();
        type(tip, JTextField.class, t.tomcat);
        type(sup, JTextField.class, "chief");
        type(sup, JPasswordField.class, "pw");
        tip.setData();
        sup.setData();

        // 「完了」ボタンと同じ読み方で ControlCenter に渡す
        DataArea data = DataArea.getInstance();
        String userDir = System.getProperty("user.dir");
        try {
            System.setProperty("user.dir", t.runDir.getAbsolutePath());
            // The keys place, user and passwd must match what setData stored; each value is cast
            // to String as mainProc takes it.
            new ControlCenter().mainProc((String) data.getData("place"), (String) data.getData("user"), (String) data.getData("passwd"));
        } finally {
            System.setProperty("user.dir", userDir);
        }

        assertEquals("FRAMEWORK_HOME=" + t.tomcat + "webapps/okapi/data/\nSUPERUSER_ID=chief\nSUPERUSER_PASSWORD=pw\n",
                t.installed("WEB-INF/classes/properties/framework.properties"));
    }
}
