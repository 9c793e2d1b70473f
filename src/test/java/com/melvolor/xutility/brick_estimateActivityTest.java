/*
 * Robolectric tests for the brick estimate screen. Each test picks an item from the list, which
 * decides how many input fields are used, fills them, presses calculate and reads the result. The
 * tests cover a three-input item, a two-input item whose third field is hidden, and the errors
 * shown for empty and unparsable fields.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class brick_estimateActivityTest {

    /**
     * Rebuilt for every test method, with "Tally" passed so the first test can check the saved
     * list.
     */
    private final brick_estimateActivity activity = Robolectric.buildActivity(brick_estimateActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), brick_estimateActivity.class).putExtra("recentlist", "Tally"))
            .setup().get();

    private String calculate(int item, String... values) {
        ListView list = activity.findViewById(R.id.mobile_list);
        // The item is clicked before any value is typed, as choosing it sets up which fields are
        // used.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        int[] ids = {R.id.txtNumber1, R.id.txtNumber2, R.id.txtNumber3};
        // Only as many fields as values given are filled, so in a two-value call the third field
        // is left alone.
        for (int i = 0; i < values.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
        activity.findViewById(R.id.btnAdd).performClick();
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void threeInputItemScalesByVolume() {
        String result = calculate(0, "10", "12", "10");
        // Item 0 with 10, 12 and 10 gives 1100.00 bricks, and the result text goes on past a
        // newline.
        assertTrue(result, result.startsWith("Bricks : 1100.00 Nos.\n"));
        assertEquals("Brick Estimate|Tally", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }

    @Test
    public void twoInputItemComputesWithoutTheHiddenField() {
        // Item 3 needs only two inputs; the hidden third field is not checked and does not change
        // the result.
        String result = calculate(3, "10", "10");
        assertTrue(result, result.startsWith("Bricks : 480.00 Nos.\n"));
    }

    @Test
    public void emptyShownFieldIsMarked() {
        // An empty visible field stops the calculation: the result text stays empty and the field
        // shows the error.
        assertEquals("", calculate(3, "10", ""));
        assertEquals("Can't be empty", ((EditText) activity.findViewById(R.id.txtNumber2)).getError().toString());
    }

    @Test
    public void loneDecimalPointIsMarked() {
        // A lone "." gets its own "Not a number" error, separate from the empty check.
        assertEquals("", calculate(0, "10", ".", "10"));
        assertEquals("Not a number", ((EditText) activity.findViewById(R.id.txtNumber2)).getError().toString());
    }
}
