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
public class autocadActivityTest {

    @Test
    public void searchLeavesTheOffsetRows() {
        autocadActivity activity = Robolectric.buildActivity(autocadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), autocadActivity.class).putExtra("recentlist", "Tally")).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        ((EditText) activity.findViewById(R.id.inputSearch)).setText("offset");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(((String) list.getAdapter().getItem(0)).startsWith("OFFSET / "));
        for (int i = 1; i < 3; i++) {
            assertTrue(((String) list.getAdapter().getItem(i)).contains("offset"));
        }
        assertEquals("Autocad|Tally", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }
}
