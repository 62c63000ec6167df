/*
 * Checks that clone on a VacationValue copies every field that was set, comparing them all through
 * one space-joined string.
 */
package com.jalvaro.ap.nippo.core.vacation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VacationValueTest {

    @Test
    public void cloneKeepsEveryField() {
        VacationValue value = new VacationValue();
        value.setMemberID("7041");
        value.setMemberName("休暇太郎");
        value.setTargetDate("20240105");
        value.setVacationType("10");
        value.setMemo("帰省");
        value.setApprovedDate("20240103");
        value.setLastestGiveDate("20230401");
        // Every field is set first, so any field that clone fails to copy would show as a default
        // in the joined string.
        value.setDaysOfCanUseThisYear(10);

        // clone returns Object, hence the cast.
        VacationValue clone = (VacationValue) value.clone();
        assertEquals("7041 休暇太郎 20240105 10 帰省 20240103 20230401 10",
                clone.getMemberID() + " " + clone.getMemberName() + " " + clone.getTargetDate_simple() + " "
                        + clone.getVacationType() + " " + clone.getMemo() + " " + clone.getApprovedDate_simple() + " "
                        + clone.getLastestGiveDate_simple() + " " + clone.getDaysOfCanUseThisYear());
    }
}
