/*
 * Checks that each row of the other-links list starts the matching estimator screen and passes it
 * the saved recent list. The preference is written before the activity is built, because the value
 * handed on is the one stored under "recentarray".
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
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
public class otherlink_activityTest {

    @Test
    public void eachRowStartsItsEstimatorWithTheList() {
        // commit() writes synchronously, so the value is in place before the activity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("xutility", Context.MODE_PRIVATE)
                .edit().putString("recentarray", "Tally").commit();
        otherlink_activity activity = Robolectric.buildActivity(otherlink_activity.class).setup().get();
        ListView list = activity.findViewById(R.id.otherlink_list);
        Class<?>[] estimators = {brick_estimateActivity.class, concrete_estimateActivity.class,
                plaster_estimateActivity.class, tiles_estimateActivity.class};
        // The adapter must hold exactly one row per estimator, in this order.
        assertEquals(estimators.length, list.getAdapter().getCount());
        for (int i = 0; i < estimators.length; i++) {
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent from its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(estimators[i].getName(), started.getComponent().getClassName());
            // The extra carries the stored "Tally" unchanged.
            assertEquals("Tally", started.getStringExtra("recentlist"));
        }
    }
}
