/*
 * Shows a list of cement plaster work items and, once one is picked and the fields are filled,
 * renders that item's material and labour quantities as HTML in a WebView. The constructor fills
 * the item titles and onCreate fills a parallel table of rates, so the list position saved by the
 * row click listener indexes both arrays. The add button handler checks the three fields,
 * multiplies each rate by the first two inputs, divides by 100 and loads the rows into the
 * WebView. Opening the screen also records this chapter in the shared recent-list preference.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.util.recent.RecentListHelper;

public class pwd15 extends AppCompatActivity {
    /**
     * Numeric fields; all three must hold a parseable number before a result is shown, and the
     * amounts are computed from the first two.
     */
    public EditText input1, input2, input3;
    public View brickGroup;
    /**
     * Titles shown in the list; entry n must describe formulas[n], because the tapped position
     * indexes both arrays, so their order and length must match.
     */
    public String[] items;
    /**
     * Position of the tapped list row; it stays null until a row is tapped, and the add button
     * reads it to pick the title and rate table.
     */
    public Integer selectedIndex;
    public Button addButton;
    /**
     * Rate tables indexed [item][row][field]: field 0 is the label, field 1 the rate as a decimal
     * string and field 2 the unit.
     */
    public String[][][] formulas;
    /**
     * Parsed first and second fields from the latest calculation; their product scales every rate.
     */
    public double firstValue;
    public double secondValue;
    public double total;
    public WebView webView;

    /**
     * Titles are set at construction, so they exist before onCreate builds the list adapter from
     * them.
     */
    public pwd15(){
        items = new String[]{"1/2\" thick cement plaster (1:4) on one side of the walls.",
                "3/4\" thick cement plaster (1:4) on other side of the walls.",
                "3/4\" thick cement plaster (1:6) to walls ",
                "1/4\" thick cement plaster (1:4) to ceiling, column, beams etc. and all other RCC surfaces",
                "1/2\" thick cement plaster (1:3) to walls ",
                "For 1/4\" thick cement plaster (1:3) to walls "
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("Chapter 15");
        // Passes the intent's "recentlist" extra and this chapter's heading to
        // RecentListHelper.addToRecent and stores the returned string under "recentarray"; commit
        // writes it synchronously.
        SharedPreferences.Editor editor = getSharedPreferences("xutility", MODE_PRIVATE).edit();
        editor.putString(
                "recentarray",
                RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"), "CEMENT PLASTER, FAIR-FACE PLASTER AND POINTING WORKS")
        );
        editor.commit();
        // The up arrow this enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ToggleButton toggleButton = (ToggleButton) this.findViewById(R.id.app_unit_toggle);
        this.webView = (WebView) findViewById(R.id.formulaLayout);
        // Row order here is display order; row counts may differ per item, the fourth item having
        // seven rows and the others five.
        formulas = new String[][][]{
                {
                        {"Sand (F.M. 1.2)", "5.00", "cft."},
                        {"Cement", "1.00","bag"},
                        {"Head mason", "0.25","No."},
                        {"Mason", "1.00","No."},
                        {"Ordinary labour", "1.00","No."}

                },

                {
                        {"Sand (F.M. 1.2)", "7.50", "cft."},
                        {"Cement", "1.50", "bags"},
                        {"Head mason", "0.25", "No."},
                        {"Mason", "1.00","No."},
                        {"Ordinary labour", "1.00","No."}
                },

                {
                        {"Sand (F.M. 1.2)", "8.25", "cft."},
                        {"Cement ", "1.1", "bag"},
                        {"Head mason", "0.25", "No."},
                        {"Mason", "1.00","No."},
                        {"Ordinary labour", "1.00","No."}
                },

                {
                        {"Sand (F.M. 1.2)", "2.5", "cft."},
                        {"Cement", "0.5", "bag"},
                        {"Extra cement for grouting","0.125","bag"},
                        {"Head mason", "0.25", "No."},
                        {"Mason", "1.00","No."},
                        {"Ordinary labour", "1.00","No."},
                        {"Extra labour for chiping RCC surface", "0.50","No."}
                },

                {
                        {"Sand (F.M. 1.2)", "4.7", "cft."},
                        {"Cement ", "1.25", "bag"},
                        {"Head mason", "0.25", "No."},
                        {"Mason", "1.00","No."},
                        {"Ordinary labour", "1.00","No."}
                },

                {
                        {"Sand (F.M. 1.2)", "2.35", "cft."},
                        {"Cement ", "0.625", "bag"},
                        {"Head mason", "0.25", "No."},
                        {"Mason", "1.00","No."},
                        {"Ordinary labour", "1.00","No."}
                }
        };

        // The input group holds the fields and button and becomes visible only after a list row is
        // chosen.
        brickGroup = this.findViewById(R.id.brick_group);
        input1 = (EditText) this.findViewById(R.id.txtNumber1);
        input2 = (EditText) this.findViewById(R.id.txtNumber2);
        input3 = (EditText) this.findViewById(R.id.txtNumber3);
        addButton = (Button) this.findViewById(R.id.btnAdd);
        TextView textView = (TextView) this.findViewById(R.id.textView3);
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.activity_alert, null);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.activity_listview, items);
        final ListView itemList = (ListView) this.findViewById(R.id.mobile_list);
        itemList.setAdapter(adapter);

        // A tap swaps the list for the input group and stores the position for the add button.
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                itemList.setVisibility(View.GONE);
                pwd15.this.brickGroup.setVisibility(View.VISIBLE);
                selectedIndex = position;
                return;
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                  {
                    // Fields are checked in order and the handler stops at the first one that is
                    // empty or fails Double.parseDouble, marking only that field; text of only
                    // spaces passes the empty check but then fails parsing, since parseDouble
                    // trims whitespace first.
                    EditText[] editTextArray = {input1, input2, input3};
                    for (int i = 0; i < editTextArray.length; i++) {
                        if (editTextArray[i].getText().toString().equals("")) {
                            editTextArray[i].setError("Can't be empty");
                            return;
                        }
                        try {
                            Double.parseDouble(editTextArray[i].getText().toString());
                        } catch (NumberFormatException e) {
                            editTextArray[i].setError("Not a number");
                            return;
                        }
                    }
                    // The heading uses the chosen title, so selectedIndex must already be set by a
                    // row tap.
                    String result = "<h3>" + items[selectedIndex] + "</h3>";

                    // Row backgrounds alternate between the first two entries of this array via
                    // i%2, so it needs at least two colours.
                    String[] colors = getResources().getStringArray(R.array.result_color);

                    firstValue  = Double.parseDouble(input1.getText().toString());
                    secondValue = Double.parseDouble(input2.getText().toString());
                    total = firstValue + secondValue;

                    // one row per item, its rate scaled by both inputs
                    for (int i = 0; i < formulas[selectedIndex].length; i++) {
                        // Example: inputs 200 and 1 give sand 5.00*200*1/100 = 10.00 cft and
                        // cement 1.00*200*1/100 = 2.00 bag, each formatted to two decimals; a rate
                        // equal to the literal empty string leaves the amount blank.
                        result = result + "<div class='full-width' style='background-color:" + colors[i%2] + "'>" + formulas[selectedIndex][i][0] + " : <b>" + ((formulas[selectedIndex][i][1] == "") ? "" : String.format("%.2f", Double.parseDouble(formulas[selectedIndex][i][1])*firstValue*secondValue/100.0)) + "</b>  " + formulas[selectedIndex][i][2] + "</div>";
                    }
                    webView.setVisibility(View.VISIBLE);
                    // The asset base URL lets the relative link to xutility.css resolve to the
                    // app's assets, while the inline full-width rule styles each row div.
                    webView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n.full-width {\n" +
                            "    left: 0;\n" +
                            "    width: 100%;\n" +
                            "    z-index: 100;\n"+"}</style><link rel='stylesheet' href='xutility.css'></head><body>" + result + "</body>", "text/html", "UTF-8", null);
                }
            }




    });
}

    /**
     * The up arrow finishes this activity; any other item falls through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
