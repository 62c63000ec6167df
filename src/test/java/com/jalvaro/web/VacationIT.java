/*
 * Drives the vacation pages of the shared server through Browser sessions, acting as the
 * administrator and as members, and checks the HTML they return. Each test registers its own
 * member ID, grants it days through the helpers, then posts requests and reads counters, links and
 * checkboxes out of the pages with regexes. The dates FRI, MON and OTHER are computed once from
 * TODAY and the holiday list in VacationTable.xml, so every request lands on a working day.
 */
package com.jalvaro.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Vacations: grants, requests and their refusals, view/change/cancel, approval. Dates are relative to today:
 * a member's vacation year starts 30 days ago, the requests fall on the working days from next week on.
 */
public class VacationIT {

    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Must be initialized before FRI and OTHER: friday and nextWorking call working, which reads
     * HOLIDAYS, and static fields initialize in textual order.
     */
    private static final Set<String> HOLIDAYS = holidays();
    /** The password each registered member got, by member ID. */
    private static final Map<String, String> PASSWORDS = new HashMap<>();
    /** The Friday (with the Monday after it) of the paid request spanning a weekend; both working days. */
    private static final LocalDate FRI = friday();
    private static final LocalDate MON = FRI.plusDays(3);
    /** The working day after MON: a request of the second type. */
    private static final LocalDate OTHER = nextWorking(MON);

    @Test
    public void administratorSetsTheGrantedDays() throws Exception {
        Browser admin = Browser.superUser();
        LocalDate base = addMember(admin, "7011");
        assertTrue(admin.get("/okapi/vacation/MemberSelect.do").contains("ChargeStart.do?memberID=7011"));
        admin.get("/okapi/vacation/ChargeStart.do?memberID=7011");
        admin.post("/okapi/vacation/ChargeUpdate.do", "memberID", "7011",
                "updateDate_new", ymd(base.minusYears(1)), "chargeDays_new", "1");
        assertTrue(admin.get("/okapi/vacation/ChargeStart.do?memberID=7011").contains("value=\"" + ymd(base.minusYears(1)) + "\""));
        // The existing grant is resent as row 1 alongside the new row, and both then appear on the
        // page.
        admin.post("/okapi/vacation/ChargeUpdate.do", "memberID", "7011", "updateDate_new", ymd(base), "chargeDays_new", "2",
                "updateDate_1", ymd(base.minusYears(1)), "chargeDays_1", "1");

        String page = admin.get("/okapi/vacation/ChargeStart.do?memberID=7011");
        assertTrue(page.contains("name=\"updateDate_1\" size=\"10\" value=\"" + ymd(base) + "\""));
        assertTrue(page.contains("name=\"updateDate_2\" size=\"10\" value=\"" + ymd(base.minusYears(1)) + "\""));
        assertEquals(3, remaining(Browser.loggedIn("7011", PASSWORDS.get("7011")).get("/okapi/vacation/PrePetition.do?memberID=7011")));
    }

    @Test
    public void memberRequestsTheWorkingDaysOfARangeAndASecondType() throws Exception {
        Browser member = memberWithGrants("7021");
        member.get("/okapi/vacation/PrePetition.do?memberID=7021");
        member.post("/okapi/vacation/Petition.do", "memberID", "7021", "vacationDateStart", ymd(FRI),
                "vacationDateEnd", ymd(MON), "vacationType", "10", "vacationMemo", "帰省");
        member.get("/okapi/vacation/PrePetition.do?memberID=7021");
        member.post("/okapi/vacation/Petition.do", "memberID", "7021", "vacationDateStart", ymd(OTHER),
                "vacationDateEnd", "", "vacationType", "20", "vacationMemo", "慶事");

        String page = member.get("/okapi/vacation/VacationInquire.do?memberID=7021&targetYear=");
        assertTrue(page.contains(shown(FRI)) && page.contains(shown(MON)));
        assertFalse(page.contains(shown(FRI.plusDays(1))) || page.contains(shown(FRI.plusDays(2))));
        assertTrue(page.contains("特別休暇</td>\n<td>慶事"));
        // 3 granted minus the paid FRI and MON leaves 1; the type 20 request on OTHER does not
        // reduce the count.
        assertEquals(1, remaining(page));
    }

