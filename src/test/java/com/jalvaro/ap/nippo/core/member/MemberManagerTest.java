/*
 * Exercises MemberManager against the test database, starting each test from emptied tables.
 * Insert gives a member a generated password. find fills defaults for unset fields and for unknown
 * IDs. The manager lists all members or only those still employed. update keeps the stored
 * password, while passwordUpdate changes it. A duplicate ID is refused, and delete is allowed only
 * when no report or business relation refers to the member.
 */
package com.jalvaro.ap.nippo.core.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalvaro.ap.nippo.core.NippoTestDatabase;
import com.jalvaro.ap.nippo.core.common.NippoException;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MemberManagerTest {

    private final MemberManager manager = new MemberManager();

    @BeforeClass
    public static void startDatabase() throws Exception {
        NippoTestDatabase.setUp();
    }

    @Before
    public void emptyTables() throws Exception {
        NippoTestDatabase.clear();
    }

    @Test
    public void insertsFindsAndListsAllAndStillEmployedMembers() throws Exception {
        MemberValue tanaka = member("0001", "田中", "20040401");
        tanaka.setBirth("19800215");
        tanaka.setSex(1);
        tanaka.setVacationBaseDate("20041001");
        tanaka.setMail_1("tanaka@example.com");
        tanaka.setAdminFlg("1");
        MemberValue suzuki = member("0002", "鈴木", "20030401");
        // Suzuki gets a leave date and is expected to drop out of findExistMember, while Tanaka,
        // who has none, stays.
        suzuki.setLeaveCompanyDate("20040930");
        manager.insert(tanaka);
        manager.insert(suzuki);

        MemberValue found = manager.find("0001");
        assertEquals("田中", found.getName());
        assertEquals("19800215", found.getBirth().getDate_Simple());
        assertEquals(1, found.getSex());
        assertEquals("20040401", found.getEntranceCompanyDate_Simple());
        assertEquals("20041001", found.getVacationBaseDate().getDate_Simple());
        // A leave date that was never set is read back as 00010101, not as null.
        assertEquals("00010101", found.getLeaveCompanyDate().getDate_Simple());
        assertEquals("tanaka@example.com", found.getMail_1());
        // The second mail address was never set and reads back as an empty string.
        assertEquals("", found.getMail_2());
        assertEquals("1", found.getAdminFlg());
        // insert gives a member without a password a random initial one, and sets it in the value to be shown
        assertTrue(tanaka.getPassword().matches("[A-Za-z0-9]{10}"));
        assertEquals(tanaka.getPassword(), manager.getPassword("0001"));
        // Each inserted member gets its own random password, so the two stored passwords differ.
        assertFalse(tanaka.getPassword().equals(manager.getPassword("0002")));

        // An unknown ID yields a value with empty strings and a 00010101 birth date instead of
        // null.
        MemberValue missing = manager.find("9999");
        assertEquals("", missing.getMemberID());
        assertEquals("", missing.getName());
        assertEquals("00010101", missing.getBirth().getDate_Simple());

        List all = manager.findAll();
        assertEquals(2, all.size());
        assertEquals("0002", ((MemberValue) all.get(0)).getMemberID()); // sorted by entrance date
        assertEquals("0001", ((MemberValue) all.get(1)).getMemberID());
        // The listing keeps Suzuki's leave date as it was inserted.
        assertEquals("20040930", ((MemberValue) all.get(0)).getLeaveCompanyDate().getDate_Simple());

        // Only Tanaka remains, because Suzuki has a leave date.
        List employed = manager.findExistMember();
        assertEquals(1, employed.size());
        assertEquals("0001", ((MemberValue) employed.get(0)).getMemberID());
    }

    @Test
    public void updatesMemberButNotPasswordAndChangesPassword() throws Exception {
        MemberValue inserted = member("0001", "田中", "20040401");
        manager.insert(inserted);

        // The changed value has no password set. The check below shows that update still leaves
        // the password that insert stored.
        MemberValue changed = member("0001", "田中一郎", "20040401");
        changed.setLeaveCompanyDate("20050331");
        changed.setMemo("退職");
        manager.update(changed);

        MemberValue found = manager.find("0001");
        assertEquals("田中一郎", found.getName());
        assertEquals("20050331", found.getLeaveCompanyDate().getDate_Simple());
        assertEquals("退職", found.getMemo());
        assertEquals(inserted.getPassword(), manager.getPassword("0001"));
        // Once a leave date is stored, the only member is no longer listed as employed.
        assertTrue(manager.findExistMember().isEmpty());

        manager.passwordUpdate("0001", "secret123");
        assertEquals("secret123", manager.getPassword("0001"));
        // getPassword returns null for an unknown ID, unlike find, which returns an empty value.
        assertNull(manager.getPassword("9999"));
    }

    @Test
    public void refusesDuplicateMemberID() throws Exception {
        manager.insert(member("0001", "田中", "20040401"));
        assertTrue(manager.isExistKey("0001"));
        assertFalse(manager.isExistKey("0002"));

        try {
            // A second insert with an existing ID must throw NippoException. Its message and its
            // NippoErr message ID must both be E100907.
            manager.insert(member("0001", "別人", "20050401"));
            fail("duplicate member ID was inserted");
        } catch (NippoException ex) {
            assertEquals("E100907", ex.getMessage());
            assertEquals("E100907", ex.getNippoErr().getMessageID());
        }
        // The refused insert must leave the first member's name unchanged and must not add a row.
        assertEquals("田中", manager.find("0001").getName());
        assertEquals(1, manager.findAll().size());
    }

    @Test
    public void deletesOnlyMembersWithoutReportsOrBusinesses() throws Exception {
        manager.insert(member("0001", "日報あり", "20040401"));
        manager.insert(member("0002", "業務所属", "20040401"));
        manager.insert(member("0003", "削除可", "20040401"));
        // The report row ties member 0001 to a report. The relation row lists member 0002 in its
        // last column as part of business 0001. Member 0003 has neither.
        NippoTestDatabase.execute("INSERT INTO np_report VALUES('0001','0001','0001','0001',"
                + "'2004-04-05','09:00:00','2004-04-05','18:00:00','12:00:00','13:00:00','',0)");
        NippoTestDatabase.execute("INSERT INTO np_rel_member_business VALUES('0001','0001','0001','0002')");

        assertFalse(manager.canDelete("0001"));
        assertFalse(manager.canDelete("0002"));
        assertTrue(manager.canDelete("0003"));

        // Member 0003 is deleted only after canDelete approved it. Afterwards isExistKey is false
        // and find returns the empty value.
        manager.delete("0003");
        assertFalse(manager.isExistKey("0003"));
        assertEquals("", manager.find("0003").getMemberID());
        assertEquals(2, manager.findAll().size());
    }

    /**
     * Builds a member from an ID, a name and a YYYYMMDD entrance date, with admin flag "0" and no
     * password, so insert generates one.
     */
    private static MemberValue member(String memberID, String name, String entranceDate) {
        MemberValue value = new MemberValue();
        value.setMemberID(memberID);
        value.setName(name);
        value.setEntranceCompanyDate(entranceDate);
        value.setAdminFlg("0");
        return value;
    }
}
