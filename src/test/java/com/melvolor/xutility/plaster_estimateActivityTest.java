package com.melvolor.xutility;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class plaster_estimateActivityTest {

    @Test
    public void itemScalesByArea() {
        plaster_estimateActivity activity = Robolectric.buildActivity(plaster_estimateActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.mobile_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ((EditText) activity.findViewById(R.id.txtNumber1)).setText("10");
        ((EditText) activity.findViewById(R.id.txtNumber2)).setText("20");
        activity.findViewById(R.id.btnAdd).performClick();
        String result = ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
        assertTrue(result, result.contains("Cement : 2.00 bag\n"));
    }
}
