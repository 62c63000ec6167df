/*
 * Builds one branch with two groups and two members once for the whole class, saving daily reports
 * through the same form fields the daily report page posts. Checks the monthly outputs the
 * administrator gets on screen and as zipped CSV, and month locking by a group leader. The three
 * Browser fields are shared state filled by the @BeforeClass method, and every test uses at least
 * the admin one. Screen pages are flattened to text so that assertions can match cell contents in
 * order; CSVs are read from the zip the page's download link points to.
 */
package com.jalvaro.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Monthly outputs (issue 11) and locking a group's month (issue 10, job 3), against the web app in Tomcat.
 * Branch 6001 with groups 6001 (出力Ａ, leader 6001) and 6002 (出力Ｂ); members 6001 and 6002 in both.
 * Month 202405 (4/21-5/20) is read only; month 202407 is the one locked and changed.
 */
public class MonthlyOutputIT {

    /**
     * Filled once in registerGroupsAndReports and shared by every test. member1 is 6001, the
     * leader of group 6001; member2 is 6002.
     */
    private static Browser admin;
    private static Browser member1;
    private static Browser member2;

    @BeforeClass
    public static void registerGroupsAndReports() throws Exception {
        admin = Browser.superUser();
        admin.post("/okapi/branch/Addition.do", "branchID", "6001", "branchName", "出力支店");
        String password1 = member("6001", "出力一郎");
        String password2 = member("6002", "出力二郎");
        group("6001", "出力Ａ", "6001");
        group("6002", "出力Ｂ", "");
        member1 = Browser.loggedIn("6001", password1);
        member2 = Browser.loggedIn("6002", password2);
        // the group's rest is 12:00-13:00
        report(member1, "6001", "20240422", "", "6001", "0900", "1800", "6002", "1900", "2100");
        report(member1, "6001", "20240507", "", "6001", "0900", "1200");
        report(member2, "6002", "20240422", "", "6001", "1000", "1500");
        report(member2, "6002", "20240510", "", "6002", "1300", "1700");
        report(member2, "6002", "20240701", "", "6001", "0900", "1000");
    }

    /** Registers the member and returns the password shown once. */
    private static String member(String id, String name) throws Exception {
        return MemberIT.shownPassword(admin.post("/okapi/member/Addition.do", "memberID", id, "name", name, "sex", "1",
                "entranceCompanyDate", "20200401", "vacationBaseDate", "20200401"));
    }

    private static void group(String id, String name, String leaderID) throws Exception {
        BusinessIT.addGroup(admin, "6001", id, name, "0900");
        BusinessIT.updateGroup(admin, "6001", id, name, leaderID, "6001", "出力一郎", "6002", "出力二郎");
    }

    /**
     * Saves one day as the daily report page posts it: works = group, start, end, ... (groups of branch 6001);
     * old = "group,start,end" of the saved row 1, or "".
     */
    private static String report(Browser browser, String memberID, String date, String old, String... works)
            throws Exception {
        // An empty old gives three empty strings, so saved[0] to saved[2] can be read either way.
        String[] saved = old.isEmpty() ? new String[] {"", "", ""} : old.split(",");
        List<String> fields = new ArrayList<>(Arrays.asList("memberID", memberID, "targetDate", date, "thisDate", date));
        // The form always has five rows. works fills them three values at a time, with row n
        // reading works[(n-1)*3] to works[(n-1)*3+2], and rows past the given works are posted
        // blank. For example, six works fill rows 1 and 2.
        for (int n = 1; n <= 5; n++) {
            int w = (n - 1) * 3;
            boolean given = w < works.length;
            // Only row 1 posts _old values taken from old; the _old fields of every other row are
            // blank.
            boolean wasSaved = n == 1 && !old.isEmpty();
            String p = "work" + n + "_";
            // Types are posted as branch 6001, an ampersand, then the group ID.
            fields.addAll(Arrays.asList(p + "type", given ? "6001&" + works[w] : "", p + "start", given ? works[w + 1] : "",
                    p + "end", given ? works[w + 2] : "", p + "memo", "",
                    p + "type_old", wasSaved ? "6001&" + saved[0] : "", p + "start_old", wasSaved ? saved[1] : "",
                    p + "end_old", wasSaved ? saved[2] : "", p + "memo_old", ""));
        }
        // fields alternates name and value, as Browser.post takes them in its varargs.
        return browser.post("/okapi/report/DailyReportUpdate.do", fields.toArray(new String[0]));
    }

