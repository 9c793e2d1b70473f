/*
 * Checks the lap length screen. The concrete value goes into the length_text field, a fixed 60000
 * goes into width_text, the bar size spinner is set to "16 mm", and the Add button fills
 * txtResult. Two concrete values show how the bottom compression splice changes.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class lap_lengthActivityTest {

    private final lap_lengthActivity activity = Robolectric.buildActivity(lap_lengthActivity.class).setup().get();

    private String calculate(String concrete) {
        ((EditText) activity.findViewById(R.id.length_text)).setText(concrete);
        ((EditText) activity.findViewById(R.id.width_text)).setText("60000");
        Spinner size = activity.findViewById(R.id.bardia1_size);
        // Position 5 depends on the spinner's item order. The next line asserts the label, so a
        // reordered list fails there rather than giving a wrong splice.
        size.setSelection(5);
        assertEquals("16 mm", size.getSelectedItem());
        activity.findViewById(R.id.btnAdd).performClick();
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void givesCompressionSplice() {
        String result = calculate("4000");
        assertTrue(result, result.contains("Compression Splice (Bottom)18.76\""));
        // The stored title stands alone because no "recentlist" extra is passed.
        assertEquals("Lap Length", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }

    @Test
    public void lowStrengthConcreteLengthensSpliceByAThird() {
        String result = calculate("2500");
        // 25.01 is 18.76 × 4 / 3, rounded: the one-third increase the test name describes.
        assertTrue(result, result.contains("Compression Splice (Bottom)25.01\""));
    }
}
