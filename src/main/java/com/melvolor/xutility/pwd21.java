/*
 * Turns the one grill-fencing item into an estimate scaled by the user's numbers. Creation saves
 * the section to the recent list and shows a one-entry list. Tapping that entry hides the list,
 * shows brickGroup and records mainIndex. Each button press checks the three fields in order,
 * parses them into the shared value fields and rebuilds the whole HTML page for data[mainIndex] in
 * the WebView, replacing any earlier result. A press relies on mainIndex from an earlier tap.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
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
 * Single-item grill fencing estimate. It follows the railing page's flow but divides by 26.98 and
 * gives the first input no default.
 */
public class pwd21 extends AppCompatActivity {

    public WebView mWebView;
    public EditText txtnum1;
    public EditText txtnum2;
    public EditText txtnum3;
    public View brickGroup;
    public Button mbutton;
    /**
     * Parsed inputs shared with the click listener; each valid press overwrites them.
     */
    public double value1;
    public double value2;
    public double value3;
    public double total;
    /**
     * A single title, so position 0 is the only index and pairs with data[0].
     */
    public String[] mobileArray = {

            "Manufacturing, supplying, fitting and fixing steel grill fencing in boundary wall with 1.25\" x 1/4\" F.I. bars 6\" c/c placed"
    };
    public Integer mainIndex;
    /**
     * Rows are {description, quantity, unit}. A "" quantity marks a heading, and that includes
     * "(d) Carrying ...", which therefore shows no amount. Every other quantity must parse as a
     * double or the press throws NumberFormatException.
     */
    public String[][][] data = {
            {
                    {
                            "a) Materials:", "", ""
                    },
                    {
                            "(i) 1.25\" x 1/4\" F.I. bars: @ 1.06 lbs per rft", "71.92", "rft"
                    },
                    {
                            "Add wastage 5%", "3.6", "rft"
                    },
                    {
                            "(b) Fittings hardwares and consumables:", "", ""
                    },
                    {
                            "(i) Electrodes in/c electricity", "15", "nos"
                    },
                    {
                            "(c) Labour for making fencing grill", "", ""
                    },
                    {
                            "1. Welder / fabricator 1.00 no @ Tk. 600.00", "1", "nos"
                    },
                    {
                            "2. Welder helper 1.00 no @ Tk. 390.00", "1", "nos"
                    },
                    {
                            "(ii) Ordinary labour 1.00 no @ Tk. 320.00", "1", "nos"
                    },
                    {
                            "(d) Carrying of materials to work-shop and fabricated materials to site:", "", ""
                    },
                    {
                            "(e) Work-shop charges: L.S", "10", "%"
                    },
                    {
                            "(f) Ancillary works for fitting-fixing the grill fencing:", "", ""
                    },
                    {
                            "1. Labour charge for cutting 3\" x 3\" x 6\" size grooves 4 nos", "16.25", "tk"
                    },
                    {
                            "2. CC (1:2:4):", "0.13", "cft"
                    },
                    {
                            "(g) Labour charge for fitting-fixing the grill fencing", "", ""
                    },
                    {
                            "1. Mason", "0.5", "nos"
                    },
                    {
                            "2. Mason helper", "0.5", "nos"
                    },
            }
    };


