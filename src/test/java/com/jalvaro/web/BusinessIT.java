/*
 * Drives the group screens as the super user. The helpers addMember, addGroup and updateGroup
 * build the form posts, and the daily report tests reuse them. The tests list groups, register two
 * groups with members and leaders, refuse an empty name or bad start time, replace a group's
 * members, and delete a group. One group cannot be deleted because a member's daily report names
 * it. Each test uses its own branch and group IDs, so the tests do not depend on one another's
 * data.
 */
package com.jalvaro.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Groups (グループ, business): list, register, edit members and leader, delete, as the administrator. IDs 2000-2999. */
public class BusinessIT {

    /** Registers a member; returns the password the page shows. */
    static String addMember(Browser browser, String id, String name) throws Exception {
        // Returns the password read from the registration page by MemberIT.shownPassword; a test
        // can log in as the member with it later.
        return MemberIT.shownPassword(browser.post("/okapi/member/Addition.do", "memberID", id, "name", name, "sex", "1",
                "entranceCompanyDate", "20040401"));
    }

    static String addGroup(Browser browser, String branchID, String id, String name, String startTime)
            throws Exception {
        // Every group gets businessType 1, end time 1800 and a 1200–1300 rest; only the start time
        // varies, so a test can send an invalid one such as 2500.
        return browser.post("/okapi/business/Addition.do", "parentBranchID", branchID, "businessID", id,
                "businessName", name, "businessType", "1", "startTime", startTime, "endTime", "1800",
                "restStartTime", "1200", "restEndTime", "1300");
    }

    /** Posts the edit form: the group's members {id, name, ...} checked, the leader chosen. */
    static String updateGroup(Browser browser, String branchID, String id, String name, String leaderID,
            String... members) throws Exception {
        // Fixed group fields come first, ending with the leader; an empty leaderID posts a group
        // with no leader.
        List<String> fields = new ArrayList<>();
        for (String f : new String[] {"parentBranchID", branchID, "businessID", id, "businessName", name,
                "businessType", "1", "startTime", "0900", "endTime", "1800", "restStartTime", "1200",
                "restEndTime", "1300", "leaderID", leaderID}) {
            fields.add(f);
        }
        // Members are id/name pairs, and each pair becomes two fields. For example, "2001","青木一郎"
        // gives memberID_2001=2001 and memberName_2001=青木一郎. With no pairs, the group is posted
        // with no members at all.
        for (int i = 0; i < members.length; i += 2) {
            fields.add("memberID_" + members[i]);
            fields.add(members[i]);
            fields.add("memberName_" + members[i]);
            fields.add(members[i + 1]);
        }
        return browser.post("/okapi/business/Update.do", fields.toArray(new String[0]));
    }

    @Test
    public void listShowsTheGroupsFromTheMenu() throws Exception {
        Browser browser = Browser.superUser();
        assertTrue(browser.get("/okapi/Menu.do").contains("/okapi/business/AllInquire.do"));
        BranchIT.addBranch(browser, "1100", "本店");
        addGroup(browser, "1100", "2000", "本店開発", "0900");
        String list = browser.get("/okapi/business/AllInquire.do");
        assertTrue(list.contains("グループ一覧"));
        // addGroup always sends businessType 1, which the list shows as the cell <td>開発</td>.
        assertTrue(list.contains(">2000<") && list.contains("本店開発") && list.contains("<td>開発</td>"));
    }

    @Test
    public void registerTwoGroupsWithMembersAndLeader() throws Exception {
        Browser browser = Browser.superUser();
        BranchIT.addBranch(browser, "1101", "横浜支店");
        addMember(browser, "2001", "青木一郎");
        addMember(browser, "2002", "井上二郎");
        addMember(browser, "2003", "上田三郎");
        assertTrue(browser.get("/okapi/business/PreAddition.do").contains("1101 横浜支店"));

        // Addition returns the group's detail page, where the start time 0900 appears as 09:00.
        String detail = addGroup(browser, "1101", "2001", "横浜第一", "0900");
        assertTrue(detail.contains("グループ詳細") && detail.contains("横浜第一") && detail.contains("09:00"));
        assertTrue(browser.get("/okapi/business/Inquire.do?parentBranchID=1101&businessID=2001")
                .contains("name=\"memberID_2001\""));
        // Leader 2001 with members 2001 and 2002; the detail page shows the leader as "2001 青木一郎".
        detail = updateGroup(browser, "1101", "2001", "横浜第一", "2001", "2001", "青木一郎", "2002", "井上二郎");
        assertTrue(detail.contains("2001 青木一郎") && detail.contains("井上二郎"));

        addGroup(browser, "1101", "2002", "横浜第二", "1000");
        detail = updateGroup(browser, "1101", "2002", "横浜第二", "2003", "2003", "上田三郎");
        assertTrue(detail.contains("2003 上田三郎"));

        String list = browser.get("/okapi/business/AllInquire.do");
        assertTrue(list.contains("横浜第一") && list.contains("横浜第二"));
    }

