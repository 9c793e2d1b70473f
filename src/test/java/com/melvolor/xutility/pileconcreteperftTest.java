/*
 * Fills the pile diameter, the three mix parts and a to-fill value on the pile concrete screen,
 * clicks calculate and checks the batch dry volume and the number of batches. The first test also
 * checks the title stored in "recentarray", and the second checks that a lone minus sign is
 * rejected.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class pileconcreteperftTest {

    private final pileconcreteperft activity = Robolectric.buildActivity(pileconcreteperft.class).setup().get();

    private String calculate(String... values) {
        int[] ids = {R.id.pile_dia_view, R.id.cement_view, R.id.sand_view, R.id.stone_view, R.id.tofill_view};
        for (int i = 0; i < ids.length; i++) ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        activity.findViewById(R.id.calc_button).performClick();
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void dryVolumeIsTheSumOfTheMixParts() {
        String result = calculate("12", "1", "2", "4", "40");
        // 8.75 equals (1 + 2 + 4) × 1.25.
        assertTrue(result, result.contains("Batch Dry Volume(cft) 8.75"));
        // 5.53 is π × (12 / 24)² × 40 × 1.54 / 8.75, that is 48.38 / 8.75.
        assertTrue(result, result.contains("Batch Require to fill 5.53"));
        assertEquals("Pile Concrete fill", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }

    @Test
    public void loneMinusSignIsMarked() {
        // A lone "-" is marked "Not a number" rather than "Can't be empty", and the result stays
        // blank.
        assertEquals("", calculate("-", "1", "2", "4", "40"));
        assertEquals("Not a number", ((EditText) activity.findViewById(R.id.pile_dia_view)).getError().toString());
    }
}
