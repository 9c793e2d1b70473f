/*
 * Checks the VAT and AIT screen: cost, profit, VAT and AIT percentages are typed through a helper,
 * calculate is pressed, and the result text or the field errors are checked.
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
public class vataitActivityTest {

    private final vataitActivity activity = Robolectric.buildActivity(vataitActivity.class).setup().get();

    /**
     * Returns the field so a test can read its error after the click.
     */
    private EditText field(int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        return field;
    }

    @Test
    public void grossesUpCostForVatAndAit() {
        field(R.id.cost_view, "100");
        field(R.id.profitp_view, "10");
        field(R.id.vatp_view, "15");
        field(R.id.aitp_view, "5");
        activity.findViewById(R.id.calc_button).performClick();
        String result = ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
        // 136.22 equals 110 / 0.85 / 0.95, and 110.00 is 100 plus 10%; "After Vat" is followed by
        // the number with no space.
        assertTrue(result, result.contains("Cost i/c VAT & AIT 136.22"));
        assertTrue(result, result.contains("After Vat110.00"));
    }

    @Test
    public void emptyCostIsMarked() {
        EditText cost = field(R.id.cost_view, "");
        EditText profit = field(R.id.profitp_view, "");
        activity.findViewById(R.id.calc_button).performClick();
        assertEquals("Can't be empty", cost.getError().toString());
        // Profit is blank as well yet carries no error; only cost is marked.
        assertNull(profit.getError());
    }

    @Test
    public void loneDecimalPointIsMarked() {
        EditText cost = field(R.id.cost_view, ".");
        field(R.id.profitp_view, "10");
        field(R.id.vatp_view, "15");
        field(R.id.aitp_view, "5");
        activity.findViewById(R.id.calc_button).performClick();
        // A lone "." fails parsing, gets its own message and leaves the result empty.
        assertEquals("Not a number", cost.getError().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.txtResult)).getText().toString());
    }
}
