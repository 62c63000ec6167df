/*
 * Tests the member-business relation DAO on a table seeded before each test with members 2001 and
 * 2002 of business 0002, branch 0001, company 0001. Single lookups, update and delete must touch
 * only the named member. Insert must add a third relation. The lookups must throw DAOException
 * while the table is renamed away.
 */
package com.jalvaro.com.dao.base;

import static com.jalvaro.com.dao.base.DAOAssert.withTableGone;
import static org.junit.Assert.assertEquals;

import com.jalvaro.ap.nippo.core.NippoTestDatabase;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PostgresqlNp_rel_member_businessDAOTest {

    private final PostgresqlNp_rel_member_businessDAO dao = new PostgresqlNp_rel_member_businessDAO();

    @BeforeClass
    public static void startDatabase() throws Exception {
        NippoTestDatabase.setUp();
    }

    @Before
    public void emptyTables() throws Exception {
        NippoTestDatabase.clear();
        // The fourth column holds the member ID, as the lookups of 2001 and 2002 below show.
        NippoTestDatabase.execute("INSERT INTO np_rel_member_business VALUES('0001','0001','0002','2001')");
        NippoTestDatabase.execute("INSERT INTO np_rel_member_business VALUES('0001','0001','0002','2002')");
    }

    private static Np_rel_member_businessVO rel(String memberID) {
        Np_rel_member_businessVO vo = new Np_rel_member_businessVO();
        vo.setNrm_company_id("0001");
        vo.setNrm_branch_id("0001");
        vo.setNrm_business_id("0002");
        vo.setNrm_member_id(memberID);
        return vo;
    }

    /**
     * Lists the relations of business 0002 through findNRP03 with a null member ID, so the size
     * shows how many members the business holds.
     */
    private List members() throws Exception {
        return dao.findNRM03(rel(null));
    }

    @Test
    public void findUpdateAndDeleteTouchOnlyTheGivenRelation() throws Exception {
        assertEquals("2001", dao.findNp_rel_member_business(rel("2001")).getNrm_member_id());
        assertEquals("2002", dao.findNp_rel_member_business(rel("2002")).getNrm_member_id());

        // Updating 2001 with unchanged key values must neither add nor remove a row, so the count
        // stays at 2.
        dao.updateNp_rel_member_business(rel("2001"));
        assertEquals(2, members().size());

        // Deleting 2001 must leave only 2002.
        dao.deleteNp_rel_member_business(rel("2001"));
        List left = members();
        assertEquals(1, left.size());
        assertEquals("2002", ((Np_rel_member_businessVO) left.get(0)).getNrm_member_id());
    }

    @Test
    public void insertStoresTheRelationWithBranchAndCompany() throws Exception {
        dao.insertNp_rel_member_business(rel("2003"));
        // The two seeded relations plus the inserted one make 3.
        assertEquals(3, members().size());
    }

    @Test
    public void databaseErrorsReachTheCaller() throws Exception {
        withTableGone("np_rel_member_business",
            () -> dao.findNp_rel_member_business(rel("2001")), () -> dao.findNRM03(rel("2001")),
            () -> dao.findNRM04(rel("2001")), () -> dao.isExistBusiness(rel("2001")),
            () -> dao.isExistMember(rel("2001")));
    }
}
