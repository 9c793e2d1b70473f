/*
 * Robolectric tests for the area screen. Each one opens it with "Tally" as the passed recent list,
 * fills the length and width fields, presses calculate and reads the result text. They check both
 * the unit conversions and the empty-field error.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AreaActivityTest {

    /**
     * JUnit builds a new instance for every test method, so each test gets its own activity, and
     * creating it has already written the recent list that the first test reads.
     */
    private final AreaActivity activity = Robolectric.buildActivity(AreaActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), AreaActivity.class).putExtra("recentlist", "Tally")).setup().get();

    private String calculate(String... values) {
        int[] ids = {R.id.length_view, R.id.width_view};
        // values[0] goes into length and values[1] into width; both values must be given, even as
        // "".
        for (int i = 0; i < ids.length; i++) ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        activity.findViewById(R.id.calc_button).performClick();
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void fortyByFifty() {
        // Opening with "Tally" leaves the screen's own title first and the passed entry after it.
        assertEquals("Area Calculation|Tally", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
        String result = calculate("40", "50");
        // 40 × 50 = 2000 square feet, which is 185.81 square metres.
        assertTrue(result, result.contains("(sft)= 2000.00"));
        assertTrue(result, result.contains("(sqm)= 185.81"));
        assertTrue(result, result.contains("Decimal= 4.59"));
        assertTrue(result, result.contains("Katha= 2.78"));
    }

    @Test
    public void emptyFieldIsMarked() {
        // With the width left empty, the error lands on that field.
        calculate("40", "");
        assertEquals("Can't be empty", ((EditText) activity.findViewById(R.id.width_view)).getError().toString());
    }
}
