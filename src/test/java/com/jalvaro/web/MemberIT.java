/*
 * Exercises the member administration pages as the super user, then logs members in with new
 * Browser instances to check the effects. The helpers post the registration form, count a login as
 * successful when the answer carries the menu link, extract the password a page shows once, and
 * match a refusal message against the item it names. Each test registers members under its own IDs
 * in the 3001-3099 range.
 */
package com.jalvaro.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Members: list, register, edit, delete, password reset and change, login of members (IDs 3001-3099). */
public class MemberIT {

    /**
     * Fixes sex and entrance date. As the detail checks show, an empty adminFlg registers a
     * standard member and "1" registers an administrator. leaveDate may be empty.
     */
    private static String add(Browser admin, String id, String name, String adminFlg, String leaveDate)
            throws Exception {
        return admin.post("/okapi/member/Addition.do", "memberID", id, "name", name, "sex", "1",
                "entranceCompanyDate", "20200401", "leaveCompanyDate", leaveDate, "adminFlg", adminFlg);
    }

    /**
     * A refused login answers with a redirect to the login frame instead of the frames page, so
     * the presence of the menu link decides the result.
     */
    private static boolean logsIn(Browser browser, String id, String password) throws Exception {
        return browser.post("/okapi/Main.do", "ATTESTATIONID", "TRUE", "USERID", id, "USERPASSWORD", password)
                .contains("/okapi/Menu.do");
    }

    /** The password the page after a registration or a reset shows once to the administrator. */
    static String shownPassword(String page) {
        // The label is followed either by a full-width colon or by the closing th and opening td
        // of a table row, then 8 to 20 letters or digits up to the next tag. For example, a cell
        // ending in </th><td>Ab3dEf7h< gives Ab3dEf7h.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("パスワード(?:：|</th><td>)([A-Za-z0-9]{8,20})<")
                .matcher(page);
        // The whole page becomes the failure message, so a missing password shows the HTML in the
        // report.
        assertTrue(page, m.find());
        return m.group(1);
    }

    /** The message of the page names the item: "text（item）". */
    private static boolean refuses(String page, String message, String item) {
        // (?s) lets .* cross line breaks. Up to three characters may stand between the message and
        // the item, and the item is quoted so that brackets such as those in 新しいパスワード(確認) match
        // literally.
        return page.matches("(?s).*class=\"message\">" + message + ".{0,3}" + java.util.regex.Pattern.quote(item) + ".*");
    }

    @Test
    public void administratorListsMembers() throws Exception {
        Browser admin = Browser.superUser();
        add(admin, "3001", "一覧太郎", "", "");
        String list = admin.get("/okapi/member/AllInquire.do");
        assertTrue(list.contains("社員一覧") && list.contains("3001") && list.contains("一覧太郎"));
    }

    @Test
    public void registersAnAdministratorAndAStandardMember() throws Exception {
        Browser admin = Browser.superUser();
        assertTrue(admin.get("/okapi/member/PreAddition.do").contains("社員登録"));
        // Keeps the administrator's shown password so that the next step can prove that the two
        // members get different passwords and that the literal nippouser is refused.
        String detail = add(admin, "3002", "管理花子", "1", "");
        assertTrue(detail.contains("社員情報") && detail.contains("管理花子") && detail.contains("管理者"));
        String password = shownPassword(detail);
        detail = add(admin, "3003", "一般次郎", "", "");
        assertTrue(detail.contains("一般次郎") && detail.contains("<td>一般</td>"));
        assertFalse(shownPassword(detail).equals(password) || logsIn(new Browser(), "3002", "nippouser"));
        assertTrue(logsIn(new Browser(), "3002", password));
    }

    @Test
    public void registrationRefusesMissingFieldBadDateAndDuplicateID() throws Exception {
        Browser admin = Browser.superUser();
        admin.get("/okapi/member/PreAddition.do");
        // An empty name must bring the registration form back, with the required-field message
        // naming the name item.
        String form = add(admin, "3012", "", "", "");
        assertTrue(form.contains("社員登録") && refuses(form, "必須項目が入力されていません。", "名前"));
        // 20230231 is February 31st, which is not a real date; the refused form must still carry
        // the typed name in its value attribute.
        form = admin.post("/okapi/member/Addition.do", "memberID", "3012", "name", "日付誤", "sex", "1",
                "entranceCompanyDate", "20230231");
        assertTrue(refuses(form, "日付の形式が正しくありません。", "入社年月日"));
        assertTrue(form.contains("value=\"日付誤\""));
        add(admin, "3013", "重複元", "", "");
        // Posting ID 3013 a second time must be refused as already registered.
        form = add(admin, "3013", "重複先", "", "");
        assertTrue(refuses(form, "既に登録されています。", "メンバーＩＤ"));
    }

    @Test
    public void editsNameAndLeaveDate() throws Exception {
        Browser admin = Browser.superUser();
        add(admin, "3004", "編集前", "", "");
        String form = admin.get("/okapi/member/Inquire.do?memberID=3004");
        assertTrue(form.contains("社員編集") && form.contains("value=\"編集前\""));
        // Posts sex 2 and a leave date. The detail page shows the date split into year, month and
        // day, while the list keeps the raw yyyyMMdd form.
        String detail = admin.post("/okapi/member/Update.do", "memberID", "3004", "name", "編集後", "sex", "2",
                "entranceCompanyDate", "20200401", "leaveCompanyDate", "20210331");
        assertTrue(detail.contains("編集後") && detail.contains("2021年03月31日") && detail.contains("女"));
        assertTrue(admin.get("/okapi/member/AllInquire.do").contains("20210331"));
    }

