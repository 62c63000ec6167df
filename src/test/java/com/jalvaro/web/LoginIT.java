/*
 * Drives the login flow with HTTP requests from a Browser and checks the HTML returned: a refused
 * login redirects to the login frame, which shows the reason; the super user's menu lists only the
 * links of his role; and a request made without a login ends on the error page.
 */
package com.jalvaro.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Login, the menu of the super user and the error page, against the web app in Tomcat. */
public class LoginIT {

    @Test
    public void loginIsRefusedWithItsReasonOnTheLoginPage() throws Exception {
        Browser browser = new Browser();
        assertTrue(browser.get("/okapi/").contains("USERPASSWORD"));

        // An empty user ID is posted with a non-empty password, so the refusal is for the missing
        // ID. The answer is only a redirect page naming the login frame, so the message is read
        // from a second request.
        String answer = browser.post("/okapi/Main.do", "ATTESTATIONID", "TRUE", "USERID", "", "USERPASSWORD", "x");
        assertTrue(answer.contains("url=/okapi/LoginFrame.jsp"));
        assertTrue(browser.get("/okapi/LoginFrame.jsp").contains("ユーザＩＤが入力されていません"));

        browser.post("/okapi/Main.do", "ATTESTATIONID", "TRUE", "USERID", "admin", "USERPASSWORD", "wrong");
        String page = browser.get("/okapi/LoginFrame.jsp");
        assertTrue(page.contains("入力された内容は登録されていません"));
        // The reason shows once: loading the login frame again no longer shows it.
        assertFalse(browser.get("/okapi/LoginFrame.jsp").contains("入力された内容は登録されていません"));
    }

    @Test
    public void superUserLogsInAndSeesTheMenuOfHisRole() throws Exception {
        Browser browser = new Browser();
        String frames = browser.post("/okapi/Main.do",
                "ATTESTATIONID", "TRUE", "USERID", "admin", "USERPASSWORD", "admin");
        assertTrue(frames.contains("/okapi/Menu.do"));
        String menu = browser.get("/okapi/Menu.do");
        assertEquals(200, browser.status);
        assertTrue(menu.contains("システム管理者"));
        // The super user's menu must have member administration but not the daily report search.
        assertTrue(menu.contains("/okapi/member/AllInquire.do"));
        assertFalse(menu.contains("/okapi/report/DailyReportFind.do"));
    }

    @Test
    public void actionWithoutLoginEndsOnTheErrorPage() throws Exception {
        Browser browser = new Browser();
        String page = browser.get("/okapi/Main.do");
        assertTrue(page.contains("処理を実行できませんでした"));
    }
}
