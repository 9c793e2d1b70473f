/*
 * Shows a one-item list and, once the item is picked, turns two typed inputs into a scaled mosaic
 * flooring schedule of materials, labour and machine hire shown as HTML in a WebView. onCreate
 * records this chapter in the shared-preferences recent list, then wires the list click, which
 * stores the position in selected and swaps the list for the input group, and the calculate click,
 * which checks both fields and builds one coloured row per estimateRows entry. Each rate is
 * multiplied by both inputs and divided by 100.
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

import app.util.recent.RecentListHelper;

/**
 * Chapter 05 estimate screen with a single mosaic item. titles and estimateRows must stay
 * index-aligned, and every item takes two inputs.
 */
public class pwd5 extends AppCompatActivity {
    // Titles shown in the list
    public String titles[] = {
            "10 mm thick (finished) mosaic in floor with Indian chips & glass strip using 100% white " +
                    "cement in/c 25 mm thick patent stone (1:2:4) with BRICK chips"
    };

    // Each row: item, rate, unit
    public String estimateRows[][][] = {
            //10 mm thick (finished) mosaic in floor with Indian chips & glass strip using 100% white cement in/c 25 mm thick patent stone (1:2:4) with BRICK chips
            {
                    {"White cement ", "125", "kg"},
                    {"Mosaic chips (Indian: Deradun)", "125", "kg"},
                    {"Minar stone @ 300 sft/stone", "0.333", "No."},
                    {"5 x 20 mm glass strip", "120", "rft."},
                    {"Cost of patent stone excluding cost of  1/2 bag cement for neat finish  & 1/4 No. mason",
                            "100", "sft."},
                    {"For mixing, laying, compacting & curing:", "0", ""},
                    {"Head mason", ".75", "No."},
                    {"Skilled labour", ".75", "No."},
                    {"Ordinary labour", "1    ", "No."},
                    {"For glass strip laying:", "0", ""},
                    {"Mason", ".75", "No."},
                    {"Ordinary labour", ".75", "No."},
                    {"Hire charge of mosaic cutting machine in/c operation: " +
                            "Hire charge in/c meter  setting and electricity cost.", "1", "day"},
                    {"Machine operator", "1", "No."},
                    {"Helper/Skilled labour", "1", "No."},
                    {"Ordinary labour", "1", "No."},
                    {"Pumic stone", "3", "Nos."},
                    {"For spreading oxalic acid and washing:", "0", ""},
                    {"Ordinary labour", "1", "No."}
            }
    };
    /**
     * Both inputs are always shown and read; this screen has no three-input item.
     */
    public EditText number1Input, number2Input;
    public double num1, num2;

    public WebView formView;
    /**
     * With a single title the only position a click can store is 0; it stays null until that
     * click.
     */
    public Integer selected;
    public Button calculate;
    public View layout_result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Chapter 05");
        // Same recent-list update as the other chapter screens, with MOSAIC WORKS as the label
        // stored under recentarray.
        SharedPreferences.Editor editor = getSharedPreferences("xutility", MODE_PRIVATE).edit();
        String prevStored = getIntent().getStringExtra("recentlist");
        String select = "MOSAIC WORKS";
        String text = RecentListHelper.addToRecent(prevStored, select);
        editor.putString("recentarray", text);
        editor.commit();

        LayoutInflater.from(this).inflate(R.layout.activity_alert, null);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.activity_listview, titles);
        final ListView listView = (ListView) findViewById(R.id.mobile_list);

        layout_result = (View) findViewById(R.id.brick_group);
        number1Input = (EditText) findViewById(R.id.txtNumber1);
        number2Input = (EditText) findViewById(R.id.txtNumber2);
        calculate = (Button) findViewById(R.id.btnAdd);
        formView = (WebView) findViewById(R.id.formulaLayout);
        final TextView textView3 = (TextView) findViewById(R.id.textView3);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                listView.setVisibility(View.GONE);
                layout_result.setVisibility(View.VISIBLE);
                // Stores the clicked position; there is no per-item field toggling because every
                // item takes two inputs.
                selected = position;
            }
        });

        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText[] lstEdit = {number1Input, number2Input};
                // Check for Emptiness
                boolean allValid = true;
                // Stops at the first empty or non-numeric field so only one error shows per click;
                // spaces alone fail parseDouble and get the not-a-number message.
                for (int i = 0; i < lstEdit.length; i++) {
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
                if (!allValid)
                    return;

                // Whitespace-only input is already marked as not a number above, so this trimmed
                // check always passes here.
                if (number1Input.getText().toString().trim().length() > 0 &&
                        number2Input.getText().toString().trim().length() > 0) {

                    String content1 = "<h3>" + titles[selected] + "</h3>";
                    // Rows alternate between the first two colours of this array via i % 2, so it
                    // needs at least two entries.
                    String[] colors = getResources().getStringArray(R.array.result_color);
                    StringBuilder strFormat;


                    // Rate x first x second input / 100
                    num1 = Double.parseDouble(number1Input.getText().toString());
                    num2 = Double.parseDouble(number2Input.getText().toString());
                    for (int i = 0; i < estimateRows[selected].length; i++) {
                        strFormat = new StringBuilder(content1);
                        strFormat.append("<div class='full-width' style='background-color:")
                                .append(colors[i % 2]).append("'>");
                        strFormat.append(estimateRows[selected][i][0]).append(" : ");
                        // parseDouble trims whitespace, so "1    " parses as 1 and ".75" as 0.75.
                        Double dVal = Double.parseDouble(estimateRows[selected][i][1]);
                        // Example: White cement rate 125 with inputs 10 and 4 gives 125 × 10 × 4 /
                        // 100 = 50.00 kg. Heading rows with rate "0" and an empty unit, such as
                        // the mixing and glass-strip lines, always print 0.00 and serve as section
                        // labels.
                        dVal = dVal * num1 * num2 / (.1 * 1000);
                        strFormat.append(String.format("%.2f", dVal)).append(" ");
                        strFormat.append(estimateRows[selected][i][2]);
                        strFormat.append("</font><br/>");
                        content1 = strFormat.toString();
                    }
                    formView.setVisibility(View.VISIBLE);
                    // The assets base URL lets the relative xutility.css link load; the inline
                    // rule gives each row div full width.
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
     * The up arrow enabled in onCreate closes the activity; other items go to the superclass.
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