    @Test
    public void registerRefusesEmptyNameAndBadTime() throws Exception {
        Browser browser = Browser.superUser();
        BranchIT.addBranch(browser, "1104", "千葉支店");
        browser.get("/okapi/business/PreAddition.do");
        String form = addGroup(browser, "1104", "2008", "", "0900");
        assertTrue(BranchIT.shows(form, "必須項目が入力されていません。", "グループ名"));
        // The name is now valid, so the only error left is the start time 2500, which is not a
        // valid hour.
        form = addGroup(browser, "1104", "2008", "千葉第一", "2500");
        assertTrue(BranchIT.shows(form, "時刻の形式が正しくありません。", "始業時刻"));
        // The refused form keeps the name that was entered and still offers the branch.
        assertTrue(form.contains("value=\"千葉第一\"") && form.contains("1104 千葉支店"));
        assertFalse(browser.get("/okapi/business/AllInquire.do").contains("千葉第一"));
    }

    @Test
    public void editGroupMembersAndLeader() throws Exception {
        Browser browser = Browser.superUser();
        BranchIT.addBranch(browser, "1102", "神戸支店");
        addMember(browser, "2004", "木村四郎");
        addMember(browser, "2005", "久保五郎");
        addMember(browser, "2006", "小林六郎");
        addGroup(browser, "1102", "2003", "神戸第一", "0900");
        updateGroup(browser, "1102", "2003", "神戸第一", "2004", "2004", "木村四郎", "2005", "久保五郎");

        String edit = browser.get("/okapi/business/Inquire.do?parentBranchID=1102&businessID=2003");
        assertTrue(edit.contains("memberID_2005\" value=\"2005\" checked")
                && !edit.contains("memberID_2006\" value=\"2006\" checked"));
        // Posts members 2004 and 2006 with leader 2006. The member list is replaced, not merged,
        // so 2005 must disappear, as the next assertions check.
        String detail = updateGroup(browser, "1102", "2003", "神戸第一", "2006",
                "2004", "木村四郎", "2006", "小林六郎");
        assertTrue(detail.contains("2006 小林六郎") && detail.contains("木村四郎"));
        assertFalse(detail.contains("久保五郎"));
        edit = browser.get("/okapi/business/Inquire.do?parentBranchID=1102&businessID=2003");
        assertTrue(edit.contains("memberID_2006\" value=\"2006\" checked")
                && !edit.contains("memberID_2005\" value=\"2005\" checked"));
    }

    @Test
    public void deleteGroupButNotOneThatHasReports() throws Exception {
        Browser browser = Browser.superUser();
        BranchIT.addBranch(browser, "1103", "奈良支店");
        String password = addMember(browser, "2007", "佐藤七郎");
        addGroup(browser, "1103", "2004", "奈良第一", "0900");
        addGroup(browser, "1103", "2005", "奈良第二", "0900");
        // Puts member 2007 into group 2005, with no leader, so that the member can report work on
        // it.
        updateGroup(browser, "1103", "2005", "奈良第二", "", "2007", "佐藤七郎");
        // The member posts a report for 20040510 whose work type 1103&2005 names branch 1103 and
        // group 2005.
        Browser.loggedIn("2007", password).post("/okapi/report/DailyReportUpdate.do", "memberID", "2007",
                "targetDate", "20040510", "thisDate", "20040510", "work1_type", "1103&2005", "work1_start", "0900",
                "work1_end", "1800");
        // Removes every member again, so group 2005 differs from group 2004 only by the report
        // posted above.
        updateGroup(browser, "1103", "2005", "奈良第二", "");

        browser.get("/okapi/business/AllInquire.do");
        // Group 2004 has no report and is deleted; group 2005 is refused with the message naming
        // グループＩＤ.
        String list = browser.post("/okapi/business/Delete.do", "parentBranchID", "1103", "businessID", "2004");
        assertFalse(list.contains("奈良第一"));
        list = browser.post("/okapi/business/Delete.do", "parentBranchID", "1103", "businessID", "2005");
        assertTrue(BranchIT.shows(list, "使用中のため削除できません。", "グループＩＤ"));
        assertTrue(browser.get("/okapi/business/AllInquire.do").contains("奈良第二"));
    }
}
