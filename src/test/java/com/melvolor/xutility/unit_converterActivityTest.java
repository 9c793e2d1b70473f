/*
 * Drives the unit converter through three spinners and an input field: convert picks a category,
 * then source and target units, types a value, presses calculate and returns the whole result
 * text, which the tests compare exactly. Indexes are spinner positions, so reordering any unit
 * list breaks these tests.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class unit_converterActivityTest {

    private final unit_converterActivity activity = Robolectric.buildActivity(unit_converterActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), unit_converterActivity.class).putExtra("recentlist", "Tally")).setup().get();

    private String convert(int category, int from, int to, String input) {
        ((Spinner) activity.findViewById(R.id.unit_category_view)).setSelection(category);
        // Idling runs the posted category selection callback, which the tests rely on to refill
        // the unit spinners before from and to are chosen.
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) activity.findViewById(R.id.unit_from_view)).setSelection(from);
        ((Spinner) activity.findViewById(R.id.unit_to_view)).setSelection(to);
        ((EditText) activity.findViewById(R.id.unit_input_view)).setText(input);
        activity.findViewById(R.id.calc_button).performClick();
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void convertsLengthAndGaugeAndRecordsTitle() {
        // The input is echoed as a double, "3.0", for length, but as typed, "10", for the gauge
        // category at index 18.
        assertEquals("3.0 ft = 36.0 in", convert(0, 2, 3, "3"));
        assertEquals("10 BWG = 3.4 mm", convert(18, 0, 0, "10"));
        assertEquals("Unit Converter|Tally", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }

    @Test
    public void viscosityFactorsMatchTheirUnits() {
        // Each expected value is the physical equivalence: 1 cP is 0.001 kg/m.s, which is 3.6
        // kg/m.hr or 0.01 poise, and 1 poise is 1 g/cm.sec.
        assertEquals("1.0 centipoise = 3.6 kg/m.hr", convert(2, 0, 8, "1"));
        assertEquals("1.0 centipoise = 0.01 poise", convert(2, 0, 1, "1"));
        assertEquals("1.0 poise = 1.0 gr/cm.sec", convert(2, 1, 7, "1"));
    }

    @Test
    public void emptyInputIsMarked() {
        convert(0, 2, 3, "");
        assertEquals("Can't be empty", ((EditText) activity.findViewById(R.id.unit_input_view)).getError().toString());
    }

    @Test
    public void loneDecimalPointIsMarked() {
        // A lone "." is not empty yet does not parse, and the result stays blank.
        assertEquals("", convert(0, 2, 3, "."));
        assertEquals("Not a number", ((EditText) activity.findViewById(R.id.unit_input_view)).getError().toString());
    }
}
