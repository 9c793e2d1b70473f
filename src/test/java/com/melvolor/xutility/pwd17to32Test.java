/*
 * Opens each rate schedule chapter screen under Robolectric, optionally taps a list row,
 * optionally fills up to three fields and taps Add. It then searches the HTML last loaded into the
 * formulaLayout WebView. The helpers chain as open, then add or page, then has, and add checks the
 * empty-field error along the way. Chapters without input fields are read straight after the tap
 * or after setup.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Chapters 17 to 32 of the rate schedule, one test per chapter. */
@RunWith(RobolectricTestRunner.class)
public class pwd17to32Test {

    /** Opens the chapter and taps list row pos (pos < 0: no tap). */
    private static Activity open(Class<? extends Activity> chapter, int pos) {
        Activity a = Robolectric.buildActivity(chapter).setup().get();
        if (pos >= 0) {
            ListView list = a.findViewById(R.id.mobile_list);
            shadowOf(list).performItemClick(pos);
        }
        return a;
    }

    private static String page(Activity a) {
        // getLastLoadDataWithBaseURL reports only the most recent loadDataWithBaseURL call, so
        // after Add it holds the result page and not whatever the tap loaded.
        ShadowWebView.LoadDataWithBaseURL page =
                shadowOf((WebView) a.findViewById(R.id.formulaLayout)).getLastLoadDataWithBaseURL();
        // The page links xutility.css, which only resolves against the asset folder.
        assertEquals("file:///android_asset/", page.baseUrl);
        return page.data;
    }

    /** Checks that an empty first field is marked, then fills the fields, taps Add, returns the page. */
    private static String add(Activity a, String... values) {
        EditText first = a.findViewById(R.id.txtNumber1);
        // Clearing the field first means the empty-field check does not depend on any text the
        // field already held.
        first.setText("");
        a.findViewById(R.id.btnAdd).performClick();
        assertEquals("Can't be empty", first.getError().toString());
        int[] ids = {R.id.txtNumber1, R.id.txtNumber2, R.id.txtNumber3};
        // values may be shorter than ids, and unfilled fields keep their earlier text, so chapters
        // that need two inputs pass only two.
        for (int i = 0; i < values.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
        a.findViewById(R.id.btnAdd).performClick();
        return page(a);
    }

    private static void has(String page, String... parts) {
        // The failure message includes both the expected piece and the whole page, so a failure
        // shows what was actually loaded.
        for (String p : parts) assertTrue(p + " in " + page, page.contains(p));
    }

    @Test public void chapter17() { has(add(open(pwd17.class, 1), "10", "10", "1"), "4 Cement : <b>6.50</b>"); }

    /**
     * The expected 76.00 is matched only as a bold figure, without its label.
     */
    @Test public void chapter18() { has(add(open(pwd18.class, 0), "2", "100", "1"), "<b>76.00</b>"); }

    /**
     * There is no Add here: the tap alone loads the table, which is read directly.
     */
    @Test public void chapter19TapShowsTable() { has(page(open(pwd19.class, 0)), "per rft : <b>384.00</b>"); }

    @Test public void chapter20DividesByReferenceSize() {
        String p = add(open(pwd20.class, 0), "12", "3", "1");
        has(p, "per rft : <b>159.52</b>", "Work-shop charges:  : <b>10.00</b>  %");
        // Besides the per-rft figure, the page must not contain 121517.28 anywhere.
        assertFalse(p.contains("121517.28"));
    }

    @Test public void chapter21DividesByReferenceSize() {
        has(add(open(pwd21.class, 0), "10", "3", "1"), "per rft : <b>79.97</b>", "Work-shop charges: L.S : <b>10.00</b>  %");
    }

    /** A lone '.' or '-' in a field is marked, and nothing is computed or shown. */
    @Test public void nonNumericFieldIsMarkedAndNothingShown() {
        // Each chapter is built fresh with row 0 tapped. pwd22 gets "-" and the others get ".", so
        // both lone signs are covered.
        Class<?>[] chapters = {pwd17.class, pwd18.class, pwd20.class, pwd21.class, pwd22.class, pwd23.class,
                pwd24.class, pwd30.class, pwd32.class};
        for (Class<?> c : chapters) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) c, 0);
            ((EditText) a.findViewById(R.id.txtNumber1)).setText("10");
            ((EditText) a.findViewById(R.id.txtNumber2)).setText(c == pwd22.class ? "-" : ".");
            ((EditText) a.findViewById(R.id.txtNumber3)).setText("1");
            a.findViewById(R.id.btnAdd).performClick();
            assertEquals(c.getSimpleName(), "Not a number", ((EditText) a.findViewById(R.id.txtNumber2)).getError().toString());
            // A null last load means the WebView never received a page, so neither the row tap nor
            // the rejected click loaded anything in these chapters.
            assertNull(shadowOf((WebView) a.findViewById(R.id.formulaLayout)).getLastLoadDataWithBaseURL());
        }
    }

    @Test public void chapter22() { has(add(open(pwd22.class, 0), "7", "3", "1"), "tempered glass : <b>21.63</b>"); }

    @Test public void chapter23() { has(add(open(pwd23.class, 0), "20", "10", "1"), "5 Cement : <b>12.80</b>"); }

    /**
     * Here the third field is given 10 rather than 1, and both the labelled and the bare figure
     * are checked.
     */
    @Test public void chapter24() { has(add(open(pwd24.class, 0), "50", "4", "10"), "Ordinary labour : <b>20.00</b>", "<b>96.00</b>"); }

    /**
     * With pos -1 nothing is tapped, so the page read is the one the screen loaded on its own
     * during setup.
     */
    @Test public void chapter25() { has(page(open(pwd25.class, -1)), "Will be added later version"); }

    @Test public void chapter26TapShowsTable() { has(page(open(pwd26.class, 0)), "Plumber : <b>0.25</b>"); }

    /**
     * Each row is opened in a new activity, so one row's page cannot carry over into the next, and
     * rows 5, 6 and 14 each show their own heading.
     */
    @Test public void chapter27HandPumpRowShowsItsBlock() {
        has(page(open(pwd27.class, 5)), "<h3>Boring Considering beyond 250 m</h3>", "Beyond 250 m=Tk.333.81");
        has(page(open(pwd27.class, 6)), "<h3>Supplying and installation of Hand pump No. 6</h3>", "Hand Pump No.6");
        has(page(open(pwd27.class, 14)), "<h3>Filling the top 0.6 meter", "Say, Tk. 51 .00 each");
    }

    @Test public void chapter28() { has(page(open(pwd28.class, 5)), "Say,Tk. 192 .00 per joint"); }

    @Test public void chapter29() { has(page(open(pwd29.class, 8)), "Say, Tk.2,043 .00 each"); }

    @Test public void chapter30() { has(add(open(pwd30.class, 0), "10", "20", "1"), "in/c wastage : <b>232.00</b>"); }

    @Test public void chapter31() { has(page(open(pwd31.class, -1)), "Will be added later version"); }

    @Test public void chapter32ShowsThirdFieldAndResults() {
        Activity a = open(pwd32.class, 0);
        // For this chapter the third field is visible after the row tap, and add then fills all
        // three.
        assertEquals(View.VISIBLE, a.findViewById(R.id.txtNumber3).getVisibility());
        has(add(a, "10", "20", "1"), "1. Skilled labour : <b>0.46</b>");
    }
}
