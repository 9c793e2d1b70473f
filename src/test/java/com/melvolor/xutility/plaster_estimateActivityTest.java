/*
 * Picks the first item in the plaster estimate list, types two numbers, taps Add and checks the
 * result text. The second test checks that a lone decimal point marks the first field and leaves
 * the result blank.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class plaster_estimateActivityTest {

    private final plaster_estimateActivity activity = Robolectric.buildActivity(plaster_estimateActivity.class).setup().get();

    private String calculate(String first, String second) {
        ListView list = activity.findViewById(R.id.mobile_list);
        // Every call taps the row before the fields are filled, so the item is chosen before Add
        // is pressed.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ((EditText) activity.findViewById(R.id.txtNumber1)).setText(first);
        ((EditText) activity.findViewById(R.id.txtNumber2)).setText(second);
        activity.findViewById(R.id.btnAdd).performClick();
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void itemScalesByArea() {
        String result = calculate("10", "20");
        // The inputs 10 and 20 give 2.00 bags, and the trailing "\n" ties the match to the end of
        // the cement line.
        assertTrue(result, result.contains("Cement : 2.00 bag\n"));
    }

    @Test
    public void loneDecimalPointIsMarked() {
        assertEquals("", calculate(".", "20"));
        assertEquals("Not a number", ((EditText) activity.findViewById(R.id.txtNumber1)).getError().toString());
    }
}
