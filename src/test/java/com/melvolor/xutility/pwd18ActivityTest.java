/*
 * Checks the chapter index screen: its list2 holds 33 rows, and tapping a row starts the screen
 * for that row, whose class is read from the next started intent.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class pwd18ActivityTest {

    private final pwd18Activity activity = Robolectric.buildActivity(pwd18Activity.class).setup().get();
    /**
     * Field initializers run in declaration order, so this must follow activity; swapping them
     * would call findViewById on a null activity.
     */
    private final ListView list = activity.findViewById(R.id.list2);

    private String open(int row) {
        shadowOf(list).performItemClick(row);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listsThirtyThreeRowsEachOpeningItsScreen() {
        assertEquals(33, list.getAdapter().getCount());
        assertEquals("REPAIR WORKS", list.getAdapter().getItem(31));
        assertEquals(pwd1.class.getName(), open(0));
        assertEquals(pwd32.class.getName(), open(31));
        // The last row, after the 32 chapters, opens the pile estimate screen rather than another
        // chapter.
        assertEquals(pile_estimateActivity.class.getName(), open(32));
    }
}
