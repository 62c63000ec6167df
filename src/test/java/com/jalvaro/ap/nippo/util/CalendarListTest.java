/*
 * Checks that a CalendarList built from a start day to an end day yields each day inclusively, and
 * that a time of day carried by the end does not change the range.
 */
package com.jalvaro.ap.nippo.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalendarListTest {

    /**
     * Joins the list's days as YYYYMMDD separated by spaces. The list iterates as plain Objects,
     * so each entry is cast to FormattedCalendar.
     */
    private static String days(CalendarList list) {
        StringBuilder days = new StringBuilder();
        for (Object day : list) {
            days.append(((FormattedCalendar) day).getDate_Simple()).append(' ');
        }
        return days.toString().trim();
    }

    /**
     * The timeout makes a list that never reaches its end fail the test instead of hanging it.
     */
    @Test(timeout = 5000)
    public void rangeEndsOnTheEndDayWhateverTimeItCarries() {
        FormattedCalendar start = new FormattedCalendar();
        start.setDate("20240105");
        FormattedCalendar end = new FormattedCalendar();
        end.setDate("20240108");
        assertEquals("20240105 20240106 20240107 20240108", days(new CalendarList(start, end)));

        // The end now carries 17:30. The range must still stop on 20240108, neither dropping that
        // day nor running past it.
        end.setDate("20240108", "1730");
        assertEquals("20240105 20240106 20240107 20240108", days(new CalendarList(start, end)));
    }
}
