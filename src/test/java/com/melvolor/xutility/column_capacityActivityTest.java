/*
 * Robolectric tests for the column capacity screen. A shared helper fills a fixed 12 by 12 section
 * with 4000 and 60000 in the concrete and steel fields, sets counts for two bar sizes, presses
 * calculate and returns the result. The tests check capacity with no bars, the default bar size,
 * and stopping on an empty count.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class column_capacityActivityTest {

    /**
     * No recent list is passed, so the saved list ends up holding only this screen's title.
     */
    private final column_capacityActivity activity =
            Robolectric.buildActivity(column_capacityActivity.class).setup().get();

    private String calculate(String bars1, String bars2) {
        int[] ids = {R.id.length_text, R.id.width_text, R.id.concrete_text, R.id.steel_text,
                R.id.bardia1_nos, R.id.bardia2_nos, R.id.bardia3_nos};
        // The third bar count is always "0", never empty, so only bars1 and bars2 can trigger the
        // empty-field error.
        String[] values = {"12", "12", "4000", "60000", bars1, bars2, "0"};
        for (int i = 0; i < ids.length; i++) ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        activity.findViewById(R.id.btnAdd).performClick();
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void plainConcreteColumnGivesDesignCapacity() {
        // Zero bars gives the plain concrete capacity of 274.18 kips, the baseline for the next
        // test.
        assertEquals("274.18 kips", calculate("0", "0"));
        assertEquals("Column Capacity", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }

    @Test
    public void defaultBarSizeIs25mmWithItsArea() {
        // four 25 mm bars: 1963.50 mm² = 3.04 sq.in
        assertEquals("370.64 kips", calculate("4", "0"));
    }

    @Test
    public void emptyBarCountIsMarked() {
        calculate("0", "");
        // The error is set on the second count field.
        assertEquals("Can't be empty", ((EditText) activity.findViewById(R.id.bardia2_nos)).getError().toString());
        // The third count field holds "0", which is not empty, so it gets no error.
        assertNull(((EditText) activity.findViewById(R.id.bardia3_nos)).getError());
        // The calculation stops before writing, so the result text stays empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.txtResult)).getText().toString());
    }
}
