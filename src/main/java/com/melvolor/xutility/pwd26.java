/*
 * Records this chapter in the app's recent list and then shows a list of work items; picking one
 * renders that item's quantity breakdown as coloured HTML rows in a WebView. onCreate first
 * updates shared preferences, then fills the ListView from titles and attaches a click listener.
 * The listener hides the list, stores the clicked position in selectedIndex and reads the
 * formulaTable block at that same position, so titles and formulaTable must stay parallel. Only
 * the action bar's up arrow is handled, and it closes the screen.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.util.recent.RecentListHelper;

/**
 * Chapter 26 screen. Picking the single listed item renders its material and labour breakdown as
 * HTML rows in the result view.
 */
public class pwd26 extends AppCompatActivity {

    public EditText firstInput;
    public EditText secondInput;
    public EditText thirdInput;

    public double firstValue;
    public double secondValue;
    public double thirdValue;
    public double totalValue;

    public Integer selectedIndex;

    /**
     * List labels in display order. A label's position is the index of its formulaTable block, and
     * the label is reused as the page heading.
     */
    public String titles[] = {
            "Supplying, fitting & fixing Bangladeshi standard quality commode of following type \"P\" or \"S\" trap in/c seat cover: or equivalent",
    };

    /**
     * Each row is {label, quantity, unit}. An empty quantity marks a heading row printed without a
     * number; any other quantity must parse as a double. For example, {"Nuts with washer", "4",
     * "nos"} renders as "Nuts with washer : 4.00 nos", with the number in bold.
     */
    public String[][][] formulaTable = {
            {
                {"White commode (Bangladeshi), size, 465 x 340 x 415 mm, wt: 14 kg",	"", ""},
                {"Considering 1 No. of fixture",	"", ""},
                {"White commode:",	"1",	"nos"},
                {"Accessories:",	"",	""}	,
                {"Seat cover ",	"1",	"nos"},
                {"Fitting fixing materials:",	"",	""},
                {"Cement mortar (1:4)",	"",	""},
                {"Cement",	"1",	"bag"},
                {"Sand (F.M. 1.2) ",	"0.5",	"cft"},
                {"Nuts with washer",	"4",	"nos"},
                {"Labour:",	"",	""}	,
                {"Plumber",	"0.25",	"nos"},
                {"Skilled labour",	"0.5",	"nos"},
                {"Ordinary labour",	"0.5",	"nos"},

            },
    };

    public WebView resultWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("Chapter 26");
        // Passes the launching intent's "recentlist" extra, together with this chapter's heading,
        // to RecentListHelper.addToRecent and stores the result under "recentarray". commit writes
        // synchronously before the screen is built.
        SharedPreferences preferences = getSharedPreferences("xutility", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String recentList = pwd26.this.getIntent().getStringExtra("recentlist");
        String newAdded = "SANITARY AND WATER SUPPLY WORKS";
        editor.putString("recentarray", RecentListHelper.addToRecent(recentList, newAdded));
        editor.commit();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final ToggleButton toggle = (ToggleButton) findViewById(R.id.app_unit_toggle);
        resultWebView = (WebView) findViewById(R.id.formulaLayout);
        String add = "<link rel='stylesheet' href='xutility.css'>";
        findViewById(R.id.brick_group);

        firstInput = (EditText) findViewById(R.id.txtNumber1);
        secondInput = (EditText) findViewById(R.id.txtNumber2);
        thirdInput = (EditText) findViewById(R.id.txtNumber3);

        Button calculateResult = (Button) findViewById(R.id.btnAdd);
        TextView resultLabel = (TextView) findViewById(R.id.textView4);

        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.activity_alert, null);

        final ListView mobileList = (ListView) findViewById(R.id.mobile_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.activity_listview,
                titles);
        mobileList.setAdapter(adapter);
        // The ArrayAdapter is built directly from titles with no header rows, so the clicked
        // position is a valid index into both titles and formulaTable.
        mobileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once hidden, the list is not shown again anywhere in this class.
                mobileList.setVisibility(View.GONE);

                selectedIndex = position;

                String html = "<h3>" + titles[selectedIndex] + "</h3>";
                // Rows use colors[i%2], so this resource array needs at least two entries: rows 0,
                // 2 and 4 get colors[0], and rows 1 and 3 get colors[1].
                String[] colors = pwd26.this.getResources().getStringArray(R.array.result_color);

                // One row per material line, rows alternating between the two result colors
                for(int i=0; i< formulaTable[selectedIndex].length; i++) {
                    // A filled quantity is formatted to two decimals, so "0.25" stays "0.25" and
                    // "1" becomes "1.00".
                    html = new StringBuilder(html).append("<div class='full-width' style='background-color:")
                            .append(colors[i%2]).append("'>")
                            .append(formulaTable[selectedIndex][i][0])
                            .append(" : <b>")
                            .append(formulaTable[selectedIndex][i][1] == "" ? "" : String.format("%.2f", Double.parseDouble(formulaTable[selectedIndex][i][1])))
                            .append("</b>  ")
                            .append(formulaTable[selectedIndex][i][2]).append("</div>").toString();
                }
                resultWebView.setVisibility(View.VISIBLE);
                // Each click rebuilds the whole page. The asset base URL lets xutility.css load,
                // and the inline .full-width rule stretches every row across the view.
                resultWebView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n" +
                        ".full-width {\n" +
                        "    left: 0;\n" +
                        "    width: 100%;\n" +
                        "    z-index: 100;\n" +
                        "}</style>"+add+"</head><body>" + html + "</body>",
                        "text/html", "UTF-8", null);
            }

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:

                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
