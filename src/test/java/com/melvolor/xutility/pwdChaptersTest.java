/*
 * Walks chapters 1 to 16 of the rate schedule screens. show builds a fresh activity, taps a list
 * item and, when inputs are given, fills up to three fields and taps Add. It returns the HTML last
 * loaded into the formulaLayout WebView, or null if nothing was loaded. The activity field keeps
 * the latest screen so that the assertions after show can read field errors and visibility from
 * it, so each such check must run before the next show call.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
public class pwdChaptersTest {

    /**
     * Reassigned by every call to show.
     */
    private Activity activity;

    /** Opens the chapter, taps the item and, given inputs, types them and presses Add. */
    private String show(Class<? extends Activity> chapter, int item, String... inputs) {
        activity = Robolectric.buildActivity(chapter).setup().get();
        shadowOf((ListView) activity.findViewById(R.id.mobile_list)).performItemClick(item);
        if (inputs.length > 0) {
            // brick_group must be visible after the tap whenever inputs are going to be typed.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.brick_group).getVisibility());
            int[] ids = {R.id.txtNumber1, R.id.txtNumber2, R.id.txtNumber3};
            // Only as many fields as there are inputs are set, and an empty string is passed where
            // a field must be blank.
            for (int i = 0; i < inputs.length; i++) {
                ((EditText) activity.findViewById(ids[i])).setText(inputs[i]);
            }
            activity.findViewById(R.id.btnAdd).performClick();
        }
        ShadowWebView.LoadDataWithBaseURL page =
                shadowOf((WebView) activity.findViewById(R.id.formulaLayout)).getLastLoadDataWithBaseURL();
        // Null means no page was loaded, which is how a rejected input shows up.
        if (page == null) return null;
        // The page links xutility.css, which only resolves against the asset folder.
        assertEquals("file:///android_asset/", page.baseUrl);
        return page.data;
    }

    private void assertShows(String expected, String html) {
        // The null check comes first, so a missing page fails the assertion with a message rather
        // than throwing NullPointerException.
        assertTrue(html, html != null && html.contains(expected));
    }

    /** Text that is no number marks its field and shows no page. */
    private void assertNotANumber(String html, int field) {
        // Requires both that no page was loaded and that the given field carries the error.
        assertNull(html);
        assertEquals("Not a number", ((EditText) activity.findViewById(field)).getError().toString());
    }

    @Test
    public void chapter01SignBoard() throws Exception {
        // No inputs are passed, so the tap alone loads this page.
        assertShows("Cost of Sign Board including painting, lettering etc. : <b>4842.00</b>", show(pwd1.class, 2));
        // Opening the stylesheet from the assets throws if it is absent, which confirms that the
        // asset base URL checked in show can resolve it.
        activity.getAssets().open("xutility.css").close();
    }

    @Test
    public void chapter02SiteOffice() {
        assertShows("Office furniture (less salvaged value) : <b>9600.00</b>", show(pwd2.class, 0));
    }

    @Test
    public void chapter03ItemOneUsesThreeInputs() {
        // Item 1 is given all three inputs, unlike items 0 and 2 below, which get an empty third
        // field.
        assertShows("concrete : <b>100.00</b>", show(pwd3.class, 1, "10", "10", "12"));
    }

    @Test
    public void chapter03OtherItemsNeedOnlyTwo() {
        // An empty third field is accepted for these items and still yields a page, so they do not
        // validate it.
        assertShows("Bricks : <b>300.00</b>", show(pwd3.class, 0, "10", "10", ""));
        assertShows("Cement : <b>5.50</b>", show(pwd3.class, 2, "10", "10", ""));
        assertNotANumber(show(pwd3.class, 0, "10", ".", ""), R.id.txtNumber2);
    }

    @Test
    public void chapter04() {
        // Unlike the other chapters, these figures appear as plain text without <b> tags.
        assertShows("Bricks : 1100.00", show(pwd4.class, 0, "10", "10", "12"));
        assertNotANumber(show(pwd4.class, 0, "10", "10", "-"), R.id.txtNumber3);
    }

    @Test
    public void chapter05() {
        // Only two inputs are passed, and the third field is left untouched.
        assertShows("White cement  : 125.00", show(pwd5.class, 0, "10", "10"));
        assertNotANumber(show(pwd5.class, 0, ".", "10"), R.id.txtNumber1);
    }

    @Test
    public void chapter06() {
        assertShows("Cement : <b>1.87</b>", show(pwd6.class, 0, "10", "10"));
        // Two spaces are reported as "Not a number", not as an empty field.
        assertNotANumber(show(pwd6.class, 0, "10", "  "), R.id.txtNumber2);
    }

    @Test
    public void chapter07() {
        assertShows("Sand (F.M. 1.2) : <b>45.00</b>", show(pwd7.class, 0, "10", "10", "12"));
        assertNotANumber(show(pwd7.class, 0, "-", "10", "12"), R.id.txtNumber1);
    }

    @Test
    public void chapter08() {
        assertShows("in/c splice & wastage : <b>50.50</b>", show(pwd8.class, 0, "10", "10", "12"));
        // Items 0 and 1 give the same 50.50 for the same inputs, and item 1's line is matched with
        // its fuller label.
        assertShows("M.S. rod: 420 grade. in/c splice & wastage : <b>50.50</b>", show(pwd8.class, 1, "10", "10", "12"));
        assertNotANumber(show(pwd8.class, 0, "10", "10", "."), R.id.txtNumber3);
    }

    @Test
    public void chapter09() {
        assertShows("Bentonite 30 kg/m3 @ Tk. 20.00 : <b>75.30</b>", show(pwd9.class, 0, "10", "12", "10"));
        // One page is kept and searched twice for item 3.
        String auger600 = show(pwd9.class, 3, "10", "12", "10");
        assertShows("Helper to pile rig operator 4 nos @ Tk. : <b>1560.00</b>", auger600);
        assertShows("Ordinary labour 15 nos @ Tk. : <b>4800.00</b>", auger600);
        // A single space is treated the same way as the two spaces in chapter 6.
        assertNotANumber(show(pwd9.class, 0, "10", " ", "10"), R.id.txtNumber2);
    }

    @Test
    public void chapter10ReadsItsFactors() {
        assertShows("a)MS plate in/cl Wastage 5%  : <b>1050.00</b>", show(pwd10.class, 0, "10", "12", "10"));
        assertNotANumber(show(pwd10.class, 0, ".", "12", "10"), R.id.txtNumber1);
    }

    @Test
    public void chapter11() {
        assertShows("(a) Cost of wood 1.75 cft : <b>1.75</b>", show(pwd11.class, 0, "10", "12", "10"));
        assertNotANumber(show(pwd11.class, 0, "10", "-", "10"), R.id.txtNumber2);
    }

    @Test
    public void chapter12() {
        assertShows("(iv) 4\" long hinges : <b>4.00</b>", show(pwd12.class, 0, "10", "12", "10"));
        assertNotANumber(show(pwd12.class, 0, "10", "12", "."), R.id.txtNumber3);
    }

    @Test
    public void chapter13ReadsItsFactors() {
        assertShows("for outer members : <b>19.08</b>", show(pwd13.class, 0, "20", "12", "10"));
        assertNotANumber(show(pwd13.class, 0, "20", ".", "10"), R.id.txtNumber2);
    }

    @Test
    public void chapter14ReadsItsFactorsAndPlainAmounts() {
        String html = show(pwd14.class, 0, "10", "12", "10");
        assertShows("1. Swing door closer 1 set.  : <b>2700.00</b>", html);
        // A second line on the same page, checked for the same inputs.
        assertShows("fitting-fixing in position : <b>1000.00</b>", html);
    }

    @Test
    public void chapters14to16MarkEmptyAndNonNumericFields() {
        // With an empty second field no page is loaded, the field group stays visible, and the
        // field is marked "Can't be empty" rather than "Not a number".
        assertNull(show(pwd14.class, 0, "10", "", "10"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.brick_group).getVisibility());
        assertEquals("Can't be empty", ((EditText) activity.findViewById(R.id.txtNumber2)).getError().toString());
        assertNotANumber(show(pwd14.class, 0, "10", ".", "10"), R.id.txtNumber2);
        // pwd15 gets "-" in the second field, while pwd16 gets "." in the third, so the non-number
        // check is reached through different fields.
        assertNotANumber(show(pwd15.class, 0, "10", "-", "1"), R.id.txtNumber2);
        assertNotANumber(show(pwd16.class, 0, "10", "10", "."), R.id.txtNumber3);
    }

    @Test
    public void chapter15() {
        assertShows("Sand (F.M. 1.2) : <b>5.00</b>", show(pwd15.class, 0, "10", "10", "1"));
    }

    @Test
    public void chapter16() {
        assertShows("Painter : <b>1.00</b>", show(pwd16.class, 0, "10", "10", "1"));
    }

    @Test
    public void emptyFieldIsMarkedAndNothingShown() {
        assertNull(show(pwd10.class, 0, "10", "", ""));
        assertEquals("Can't be empty", ((EditText) activity.findViewById(R.id.txtNumber2)).getError().toString());
        // Only the first empty field, txtNumber2, is marked, and txtNumber3 has no error even
        // though it is also empty.
        assertNull(((EditText) activity.findViewById(R.id.txtNumber3)).getError());
    }
}
