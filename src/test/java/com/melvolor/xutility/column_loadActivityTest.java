/*
 * Robolectric test for the column load screen. All eleven inputs are filled in field order: the
 * slab and its finishes, partition and the two spans, floor height, number of floors and beam
 * size. The test then checks the last line of the result and the saved recent list.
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
public class column_loadActivityTest {

    @Test
    public void addsFloorLoadsTimesFloors() {
        column_loadActivity activity = Robolectric.buildActivity(column_loadActivity.class).setup().get();
        int[] ids = {R.id.length_text, R.id.width_text, R.id.thick_text, R.id.floorfinish_text,
                R.id.Partition_text, R.id.OneSide_text, R.id.AnotherSide_text, R.id.HeightFloor_text,
                R.id.NumberFloor_text, R.id.WidthBeam_text, R.id.DepthBeam_text};
        // values[i] goes into ids[i], so the two arrays must stay the same length and in the same
        // order.
        String[] values = {"20", "20", "6", "20", "15", "12", "12", "10", "5", "12", "18"};
        for (int i = 0; i < ids.length; i++) ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        activity.findViewById(R.id.btnAdd).performClick();
        String result = ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
        // Only the final total is checked; the lines before it in the result text may change
        // without breaking this test.
        assertTrue(result, result.endsWith("total load: 496.50 kips"));
        // With no "recentlist" extra, the saved list holds only this screen's title.
        assertEquals("Column Imposed Load", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }
}
