/*
 * Robolectric tests for the searchable dictionary of terms. The tests type into the search box,
 * let the filter run, and check which rows stay. They also check that terms listed more than once
 * in the data show only one row.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class dictionaryActivityTest {

    @Test
    public void searchLeavesTheTwoZoneRows() {
        dictionaryActivity activity = Robolectric.buildActivity(dictionaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), dictionaryActivity.class).putExtra("recentlist", "Tally")).setup().get();
        // Rows are read from the adapter, which shows the filtered entries after each search.
        ListView list = activity.findViewById(R.id.list_view);
        ((EditText) activity.findViewById(R.id.inputSearch)).setText("zone");
        // Filter results come through the main looper, so it must be idled before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());
        // "zone" matches "Zone:" and "Zone valve:", so case is ignored, and those two stay in this
        // order.
        assertTrue(((String) list.getAdapter().getItem(0)).startsWith("Zone:"));
        assertTrue(((String) list.getAdapter().getItem(1)).startsWith("Zone valve:"));
        // Opening with "Tally" saves the screen's title first and the passed entry after it.
        assertEquals("Dictionary|Tally", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }

    @Test
    public void repeatedTermsShowOnce() {
        dictionaryActivity activity = Robolectric.buildActivity(dictionaryActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        // Each term must leave exactly one row; a second copy of the term in the data would make
        // the count 2.
        for (String term : new String[] {"quarry tile", "quarter round", "romex"}) {
            ((EditText) activity.findViewById(R.id.inputSearch)).setText(term);
            shadowOf(Looper.getMainLooper()).idle();
            // The term is the failure message, naming the search that found duplicates.
            assertEquals(term, 1, list.getAdapter().getCount());
        }
    }
}
