/*
 * Robolectric tests for the searchable list of AutoCAD commands. Text typed into the search box
 * filters the list; the tests then check how many rows stay and what those rows start with. They
 * also check that the recent list is saved when the screen opens.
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
public class autocadActivityTest {

    @Test
    public void searchLeavesTheOffsetRows() {
        autocadActivity activity = Robolectric.buildActivity(autocadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), autocadActivity.class).putExtra("recentlist", "Tally")).setup().get();
        // The list's adapter is replaced or filtered as the search text changes, so the tests read
        // it again after each search.
        ListView list = activity.findViewById(R.id.list_view);
        ((EditText) activity.findViewById(R.id.inputSearch)).setText("offset");
        // Filter results arrive through the main looper, so the test idles it before counting
        // rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getCount());
        // Three rows match "offset": the first is the OFFSET command's own entry, and the other
        // two only contain the word in lower case.
        assertTrue(((String) list.getAdapter().getItem(0)).startsWith("OFFSET / "));
        for (int i = 1; i < 3; i++) {
            assertTrue(((String) list.getAdapter().getItem(i)).contains("offset"));
        }
        assertEquals("Autocad|Tally", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }

    @Test
    public void entriesDescribeTheirOwnCommandOnce() {
        // One screen is reused for all searches; each setText replaces the whole query.
        autocadActivity activity = Robolectric.buildActivity(autocadActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        // "[ctrl+e]" finds "[Ctrl+E]", so matching ignores case, and a bracketed shortcut appears
        // in exactly one entry, the command it belongs to.
        String[][] searches = {{"[ctrl+e]", "Cycle isometric planes [Ctrl+E]"},
                {"[ctrl+d]", "Toggle coordinate display [Ctrl+D]"},
                {"[me]", "MEASURE / Creates point objects or blocks at measured intervals"},
                {"[p]", "PAN / Moves the view in the current viewport"},
                {"[att]", "ATTDEF / Creates an attribute definition"},
                {"[qp]", "QUICKPROPERTIES / Displays the Quick Properties palette"},
                {"[scr]", "SCRIPT / "}, {"[spe]", "SPLINEDIT / "}};
        for (String[] search : searches) {
            ((EditText) activity.findViewById(R.id.inputSearch)).setText(search[0]);
            shadowOf(Looper.getMainLooper()).idle();
            // The search string is the failure message, so a failing run names the shortcut that
            // matched zero or several rows.
            assertEquals(search[0], 1, list.getAdapter().getCount());
            assertTrue(((String) list.getAdapter().getItem(0)).startsWith(search[1]));
        }
    }
}
