/*
 * Types a whole number into the number-to-words screen, clicks convert and compares the
 * spelled-out text. The cases cover grouping by lakh, an empty field and zero. The first test also
 * checks the "recentarray" preference that the screen sets.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class inwordActivityTest {

    private final inwordActivity activity = Robolectric.buildActivity(inwordActivity.class).setup().get();

    private String convert(String number) {
        ((EditText) activity.findViewById(R.id.input_view)).setText(number);
        activity.findViewById(R.id.calc_button).performClick();
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void writesNumberInLakhs() {
        // 1234567 is grouped as 12,34,567, so the words read twelve lakh, thirty four thousand,
        // five hundred sixty seven, rather than one million and so on.
        assertEquals("Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven", convert("1234567"));
        assertEquals("Number to Word", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }

    @Test
    public void emptyInputIsMarked() {
        // Empty input leaves the result blank and flags the field instead.
        assertEquals("", convert(""));
        assertEquals("Can't be empty", ((EditText) activity.findViewById(R.id.input_view)).getError().toString());
    }

    @Test
    public void zeroIsWritten() {
        // Zero yields its own word rather than an empty result.
        assertEquals("Zero", convert("0"));
    }
}
