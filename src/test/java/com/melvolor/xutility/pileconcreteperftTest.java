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

    @Test
    public void dryVolumeIsTheSumOfTheMixParts() {
        pileconcreteperft activity = Robolectric.buildActivity(pileconcreteperft.class).setup().get();
        int[] ids = {R.id.pile_dia_view, R.id.cement_view, R.id.sand_view, R.id.stone_view, R.id.tofill_view};
        String[] values = {"12", "1", "2", "4", "40"};
        for (int i = 0; i < ids.length; i++) ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        activity.findViewById(R.id.calc_button).performClick();
        String result = ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
        assertTrue(result, result.contains("Batch Dry Volume(cft) 8.75"));
        assertTrue(result, result.contains("Batch Require to fill 5.53"));
        assertEquals("Pile Concrete fill", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }
}
