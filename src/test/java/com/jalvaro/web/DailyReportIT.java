/*
 * Covers daily reports, entered by a member and edited by an administrator. The class setup
 * registers branch 5000, member 5001, administrator member 5002, and groups 5001 and 5002 with the
 * member in both. Tests read each page's form with Form, change some fields and post it back, so
 * the fields sent are the ones the page offered. enterToday saves two work rows for today, and
 * several tests rely on those rows. day, ymd and link build the dates and URLs the pages use.
 */
package com.jalvaro.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/** Daily reports: a member enters his days, an administrator edits a member's day from the month. */
public class DailyReportIT {

    private static final String MEMBER = "5001";
    private static final String ADMIN = "5002";
    /**
     * Read from the registration pages during class setup and kept static, because every test
     * instance logs in with them.
     */
    private static String memberPassword;
    private static String adminPassword;
    /**
     * Today's date in yyyyMMdd form, e.g. 20250612, computed when the class loads.
     */
    private static final String TODAY = day(0);

    /** A branch, two groups with the member in them, the member and an administrator member. */
    @BeforeClass
    public static void registerBranchGroupsAndMembers() throws Exception {
        Browser su = Browser.superUser();
        su.post("/okapi/branch/Addition.do", "branchID", "5000", "branchName", "日報支店");
        memberPassword = MemberIT.shownPassword(su.post("/okapi/member/Addition.do", "memberID", MEMBER,
                "name", "日報太郎", "sex", "1", "entranceCompanyDate", "20200401", "adminFlg", "0"));
        adminPassword = MemberIT.shownPassword(su.post("/okapi/member/Addition.do", "memberID", ADMIN,
                "name", "月報花子", "sex", "2", "entranceCompanyDate", "20200401", "adminFlg", "1"));
        for (String[] group : new String[][] {{"5001", "開発Ａ"}, {"5002", "保守Ｂ"}}) {
            BusinessIT.addGroup(su, "5000", group[0], group[1], "0900");
            // Adds the member to each group with no leader, so both groups can be chosen on his
            // report.
            BusinessIT.updateGroup(su, "5000", group[0], group[1], "", MEMBER, "日報太郎");
        }
    }

    @Test
    public void memberEntersHisDayAndMovesToAnotherDayByTheCalendar() throws Exception {
        Browser member = Browser.loggedIn(MEMBER, memberPassword);
        String page = member.get("/okapi/report/DailyReportFind.do");
        // The pattern yyyy年M月d日 does not pad, so 12 June 2025 is expected as 2025年6月12日.
        assertTrue(page.contains("日報太郎") && page.contains(new SimpleDateFormat("yyyy年M月d日").format(new java.util.Date())));

        page = enterToday(member);
        Form shown = new Form(page);
        assertEquals(TODAY, shown.get("thisDate"));
        // Work types are branch&group pairs, so 5000&5001 is group 5001 of branch 5000.
        assertEquals(Arrays.asList("5000&5001", "0900", "1200", "設計", "5000&5002", "1300", "1730", "保守"),
                shown.values("work1_type", "work1_start", "work1_end", "work1_memo",
                        "work2_type", "work2_start", "work2_end", "work2_memo"));

        String yesterday = day(-1);
        assertTrue(page.contains("req(" + yesterday + ")"));
        // One post both saves today's edited rows and opens yesterday. The page shows yesterday,
        // and reloading today later finds the memo 設計レビュー.
        page = shown.set("work1_memo", "設計レビュー", "targetDate", yesterday).submit(member);
        assertEquals(yesterday, new Form(page).get("thisDate"));
        // This post saves the changed row on yesterday's page, which stays on yesterday with the
        // new values.
        page = new Form(page).set("work1_type", "5000&5002", "work1_start", "1000", "work1_end", "1900",
                "work1_memo", "打合せ").submit(member);
        assertEquals(Arrays.asList(yesterday, "5000&5002", "1900", "打合せ"),
                new Form(page).values("thisDate", "work1_type", "work1_end", "work1_memo"));

        page = member.get("/okapi/report/DailyReportFind.do?targetDate=" + TODAY);
        assertEquals("設計レビュー", new Form(page).get("work1_memo"));
    }

