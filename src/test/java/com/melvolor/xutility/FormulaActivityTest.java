/*
 * Robolectric test for the formula screen. Tapping the first list row must hide the list, show the
 * web view and load that formula as HTML. The screen is opened without a recent list, so the saved
 * list then holds only its own title.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FormulaActivityTest {

    @Test
    public void tapShowsFormulaInWebView() {
        FormulaActivity activity = Robolectric.buildActivity(FormulaActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.mobile_list);
        WebView web = activity.findViewById(R.id.formulaLayout);
        // The shadow's performItemClick goes through the list's item-click listener, which is what
        // swaps the two views.
        shadowOf(list).performItemClick(0);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        // getLastLoadData gives back the HTML last passed to loadData, so the check reads the
        // markup and not what is drawn on screen.
        String data = shadowOf(web).getLastLoadData().data;
        assertTrue(data, data.contains("<h3>Rebar Weight</h3><p>Weight (kg/m) = d&sup2; / 162.2"));
        // With no "recentlist" extra the stored value is the title alone, with no separator.
        assertEquals("Formula", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }
}
