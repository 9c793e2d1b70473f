/*
 * Checks the shutter weight screen: width, height and thickness are typed, calculate is pressed
 * and the result text is read. Because the recent-list preference is asserted before any input,
 * the title and "|Tally" are stored during setup, not on calculation.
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
public class shutter_weightActivityTest {

    private final shutter_weightActivity activity = Robolectric.buildActivity(shutter_weightActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), shutter_weightActivity.class).putExtra("recentlist", "Tally")).setup().get();

    /**
     * Needs at least three values; an empty string leaves a field blank so that validation can be
     * tested.
     */
    private String calculate(String... values) {
        int[] ids = {R.id.width_view, R.id.height_view, R.id.thickness_view};
        for (int i = 0; i < ids.length; i++) ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        activity.findViewById(R.id.calc_button).performClick();
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void tenByEightAtPoint9mm() {
        assertEquals("Shutter Weight|Tally", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
        String result = calculate("10", "8", "0.9");
        // The contains check pins the label, the "= " spacing and two decimals of the weight for
        // 10, 8 and 0.9.
        assertTrue(result, result.contains("Weight (kg)= 52.51"));
    }

    @Test
    public void emptyFieldIsMarked() {
        calculate("10", "8", "");
        assertEquals("Can't be empty", ((EditText) activity.findViewById(R.id.thickness_view)).getError().toString());
    }
}
