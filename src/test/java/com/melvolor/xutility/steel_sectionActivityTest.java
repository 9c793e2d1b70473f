/*
 * Opens the steel section list with a "Tally" recent list, taps the first row and checks the
 * property text it shows, then checks that the title was put ahead of that list in the saved
 * preference.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class steel_sectionActivityTest {

    @Test
    public void tappingW12x336ShowsItsArea() {
        steel_sectionActivity activity = Robolectric.buildActivity(steel_sectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), steel_sectionActivity.class).putExtra("recentlist", "Tally")).setup().get();
        ListView list = activity.findViewById(R.id.steel_list);
        // The list holds 68 sections with W12x336 first, so row 0 is the one tapped below.
        assertEquals(68, list.getAdapter().getCount());
        assertEquals("W12x336", list.getAdapter().getItem(0));
        // The Robolectric shadow fires the list's item click listener for position 0 without a
        // laid-out row.
        shadowOf(list).performItemClick(0);
        String result = ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
        assertTrue(result, result.contains("Area (in2) : 98.8"));
        assertEquals("Steel Section|Tally", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }
}
