/*
 * Robolectric tests for the tally screen, which counts sand and stone loads in rounds and collects
 * the finished rounds in an HTML table. A submit shows the second panel. Pressing each "remain"
 * button until its count runs out finishes a round and adds a row. Clear offers the table by mail.
 * The tests read the rowCount and tableHtml fields directly, so those fields must keep at least
 * package access.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TallyActivityTest {

    @Test
    public void finishedRoundAddsRowAndClearMailsTable() {
        TallyActivity activity = Robolectric.buildActivity(TallyActivity.class).setup().get();
        // The counting panel stays hidden until amounts are submitted.
        assertEquals(View.GONE, activity.findViewById(R.id.second_view).getVisibility());
        ((EditText) activity.findViewById(R.id.sandtext)).setText("2");
        ((EditText) activity.findViewById(R.id.stonetext)).setText("1");
        activity.findViewById(R.id.inputsubmit).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.second_view).getVisibility());
        View reset = activity.findViewById(R.id.reset_button);
        // Reset stays off while a round is still open.
        assertFalse(reset.isEnabled());

        // Two sand presses and one stone press use up the submitted 2 and 1, which closes the
        // round as table row 1.
        activity.findViewById(R.id.remainsandviewbutton).performClick();
        activity.findViewById(R.id.remainsandviewbutton).performClick();
        activity.findViewById(R.id.remainstoneviewbutton).performClick();
        assertEquals(1, activity.rowCount);
        assertTrue(reset.isEnabled());

        activity.findViewById(R.id.clear_button).performClick();
        // The chooser wraps the send intent, so the mail intent is read from its EXTRA_INTENT
        // extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail body carries the table markup, with the row number in bold.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("<tr><td><b>1</b></td>"));
        assertEquals("Tally", RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).getString("recentarray", null));
    }

    @Test
    public void clearWithoutMailAppKeepsTheTableHeader() {
        // With this on, starting an activity that nothing can handle throws, as it would on a
        // device without a mail app, so clear runs its no-mail path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        TallyActivity activity = Robolectric.buildActivity(TallyActivity.class).setup().get();
        for (int round = 0; round < 2; round++) {
            ((EditText) activity.findViewById(R.id.sandtext)).setText("1");
            activity.findViewById(R.id.inputsubmit).performClick();
            activity.findViewById(R.id.remainsandviewbutton).performClick();
            // Clear is pressed only after the first round, so the second round's row goes into the
            // table that remains afterwards.
            if (round == 0) activity.findViewById(R.id.clear_button).performClick();
        }
        // The table must still open with its border and header row, so later rows stay inside a
        // valid table.
        assertTrue(activity.tableHtml, activity.tableHtml.startsWith("<table border=\"1\"><tr><td>SL</td>"));
        assertTrue(((TextView) activity.findViewById(R.id.txt_result)).getText().toString().startsWith("SL"));
    }
}
