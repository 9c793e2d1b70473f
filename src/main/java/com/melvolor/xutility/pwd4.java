/*
 * Lets the user pick one of seven work items from a list, then turns typed inputs into a scaled
 * schedule of materials and labour shown as HTML in a WebView. On creation it records this chapter
 * in a recent list kept in shared preferences, fills the list from titles and waits for a
 * selection. The item click stores the position in selected, swaps the list for the input group
 * and shows the third field only for positions 0 and 1. The calculate click checks the visible
 * fields, scales every rate in estimateRows[selected] by the inputs and loads the rows into
 * formView.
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

/**
 * Chapter 04 estimate screen. titles[i] and estimateRows[i] describe the same item, so both
 * arrays must keep the same length and order. The first two items take three inputs and the rest
 * take two.
 */
public class pwd4 extends AppCompatActivity {
    // Titles shown in the list
    public String titles[] = {
            "Brick work with first class bricks in superstructure (1:6) Ground floor",
            "Brickwork with 1st class bricks in exterior wall (1:4) Ground floor:",
            "125 mm brick work with first class bricks (1:6) in superstructure Ground floo",
            "125 mm brick work with first class bricks (1:4) in superstructure Ground floor:",
            "38 mm thick artificial patent stone flooring (1:2:4) with brick chips",
            "25 mm thick artificial patent stone flooring (1:2:4) with 1/2\" down graded stone chips",
            "25 mm thick artificial patent stone flooring (1:1.5:3) with 1/2\" down graded stone chips"
    };