    @Test
    public void requestsAreRefusedWithTheirMessages() throws Exception {
        Browser member = memberWithGrants("7022");
        member.get("/okapi/vacation/PrePetition.do?memberID=7022");
        member.post("/okapi/vacation/Petition.do", "memberID", "7022", "vacationDateStart", ymd(FRI),
                "vacationDateEnd", ymd(MON), "vacationType", "10", "vacationMemo", "");
        // A working day after OTHER that gets a daily report, so a request on it is refused.
        LocalDate reported = nextWorking(OTHER);
        enterReport("7022", reported);
        // The request form is loaded once; each refused petition below posts to it again.
        member.get("/okapi/vacation/PrePetition.do?memberID=7022");

        // Start after end.
        assertTrue(petition(member, "7022", OTHER.plusDays(1), OTHER, "20").contains("終了日が開始日より前になっています。"));
        assertTrue(petition(member, "7022", reported, reported, "20").contains("日報が入力されている日付です。"));
        // MON is already requested by the first post.
        assertTrue(petition(member, "7022", MON, MON, "20").contains("既に休暇が申請されている日付です。"));
        // Two paid days are requested while only 3 - 2 = 1 remains.
        LocalDate second = nextWorking(nextWorking(reported));
        String page = petition(member, "7022", nextWorking(reported), second, "10");
        assertTrue(page.contains("有給休暇の残日数が足りません。"));
        // The refused form keeps the entered end date, and the inquiry below shows that nothing
        // was saved.
        assertTrue(page.contains("value=\"" + ymd(second) + "\""));
        assertFalse(member.get("/okapi/vacation/VacationInquire.do?memberID=7022&targetYear=").contains(shown(second)));
    }

    @Test
    public void memberViewsTheYearChangesOneRequestAndCancelsAnother() throws Exception {
        Browser member = requested("7031");
        String page = member.get("/okapi/vacation/VacationInquire.do?memberID=7031&targetYear=");
        assertTrue(page.contains(shown(FRI)) && page.contains(shown(OTHER)));
        assertEquals(1, remaining(page));
        // Takes the four-digit targetYear parameter out of the update link, so the posts below use
        // the same year the page uses.
        String year = link(page, "VacationPreUpdate", OTHER).replaceAll(".*targetYear=(\\d{4}).*", "$1");

        page = member.get(link(page, "VacationPreUpdate", OTHER));
        assertTrue(page.contains("<option value=\"20\" selected>特別休暇"));
        member.post("/okapi/vacation/VacationUpdate.do", "memberID", "7031", "targetYear", year, "vacationDate", ymd(OTHER),
                "vacationDateStart", ymd(OTHER), "vacationType", "30", "vacationMemo", "通院");
        // Cancels only FRI; MON stays, so the paid days used drop from 2 to 1 and remaining goes 1
        // → 2.
        page = member.post("/okapi/vacation/VacationDelete.do", "memberID", "7031", "targetYear", year,
                "vacationDate", ymd(FRI));

        assertTrue(page.contains(shown(OTHER) + "</td>\n<td>欠勤</td>\n<td>通院</td>"));
        assertFalse(page.contains(shown(FRI)));
        assertEquals(2, remaining(page));
    }

