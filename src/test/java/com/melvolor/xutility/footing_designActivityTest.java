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
public class footing_designActivityTest {

    @Test
    public void sizesFootingAndSteel() {
        footing_designActivity activity = Robolectric.buildActivity(footing_designActivity.class).setup().get();
        int[] ids = {R.id.length_view, R.id.concreteStrength_view, R.id.steelStength_view,
                R.id.deadLoad_view, R.id.liveLoad_view, R.id.bearingCapacity_view, R.id.depth_view};
        String[] values = {"12", "4000", "60000", "100", "100", "4", "18"};
        for (int i = 0; i < ids.length; i++) ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        activity.findViewById(R.id.calc_button).performClick();
        String result = ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
        assertTrue(result, result.contains("Footing Size(feet)=7.50 X 7.50"));
        assertTrue(result, result.contains("Required Steel Area (sq.in)= 4.80"));
        assertEquals("Footing Design", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }
}
