/*
 * Checks the rebar weight screen: three fields are filled, calculate is pressed and the result
 * text is read. The recent-list preference is asserted before any calculation, so the activity
 * stores its title ahead of the "Tally" extra during setup itself.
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
public class rebar_weightActivityTest {

    private final rebar_weightActivity activity = Robolectric.buildActivity(rebar_weightActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), rebar_weightActivity.class).putExtra("recentlist", "Tally")).setup().get();

    /**
     * Exactly three values are needed, since the loop runs over the ids: fewer values throw and
     * extra ones are ignored. An empty string leaves that field blank.
     */
    private String calculate(String... values) {
        int[] ids = {R.id.diameter_view, R.id.length_view, R.id.number_view};
        for (int i = 0; i < ids.length; i++) ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        activity.findViewById(R.id.calc_button).performClick();
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void tenBarsOf16mmBy40ft() {
        assertEquals("Rebar Weight|Tally", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
        String result = calculate("16", "40", "10");
        // Expected total for ten 16 mm bars of 40 each; contains pins the label, the "= " spacing
        // and two decimals.
        assertTrue(result, result.contains("Total Weight (kg)= 192.43"));
    }

    @Test
    public void emptyFieldIsMarked() {
        calculate("16", "", "10");
        assertEquals("Can't be empty", ((EditText) activity.findViewById(R.id.length_view)).getError().toString());
    }
}
