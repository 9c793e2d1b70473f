/*
 * Checks the singly reinforced beam screen: width, depth, concrete and steel strengths and moment
 * are typed, calculate is pressed and the result lines are read.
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
public class singly_beamActivityTest {

    private final singly_beamActivity activity = Robolectric.buildActivity(singly_beamActivity.class).setup().get();

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void givesSteelRatioAndArea() {
        type(R.id.width_view, "12");
        type(R.id.depth_view, "18");
        type(R.id.concreteStrength_view, "4000");
        type(R.id.steelStrength_view, "60000");
        type(R.id.moment_view, "100");
        activity.findViewById(R.id.calc_button).performClick();
        String result = ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
        // Ratios are checked to four decimals and the steel area to two, so any change in rounding
        // or format fails these lines.
        assertTrue(result, result.contains("Steel Ratio = 0.0060"));
        assertTrue(result, result.contains("Maximum Ratio = 0.0214"));
        assertTrue(result, result.contains("Required Steel Area (sq.in) = 1.30"));
        // No recent-list extra was passed when building the activity, so the stored list is the
        // title alone, with no "|".
        assertEquals("Singly Beam", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }

    @Test
    public void emptyMomentIsMarked() {
        // Every field but the moment is filled, so the error can only come from the blank moment.
        type(R.id.width_view, "12");
        type(R.id.depth_view, "18");
        type(R.id.concreteStrength_view, "4000");
        type(R.id.steelStrength_view, "60000");
        activity.findViewById(R.id.calc_button).performClick();
        assertEquals("Can't be empty", ((EditText) activity.findViewById(R.id.moment_view)).getError().toString());
    }
}