    @Test
    public void endBeforeStartAndTimeNotHHmmAreRefusedOnTheSamePage() throws Exception {
        Browser member = Browser.loggedIn(MEMBER, memberPassword);
        String page = member.get("/okapi/report/DailyReportFind.do");

        page = new Form(page).set("work3_type", "5000&5001", "work3_start", "1800", "work3_end", "1700").submit(member);
        assertTrue(page.contains("終了時刻は開始時刻より後にしてください。"));
        // The refused post stays on today and keeps the rejected end time in the form.
        assertEquals(Arrays.asList(TODAY, "1700"), new Form(page).values("thisDate", "work3_end"));

        // 18:00 contains a colon, so it is not in the HHmm form the page accepts.
        page = new Form(page).set("work3_start", "18:00", "work3_end", "1900").submit(member);
        assertTrue(page.contains("時刻の形式が正しくありません。"));
        assertEquals("18:00", new Form(page).get("work3_start"));

        // Reloading shows an empty work3 type, so neither refused post saved the row.
        assertEquals("", new Form(member.get("/okapi/report/DailyReportFind.do")).get("work3_type"));
    }

    @Test
    public void administratorOpensTheMembersDayFromTheMonthAndChangesIt() throws Exception {
        // Saves today's rows first, so this test does not depend on which tests ran before it.
        enterToday(Browser.loggedIn(MEMBER, memberPassword));

        Browser admin = Browser.loggedIn(ADMIN, adminPassword);
        String page = admin.get("/okapi/report/ReportEditStart.do");
        assertTrue(page.contains("日報太郎"));
        page = new Form(page).set("memberID", MEMBER).submit(admin);
        assertTrue(page.contains("開発Ａ 09:00-12:00") && page.contains("保守Ｂ 13:00-17:30"));

        // In the page source, & inside href is written &amp;, so the pattern matches it that way
        // and link turns it back into &. The \\? makes the regex match a literal question mark.
        page = admin.get(link(page, "/okapi/report/AdminDailyReportFind.do\\?memberID=" + MEMBER
                + "&amp;targetDate=" + TODAY + "[^\"]*"));
        assertTrue(page.contains("日報太郎"));
        page = new Form(page).set("work1_end", "1230").submit(admin);
        assertEquals("1230", new Form(page).get("work1_end"));

        page = admin.get(link(page, "/okapi/report/ReportEdit.do[^\"]*"));
        assertTrue(page.contains("開発Ａ 09:00-12:30"));
    }

    @Test
    public void aVacationDayOffersNoWorkRowsAndTheNextDayStillShowsInTheMonth() throws Exception {
        LocalDate vacation = VacationIT.nextWorking(LocalDate.now().plusDays(14));
        LocalDate next = vacation.plusDays(1);
        Browser member = Browser.loggedIn(MEMBER, memberPassword);
        member.get("/okapi/vacation/PrePetition.do?memberID=" + MEMBER);
        member.post("/okapi/vacation/Petition.do", "memberID", MEMBER, "vacationDateStart", ymd(vacation),
                "vacationDateEnd", "", "vacationType", "20", "vacationMemo", "");
        String page = member.get("/okapi/report/DailyReportFind.do?targetDate=" + ymd(vacation));
        assertTrue(page.contains("この日は休暇（特別休暇）が登録されています。"));
        Form shown = new Form(page);
        // A vacation day offers no work1_type field at all, so the map returns null.
        assertEquals(null, shown.get("work1_type"));
        assertFalse(page.contains("value=\"登録\""));

        page = shown.set("targetDate", ymd(next)).submit(member);
        new Form(page).set("work1_type", "5000&5001", "work1_start", "0800", "work1_end", "1100").submit(member);
        // If the next day falls after the 20th, the following month is used. For example,
        // 2025-06-23 gives 202507, while 2025-06-12 gives 202506.
        String month = (next.getDayOfMonth() > 20 ? next.plusMonths(1) : next).format(DateTimeFormatter.ofPattern("yyyyMM"));
        page = Browser.loggedIn(ADMIN, adminPassword).post("/okapi/report/ReportEdit.do", "memberID", MEMBER,
                "targetMonth", month);
        assertTrue(page.contains("開発Ａ 08:00-11:00"));
    }

