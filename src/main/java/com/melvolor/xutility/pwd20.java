/*
 * Scales a single stair-railing estimate to the user's inputs and renders it as HTML. Creation
 * records the section in the recent list, prefills two inputs and shows a one-entry list. Tapping
 * that entry hides the list, reveals brickGroup and stores the position in mainIndex. The button
 * handler then validates all three fields, parses them into the value fields and turns each row of
 * data[mainIndex] into a coloured div in the WebView. The button path reads mainIndex, so it
 * depends on the list tap having happened first.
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

public class pwd20 extends AppCompatActivity {

    public WebView mWebView;
    public EditText txtnum1;
    public EditText txtnum2;
    public EditText txtnum3;
    public View brickGroup;
    public Button mbutton;
    /**
     * Parsed inputs, shared with the click listener; each valid press overwrites them and they
     * keep the last values between presses.
     */
    public double value1;
    public double value2;
    public double value3;
    public double total;
    /**
     * One-entry list whose position 0 selects data[0]; a second title would need a second block in
     * data.
     */
    public String[] mobileArray = {

            "Supplying, fitting and fixing of stair railing of any height with square box made with 2 nos 20 x 20 x 3 mm angle welded with each other (excluding cost of wood for hand rail)"
    };
    public Integer mainIndex;
    /**
     * Rows are {description, quantity, unit} in display order. A literal empty quantity marks a
     * heading line that prints with no number. All other quantities must parse as doubles, or the
     * button press throws NumberFormatException.
     */
    public String[][][] data = {
            {
                    {
                            "(a) Materials:", "", ""
                    },
                    {
                            "1. M.S. angle: 3/4\" x 3/4\" x 1/8\" @ 0.585 lbs per rft", "122.30", "rft"
                    },
                    {
                            "Add wastage 5%= ", "6.12", "rft"
                    },
                    {
                            "2. 2\" x 2\" x 1/4\" thick M.S. plate: @ 10.21 lbs per rft", "0.56", "sft"
                    },
                    {
                            "Add wastage 5%", "0.03", "sft"
                    },
                    {
                            "3. 1.5\" x 1/4\" M.S. F.I. bar: @ 1.28 Ibs per rft", "9.75", "rft"
                    },
                    {
                            "Add wastage 5%", "0.49", "rft"
                    },
                    {
                            "(b) Fittings, hardwares and consumables:", "", ""
                    },
                    {
                            "(i) Electrodes with electricity:", "140.00", "nos"
                    },
                    {
                            "(c) Labour for fabrication and making square post\u00a0and railing support etc.", "", ""
                    },
                    {
                            "1. Welder / fabricator 0.50 nos @ Tk. 600.00 per day = Tk. 300.00", "0.50", "nos"
                    },
                    {
                            "2. Welder helper 1.50 nos @ Tk. 390.00 per day = Tk. 585.00", "1.50", "nos"
                    },
                    {
                            "3. Ordinary labour 2.00 nos @ Tk. 320.00 per day = Tk. 640.00", "2.00", "nos"
                    },
                    {
                            "(d) Carrying of materials to work-shop and fabricated materials to site: ", "320.00", "tk"
                    },
                    {
                            "(e) Work-shop charges: ", "10.00", "%"
                    },
                    {
                            "(f) Ancillary works for fitting-fixing the railing:", "0.00", ""
                    },
                    {
                            "1. Labour charge for cutting", "309.74", "tk"
                    },
                    {
                            "(g) Labour charge for fitting fixing the stair railing", "", ""
                    },
                    {
                            "1. Mason", "0.25", "nos"
                    },
                    {
                            "2. Mason helper", "0.50", "nos"
                    },
                    {
                            "3. Ordinary labour", "0.50", "nos"
                    },
                    {
                            "4. Welder/fabricato", "0.25", "nos"
                    },
                    {
                            "5. Welder helper", "0.5", "nos"
                    },
            }
    };


    /**
     * Sets up the inputs and listeners; no estimate is drawn until an item is chosen and the
     * button is pressed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("RCC Estimate");
        // Same recent-list bookkeeping: the incoming "recentlist" extra and this section's heading
        // go through RecentListHelper.addToRecent, and the result is committed under "recentarray"
        // in the private "xutility" preferences.
        SharedPreferences prefs = getSharedPreferences("xutility", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        Intent intent = getIntent();
        String recentarray = intent.getStringExtra("recentlist");
        String newentry = "STAIR, VERANDAH RAILING AND STAIR NOSING";
        edit.putString("recentarray", RecentListHelper.addToRecent(recentarray, newentry));
        edit.commit();
        // show the up button in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final ToggleButton appToggle = (ToggleButton) findViewById(R.id.app_unit_toggle);

        mWebView = (WebView) findViewById(R.id.formulaLayout);
        brickGroup = findViewById(R.id.brick_group);
        txtnum1 = (EditText) findViewById(R.id.txtNumber1);
        // The defaults 12 and 3 let a first calculation run without typing in the first two
        // fields; with them the scale factor is 12 × 3 / 27.6 ≈ 1.304.
        txtnum1.setText("12");
        txtnum2 = (EditText) findViewById(R.id.txtNumber2);
        txtnum2.setText("3");
        // The third field gets no text here, so it keeps whatever the layout supplies. It must
        // still parse as a number to pass validation, although the amounts use only value1 and
        // value2.
        txtnum3 = (EditText) findViewById(R.id.txtNumber3);
        mbutton = (Button) findViewById(R.id.btnAdd);
        TextView txtlabel = (TextView) findViewById(R.id.textView3);
        LayoutInflater inflater = LayoutInflater.from(this);
        View connect_dialog = inflater.inflate(R.layout.activity_alert, null);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (this, R.layout.activity_listview, mobileArray);

        final ListView listView = (ListView) findViewById(R.id.mobile_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Choosing the item swaps the list for the input group; the list is not shown
                // again afterwards.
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
                        // This parse only checks the format. Double.parseDouble also accepts forms
                        // such as "1e2", " 5 ", "NaN" and "Infinity", which then pass into the
                        // arithmetic unchanged.
                        Double.parseDouble(editTexts[i].getText().toString());
                    } catch (NumberFormatException e) {
                        editTexts[i].setError("Not a number");
                        return;
                    }
                }
                String resultto = "";
                resultto += "<h3>" + mobileArray[mainIndex] + "</h3>";
                // Rows alternate between the first two result_color entries, so that array needs
                // at least two colours.
                String resultColor[] = getResources().getStringArray(R.array.result_color);
                value1 = Double.parseDouble(txtnum1.getText().toString());
                value2 = Double.parseDouble(txtnum2.getText().toString());
                value3 = Double.parseDouble(txtnum3.getText().toString());
                total = value1 + value2 + value3;
                // With the defaults, the "320.00" tk row becomes 320 × 36 / 27.6 = 417.39 and the
                // "10.00" % row prints 10.00. Heading rows print an empty bold tag and an empty
                // unit. A zero in either of the first two fields makes every scaled row 0.00, and
                // negative inputs give negative amounts.
                for (int x = 0; x < data[mainIndex].length; x++) {
                    resultto += "<div class='full-width' style='background-color:" + resultColor[x % 2] + "'>";
                    // Literal "" quantities are caught by reference comparison, which holds
                    // because identical string literals are interned. Every other amount,
                    // the tk rows included, is scaled by value1 × value2 / 27.6; a % row is a
                    // rate and stays as it is. With the defaults 12 and 3, "122.30" gives
                    // 122.30 × 36 / 27.6 = 159.52.
                    resultto += data[mainIndex][x][0] + " : <b>" + (data[mainIndex][x][1] == "" ? "" : String.format("%.2f", Double.parseDouble(data[mainIndex][x][1]) * ("%".equals(data[mainIndex][x][2]) ? 1 : value1 * (value2) / 27.6))) + "</b>  " + data[mainIndex][x][2] + "</div>";
                }
                mWebView.setVisibility(View.VISIBLE);
                // The page head is built inline with the same full-width rule and xutility.css
                // link, resolved against the asset base URL; each press replaces the whole page.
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
     * The up arrow (android.R.id.home) finishes the activity and reports the event as handled;
     * other items fall through to the superclass.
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