    private static String text(String html) {
        // Tags become spaces, and runs of whitespace, including the full-width space U+3000,
        // collapse to one space. For example, <td>8:00</td>\n<td>2:00</td> reads " 8:00 2:00 ".
        return html.replaceAll("<[^>]+>", " ").replaceAll("[\\s\u3000]+", " ");
    }

    /** Follows the link of the download page and returns the CSV inside the zip. */
    private static String downloadedCsv(String page) throws Exception {
        // Takes the first .zip link under the download path and fetches its raw bytes with the
        // admin Browser.
        Matcher link = Pattern.compile("href=\"(/okapi/data/download/[^\"]+\\.zip)\"").matcher(page);
        assertTrue(page, link.find());
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(admin.bytes(link.group(1))));
        // Only the first entry is read, and it must be a CSV.
        ZipEntry entry = zip.getNextEntry();
        assertTrue(entry.getName().endsWith(".csv"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = zip.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        // The CSV bytes are decoded as MS932, the Windows Japanese charset; any other charset
        // would garble the names.
        return new String(out.toByteArray(), "MS932");
    }

    @Test
    public void membersMonthOnScreenWholeByGroupAndOneGroup() throws Exception {
        // The start page lists each member as "ID name".
        assertTrue(admin.get("/okapi/report/MemberOutputStart.do").contains("6002 出力二郎"));

        String month = text(admin.post("/okapi/report/MemberOutput.do", "memberID", "6001", "targetMonth", "202405"));
        assertTrue(month, month.contains("6001 出力一郎 2024年5月度"));
        assertTrue(month.contains("4月22日(月) 出力Ａ 09:00-18:00 出力Ｂ 19:00-21:00 10:00"));
        assertTrue(month.contains("5月7日(火) 出力Ａ 09:00-12:00 3:00"));
        // Days without a report still appear, with their date only.
        assertTrue(month.contains("4月23日(火) 4月24日(水)"));
        // 13:00 is 10:00 on 4/22 plus 3:00 on 5/7. The average is 780 minutes over the 30 days
        // from 4/21 to 5/20, giving 26 minutes, shown as 0:26.
        assertTrue(month.contains("合計 13:00 平均 0:26"));

        String byGroup = text(admin.post("/okapi/report/MemberOutputByBusiness.do",
                "memberID", "6001", "targetMonth", "202405"));
        assertTrue(byGroup, byGroup.contains("出力支店 出力Ａ 出力支店 出力Ｂ 日計"));
        // By group, the 10:00 of 4/22 splits into 8:00 for 出力Ａ and 2:00 for 出力Ｂ.
        assertTrue(byGroup.contains("4月22日(月) 8:00 2:00 10:00"));
        assertTrue(byGroup.contains("合計 11:00 2:00 13:00"));

        String oneGroup = text(admin.post("/okapi/report/MemberOutputOnlyBusiness.do",
                "memberID", "6001", "targetMonth", "202405", "branchID", "6001", "businessID", "6002"));
        assertTrue(oneGroup, oneGroup.contains("グループ：出力支店 出力Ｂ"));
        assertTrue(oneGroup.contains("4月22日(月) 出力Ｂ 19:00-21:00 2:00"));
        // Only group 6002's work is listed, so no 09:00 start from group 6001 may appear.
        assertFalse(oneGroup.contains("09:00"));
        assertTrue(oneGroup.contains("合計 2:00"));
    }

    @Test
    public void membersThreeCsvsDownloadFromTheirLinks() throws Exception {
        String csv = downloadedCsv(admin.post("/okapi/report/MemberCSVOutput.do",
                "memberID", "6001", "targetMonth", "202405"));
        assertTrue(csv, csv.contains("勤務時間合計,13:00,"));
        // A day row holds five work slots of group, start and end, with the day total last. After
        // the two filled slots, nine empty fields fill the other three.
        assertTrue(csv.contains("\n2024年04月22日,出力Ａ,09:00,18:00,出力Ｂ,19:00,21:00,,,,,,,,,,10:00"));
        assertTrue(csv.contains("\n2024年05月07日,出力Ａ,09:00,12:00,,,,,,,,,,,,,3:00"));
        // A day with no report still has its row, up to the month's last day.
        assertTrue(csv.contains("\n2024年05月20日,,"));

        csv = downloadedCsv(admin.post("/okapi/report/MemberCSVOutputByBusiness.do",
                "memberID", "6001", "targetMonth", "202405"));
        // By-group columns are headed branch-group:name.
        assertTrue(csv, csv.contains("日付,6001-6001:出力Ａ,6001-6002:出力Ｂ"));
        assertTrue(csv.contains("\n2024年04月22日,8:00,2:00"));
        assertTrue(csv.contains("\n合計,11:00,2:00"));

        csv = downloadedCsv(admin.post("/okapi/report/MemberCSVOutputOnlyBusiness.do",
                "memberID", "6001", "targetMonth", "202405", "branchID", "6001", "businessID", "6001"));
        assertTrue(csv, csv.contains("出力一郎(出力Ａ) 2024年5月度"));
        // The one-group CSV keeps only 出力Ａ's work, so 4/22 totals 8:00 without the 出力Ｂ slot.
        assertTrue(csv.contains("\n2024年04月22日,出力Ａ,09:00,18:00,,,,,,,,,,,,,8:00"));
        assertTrue(csv.contains("\n2024年05月07日,出力Ａ,09:00,12:00,"));
    }

    @Test
    public void csvQuotesAGroupNameWithAComma() throws Exception {
        // Group 6003's name contains a comma, so its CSV field must be quoted for the row to keep
        // its columns. Member 6002's 6/3 report of 09:00-10:00 gives 1:00.
        BusinessIT.addGroup(admin, "6001", "6003", "保守,運用", "0900");
        BusinessIT.updateGroup(admin, "6001", "6003", "保守,運用", "", "6002", "出力二郎");
        report(member2, "6002", "20240603", "", "6003", "0900", "1000");
        String csv = downloadedCsv(admin.post("/okapi/report/MemberCSVOutput.do",
                "memberID", "6002", "targetMonth", "202406"));
        assertTrue(csv, csv.contains("\n2024年06月03日,\"保守,運用\",09:00,10:00,,,,,,,,,,,,,1:00"));
    }

    @Test
    public void groupsMonthOnScreenAndAsCsv() throws Exception {
        assertTrue(admin.get("/okapi/report/GroupOutputStart.do").contains("出力支店 出力Ａ"));
        // GroupOutput takes the group as branch&group with an empty parentBranchID; GroupCSVOutput
        // below takes the two as separate fields.
        String month = text(admin.post("/okapi/report/GroupOutput.do",
                "parentBranchID", "", "businessID", "6001&6001", "targetMonth", "202405"));
        assertTrue(month, month.contains("出力支店 出力Ａ 2024年5月度"));
        assertTrue(month.contains("日付 6001 出力一郎 6002 出力二郎 日計"));
        // On 4/22, 6001 has 8:00 in 出力Ａ and 6002 has 10:00-15:00 minus the rest, 4:00, making
        // 12:00. 6001's 出力Ｂ hours are not counted for this group.
        assertTrue(month.contains("4月22日(月) 8:00 4:00 12:00"));
        assertTrue(month.contains("5月7日(火) 3:00 3:00"));
        // 11:00 is 8:00 plus 3:00 for 6001; with 4:00 for 6002 the group totals 15:00.
        assertTrue(month.contains("合計 11:00 4:00 15:00"));

        String csv = downloadedCsv(admin.post("/okapi/report/GroupCSVOutput.do",
                "parentBranchID", "6001", "businessID", "6001", "targetMonth", "202405"));
        assertTrue(csv, csv.contains("日付,6001:出力一郎,6002:出力二郎"));
        assertTrue(csv.contains("\n2024年04月22日,8:00,4:00"));
        assertTrue(csv.contains("\n2024年05月07日,3:00,"));
        assertTrue(csv.contains("\n合計,11:00,4:00"));
    }

    @Test
    public void monthWithoutReportsAndBadMonthAreRefused() throws Exception {
        admin.get("/okapi/report/MemberOutputStart.do");
        // 202301 has no reports; the refusal page also shows the start form's member list again.
        String page = admin.post("/okapi/report/MemberOutput.do", "memberID", "6001", "targetMonth", "202301");
        assertTrue(page, page.contains("対象の日報データがありません。"));
        assertTrue(page.contains("6002 出力二郎"));
        // 2024xx fails the month format check, and so does 202413 below.
        page = admin.post("/okapi/report/MemberCSVOutput.do", "memberID", "6001", "targetMonth", "2024xx");
        assertTrue(page, page.contains("年月の形式が正しくありません。"));

        admin.get("/okapi/report/GroupOutputStart.do");
        page = admin.post("/okapi/report/GroupOutput.do",
                "parentBranchID", "", "businessID", "6001&6002", "targetMonth", "202301");
        assertTrue(page, page.contains("対象の日報データがありません。"));
        assertTrue(page.contains("出力支店 出力Ｂ"));
        page = admin.post("/okapi/report/GroupOutput.do",
                "parentBranchID", "", "businessID", "6001&6002", "targetMonth", "202413");
        assertTrue(page, page.contains("年月の形式が正しくありません。"));
    }

    @Test
    public void leaderLocksTheMonthMembersRowsStayUntilAdminUnlocks() throws Exception {
        // g addresses the group screen in branch&group form, and keys names the same group for the
        // lock and unlock posts. Both target 202407, whose only report is 6002's on 7/1.
        String[] g = {"parentBranchID", "", "businessID", "6001&6001", "targetMonth", "202407"};
        String[] keys = {"parentBranchID", "6001", "businessID", "6001", "targetMonth", "202407"};
        // Only the leader, member1, is offered the lock button; member2 is not.
        assertFalse(member2.post("/okapi/report/GroupOutput.do", g).contains("value=\"ロック\""));
        String page = member1.post("/okapi/report/GroupOutput.do", g);
        assertTrue(page, page.contains("当月度の月報はロックされていません。"));
        assertTrue(page.contains("value=\"ロック\""));

        page = member1.post("/okapi/report/ReportLock.do", keys);
        assertTrue(page, page.contains("表示されている内容で月報をロックしました。"));
        assertTrue(page.contains("value=\"ロック解除\""));

        // While the month is locked, member2 tries to change row 1 of 7/1 from 09:00-10:00 to
        // 09:00-11:00. The refusal leaves 1:00 in his output.
        page = report(member2, "6002", "20240701", "6001,0900,1000", "6001", "0900", "1100");
        assertTrue(page, page.contains("日報がロックされているため更新できません。"));
        String month = text(admin.post("/okapi/report/MemberOutput.do", "memberID", "6002", "targetMonth", "202407"));
        assertTrue(month, month.contains("7月1日(月) 出力Ａ 09:00-10:00 1:00"));

        page = admin.post("/okapi/report/GroupOutput.do", g);
        assertTrue(page, page.contains("当月度の月報はロックされています。"));
        // After the admin unlocks, the lock button returns and the same update succeeds:
        // 09:00-11:00 gives 2:00.
        page = admin.post("/okapi/report/ReportUnlock.do", keys);
        assertTrue(page, page.contains("ロックを解除しました。"));
        assertTrue(page.contains("value=\"ロック\""));

        report(member2, "6002", "20240701", "6001,0900,1000", "6001", "0900", "1100");
        month = text(admin.post("/okapi/report/MemberOutput.do", "memberID", "6002", "targetMonth", "202407"));
        assertTrue(month, month.contains("7月1日(月) 出力Ａ 09:00-11:00 2:00"));
        assertEquals(200, admin.status);
    }
}