    @Test
    public void deletesAMemberButNotOneInAGroup() throws Exception {
        Browser admin = Browser.superUser();
        add(admin, "3005", "削除者", "", "");
        add(admin, "3006", "所属者", "", "");
        // Creates branch 3000 and group 3000, then the group update posts memberID_3006 and
        // memberName_3006 to place member 3006 in the group, which makes him undeletable below.
        admin.post("/okapi/branch/Addition.do", "branchID", "3000", "branchName", "社員支店");
        admin.post("/okapi/business/Addition.do", "parentBranchID", "3000", "businessID", "3000",
                "businessName", "社員班", "businessType", "0", "startTime", "0900", "endTime", "1800");
        admin.post("/okapi/business/Update.do", "parentBranchID", "3000", "parentBranchName", "社員支店",
                "businessID", "3000", "businessName", "社員班", "businessType", "0", "startTime", "0900",
                "endTime", "1800", "leaderID", "", "memberID_3006", "3006", "memberName_3006", "所属者");

        admin.get("/okapi/member/AllInquire.do");
        String list = admin.post("/okapi/member/Delete.do", "memberID", "3005");
        assertTrue(list.contains("社員一覧") && !list.contains("削除者") && list.contains("所属者"));
        // Deleting a member who is in a group answers with the list, the in-use message naming the
        // member ID, and the member still present.
        list = admin.post("/okapi/member/Delete.do", "memberID", "3006");
        assertTrue(refuses(list, "使用中のため削除できません。", "メンバーＩＤ") && list.contains("所属者"));
    }

    @Test
    public void resetPasswordLetsTheMemberLogInAndSeeTheMenuOfHisRole() throws Exception {
        Browser admin = Browser.superUser();
        String[] shown = {shownPassword(add(admin, "3007", "初期化一般", "", "")),
                shownPassword(add(admin, "3008", "初期化管理", "1", ""))};
        // Run i=0 handles standard member 3007 and i=1 administrator 3008. Each member changes his
        // password to forgot123, then the administrator resets it. Afterwards nippouser, forgot123
        // and the registration password all fail, and shown[i] holds the reset password.
        for (int i = 0; i < 2; i++) {
            String id = i == 0 ? "3007" : "3008";
            Browser member = Browser.loggedIn(id, shown[i]);
            member.post("/okapi/member/PasswordUpdate.do", "nowPassword", shown[i],
                    "newPassword", "forgot123", "newPasswordConfirmation", "forgot123");
            // The registration password is saved before shown[i] is overwritten with the reset
            // one.
            String registered = shown[i];
            shown[i] = shownPassword(admin.post("/okapi/member/PasswordInit.do", "memberID", id));
            assertFalse(logsIn(new Browser(), id, "nippouser") || logsIn(new Browser(), id, "forgot123")
                    || logsIn(new Browser(), id, registered));
        }
        assertFalse(shown[0].equals(shown[1]));
        Browser standard = new Browser();
        assertTrue(logsIn(standard, "3007", shown[0]));
        String menu = standard.get("/okapi/Menu.do");
        // A standard member's menu has the password change link but no member administration; the
        // administrator's menu below has both.
        assertTrue(menu.contains("初期化一般") && menu.contains("パスワード変更") && !menu.contains("社員管理"));
        Browser administrator = new Browser();
        assertTrue(logsIn(administrator, "3008", shown[1]));
        menu = administrator.get("/okapi/Menu.do");
        assertTrue(menu.contains("初期化管理") && menu.contains("パスワード変更") && menu.contains("社員管理"));
    }

    @Test
    public void memberChangesHisOwnPassword() throws Exception {
        String initial = shownPassword(add(Browser.superUser(), "3009", "変更者", "", ""));
        Browser member = Browser.loggedIn("3009", initial);
        assertTrue(member.get("/okapi/member/PasswordRenewStart.do").contains("現在のパスワード"));
        // Three posts in order. A wrong current password is refused on the current-password item,
        // a confirmation of newpass124 is refused on the confirmation item, and only the third,
        // matching post changes the password.
        String page = member.post("/okapi/member/PasswordUpdate.do", "nowPassword", "wrongpass1",
                "newPassword", "newpass123", "newPasswordConfirmation", "newpass123");
        assertTrue(refuses(page, "入力値の設定に誤りがあります。", "現在のパスワード"));
        page = member.post("/okapi/member/PasswordUpdate.do", "nowPassword", initial,
                "newPassword", "newpass123", "newPasswordConfirmation", "newpass124");
        assertTrue(refuses(page, "入力値の設定に誤りがあります。", "新しいパスワード(確認)"));
        page = member.post("/okapi/member/PasswordUpdate.do", "nowPassword", initial,
                "newPassword", "newpass123", "newPasswordConfirmation", "newpass123");
        assertTrue(page.contains("パスワードを変更しました"));

        assertFalse(logsIn(new Browser(), "3009", initial));
        Browser again = new Browser();
        assertTrue(logsIn(again, "3009", "newpass123"));
        assertTrue(again.get("/okapi/Menu.do").contains("変更者"));
    }

    @Test
    public void memberWhoseLeaveDateHasPassedCannotLogIn() throws Exception {
        Browser admin = Browser.superUser();
        // Leave date 20200101 has passed, so 3010 is refused and the login frame gives the
        // invalid-ID reason. 29991231 lies ahead, so 3011 still logs in.
        String leftPassword = shownPassword(add(admin, "3010", "退社済", "", "20200101"));
        String stayingPassword = shownPassword(add(admin, "3011", "退社予定", "", "29991231"));
        Browser left = new Browser();
        assertFalse(logsIn(left, "3010", leftPassword));
        assertTrue(left.get("/okapi/LoginFrame.jsp").contains("入力されたIDは無効です"));
        assertTrue(logsIn(new Browser(), "3011", stayingPassword));
    }
}
