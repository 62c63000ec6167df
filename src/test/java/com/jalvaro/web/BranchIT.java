/*
 * Drives the branch screens through a Browser logged in as the super user. Each test registers
 * branches with its own IDs, 1001 to 1007, and checks the pages returned. The shows helper, also
 * used by other web tests, checks the first message paragraph on a page. The tests cover listing,
 * registering with refusals, renaming, and deleting a branch that has no group versus one that a
 * group uses.
 */
package com.jalvaro.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Branches (支店): list, register, rename, delete, as the administrator in the web app. IDs 1000-1999. */
public class BranchIT {

    /** The page shows the message with the item it names. */
    static boolean shows(String page, String message, String item) {
        // Looks only at the first message paragraph; when none exists, shown is "" and the result
        // is false. For a page containing <p class="message">支店名 必須項目…</p>, shown runs from the
        // tag up to, but not including, </p>.
        int start = page.indexOf("<p class=\"message\">");
        String shown = start < 0 ? "" : page.substring(start, page.indexOf("</p>", start));
        return shown.contains(message) && shown.contains(item);
    }

    static String addBranch(Browser browser, String id, String name) throws Exception {
        return browser.post("/okapi/branch/Addition.do", "branchID", id, "branchName", name);
    }

    @Test
    public void listShowsTheBranchesFromTheMenu() throws Exception {
        Browser browser = Browser.superUser();
        assertTrue(browser.get("/okapi/Menu.do").contains("/okapi/branch/AllInquire.do"));
        addBranch(browser, "1001", "札幌支店");
        String list = browser.get("/okapi/branch/AllInquire.do");
        assertTrue(list.contains("支店一覧"));
        // Matching >1001< checks that the ID is the whole text of a cell, not part of a longer
        // number.
        assertTrue(list.contains(">1001<") && list.contains("札幌支店"));
    }

    @Test
    public void registerTwoBranchesAndRefuseEmptyNameAndDuplicateID() throws Exception {
        Browser browser = Browser.superUser();
        assertTrue(browser.get("/okapi/branch/PreAddition.do").contains("name=\"branchName\""));
        addBranch(browser, "1002", "大阪支店");
        String list = addBranch(browser, "1003", "名古屋支店");
        assertTrue(list.contains("大阪支店") && list.contains("名古屋支店"));

        // An empty name is refused, and the form comes back still holding the ID that was entered.
        String form = addBranch(browser, "1004", "");
        assertTrue(shows(form, "必須項目が入力されていません。", "支店名"));
        assertTrue(form.contains("value=\"1004\""));
        // Reuses 1002, which the test registered above; the list check afterwards confirms the
        // refused name was not stored.
        form = addBranch(browser, "1002", "京都支店");
        assertTrue(shows(form, "既に登録されています。", "支店ID"));
        assertFalse(browser.get("/okapi/branch/AllInquire.do").contains("京都支店"));
    }

    @Test
    public void renameBranch() throws Exception {
        Browser browser = Browser.superUser();
        addBranch(browser, "1005", "福岡支店");
        assertTrue(browser.get("/okapi/branch/PreUpdate.do?branchID=1005").contains("value=\"福岡支店\""));
        String list = browser.post("/okapi/branch/Update.do", "branchID", "1005", "branchName", "博多支店");
        assertTrue(list.contains("博多支店"));
        assertFalse(list.contains("福岡支店"));
    }

    @Test
    public void deleteBranchButNotOneAGroupUses() throws Exception {
        Browser browser = Browser.superUser();
        addBranch(browser, "1006", "仙台支店");
        String list = browser.post("/okapi/branch/Delete.do", "branchID", "1006");
        assertFalse(list.contains("仙台支店"));

        addBranch(browser, "1007", "広島支店");
        // Registers group 2901 under branch 1007, so that branch is in use when its deletion is
        // attempted.
        browser.post("/okapi/business/Addition.do", "parentBranchID", "1007", "businessID", "2901",
                "businessName", "広島営業", "businessType", "0", "startTime", "0900", "endTime", "1800");
        browser.get("/okapi/branch/AllInquire.do");
        list = browser.post("/okapi/branch/Delete.do", "branchID", "1007");
        assertTrue(shows(list, "使用中のため削除できません。", "支店ID"));
        assertTrue(browser.get("/okapi/branch/AllInquire.do").contains("広島支店"));
    }
}
