/*
 * Checks the SPT-to-bearing screen: an N value and a footing width are typed, calculate is pressed
 * and the result is read. Started without an extra, the recent list holds only the title.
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
public class spt_capacityActivityTest {

    private final spt_capacityActivity activity = Robolectric.buildActivity(spt_capacityActivity.class).setup().get();

    private String calculate(String n, String width) {
        ((EditText) activity.findViewById(R.id.spt_view)).setText(n);
        ((EditText) activity.findViewById(R.id.width_view)).setText(width);
        activity.findViewById(R.id.calc_button).performClick();
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void narrowAndWideFootings() {
        // The same activity is reused: the second call overwrites both fields and the result, so
        // for N of 20 the width alone moves 8.00 to 6.81 ksf.
        String narrow = calculate("20", "3");
        assertTrue(narrow, narrow.contains("Allowable Bearing = 8.00 ksf"));
        // 383.04 kPa is 8.00 ksf at 47.88 kPa per ksf, so this line is the same pressure
        // converted.
        assertTrue(narrow, narrow.contains("= 383.04 kPa"));
        String wide = calculate("20", "6");
        assertTrue(wide, wide.contains("Allowable Bearing = 6.81 ksf"));
        assertEquals("SPT to Bearing", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }

    @Test
    public void emptyWidthIsMarked() {
        calculate("20", "");
        assertEquals("Can't be empty", ((EditText) activity.findViewById(R.id.width_view)).getError().toString());
    }
}
