/*
 * Checks that InputVacationsBuilder turns ticked approve_N form items of the form
 * memberID&amp;yyyyMMdd into VacationValue entries split at the escaped ampersand. The non-approve
 * "memberID" item must yield no entry, and the results are compared as a set so list order does
 * not matter.
 */
package com.jalvaro.ap.nippo.actions.vacation;

import static org.junit.Assert.assertEquals;

import com.jalvaro.ap.nippo.core.vacation.VacationValue;
import com.jalvaro.com.apinterface.FormValue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class InputVacationsBuilderTest {

    // The framework hands the action its form values HTML-escaped: memberID&yyyyMMdd arrives as memberID&amp;yyyyMMdd.
    @Test
    public void splitsEachTickedValueAtTheEscapedAmpersandOnly() {
        FormValue form = new FormValue();
        // "admin" shows that a non-numeric member ID survives the split intact.
        form.setItem("approve_0", "admin&amp;20240105");
        form.setItem("approve_1", "7041&amp;20240108");
        form.setItem("memberID", "7041");

        Set<String> approved = new HashSet<String>();
        for (Object o : (List<?>) new InputVacationsBuilder(form).getVacationList()) {
            VacationValue value = (VacationValue) o;
            approved.add(value.getMemberID() + " " + value.getTargetDate_simple());
        }
        assertEquals(new HashSet<String>(Arrays.asList("admin 20240105", "7041 20240108")), approved);
    }
}
