/*
 * Robolectric tests for the home screen's recent list and its two buttons. A helper can save a
 * pipe-separated list before the screen is built, because the screen reads it while it is being
 * created. The tests check the row count, which tool a row starts, that the list is passed on, and
 * what each button opens.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Preferences must be written before buildActivity, as the list is read during creation; null
     * leaves nothing saved, and Robolectric clears stored preferences between tests.
     */
    private MainActivity open(String stored) {
        if (stored != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("xutility", Context.MODE_PRIVATE)
                    .edit().putString("recentarray", stored).commit();
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void recentRowReopensItsToolWithTheList() {
        // "Tally|Right Angle" splits on the pipe into two rows, in saved order.
        MainActivity activity = open("Tally|Right Angle");
        ListView list = activity.findViewById(R.id.mobile_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Tally", list.getItemAtPosition(0));
        // Row 1 is "Right Angle", which opens the triangle screen.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TriangleActivity.class.getName(), started.getComponent().getClassName());
        // The stored string goes to the opened tool as it is, so that tool can add its title to
        // the same list.
        assertEquals("Tally|Right Angle", started.getStringExtra("recentlist"));
    }

    @Test
    public void nothingStoredShowsNoRows() {
        ListView list = open(null).findViewById(R.id.mobile_list);
        // With nothing saved, no adapter is set at all, rather than an empty one.
        assertNull(list.getAdapter());
    }

    @Test
    public void buttonsOpenCalculatorAndOtherLinks() {
        MainActivity activity = open(null);
        activity.findViewById(R.id.calculator).performClick();
        assertEquals(calculator_activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.otherlink).performClick();
        assertEquals(otherlink_activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
