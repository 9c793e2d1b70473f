/*
 * Drives the RAJUK calculator through its views: each test picks a plot shape, fills the input
 * rows, presses calculate and checks single lines of the result text with contains. The activity
 * gets "Tally" as its recent-list extra, and the saved "recentarray" then reads as the screen
 * title, a "|", and that list.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
public class rajukActivityTest {

    private final rajukActivity activity = Robolectric.buildActivity(rajukActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), rajukActivity.class).putExtra("recentlist", "Tally")).setup().get();

    /**
     * The shape is clicked before any typing. Values fill rows a to f in order, rows given no
     * value keep their text, and more than six values would overrun the id array.
     */
    private String calculate(int shapeButton, String... values) {
        activity.findViewById(shapeButton).performClick();
        int[] ids = {R.id.inputa_view, R.id.inputb_view, R.id.inputc_view, R.id.inputd_view, R.id.inpute_view, R.id.inputf_view};
        for (int i = 0; i < values.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
        activity.findViewById(R.id.calc_button).performClick();
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void shapeFourResidenceGivesAreaAndFar() {
        String result = calculate(R.id.img4, "40", "50", "30", "20", "10", "10");
        assertTrue(result, result.contains("Land Area: 167.23 sqm"));
        assertTrue(result, result.contains("FAR: 3.35"));
        assertEquals("RAJUK Calculation|Tally", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }

    @Test
    public void hiddenRowsDoNotBlockShapeTwo() {
        // Rows d to f stay empty, yet a result still appears, so rows outside shape two are not
        // validated.
        String result = calculate(R.id.img2, "40", "50", "30");
        assertTrue(result, result.contains("Land Area: 185.81 sqm"));
    }

    @Test
    public void emptyShownFieldIsMarked() {
        calculate(R.id.img4, "40", "", "30", "20", "10", "10");
        assertEquals("Can't be empty", ((EditText) activity.findViewById(R.id.inputb_view)).getError().toString());
        // The filled row d carries no error; only the empty row is marked, and no result is
        // written.
        assertNull(((EditText) activity.findViewById(R.id.inputd_view)).getError());
        assertEquals("", ((TextView) activity.findViewById(R.id.txtResult)).getText().toString());
    }

    @Test
    public void plotAboveTheLastBoundTakesTheLargestCategory() {
        // A 400 by 300 plot exceeds every bound, so it must take the largest category rather than
        // none.
        String result = calculate(R.id.img2, "400", "300", "30");
        assertTrue(result, result.contains("Side Setback: 1.5 m"));
        assertTrue(result, result.contains("FAR: 5.5"));
    }
}
