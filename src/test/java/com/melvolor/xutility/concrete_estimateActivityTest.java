/*
 * Robolectric test for the concrete estimate screen: choose the first item, enter three values and
 * check the first line of the result.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class concrete_estimateActivityTest {

    @Test
    public void mixScalesByVolume() {
        concrete_estimateActivity activity = Robolectric.buildActivity(concrete_estimateActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.mobile_list);
        // The row click comes before the values are typed, since it sets up the inputs for the
        // chosen item.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ((EditText) activity.findViewById(R.id.txtNumber1)).setText("10");
        ((EditText) activity.findViewById(R.id.txtNumber2)).setText("10");
        ((EditText) activity.findViewById(R.id.txtNumber3)).setText("12");
        activity.findViewById(R.id.btnAdd).performClick();
        String result = ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
        // Values 10, 10 and 12 must give 765.00 bricks for chips on the first line, and more lines
        // follow it.
        assertTrue(result, result.startsWith("Bricks for chips : 765.00 Nos.\n"));
    }
}
