/*
 * Shows a fixed list of termite treatment work items, and when one is tapped it swaps the list for
 * a WebView page that prints that item's stored rate analysis line by line. On creation it first
 * adds this chapter's label to the recent list from the launching intent and saves the result to
 * SharedPreferences. The items and details arrays are parallel: the tapped list position indexes
 * both, so each details row must stay at the same position as its item. No figure is computed
 * here; every number shown is text taken straight from details.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.util.recent.RecentListHelper;

public class pwd29 extends AppCompatActivity {
    public String[] items = { "Spraying Anti-termite chemical mixed water on the sides & bottom of foundation\u00a0trench and over plinth filling",
            "Extra cost for using anti-termite chemicals in brick-works (6:1) in foundation",
            "Extra cost for anti-termite treatment of the back-fill in foundation trenches both outside and inside.",
            "Termite treatment in existing structures by making downwardly slanted holes at a depth of 9\"",
            "Trench treatment for protecting against incoming termite by making trench around existing\u00a0buildings/strucures at a depth of 2'-6\" from G.L. and applying anti-termite chemicals",
            "Fumigation treatment against mosquitoes, flies, spiders, silverfish, cockroaches,\u00a0lizards and other harmful pests inside the buildings etc.",
            "Anti-termite treatment of all wooden door frames, windows, wood panelling etc. by using",
            "Anti-termite treatment of electric and telephone system by inserting a plugging material\u00a0(cotton. foam etc.)\u00a0with anti-termite chemical DURSBAN 20EC etc.",
            "Destruction of termite nests"
    };

    /**
     * Position of the last tapped list row. It stays null until the first tap, and it is boxed, so
     * it is unboxed each time it is used as an array index.
     */
    public Integer selectedIndex;
    /**
     * The WebView from the pwd layout that the click handler makes visible and fills with the
     * generated page.
     */
    public WebView resultView;
    /**
     * One row per entry of items, each a run of display lines shown top to bottom. Rows differ in
     * length, and the rendering loop uses each row's own length, so lines can be added or removed
     * freely. Each string is pasted into the HTML without escaping, so characters such as & and
     * quotes reach the WebView as written. The figures are fixed text, so changing one rate means
     * editing every dependent line by hand: sub-total, profit, overhead, VAT, grand total and the
     * rounded "Say" rate.
     */
    public String[][] details = {
            {"Spraying Anti-termite chemical mixed water on the sides & bottom of foundation\u00a0trench and over plinth filling",
                    "Considering 100 sqm of workper liter=Tk.23,000.00",
                    "(1 liter DURS BAN 20EC to be mixed with 19 liters of pure water) to be sprayed @ 5 liters solution per sqm of soil",
                    "1. DURS BAN 20EC 25 liter @ Tk. 920.00",
                    "2. Labour 1.50 nos @ Tk. 320.00each=Tk.480",
                    "3. Skilled technician 0.25 no @ Tk. 1,000.00each=Tk.250",
                    "4. T & P and hand sprayLS=Tk.10.46",
                    "5. Local carriageLS=Tk.51.2",
                    "Sub - Total=Tk.23,791.66",
                    "Profit10.00%=Tk.2,379.17",
                    "Overhead3.50%=Tk.832.71",
                    "Total=Tk.27,003.54",
                    "Add VAT with adjustment factor 1.063836.00%=Tk.1,723.63",
                    "Grand Total=Tk.28,727.17",
                    "Rate per sqm=Tk.287.27",
                    "Say, Tk. 287 .00 per sqm"},

            {"Extra cost for using anti-termite chemicals in brick-works (6:1) in foundation",
                    "Considering 100 cft of work",
                    "For 4 bags of cement mixing = 100 liters of solution.per liter=Tk.4,600.00",
                    "1. DURS BAN 20EC 5 liter @ Tk. 920.00",
                    "2. Skilled labour 0.50 no @ Tk. 390.00each=Tk.195",
                    "3. Skilled technician 0.125 no @ Tk. 1,000.00each=Tk.125",
                    "4. T & P, sundriesLS=Tk.26.16",
                    "5. Local carriageLS=Tk.9.6",
                    "Sub - Total=Tk.4,955.76",
                    "Profit10.00%=Tk.495.58",
                    "Overhead3.50%=Tk.173.45",
                    "Total=Tk.5,624.79",
                    "Add VAT with adjustment factor 1.063836.00%=Tk.359.03",
                    "Grand Total=Tk.5,983.82",
                    "Rate per cft.=Tk.59.84",
                    "Rate per cum=Tk.2,113.25",
                    "Say, Tk. 2,113 .00 per cum"},

            {"Extra cost for anti-termite treatment of the back-fill in foundation trenches both outside and inside.",
                    "Considering 100 sqm of work",
                    "(7.5 liters of emulsion mixture to be sprayed per sqm)",
                    "Chemical required = 37.5 litersper liter=Tk.34,500.00",
                    "1. DURS BAN 20EC 37.5 liter @ Tk. 920.00",
                    "2. Skilled labour 2.00 nos @ Tk. 390.00each=Tk.780",
                    "3. Skilled technician 0.25 no @ Tk. 1,000.00each=Tk.250",
                    "4. T & P, sundries & sprayerLS=Tk.83.72",
                    "5. Local carriageLS=Tk.51.2",
                    "Sub - Total=Tk.35,664.92",
                    "Profit10.00%=Tk.3,566.49",
                    "Overhead3.50%=Tk.1,248.27",
                    "Total=Tk.40,479.68",
                    "Add VAT with adjustment factor 1.063836.00%=Tk.2,583.81",
                    "Grand Total=Tk.43,063.49",
                    "Rate per sqm=Tk.430.63",
                    "Say, Tk. 431 .00 per sqm"},

            {"Termite treatment in existing structures by making downwardly slanted holes at a depth of 9\"",
                    "from the existing finished F.L./G.L. inside and outside the building and applying the",
                    "emulsion of anti-termite chemicals DURSBAN 20EC to be mixed with water",
                    "at 1:19 ratio into the holes @ 25 ml per hole in/c mending good the damages.",
                    "Considering 100 holes",
                    "(a) DURS BAN 20EC 1.25 liter @ Tk. 920.00per liter=Tk.1,150.00",
                    "(b) Labour for cutting holes 100 holes @ Tk. 16.00per hole=Tk.1,600.00",
                    "(c) C.C. (1:2:4):",
                    "100 x 1/2 x 1/2 x 9\"= 1.56 cft @ Tk. 175.63per cft\u00a0=Tk. Tk.273.98",
                    "(d) Labour for preparing & applyingeach=780",
                    "1. Skilled labour 2.00 nos @ Tk. 390.00",
                    "2. Skilled technician 0.25 no @ Tk. 1,000.00each=Tk.250",
                    "(e) T & P, sundries, drilling machine & sprayerLS=Tk.55.81",
                    "(f) Local carriageLS=Tk.102.4",
                    "Sub - Total=Tk.4,212.19",
                    "Profit10.00%=Tk.421.22",
                    "Overhead3.50%=Tk.147.43",
                    "Total=Tk.4,780.84",
                    "Add VAT with adjustment factor 1.063836.00%=Tk.305.16",
                    "Grand Total=Tk.5,086.00",
                    "Rate per hole.=Tk.50.86",
                    "Say, Tk. 51.00 per hole"},

            {"Trench treatment for protecting against incoming termite by making trench around existing\u00a0buildings/strucures at a depth of 2'-6\" from G.L. and applying anti-termite chemicals",
                    "DURSBAN 20EC solution mix with water, at the ratio 1:19 in three layers in/c earth filling in the trench etc.",
                    "Considering 100 rft of workper liter\u00a0=Tk.\u00a04,830.00",
                    "(5 liters of emulsified solution to be sprayed per sqm in three layers, in 1'-6\" width trench.)per cft\u00a0=Tk.\u00a01,110.00",
                    "(a) DURS BAN 20EC 5.25 liter @ Tk. 920.00each=Tk.780",
                    "(b) E/ work in excv. trench",
                    "100'-0\" x 1'-6\" x 2'-6\"= 375 cft @ Tk. 2.96",
                    "(c) Labour for preparing & applying solution",
                    "1. Skilled labour 2.00 nos @ Tk. 390.00",
                    "2. Skilled technician 0.25 no @ Tk. 1,000.00each=Tk.250",
                    "(c) T & P, sundries, & sprayerLS=Tk.25.6",
                    "(d) Local carriageLS=Tk.51.2",
                    "Sub - Total=Tk.7,046.80",
                    "Profit10.00%=Tk.704.68",
                    "Overhead3.50%=Tk.246.64",
                    "Total=Tk.7,998.12",
                    "Add VAT with adjustment factor 1.063836.00%=Tk.510.52",
                    "Grand Total=Tk.8,508.64",
                    "Rate per rft=Tk.85.09",
                    "Rate per rm=Tk.279.18",
                    "Say, Tk. 279.00 per meter"},

            {"Fumigation treatment against mosquitoes, flies, spiders, silverfish, cockroaches,\u00a0lizards and other harmful pests inside the buildings etc.",
                    "Considering 10' x 10' x 10'= 1000 cft inside volume of room=Tk.320",
                    "1. Hire charge of spray machine in/c transportation and mobilization etc.",
                    "2. NEOCIDOL-60 200 ml @ Tk. 140.00per % ml=Tk.280",
                    "3. Skilled labour 0.20 no @ Tk. 390.00each=Tk.78",
                    "4. Skilled technician 0.05 no @ Tk. 1,000.00each=Tk.50",
                    "5. Scaffolding, T&P and sundries etc.LS=Tk.16",
                    "Sub - Total=Tk.744",
                    "Profit10.00%=Tk.74.4",
                    "Add VAT with adjustment factorOverhead 3.50%=Tk.26.04",
                    "Total=Tk. Tk.844.44",
                    "1.06383 6.00%=53.9",
                    "Grand Total\u00a0Rate per cft. Rate per cum=Tk.\u00a0898.34",
                    "=Tk.\u00a00.9",
                    "=Tk.31.78",
                    "Say, Tk.32 .00 per cum"},

            {"Anti-termite treatment of all wooden door frames, windows, wood panelling etc. by using",
                    "DURSBAN 20EC emulsion at the ratio of 1:19 (DURSBAN 20EC and Kerosene).",
                    "Considering 100 sft of work920.00 per liter=Tk.460",
                    "1. DURSBAN 20EC 0.5 liter @ Tk.",
                    "2. Kerosene 9.5 liter @ Tk.68.00 per liter=Tk.646",
                    "3. BrushLS=Tk.10",
                    "4. Painter 0.33 no @ Tk.600.00 each=Tk.198",
                    "5. Scaffolding, T&P and sundries, local carriage etc.LS=Tk.32",
                    "Sub - Total=Tk.1,346.00",
                    "Profit 10.00%=Tk.134.6",
                    "Overhead 3.50%=Tk.47.11",
                    "Total=Tk.1,527.71",
                    "Add VAT with adjustment factor1.06383 6.00%=Tk.97.51",
                    "Grand Total=Tk.1,625.22",
                    "Rate per sft=Tk.16.25",
                    "Rate per sqm=Tk.174.92",
                    "Say, Tk.175 .00 per sqm"},

            {"Anti-termite treatment of electric and telephone system by inserting a plugging material\u00a0(cotton. foam etc.)\u00a0with anti-termite chemical DURSBAN 20EC etc.",
                    "Considering 8 switch-board in/c wires & cable920.00 per liter=Tk.736",
                    "1. DURASBAN 20EC 0.8 liter @ Tk.",
                    "2. Skilled labour 1.00 no @ Tk.390.00 each=Tk.390",
                    "3. Skilled technician 1.00 no @ Tk.1,000.00 each=Tk.1,000.00",
                    "4. Cost of plugging materialsLS=Tk.48",
                    "Sub - Total=Tk.2,174.00",
                    "Profit 10.00%=Tk.217.4",
                    "Overhead 3.50%=Tk.76.09",
                    "Total=Tk.2,467.49",
                    "Add VAT with adjustment factor1.06383 6.00%=Tk.157.5",
                    "Grand Total=Tk.2,624.99",
                    "Rate per switch-board=Tk.328.12",
                    "Say, Tk.328 .00 per board"},

            {"Destruction of termite nests",
                    "Considering 1 No. nest.104.47 per cum=Tk.235.06",
                    "1. Earth-work in excavation",
                    "1 x 1 m x 1.5 m x 1.5 m = 2.25 cum @ Tk.",
                    "2. Cost of DURSBAN 20EC 1.10 liter @ Tk.920.00 per liter=Tk.1,012.00",
                    "3. Skilled Technician 0.25 no @ Tk.1,000.00 each=Tk.250",
                    "4. Skilled labour 0.5 no @ Tk.390.00 each=Tk.195",
                    "Sub - Total=Tk.1,692.06",
                    "Profit 10.00%=Tk.169.21",
                    "Overhead 3.50%=Tk.59.22",
                    "Total=Tk.1,920.49",
                    "Add VAT with adjustment factor1.06383 6.00%=Tk.122.58",
                    "Grand Total=Tk.2,043.07",
                    "Rate each..=Tk.2,043.07",
                    "Say, Tk.2,043 .00 each"}

    };


    /**
     * Builds the screen: it loads the layout, turns on the up arrow, sets the title and updates
     * the recent list. It then binds items to the ListView and installs the tap handler that
     * renders details. setContentView must run before the findViewById calls, which would
     * otherwise return null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Chapter 29");
        //Recent Menu
        SharedPreferences recentMenu = getSharedPreferences("xutility", MODE_PRIVATE);
        SharedPreferences.Editor editor = recentMenu.edit();
        // The "recentlist" extra comes from whatever intent launched this activity and may be
        // absent, in which case null is passed on. RecentListHelper.addToRecent combines it with
        // this chapter's label, and its returned string is what gets stored.
        String oldString = getIntent().getStringExtra("recentlist");
        String newString = "TERMITE TREATMENT WORKS";
        String recentList = RecentListHelper.addToRecent(oldString, newString);
        editor.putString("recentarray", recentList);
        // commit writes the "recentarray" key to the "xutility" preferences synchronously, before
        // the list is built, so any screen that reads that key afterwards sees this chapter
        // included.
        editor.commit();

        View group = findViewById(R.id.brick_group);
        resultView = (WebView) findViewById(R.id.formulaLayout);


        LayoutInflater inflater = LayoutInflater.from(this);
        View rateView = inflater.inflate(R.layout.activity_alert, null);

        // An ArrayAdapter built from a single layout resource expects activity_listview to be a
        // TextView; each row shows one items string.
        ArrayAdapter adapter = new ArrayAdapter<String>(
                this, R.layout.activity_listview, items);
        // Getting a reference to the listview of the layout
        final ListView listView = (ListView) findViewById(R.id.mobile_list);
        // Setting the adapter to the listView
        listView.setAdapter(adapter);
        // ListView Item Click Listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hiding the list gives the page the screen. Nothing in this class shows the list
                // again, so picking another item means leaving and reopening the activity.
                listView.setVisibility(View.GONE);
                selectedIndex = position;
                final String[] colorName=getResources().getStringArray(R.array.result_color);
                // Each details row here starts with the same text as its items label, so the title
                // appears twice on the page: once as this heading and once as the first line.
                String strResult="<h3>"+items[selectedIndex]+"</h3>";
                for (int i = 0; i < details[selectedIndex].length; i++) {
                    // Each line becomes its own full-width div, so the alternating background
                    // marks where one stored line ends and the next begins.
                    strResult=strResult+"<div class='full-width' style='background-color:"+colorName[i%2]+"'>"+details[selectedIndex][i]+"</div>";
                }
                resultView.setVisibility(View.VISIBLE);
                // The UTF-8 encoding tells the WebView how to read non-ASCII characters
                // such as the non-breaking spaces.
                String mime="text/html";
                // The inline .full-width rule stretches each line across the page. The linked
                // xutility.css is resolved against the base URL passed to loadDataWithBaseURL
                // below.
                String htmlString = "<html><head><style>\n" +
                        ".full-width {\n" +
                        "    left: 0;\n" +
                        "    width: 100%;\n" +
                        "    z-index: 100;\n" +
                        "}" +
                        "</style><link rel='stylesheet' href='xutility.css'></head><body>";

                resultView.loadDataWithBaseURL("file:///android_asset/", htmlString + strResult + "</body>",mime,"UTF-8",null);
            }
        });

    }

    /**
     * Handles only the home (up arrow) item: it finishes this activity and returns true to mark
     * the event consumed. Any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
