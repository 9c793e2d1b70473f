/*
 * Robolectric tests for the right-triangle screen. A screen is opened with a chosen recent list,
 * some of the three sides are filled and the rest left empty, then the result text is read. Each
 * case checks how the missing sides are found, how the title is placed in the recent list, or how
 * a bad number is flagged.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;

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
public class TriangleActivityTest {

    /**
     * putExtra with null is allowed, so open(null) runs the path where no recent list is passed.
     */
    private TriangleActivity open(String recentList) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TriangleActivity.class);
        intent.putExtra("recentlist", recentList);
        return Robolectric.buildActivity(TriangleActivity.class, intent).setup().get();
    }

    /**
     * An empty field marks the side to solve for; which fields are empty decides which formula
     * runs.
     */
    private String calculate(TriangleActivity activity, String a, String b, String c) {
        ((EditText) activity.findViewById(R.id.triangle_a)).setText(a);
        ((EditText) activity.findViewById(R.id.triangle_b)).setText(b);
        ((EditText) activity.findViewById(R.id.triangle_c)).setText(c);
        activity.findViewById(R.id.calc_button).performClick();
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    private String stored() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null);
    }

    @Test
    public void legsGiveHypotenuseAndTitleGoesFirst() {
        TriangleActivity activity = open("Tally");
        // sqrt(3² + 4²) = sqrt(25) = 5.0; the result shows Java's default double text, hence
        // "5.0".
        assertEquals("Side C is: 5.0", calculate(activity, "3", "4", ""));
        // The screen's title goes first and the passed "Tally" follows.
        assertEquals("Right Angle|Tally", stored());
    }

    @Test
    public void reopeningDoesNotRepeatTheTitle() {
        open("Tally|Right Angle");
        // "Right Angle" is already in the list, so it moves to the front and is not added twice.
        assertEquals("Right Angle|Tally", stored());
    }

    @Test
    public void hypotenuseAloneGivesEqualLegs() {
        String result = calculate(open(null), "", "", "10");
        // With only the hypotenuse, both legs equal 10 / √2 = 7.0710678118654755, printed at full
        // double precision.
        assertEquals("Side A and Side B are each: 7.0710678118654755", result);
    }

    @Test
    public void legAndHypotenuseGiveOtherLeg() {
        // sqrt(5² − 3²) = sqrt(16) = 4.0.
        assertEquals("Side B is: 4.0", calculate(open(null), "3", "", "5"));
    }

    @Test
    public void loneDecimalPointIsMarked() {
        TriangleActivity activity = open(null);
        // "." is not empty, so it passes the empty check but fails to parse; the field is marked
        // and the result stays "".
        assertEquals("", calculate(activity, "3", ".", ""));
        assertEquals("Not a number", ((EditText) activity.findViewById(R.id.triangle_b)).getError().toString());
    }
}
