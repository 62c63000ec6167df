/*
 * Runs the same list of three TYPE/VALUE records through XMLListDirector twice, first with an
 * XMLToListNumberType builder and then with an XMLToListTable builder. Each run is expected to
 * produce exactly one entry. The first result's name must equal the VALUE of the row typed name.
 */
package com.jalvaro.com.table;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;

public class XMLToListNumberTypeTest {

    @Test
    public void directorConversionListsEachEntryOnce() {
        List<Hashtable<String, String>> input = new ArrayList<>();
        String[][] rows = {{"name", "amount"}, {"id", "1"}, {"type", "9"}};
        for (String[] row : rows) {
            Hashtable<String, String> record = new Hashtable<>();
            record.put("TYPE", row[0]);
            record.put("VALUE", row[1]);
            input.add(record);
        }
        XMLListDirector director = new XMLListDirector(new XMLToListNumberType());
        director.setInputList(input);
        director.XMLConvert();
        // getConvertResult is read twice here and once more below; every read must report a single
        // entry.
        assertEquals(1, director.getConvertResult().size());
        List result = director.getConvertResult();
        assertEquals(1, result.size());
        assertEquals("amount", ((NumberTypeValue) result.get(0)).name);

        rows = new String[][] {{"id", "T1"}, {"code", "1"}, {"item", "one"}};
        for (int i = 0; i < rows.length; i++) {
            // Overwrites the three existing Hashtables in place, so the list keeps its size of 3
            // and only the contents change.
            input.get(i).put("TYPE", rows[i][0]);
            input.get(i).put("VALUE", rows[i][1]);
        }
        director = new XMLListDirector(new XMLToListTable());
        director.setInputList(input);
        director.XMLConvert();
        assertEquals(1, director.getConvertResult().size());
    }
}