    // Each row: item, rate, unit
    public String estimateRows[][][] = {
            //Brick work with first class bricks in superstructure (1:6) Ground floor
            {
                    {"Bricks", "1100", "Nos."},
                    {"Sand (F.M 1.2) in/c wastage", "36", "cft."},
                    {"Cement", "4", "bags"},
                    {"Head mason", "0.10", "No."},
                    {"Mason", "1", "No."},
                    {"Skilled labour", "1", "No."},
                    {"Ordinary labour", "1.5", "Nos."},
                    {"Labour for soaking & cleaning bricks", "2", "Nos."},
                    {"Labour for 7 days curing  @ 1/8 labour per day:", "0.875", "Nos."},
                    {"Scaffolding", "25", "sft."},
                    {"Extra labour for carriage", "1", "No."},
                    {"Extra labour for 7 days curing", " 0.25", "No."},
                    {"Labour for screening & washing sand", "1", "No."},
                    {"Local carriage, sundries, T & P etc.", "160", "Tk"}
            },
            //Brickwork with 1st class bricks in exterior wall (1:4) Ground floor:
            {
                    {"Bricks", "1100", "Nos."},
                    {"Sand (F.M 1.2) in/c wastage", "40", "cft."},
                    {"Cement", "6", "bags"},
                    {"Head mason", "0.10", "No."},
                    {"Mason", "1", "No."},
                    {"Skilled labour", "1", "No."},
                    {"Ordinary labour", "2.5", "Nos."},
                    {"Labour for soaking & cleaning bricks", "2", "Nos."},
                    {"Screening and washing sand", "1", "No."},
                    {"Labour for 7 days curing @ 1/8 labour per day:", "0.875", "Nos."},
                    {"Scaffolding", "25", "sft."},
                    {"Local carriage, sundries, T & P etc.", "160", "tk."}
            },
            // 125 mm brick work with first class bricks (1:6) in superstructure Ground floor:
            {
                    {"Bricks", "480", "Nos."},
                    {"Sand (F.M. 1.2)", "18", "cft."},
                    {"Cement", "1.75", "bags"},
                    {"Head mason", "0.1", "No."},
                    {"Mason", " 0.75", "No."},
                    {"Skilled labour", " 0.50", "No."},
                    {"Ordinary labour", " 0.50", "No."},
                    {"Labour for soaking & cleaning bricks", "1", "No."},
                    {" Labour for screening & washing sand", " 0.50", "No."},
                    {"Labour for 7 days curing @ 1/8 No. labour per day", "0.875", "Nos."},
                    {"Scaffolding", "25", "sft."},
                    {"Local carriage, sundries, T & P etc.", "160", "tk."}
            },
            //125 mm brick work with first class bricks (1:4) in superstructure Ground floor:
            {
                    {"Bricks", "480", "Nos."},
                    {"Sand (F.M. 1.2)", "17", "cft."},
                    {"Cement", "2.6", "bags"},
                    {"Head mason", "0.1", "No."},
                    {"Mason", " 0.75", "No."},
                    {"Skilled labour", " 0.50", "No."},
                    {"Ordinary labour", " 0.50", "No."},
                    {"Labour for soaking & cleaning bricks", "1", "No."},
                    {"Labour for screening & washing sand", " 0.25", "No."},
                    {"Labour for 7 days curing @ 1/8 No. labour per day", "0.875", "Nos."},
                    {"Scaffolding", "25", "sft."},
                    {"Local carriage, sundries, T & P etc.", "160", "tk."}
            },
            // 38 mm thick artificial patent stone flooring (1:2:4) with brick chips
            {
                    {"Bricks @ 8.5 Nos. per cft. chips", "11.95375", "Nos."},
                    {"Sand (F.M. 1.2)", "0.35125", "cft."},
                    {"Sand (F.M. 2.5)", "0.35125", "cft."},
                    {"Cement", "0.28125", "bags"},
                    {"Breaking brick chips in/c screening", "1.40625", "cft."},
                    {"Labour for 7 days curing @ 1/8 labour per day.", "0.01375", "Nos."},
                    {"Local carriage, sundries, T & P and washing of sand etc.", "3.51563", "tk"},
                    {"Extra cement for finishing", "0    ", "bag"},
                    {"Head mason", "0", "No."},
                    {"Mason", "0", "No."},
                    {"Skilled labour", "0.125", "No."},
                    {"Ordinary labour", "0.125", "No."},
                    {"Extra cost of Garjan batten for side shutter", "0.00413", "cft."},
                    {"Labour for shuttering", "0.625", "sft."}
            },
            //25 mm thick artificial patent stone flooring (1:2:4) with 1/2" down graded stone chips
            {
                    {"Crushed stone chips", "7.5", "cft."},
                    {"Sand (F.M. 1.2)", "1.875", "cft."},
                    {"Sand (F.M. 2.5)", "1.875", "cft."},
                    {"Cement", "1.5", "bags"},
                    {"Labour for 7 days curing '@ 1/8 labour per day.", "0.073", "Nos."},
                    {"Local carriage, sundries, T & P and washing of sand etc.", "40", ""},
                    {"Extra cement for finishing", ".5", "bag"},
                    {"Labour cost:", "0", ""},
                    {"Head mason", ".2", "No."},
                    {"Mason", ".75", "No."},
                    {"Skilled labour", "1", "No."},
                    {"Ordinary labour", "1", "No."},
                    {"Extra cost of Garjan batten for side shutter", "0.022", "cft."},
                    {"Labour for shuttering", "3.33", "sft."}
            },
            //25 mm thick artificial patent stone flooring (1:1.5:3) with 1/2" down graded stone chips
            {
                    {"Crushed stone chips", "7.5", "cft."},
                    {"Sand (F.M. 1.2)", "1.875", "cft."},
                    {"Sand (F.M. 2.5)", "1.875", "cft."},
                    {"Cement", "1.833", "bags"},
                    {"Labour for 7 days curing @ 1/8 labour per day.", "0.073", "Nos."},
                    {"Local carriage, sundries, T & P and washing of sand etc.", "40", "tk"},
                    {"Extra cement for finishing", "0.5", "bag"},
                    {"Labour cost:", "0", ""},
                    {"Head mason", ".2", "No."},
                    {"Mason", ".75", "No."},
                    {"Skilled labour", "1", "No."},
                    {"Ordinary labour", "1", "No."},
                    {"Extra cost of Garjan batten for side shutter", "0.022", "cft."},
                    {"Labour for shuttering", "3.33", "sft."}
            }
    };
    /**
     * Inputs read again on each calculate click; number3Input and its label are shown and read
     * only for the first two items.
     */
    public EditText number1Input, number2Input, number3Input;
    /**
     * Values parsed from the inputs on the last valid calculate click; num3 and total are set only
     * on the three-input path, where total holds num1 + num2 + num3.
     */
    public double num1, num2, num3, total;

