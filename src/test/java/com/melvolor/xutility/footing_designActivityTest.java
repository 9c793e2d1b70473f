/*
 * Fills the seven footing design inputs in a fixed order, clicks calculate and checks the footing
 * size and rebar areas in the result text. The valid run also checks what the screen stores in
 * "recentarray" when it is started without a "recentlist" extra. The second test checks that
 * malformed numeric text is rejected before any result is shown.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class footing_designActivityTest {

    private final footing_designActivity activity = Robolectric.buildActivity(footing_designActivity.class).setup().get();

    private String calculate(String... values) {
        // These ids pair by position with the strings given to calculate, so both lists must keep
        // the same order and length.
        int[] ids = {R.id.length_view, R.id.concreteStrength_view, R.id.steelStength_view,
                R.id.deadLoad_view, R.id.liveLoad_view, R.id.bearingCapacity_view, R.id.depth_view};
        for (int i = 0; i < ids.length; i++) ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        activity.findViewById(R.id.calc_button).performClick();
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void sizesFootingAndSteel() {
        String result = calculate("12", "4000", "60000", "100", "100", "4", "18");
        assertTrue(result, result.startsWith("Footing Size(feet)=7.50 X 7.50"));
        // moment arm (7.5 ft x 12 - 12 in column) / 2; minimum 3 sqrt(f'c) / fy x b x d
        assertTrue(result, result.contains("Calculated Rebar Area(sq.in)= 3.23"));
        // Both minimum figures are reported on one line, and the required area asserted next,
        // 4.80, is the larger of them and is above the calculated 3.23.
        assertTrue(result, result.contains("Minimum Rebar Required (sq.in)= 4.55 or 4.80"));
        assertTrue(result, result.contains("Required Steel Area (sq.in)= 4.80"));
        // With no extra passed in, the stored list holds the title alone, with no "|" separator.
        assertEquals("Footing Design", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }

    @Test
    public void loneDecimalPointIsMarked() {
        // A lone "." is not empty, yet the screen marks it "Not a number" and leaves the result
        // text empty, so no partial output is written.
        assertEquals("", calculate("12", "4000", "60000", ".", "100", "4", "18"));
        assertEquals("Not a number", ((EditText) activity.findViewById(R.id.deadLoad_view)).getError().toString());
    }
}
