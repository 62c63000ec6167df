/*
 * Covers the branch, company, holiday, lock-report and information DAOs. Their lookups must raise
 * DAOException while their table is renamed away, and each method must leave its statement closed.
 * Company and holiday fields left unset must be stored as null, then read back as empty strings
 * or, for the rest start day, as null. The database is prepared once per class and emptied before
 * each test.
 */
package com.jalvaro.com.dao.base;

import static com.jalvaro.com.dao.base.DAOAssert.closesStatement;
import static com.jalvaro.com.dao.base.DAOAssert.withTableGone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalvaro.ap.nippo.core.NippoTestDatabase;

import java.sql.Date;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The branch, company, holiday, lock_report, information and member DAOs. */
public class PostgresqlNp_smallDAOTest {

    @BeforeClass
    public static void startDatabase() throws Exception {
        NippoTestDatabase.setUp();
    }

    @Before
    public void emptyTables() throws Exception {
        NippoTestDatabase.clear();
    }

    @Test
    public void branchLookupErrorsReachTheCaller() throws Exception {
        PostgresqlNp_branchDAO dao = new PostgresqlNp_branchDAO();
        // The key's contents do not matter here, because every call is expected to fail on the
        // missing table.
        Np_branchVO key = branch("0002", "Osaka");
        withTableGone("np_branch",
            () -> dao.findAllNp_branch(key), () -> dao.findNp_branch(key), () -> dao.isExist(key));
    }

    @Test
    public void lockReportLookupErrorsReachTheCaller() throws Exception {
        PostgresqlNp_lock_reportDAO dao = new PostgresqlNp_lock_reportDAO();
        Np_lock_reportVO key = new Np_lock_reportVO();
        // Only the target month is set, which is enough since the table is renamed away.
        key.setNlr_target_years("200404");
        withTableGone("np_lock_report",
            () -> dao.findNp_lock_report(key), () -> dao.findYears(key), () -> dao.isExist(key));
    }

    @Test
    public void singleRowLookupErrorsReachTheCaller() throws Exception {
        // Each single-row lookup gets an empty value object. The expected error comes from the
        // missing table, not from the key.
        withTableGone("np_company", () -> new PostgresqlNp_companyDAO().findNp_company(new Np_companyVO()));
        withTableGone("np_holiday", () -> new PostgresqlNp_holidayDAO().findNp_holiday(new Np_holidayVO()));
        withTableGone("np_information",
            () -> new PostgresqlNp_informationDAO().findNp_information(new Np_informationVO()));
    }

    @Test
    public void unsetCompanyAndHolidayFieldsAreStoredAsNull() throws Exception {
        PostgresqlNp_companyDAO companies = new PostgresqlNp_companyDAO();
        Np_companyVO company = new Np_companyVO();
        company.setNcm_company_id("0001");
        // The apostrophe in the company name checks that insert and find both handle it.
        company.setNcm_company_name("O'Brien Ltd.");
        companies.insertNp_company(company);
        Np_companyVO found = companies.findNp_company(company);
        assertEquals("O'Brien Ltd.", found.getNcm_company_name());
        // A location that was never set reads back as an empty string.
        assertEquals("", found.getNcm_location());
        company.setNcm_location("Tokyo");
        companies.updateNp_company(company);
        // Setting the location back to null and updating must clear the stored "Tokyo". It then
        // reads back as an empty string again.
        company.setNcm_location(null);
        companies.updateNp_company(company);
        assertEquals("", companies.findNp_company(company).getNcm_location());

        PostgresqlNp_holidayDAO holidays = new PostgresqlNp_holidayDAO();
        Np_holidayVO holiday = holiday();
        holidays.insertNp_holiday(holiday);
        // The holiday type is changed after the insert, so the check below shows that update
        // writes it.
        holiday.setNhy_holiday_type("1");
        holidays.updateNp_holiday(holiday);
        Np_holidayVO day = holidays.findNp_holiday(holiday);
        assertEquals("1", day.getNhy_holiday_type());
        // The reason, never set, reads back as an empty string, while the unset rest start day
        // reads back as null.
        assertEquals("", day.getNhy_reason());
        assertNull(day.getNhy_rest_start_day());
    }

    @Test
    public void branchAndCompanyCloseTheirStatements() throws Exception {
        PostgresqlNp_branchDAO dao = new PostgresqlNp_branchDAO();
        Np_branchVO vo = branch("0002", "Osaka");
        // Insert runs first so the later calls find a row, and delete runs last.
        closesStatement(dao, () -> dao.insertNp_branch(vo), () -> dao.findNp_branch(vo),
            () -> dao.findAllNp_branch(vo), () -> dao.isExist(vo), () -> dao.updateNp_branch(vo),
            () -> dao.deleteNp_branch(vo));
        PostgresqlNp_companyDAO companies = new PostgresqlNp_companyDAO();
        Np_companyVO company = new Np_companyVO();
        company.setNcm_company_id("0001");
        // The company carries only its ID, which is enough for every call to run.
        closesStatement(companies, () -> companies.insertNp_company(company),
            () -> companies.findNp_company(company), () -> companies.updateNp_company(company),
            () -> companies.deleteNp_company(company));
    }

    @Test
    public void holidayLockReportAndInformationCloseTheirStatements() throws Exception {
        PostgresqlNp_holidayDAO holidays = new PostgresqlNp_holidayDAO();
        Np_holidayVO holiday = holiday();
        closesStatement(holidays, () -> holidays.insertNp_holiday(holiday),
            () -> holidays.findNp_holiday(holiday), () -> holidays.updateNp_holiday(holiday),
            () -> holidays.deleteNp_holiday(holiday));
        PostgresqlNp_lock_reportDAO locks = new PostgresqlNp_lock_reportDAO();
        Np_lock_reportVO lock = new Np_lock_reportVO();
        lock.setNlr_company_id("0001");
        lock.setNlr_branch_id("0001");
        lock.setNlr_business_id("0002");
        lock.setNlr_target_years("200404");
        // The lock is inserted first, then found, listed by year and checked for existence, and
        // finally deleted.
        closesStatement(locks, () -> locks.insertNp_lock_report(lock), () -> locks.findNp_lock_report(lock),
            () -> locks.findYears(lock), () -> locks.isExist(lock), () -> locks.deleteNp_lock_report(lock));
        PostgresqlNp_informationDAO news = new PostgresqlNp_informationDAO();
        Np_informationVO item = new Np_informationVO();
        // The entry date and time are plain ints. Together with the title they make up the row
        // inserted before the other calls.
        item.setNim_entry_date(20040401);
        item.setNim_entry_time(930);
        item.setNim_title("Opening");
        closesStatement(news, () -> news.insertNp_information(item), () -> news.findNp_information(item),
            () -> news.findListNp_information(item), () -> news.updateNp_information(item),
            () -> news.deleteNp_information(item));
    }

    /**
     * Builds a branch of company 0001 with the given ID and name.
     */
    private static Np_branchVO branch(String id, String name) {
        Np_branchVO vo = new Np_branchVO();
        vo.setNbh_company_id("0001");
        vo.setNbh_branch_id(id);
        vo.setNbh_branch_name(name);
        return vo;
    }

    /**
     * Builds a holiday for business 0002, member m1, on 1 April 2004, leaving every other field
     * unset so the null-storage test can see them read back empty.
     */
    private static Np_holidayVO holiday() {
        Np_holidayVO vo = new Np_holidayVO();
        vo.setNhy_business_id("0002");
        vo.setNhy_member_id("m1");
        vo.setNhy_presentation_day(Date.valueOf("2004-04-01"));
        return vo;
    }
}