    @Test
    public void administratorApprovesSomePendingRequestsWhichThenStayAsTheyAre() throws Exception {
        Browser member = requested("7041");
        Browser admin = Browser.superUser();
        // The pending list offers OTHER for approval before anything is approved.
        assertTrue(admin.get("/okapi/vacation/PreApproval.do").contains("value=\"7041&amp;" + ymd(OTHER) + "\">"));
        String page = admin.get("/okapi/vacation/AllSelect.do");
        // AllSelect shows the same list with every box checked; the post below sends only the FRI
        // and MON boxes, leaving OTHER pending.
        assertTrue(page.contains("value=\"7041&amp;" + ymd(FRI) + "\" checked>"));
        // Checkbox names carry an index the server assigns, so they are read from the page rather
        // than built.
        admin.post("/okapi/vacation/Approval.do", checkbox(page, FRI), "7041&" + ymd(FRI),
                checkbox(page, MON), "7041&" + ymd(MON));

        page = admin.get("/okapi/vacation/PreApproval.do");
        assertFalse(page.contains("7041&amp;" + ymd(FRI)));
        assertTrue(page.contains("7041&amp;" + ymd(OTHER)));

        // An approved row shows the approval date, which is today.
        String approved = shown(FRI) + "</td>\n<td>有給休暇</td>\n<td>帰省</td>\n<td>"
                + TODAY.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")) + "</td>";
        page = member.get("/okapi/vacation/VacationInquire.do?memberID=7041&targetYear=");
        assertTrue(page.contains(approved));
        // Approved days lose their update and delete links, while the still pending OTHER keeps
        // its link.
        assertFalse(page.contains("vacationDate=" + ymd(FRI)) || page.contains("vacationDate=" + ymd(MON)));
        assertTrue(page.contains("vacationDate=" + ymd(OTHER)));
        String year = link(page, "VacationPreUpdate", OTHER).replaceAll(".*targetYear=(\\d{4}).*", "$1");
        // Update and delete are posted for FRI directly anyway; the final check shows the approved
        // row unchanged.
        member.post("/okapi/vacation/VacationUpdate.do", "memberID", "7041", "targetYear", year, "vacationDate", ymd(FRI),
                "vacationDateStart", ymd(FRI), "vacationType", "30", "vacationMemo", "x");
        page = member.post("/okapi/vacation/VacationDelete.do", "memberID", "7041", "targetYear", year, "vacationDate", ymd(FRI));
        assertTrue(page.contains(approved));
    }

    // ------------------------------------------------------------ preconditions

    /** A member whose vacation year started 30 days ago (never on 29 February). */
    private static LocalDate addMember(Browser admin, String id) throws Exception {
        // The year starts 30 days back; 29 February is moved to the 28th so that base and
        // base.minusYears(1) fall on the same day of the month.
        LocalDate base = TODAY.minusDays(30);
        if (base.getMonthValue() == 2 && base.getDayOfMonth() == 29) {
            base = base.minusDays(1);
        }
        // The generated password is read from the page returned by the addition and stored for
        // later logins.
        PASSWORDS.put(id, MemberIT.shownPassword(admin.post("/okapi/member/Addition.do", "memberID", id,
                "name", "休暇" + id, "sex", "1", "entranceCompanyDate", "20200401", "vacationBaseDate", ymd(base))));
        return base;
    }

    /** A logged-in member with 1 day granted last vacation year and 2 this year: 3 remaining. */
    private static Browser memberWithGrants(String id) throws Exception {
        Browser admin = Browser.superUser();
        LocalDate base = addMember(admin, id);
        admin.get("/okapi/vacation/ChargeStart.do?memberID=" + id);
        admin.post("/okapi/vacation/ChargeUpdate.do", "memberID", id, "updateDate_new", ymd(base), "chargeDays_new", "2",
                "updateDate_1", ymd(base.minusYears(1)), "chargeDays_1", "1");
        return Browser.loggedIn(id, PASSWORDS.get(id));
    }

    /** A member with pending requests: paid on FRI and MON, special leave on OTHER. */
    private static Browser requested(String id) throws Exception {
        Browser member = memberWithGrants(id);
        member.get("/okapi/vacation/PrePetition.do?memberID=" + id);
        member.post("/okapi/vacation/Petition.do", "memberID", id, "vacationDateStart", ymd(FRI),
                "vacationDateEnd", ymd(MON), "vacationType", "10", "vacationMemo", "帰省");
        member.get("/okapi/vacation/PrePetition.do?memberID=" + id);
        member.post("/okapi/vacation/Petition.do", "memberID", id, "vacationDateStart", ymd(OTHER),
                "vacationDateEnd", "", "vacationType", "20", "vacationMemo", "慶事");
        return member;
    }

