/*
 * Robolectric tests that go through every row of the tool menu. TOOLS must list the tool classes
 * in row order: row i has to start com.melvolor.xutility.TOOLS[i] and show an icon. The second
 * test also opens each tool, lets it save its title, and then checks that the first row of the
 * home screen's recent list opens that same tool.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class calculator_activityTest {

    /**
     * Adding, removing or reordering a menu row means changing this array to match, or both tests
     * fail at that index.
     */
    private static final String[] TOOLS = {"pwd18Activity", "column_capacityActivity", "column_loadActivity",
            "mix_designActivity", "singly_beamActivity", "footing_designActivity", "lap_lengthActivity",
            "spt_capacityActivity", "unit_converterActivity", "unit_weightActivity", "steel_sectionActivity",
            "dictionaryActivity", "rajukActivity", "inwordActivity", "quizActivity", "FormulaActivity",
            "TriangleActivity", "vataitActivity", "autocadActivity", "AreaActivity", "pile_estimateActivity",
            "pileconcreteperft", "rebar_weightActivity", "shutter_weightActivity", "electric_billActivity",
            "TallyActivity"};

    @Test
    public void eachRowShowsAnIconAndStartsItsToolWithTheList() {
        // A list is saved in advance so the test can check that each started tool gets it as the
        // "recentlist" extra.
        RuntimeEnvironment.getApplication().getSharedPreferences("xutility", Context.MODE_PRIVATE)
                .edit().putString("recentarray", "Tally|Right Angle").commit();
        calculator_activity activity = Robolectric.buildActivity(calculator_activity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        assertEquals(TOOLS.length, list.getAdapter().getCount());
        for (int i = 0; i < TOOLS.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            // A row built without a drawable fails here, before its click is tried.
            assertNotNull(((ImageView) row.findViewById(R.id.row_icon)).getDrawable());
            list.performItemClick(row, i, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.melvolor.xutility." + TOOLS[i], started.getComponent().getClassName());
            assertEquals("Tally|Right Angle", started.getStringExtra("recentlist"));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachToolRecordsItsTitleAndHomeReopensIt() throws Exception {
        // Preferences stay the same across the loop, so each tool's title is added on top of those
        // saved before it.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("xutility", Context.MODE_PRIVATE);
        calculator_activity menu = Robolectric.buildActivity(calculator_activity.class).setup().get();
        ListView list = menu.findViewById(R.id.list);
        for (int i = 0; i < TOOLS.length; i++) {
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            Intent started = shadowOf(menu).getNextStartedActivity();
            Class<? extends Activity> tool = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            // Creating the tool with the intent the menu sent is what saves its title into the
            // recent list.
            Robolectric.buildActivity(tool, started).setup();
            // The home-screen check is skipped for these two tools.
            if (TOOLS[i].equals("pwd18Activity") || TOOLS[i].equals("quizActivity")) continue;
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            ListView recent = home.findViewById(R.id.mobile_list);
            // Row 0 is the most recently saved title, so it must open the tool just created.
            recent.performItemClick(recent.getAdapter().getView(0, null, recent), 0, 0);
            // The saved list is the failure message, showing which title failed to map back to its
            // class.
            assertEquals(prefs.getString("recentarray", null), tool.getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
