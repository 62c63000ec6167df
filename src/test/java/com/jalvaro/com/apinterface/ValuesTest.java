/*
 * Checks that a Calendar stored in a FormValue is read back as the same Calendar, as a YYYYMMDD
 * string and as that number. Also checks that a UserValue holding a role and a status entry
 * survives a Java serialization round trip.
 */
package com.jalvaro.com.apinterface;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class ValuesTest {

    @Test
    public void dateStoredWithTheDateSetterIsReadBackAsADate() {
        // Calendar months are zero-based, so MARCH with day 5 is 5 March 2024.
        Calendar day = new GregorianCalendar(2024, Calendar.MARCH, 5);
        FormValue form = new FormValue();
        form.setItem("day", day);
        assertEquals(day, form.getCalendar("day"));
        // That date reads back as "20240305" through getString, and as the int 20240305 through
        // getInt.
        assertEquals("20240305", form.getString("day"));
        assertEquals(20240305, form.getInt("day"));
    }

    @Test
    public void userValueWithRoleAndStatusIsSerialized() throws Exception {
        UserValue user = new UserValue();
        user.roleControl = new RoleControl();
        user.roleControl.setRole("Standard");
        user.setStatusTable("lock", new UserStatusAbstract());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writing to a byte array and reading it back requires the role control and the status
        // entry to be serializable along with the user.
        new ObjectOutputStream(bytes).writeObject(user);
        UserValue back = (UserValue) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("Standard", back.roleControl.getRole());
        // The status entry must come back as an instance of the same class.
        assertEquals(UserStatusAbstract.class, back.getStatusTable("lock").getClass());
    }
}
