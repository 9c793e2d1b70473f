/*
 * Fills the wet volume and the three mix parts on the mix design screen, clicks calculate and
 * checks the dry volume and how it is split. The screen starts with a "recentlist" extra of
 * "Tally", which it stores after its own title. The second test checks which field receives the
 * empty-field error.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
public class mix_designActivityTest {

    private final mix_designActivity activity = Robolectric.buildActivity(mix_designActivity.class,
            new Intent().putExtra("recentlist", "Tally")).setup().get();

    /**
     * Sets a field's text and returns the field, so a test can later read its error.
     */
    private EditText field(int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        return field;
    }

    @Test
    public void splitsDryVolumeByParts() {
        field(R.id.wetVolume_view, "100");
        field(R.id.cement_view, "1");
        field(R.id.sand_view, "2");
        field(R.id.stone_view, "4");
        activity.findViewById(R.id.calc_button).performClick();
        // The expected split of 22 : 44 : 88 keeps the 1 : 2 : 4 ratio of the parts and sums to
        // the 154.00 dry volume, and 17.60 bags is 22.00 / 1.25. trim() drops surrounding
        // whitespace from the result text.
        assertEquals("Dry Volume = 154.00 cft\n\nCement = 22.00 cft = 17.60 bags\n\nSand = 44.00 cft\n\nStone = 88.00 cft",
                ((TextView) activity.findViewById(R.id.txtResult)).getText().toString().trim());
        assertEquals("Mix Design|Tally", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }

    @Test
    public void firstEmptyFieldIsMarked() {
        field(R.id.wetVolume_view, "100");
        EditText cement = field(R.id.cement_view, "");
        EditText sand = field(R.id.sand_view, "");
        activity.findViewById(R.id.calc_button).performClick();
        assertEquals("Can't be empty", cement.getError().toString());
        // Only the first empty field, cement, is marked. Sand stays unmarked even though it is
        // also empty, so validation stops at the first failure.
        assertNull(sand.getError());
    }
}