    /**
     * Target for the generated estimate page; it is made visible only after a successful
     * calculation.
     */
    public WebView formView;
    /**
     * List position from the last item click, used as the index into both titles and estimateRows;
     * as an Integer field it stays null until an item is clicked.
     */
    public Integer selected;
    public TextView textView3;
    public Button calculate;
    /**
     * Group holding the inputs and calculate button; it replaces the list once an item is picked.
     */
    public View layout_result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("Chapter 04");
        // Passes the incoming recentlist extra and this chapter's label to
        // RecentListHelper.addToRecent and writes the returned string under recentarray; commit()
        // writes synchronously before the screen is built.
        SharedPreferences.Editor editor = getSharedPreferences("xutility", MODE_PRIVATE).edit();
        String prevStored = getIntent().getStringExtra("recentlist");
        String select = "BRICK WORKS, PATENT STONE IN FLOOR AND FANCY";
        String text = RecentListHelper.addToRecent(prevStored, select);
        editor.putString("recentarray", text);
        editor.commit();
        // Shows the up arrow whose click is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ToggleButton unit = (ToggleButton) findViewById(R.id.app_unit_toggle);

        // Replaces the Chapter 04 title set above, so Brick Estimate is the title the screen
        // keeps.
        setTitle("Brick Estimate");

        LayoutInflater.from(this).inflate(R.layout.activity_alert, null);

        // The adapter shows titles in array order, so a click position maps directly onto the same
        // index in estimateRows.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.activity_listview, titles);
        final ListView listView = (ListView) findViewById(R.id.mobile_list);