    @Test
    public void aDayKeepsTheWorkOfAGroupTheMemberWasTakenOutOfWhenHeChangesHisOtherWork() throws Exception {
        Browser su = Browser.superUser();
        BusinessIT.addGroup(su, "5000", "5003", "撤収Ｃ", "0900");
        BusinessIT.updateGroup(su, "5000", "5003", "撤収Ｃ", "", MEMBER, "日報太郎");
        Browser member = Browser.loggedIn(MEMBER, memberPassword);
        String page = member.get("/okapi/report/DailyReportFind.do?targetDate=20250612");
        new Form(page).set("work1_type", "5000&5001", "work1_start", "0900", "work1_end", "1200",
                "work2_type", "5000&5003", "work2_start", "1300", "work2_end", "1500").submit(member);
        // Takes the member out of group 5003 after he has reported work on it.
        BusinessIT.updateGroup(su, "5000", "5003", "撤収Ｃ", "");

        page = member.get("/okapi/report/DailyReportFind.do?targetDate=20250612");
        assertTrue(page.contains("撤収Ｃ（変更できません）"));
        // Changes only work1; the saved page must still carry the work2 row for group 5003.
        page = new Form(page).set("work1_end", "1130").submit(member);
        assertEquals(Arrays.asList("5000&5001", "1130", "5000&5003", "1500"),
                new Form(page).values("work1_type", "work1_end", "work2_type", "work2_end"));
    }

    private static String enterToday(Browser member) throws Exception {
        String page = member.get("/okapi/report/DailyReportFind.do?targetDate=" + TODAY);
        return new Form(page).set("work1_type", "5000&5001", "work1_start", "0900", "work1_end", "1200",
                "work1_memo", "設計", "work2_type", "5000&5002", "work2_start", "1300", "work2_end", "1730",
                "work2_memo", "保守").submit(member);
    }

    private static String ymd(LocalDate day) {
        return day.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /**
     * Calendar.add rolls across months, so offset -1 on the 1st gives the last day of the previous
     * month.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyyMMdd").format(c.getTime());
    }

    /**
     * hrefPattern is a regular expression; the first matching href is returned, and the assertion
     * fails with the pattern as its message if none matches.
     */
    private static String link(String page, String hrefPattern) {
        Matcher m = Pattern.compile("href=\"(" + hrefPattern + ")\"").matcher(page);
        assertTrue(hrefPattern, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    /** The page's form as the browser posts it: its text, hidden and selected values, some of them changed. */
    private static final class Form {
        private final String action;
        /**
         * A LinkedHashMap posts fields in page order; set keeps an existing field's position and
         * appends new names at the end.
         */
        private final Map<String, String> fields = new LinkedHashMap<>();

        Form(String page) {
            // The action comes from the first form on the page, but fields are collected from the
            // whole page.
            Matcher form = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(page);
            assertTrue(page, form.find());
            action = form.group(1);
            // Collects every input whose name attribute comes before its value attribute, checked
            // or not; an input without a value attribute is skipped. A select is matched only when
            // name is its first attribute.
            Matcher m = Pattern.compile("(?s)<input[^>]*name=\"([^\"]*)\"[^>]*value=\"([^\"]*)\""
                    + "|<select name=\"([^\"]*)\">(.*?)</select>").matcher(page);
            while (m.find()) {
                if (m.group(1) != null) {
                    fields.put(m.group(1), unescape(m.group(2)));
                    continue;
                }
                Matcher option = Pattern.compile("<option value=\"([^\"]*)\"( selected)?").matcher(m.group(4));
                String value = null;
                while (option.find()) {
                    // The first option is taken unless a selected one appears, which wins and ends
                    // the loop. For example, options a, b selected, c give b.
                    if (value == null || option.group(2) != null) {
                        value = option.group(1);
                    }
                    if (option.group(2) != null) {
                        break;
                    }
                }
                fields.put(m.group(3), unescape(value));
            }
        }

        Form set(String... nameValue) {
            for (int i = 0; i < nameValue.length; i += 2) {
                // A name given twice keeps its last value.
                fields.put(nameValue[i], nameValue[i + 1]);
            }
            return this;
        }

        String get(String name) {
            return fields.get(name);
        }

        List<String> values(String... names) {
            List<String> values = new ArrayList<>();
            for (String name : names) {
                values.add(fields.get(name));
            }
            return values;
        }

        String submit(Browser browser) throws Exception {
            List<String> body = new ArrayList<>();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                body.add(field.getKey());
                body.add(field.getValue());
            }
            return browser.post(action, body.toArray(new String[0]));
        }

        private static String unescape(String html) {
            // &amp; is replaced last, so &amp;lt; becomes &lt; and not <.
            return html.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
        }
    }
}