    /**
     * Wires the inputs, list and button; the WebView stays empty until a valid press.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("Chapter 21");
        // The incoming "recentlist" extra and this section's heading go through
        // RecentListHelper.addToRecent. The result is committed synchronously under "recentarray"
        // in the private "xutility" preferences.
        SharedPreferences prefs = getSharedPreferences("xutility", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        Intent intent = getIntent();
        String recentarray = intent.getStringExtra("recentlist");
        String newentry = "GRILL FENCING AND BARBED WIRE FENCING";
        edit.putString("recentarray", RecentListHelper.addToRecent(recentarray, newentry));
        edit.commit();
        // show the up button in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final ToggleButton appToggle = (ToggleButton) findViewById(R.id.app_unit_toggle);

        mWebView = (WebView) findViewById(R.id.formulaLayout);
        brickGroup = findViewById(R.id.brick_group);
        txtnum1 = (EditText) findViewById(R.id.txtNumber1);
        // If the layout gives the first field no text, the first press stops at it with "Can't be
        // empty".
        txtnum2 = (EditText) findViewById(R.id.txtNumber2);
        // With value2 left at 3, the factor is value1 × 3 / 26.98, so a first input of about 8.99
        // gives a factor near 1 and reproduces the listed quantities.
        txtnum2.setText("3");
        txtnum3 = (EditText) findViewById(R.id.txtNumber3);
        mbutton = (Button) findViewById(R.id.btnAdd);
        TextView txtlabel = (TextView) findViewById(R.id.textView4);
        // The third field still has to hold a number to pass validation, even though the amounts
        // use only value1 and value2.
        LayoutInflater inflater = LayoutInflater.from(this);
        View connect_dialog = inflater.inflate(R.layout.activity_alert, null);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (this, R.layout.activity_listview, mobileArray);

        final ListView listView = (ListView) findViewById(R.id.mobile_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The tap swaps the list for the input group, and nothing here shows the list
                // again.
                listView.setVisibility(View.GONE);
                brickGroup.setVisibility(View.VISIBLE);
                mainIndex = position;
            }
        });
        mbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText[] editTexts = {txtnum1, txtnum2, txtnum3};
                // Stops at the first empty or non-numeric field, flags it and computes nothing.
                for (int i = 0; i < editTexts.length; i++) {
                    if (editTexts[i].getText().toString().equals("")) {
                        editTexts[i].setError("Can't be empty");
                        return;
                    }
                    try {
                        // A successful parse only proves the format. Forms such as "1e2", " 5 ",
                        // "NaN" and "Infinity" are accepted and reach the arithmetic unchanged.
                        Double.parseDouble(editTexts[i].getText().toString());
                    } catch (NumberFormatException e) {
                        editTexts[i].setError("Not a number");
                        return;
                    }
                }
                String resultto = "";
                resultto += "<h3>" + mobileArray[mainIndex] + "</h3>";
                // Row colours alternate between the first two result_color entries, so the array
                // needs at least two.
                String resultColor[] = getResources().getStringArray(R.array.result_color);
                value1 = Double.parseDouble(txtnum1.getText().toString());
                value2 = Double.parseDouble(txtnum2.getText().toString());
                value3 = Double.parseDouble(txtnum3.getText().toString());
                total = value1 + value2 + value3;
                // With inputs 10 and 3, the "16.25" tk row prints 16.25 × 30 / 26.98 = 18.07, the
                // "0.13" cft row prints 0.14, and each "1" nos row prints 1.11. Heading rows print
                // only their text.
                for (int x = 0; x < data[mainIndex].length; x++) {
                    resultto += "<div class='full-width' style='background-color:" + resultColor[x % 2] + "'>";
                    // Non-blank amounts other than the % row are scaled by value1 × value2 /
                    // 26.98. With inputs 10 and 3, "71.92" gives 71.92 × 30 / 26.98 = 79.97,
                    // and the "10" % row stays 10.00.
                    resultto += data[mainIndex][x][0] + " : <b>" + (data[mainIndex][x][1] == "" ? "" : String.format("%.2f", Double.parseDouble(data[mainIndex][x][1]) * ("%".equals(data[mainIndex][x][2]) ? 1 : value1 * (value2) / 26.98))) + "</b>  " + data[mainIndex][x][2] + "</div>";
                }
                mWebView.setVisibility(View.VISIBLE);
                // The inline head repeats the full-width rule and the xutility.css link, which
                // resolves against the asset base URL.
                mWebView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n" +
                        ".full-width {\n" +
                        "    left: 0;\n" +
                        "    width: 100%;\n" +
                        "    z-index: 100;\n" +
                        "}" +
                        "</style>" +
                        "<link rel='stylesheet' href='xutility.css'>" +
                        "</head><body>" + resultto + "</body>", "text/html", "UTF-8", null);
            }
        });
    }

    /**
     * The up arrow arrives as android.R.id.home and finishes the activity; true consumes it, and
     * any other item goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
