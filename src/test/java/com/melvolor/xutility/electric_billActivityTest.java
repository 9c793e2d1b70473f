/*
 * Drives the electric bill screen under Robolectric by typing a unit count into its single field,
 * clicking calculate and reading the result text. The activity starts with a "recentlist" extra,
 * and the first test checks that the screen stored its own title ahead of that value in the
 * "recentarray" preference. The second test checks that an empty field is flagged.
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
public class electric_billActivityTest {

    private final electric_billActivity activity = Robolectric.buildActivity(electric_billActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), electric_billActivity.class).putExtra("recentlist", "Tally")).setup().get();

    private String calculate(String... values) {
        // Only one input id is listed, so any values after the first are ignored, and calling with
        // no value at all throws ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.unit_view};
        for (int i = 0; i < ids.length; i++) ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        activity.findViewById(R.id.calc_button).performClick();
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void twoHundredFiftyUnitsOverThreeSlabs() {
        // The stored list is "Electric Bill" joined to the passed "Tally" by "|", with the
        // screen's own name first.
        assertEquals("Electric Bill|Tally", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
        String result = calculate("250");
        assertTrue(result, result.contains("Energy Charge (Tk)= 1674.00"));
        // 83.70 is 5% of the 1674.00 energy charge, and the total of 1757.70 is the sum of the
        // two.
        assertTrue(result, result.contains("VAT 5% (Tk)= 83.70"));
        assertTrue(result, result.contains("Total (Tk)= 1757.70"));
    }

    @Test
    public void emptyFieldIsMarked() {
        calculate("");
        // An empty field is reported through EditText.setError with "Can't be empty".
        assertEquals("Can't be empty", ((EditText) activity.findViewById(R.id.unit_view)).getError().toString());
    }
}