        layout_result = (View) findViewById(R.id.brick_group);
        number1Input = (EditText) findViewById(R.id.txtNumber1);
        number2Input = (EditText) findViewById(R.id.txtNumber2);
        number3Input = (EditText) findViewById(R.id.txtNumber3);
        calculate = (Button) findViewById(R.id.btnAdd);
        textView3 = (TextView) findViewById(R.id.textView3);
        formView = (WebView) findViewById(R.id.formulaLayout);
        listView.setAdapter(adapter);
        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The list is hidden for good once an item is picked; the only way back handled
                // here is the up arrow, which closes the activity.
                listView.setVisibility(View.GONE);
                layout_result.setVisibility(View.VISIBLE);
                selected = position;
                // Positions 0 and 1 are the two brick-wall items that take three inputs; the same
                // selected < 2 test picks the formula in the calculate handler, so the shown
                // fields and the maths stay in step.
                if (selected < 2) {
                    number3Input.setVisibility(View.VISIBLE);
                    textView3.setVisibility(View.VISIBLE);
                } else {
                    number3Input.setVisibility(View.GONE);
                    textView3.setVisibility(View.GONE);
                }
            }
        });

        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third input is hidden and unused from the third item on
                EditText[] lstEdit = selected != null && selected >= 2
                        ? new EditText[]{number1Input, number2Input} : new EditText[]{number1Input, number2Input, number3Input};
                // Check for Emptiness
                boolean allValid = true;
                // The loop stops at the first empty or non-numeric field, so only one error is
                // shown per click. allValid stays true only when every checked field holds a
                // number.
                for (int i = 0; i < lstEdit.length; i++) {
                    // Only a truly empty field gets this message; spaces alone pass this test but
                    // then fail parseDouble and are reported as not a number.
                    if (lstEdit[i].getText().toString().equals("")) {
                        lstEdit[i].setError("Can't be empty");
                        allValid = false;
                        break;
                    }
                    try {
                        Double.parseDouble(lstEdit[i].getText().toString());
                    } catch (NumberFormatException e) {
                        lstEdit[i].setError("Not a number");
                        allValid = false;
                        break;
                    }
                }
                // Nothing is drawn when any checked field fails, so an earlier result in formView
                // stays visible.
                if (!allValid)
                    return;

                // Page starts with the selected item's title as a heading; each loop pass below
                // appends one row after it.
                String content1 = "<h3>" + titles[selected] + "</h3>";
                // colors[i % 2] below alternates the row background between the first two entries
                // of this resource array, so it needs at least two entries.
                String[] colors = getResources().getStringArray(R.array.result_color);
                StringBuilder strFormat;
                // Three-input path; it matches the fields shown by onItemClick for positions 0 and
                // 1.
                if (selected < 2) {
                    // Rate x first x second x third input / 1200
                    num1 = Double.parseDouble(number1Input.getText().toString());
                    num2 = Double.parseDouble(number2Input.getText().toString());
                    num3 = Double.parseDouble(number3Input.getText().toString());
                    total = num1 + num2 + num3;
                    for (int i = 0; i < estimateRows[selected].length; i++) {
                        // Each pass copies the page built so far and adds one row, so rows appear
                        // in estimateRows order.
                        strFormat = new StringBuilder(content1);
                        strFormat.append("<div  class='full-width' style='background-color:")
                                .append(colors[i % 2]).append("'>");
                        // The item name from estimateRows goes into the HTML exactly as written,
                        // followed by a colon.
                        strFormat.append(estimateRows[selected][i][0]).append(" : ");

                        // Double.parseDouble trims surrounding whitespace, so stored rates such as
                        // " 0.25" or " 0.75" parse without error.
                        Double dVal = Double.parseDouble(estimateRows[selected][i][1]);
                        // Example: Bricks rate 1100 with inputs 10, 2 and 6 gives 1100 × 10 × 2 ×
                        // 6 / 1200 = 110.0.
                        dVal = dVal * num1 * num2 * num3 / 1200;
                        // Rounds to two decimals, so the brick example prints 110.00, followed by
                        // the unit string from the row's third entry.
                        strFormat.append(String.format("%.2f", dVal)).append(" ");
                        strFormat.append(estimateRows[selected][i][2]);
                        strFormat.append("</font><br/>");
                        content1 = strFormat.toString();
                    }
                    formView.setVisibility(View.VISIBLE);
                    formView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n" +
                            ".full-width {\n" +
                            "    left: 0;\n" +
                            "    width: 100%;\n" +
                            "    z-index: 100;\n" +
                            "}" +
                            "</style><link rel='stylesheet' href='xutility.css'>" +
                            "</head><body>" + content1 + "</body>", "text/html", "UTF-8", null);
                } else {
                    // Rate x first x second input / 100
                    num1 = Double.parseDouble(number1Input.getText().toString());
                    // Two-input path for positions 2 and up; number3Input is hidden for these
                    // items and is not read.
                    num2 = Double.parseDouble(number2Input.getText().toString());
                    for (int i = 0; i < estimateRows[selected].length; i++) {
                        strFormat = new StringBuilder(content1);
                        strFormat.append("<div  class='full-width' style='background-color:")
                                .append(colors[i % 2]).append("'>");
                        strFormat.append(estimateRows[selected][i][0]).append(" : ");
                        Double dVal = Double.parseDouble(estimateRows[selected][i][1]);
                        // The divisor .1 * 1000 equals 100; example: Cement rate 1.5 with inputs
                        // 10 and 5 gives 1.5 × 10 × 5 / 100 = 0.75.
                        dVal = dVal * num1 * num2 / (.1 * 1000);
                        strFormat.append(String.format("%.2f", dVal)).append(" ");
                        strFormat.append(estimateRows[selected][i][2]);
                        // The row is closed with this tag and a line break, the same as on the
                        // three-input path.
                        strFormat.append("</font><br/>");
                        content1 = strFormat.toString();
                    }
                    formView.setVisibility(View.VISIBLE);
                    // The page setup matches the three-input branch; only the row values differ.
                    formView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n" +
                            ".full-width {\n" +
                            "    left: 0;\n" +
                            "    width: 100%;\n" +
                            "    z-index: 100;\n" +
                            "}" +
                            "</style><link rel='stylesheet' href='xutility.css'>" +
                            "</head><body>" + content1 + "</body>", "text/html", "UTF-8", null);
                }
            }
        });

    }

    /**
     * Handles the up arrow enabled in onCreate by closing the activity; other menu items go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
