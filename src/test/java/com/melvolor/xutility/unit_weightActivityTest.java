/*
 * Checks the material weight list's search box: typing "sand" must narrow the list to the matching
 * rows, and clearing it must bring back every row; the recent-list preference is checked last.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class unit_weightActivityTest {

    @Test
    public void searchNarrowsToSandRowsAndClearingRestores() {
        unit_weightActivity activity = Robolectric.buildActivity(unit_weightActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), unit_weightActivity.class).putExtra("recentlist", "Tally")).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        // The full count is taken before filtering so the restored list can be compared with it.
        int all = list.getAdapter().getCount();
        EditText search = activity.findViewById(R.id.inputSearch);
        search.setText("sand");
        // The filter's results are posted to the main looper, so it is idled before the adapter is
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, list.getAdapter().getCount());
        for (int i = 0; i < 12; i++) {
            // Rows are lowercased before the check, so "Sand" in a row name also counts.
            assertTrue(((String) list.getAdapter().getItem(i)).toLowerCase().contains("sand"));
        }
        search.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(all, list.getAdapter().getCount());
        assertEquals("Material Weight|Tally", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }
}