    /** Branch and group of the same id with the member in it, and one report of the member on that day. */
    private static void enterReport(String id, LocalDate day) throws Exception {
        Browser admin = Browser.superUser();
        admin.post("/okapi/branch/Addition.do", "branchID", id, "branchName", "休暇支店");
        BusinessIT.addGroup(admin, id, id, "休暇課", "0900");
        // Puts the member into the new group, whose ID then joins the branch ID in the report's
        // work type value.
        BusinessIT.updateGroup(admin, id, id, "休暇課", "", id, "休暇" + id);
        // The _old fields are all empty and one work row from 0900 to 1000 is posted for the day.
        Browser.loggedIn(id, PASSWORDS.get(id)).post("/okapi/report/DailyReportUpdate.do", "memberID", id,
                "targetDate", ymd(day), "thisDate", ymd(day), "work1_type", id + "&" + id,
                "work1_start", "0900", "work1_end", "1000", "work1_memo", "",
                "work1_type_old", "", "work1_start_old", "", "work1_end_old", "", "work1_memo_old", "");
    }

    private static String petition(Browser member, String id, LocalDate start, LocalDate end, String type)
            throws Exception {
        return member.post("/okapi/vacation/Petition.do", "memberID", id, "vacationDateStart", ymd(start),
                "vacationDateEnd", ymd(end), "vacationType", type, "vacationMemo", "");
    }

    // ------------------------------------------------------------ reading pages and dates

    /** The remaining days of the counters table (the cell after 今年度付与, 繰越, 使用済). */
    private static int remaining(String page) {
        // Searching starts at the remaining-days header, so the first cell that ends a row after
        // it is the value; the sign allows a negative count.
        Matcher m = Pattern.compile("<td>(-?\\d+)</td></tr>").matcher(page.substring(page.indexOf("残日数</th>")));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    private static String link(String page, String action, LocalDate day) {
        Matcher m = Pattern.compile("href=\"(/okapi/vacation/" + action + "\\.do\\?[^\"]*vacationDate=" + ymd(day) + ")\"")
                .matcher(page);
        assertTrue(m.find());
        // Unescapes &amp; so the link can be requested as a URL.
        return m.group(1).replace("&amp;", "&");
    }

    private static String checkbox(String page, LocalDate day) {
        // The value is fixed to member 7041, the only member whose requests are approved.
        Matcher m = Pattern.compile("name=\"(approve_\\d+)\" value=\"7041&amp;" + ymd(day) + "\"").matcher(page);
        assertTrue(m.find());
        return m.group(1);
    }

    /** How a request's day is shown: yyyy年M月d日(E) */
    private static String shown(LocalDate day) {
        return day.getYear() + "年" + day.getMonthValue() + "月" + day.getDayOfMonth() + "日("
                + "日月火水木金土".charAt(day.getDayOfWeek().getValue() % 7) + ")";
    }

    private static String ymd(LocalDate day) {
        // BASIC_ISO_DATE gives the eight-digit yyyyMMdd form used in form fields and in the
        // holiday list.
        return day.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static Set<String> holidays() {
        Set<String> days = new HashSet<String>();
        try {
            // Read from the source tree relative to the working directory; any IOException becomes
            // an IllegalStateException, which fails the class's static initialization.
            Matcher m = Pattern.compile("<date>(\\d{8})</date>").matcher(new String(Files.readAllBytes(
                    Paths.get("src/main/webapp/data/xml/VacationTable.xml")), StandardCharsets.UTF_8));
            while (m.find()) {
                days.add(m.group(1));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return days;
    }

    private static boolean working(LocalDate day) {
        return day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY
                && !HOLIDAYS.contains(ymd(day));
    }

    static LocalDate nextWorking(LocalDate day) {
        // Starts from the next day, so the given day is never returned even when it is a working
        // day.
        LocalDate next = day.plusDays(1);
        while (!working(next)) {
            next = next.plusDays(1);
        }
        return next;
    }

    private static LocalDate friday() {
        // Starts at least a week ahead; nextOrSame keeps that day if it is already a Friday.
        LocalDate friday = TODAY.plusDays(7).with(TemporalAdjusters.nextOrSame(DayOfWeek.FRIDAY));
        // Skips whole weeks until both the Friday and the Monday three days later are working
        // days.
        while (!working(friday) || !working(friday.plusDays(3))) {
            friday = friday.plusWeeks(1);
        }
        return friday;
    }
}
