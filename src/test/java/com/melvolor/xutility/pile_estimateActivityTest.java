/*
 * Types eight values into the pile estimate screen in the order of the ids field, clicks calculate
 * and checks the concrete, material and bar quantities. The second test leaves one field empty and
 * checks that only that field is marked and nothing is shown.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class pile_estimateActivityTest {

    private final pile_estimateActivity activity = Robolectric.buildActivity(pile_estimateActivity.class).setup().get();
    /**
     * This field is shared by every call to calculate. The strings given there pair with these ids
     * by position, so each call needs all eight.
     */
    private final int[] ids = {R.id.pile_dia_view, R.id.pile_length_view, R.id.pile_number_view, R.id.cement_view,
            R.id.sand_view, R.id.stone_view, R.id.bar_number_view, R.id.bar_dia_view};

    private String calculate(String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
        activity.findViewById(R.id.calc_button).performClick();
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void concreteMaterialsAndBars() {
        String result = calculate("12", "40", "1", "1", "1.5", "3", "6", "16");
        // 31.42 equals π × (12 / 24)² × 40.
        assertTrue(result, result.contains("Concrete Volume(cft) 31.42"));
        // The dry volume of 48.38 is 31.42 × 1.54.
        assertTrue(result, result.contains("Dry Volume(cft) 48.38"));
        // The parts 1 + 1.5 + 3 = 5.5 split 48.38 into 8.80 cft of cement, 13.19 of sand and 26.39
        // of stone, and 8.80 / 1.25 gives 7.04 bags.
        assertTrue(result, result.contains("Cement(bag) 7.04"));
        assertTrue(result, result.contains("Sand(cft) 13.19"));
        assertTrue(result, result.contains("Stone(cft) 26.39"));
        // 115.46 equals 6 × 16² / 162.2 × 40 × 0.3048.
        assertTrue(result, result.contains("Main Bar(kg) 115.46"));
    }

    @Test
    public void emptyFieldIsMarked() {
        assertEquals("", calculate("12", "40", "", "1", "1.5", "3", "6", "16"));
        assertEquals("Can't be empty", ((EditText) activity.findViewById(R.id.pile_number_view)).getError().toString());
        // The diameter field, which comes before the empty one, carries no error.
        assertNull(((EditText) activity.findViewById(R.id.pile_dia_view)).getError());
    }
}
