/*
 * Lists five piling items for Chapter 09, lets the user pick one, reads three numbers and shows
 * each cost row of that item, scaled by them, as HTML in a WebView. onCreate saves the chapter
 * name to the shared recent list and fills formulaTable. It then sets up a list tap that stores
 * selectedIndex and swaps the list for the input group, and an Add click that checks all three
 * fields, builds one HTML row per table entry and loads the page. The Add handler depends on
 * selectedIndex, so a tap must come first. itemTitles and formulaTable are matched by position,
 * and the up arrow finishes the screen.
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
 * Script file for PWD Chapter 09 section
 *
 */

public class pwd9 extends AppCompatActivity {

    /**
     * Each title pairs by position with the formulaTable entry of the same index. The chosen title
     * is used as raw HTML for the result heading.
     */
    public String[] itemTitles = new String[]{
            "Drilling /Boring by wash or percussion method including equipment and labour for cast-in-situ piling (400 mm dia)",
            "Drilling /Boring by wash or percussion method including equipment and labour for cast-in-situ piling (500 mm dia)",
            "Drilling /Boring by wash or percussion method including equipment and labour for cast-in-situ piling (600 mm dia)",
            "Auger drilling /Rotary boring including equipment and labour for cast-in-situ pilingc (600 mm dia)",
            "Auger drilling /Rotary boring including equipment and labour for cast-in-situ pilingc (750 mm dia)"
    };
    /**
     * Overwritten from the input fields each time the add button is pressed.
     */
    public double number1Value;
    /**
     * Parsed from the second field on each calculation, in both branches of the Add handler.
     */
    public double number2Value;
    /**
     * Refreshed only in the branch that reads all three fields. The other branch uses whatever
     * value it already holds.
     */
    public double number3Value;
    /**
     * Sum of the three inputs, set in the first branch of each calculation.
     */
    public double total;
    /**
     * The Add handler checks these three fields in order. The tap handler does not change their
     * visibility.
     */
    public EditText number1Field;
    public EditText number2Field;
    public EditText number3Field;
    /**
     * For each item, rows of {label, factor, unit}. Items 00 to 02 have six rows, item 03 has
     * twenty-two and item 04 has twenty-one. Every factor must parse as a double.
     */
    public String[][][] formulaTable;
    /**
     * Made visible and given a fresh page on each Add click that passes the checks.
     */
    public WebView formulaView;
    /**
     * Null until the first tap. The Add handler unboxes it to index both arrays.
     */
    public Integer selectedIndex;

    /**
     * Builds the chapter screen and records this chapter in the recent list. A tap picks the
     * item, and the add button runs the calculation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before setContentView so the activity is initialised before it takes its layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("Chapter 09");

        /*App Config Section*/
        SharedPreferences recentPref = getSharedPreferences("xutility", MODE_PRIVATE);
        // Edits stay in this editor until commit below.
        SharedPreferences.Editor editRecent = recentPref.edit();
        // Null when the launching intent has no "recentlist" extra. The value is passed on as it
        // is.
        String recentlist = getIntent().getStringExtra("recentlist");
        String target = "PILE WORKS AND PILE TEST";
        // The helper's combined list is stored under recentarray, replacing the previous value.
        String recentarray = RecentListHelper.addToRecent(recentlist, target);
        editRecent.putString("recentarray", recentarray);
        // Synchronous write, so the list is saved before the screen finishes building.
        editRecent.commit();

        // Shows the up arrow, handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        /*End*/

        /* Conversion Section */
        ToggleButton unitToggle = findViewById(R.id.app_unit_toggle);
        /* End */

        formulaView = findViewById(R.id.formulaLayout);

        // Worked row: item 03, "Hire Charge of rig set", has factor 75000. With inputs 2, 6 and
        // 100, whose product is 1200, it shows 75000 × 1200 / 1200 = 75000.00 per day.
        formulaTable = new String[][][]{

                //00//
                new String[][]{
                        new String[]{"Hire charge of rig set in/c fuel, lubricant, mobilization, demobilization, maintenance and insurance coverage etc. 1 day @ Tk. 6,000.00", "6000", "tk"},
                        new String[]{"Foreman/supervisor", "1", "nos"},
                        new String[]{"Skilled labour 3 nos @ Tk. 390.00", "3", "nos"},
                        new String[]{"Ordinary labour 6 nos @ Tk. 320.00", "6", "nos"},
                        new String[]{"Bentonite 30 kg/m3 @ Tk. 20.00", "75.3", "kg"},
                        new String[]{"power ,water, clean & sundry", "250", "Tk"},
                },
                //01//
                new String[][]{
                        new String[]{"Hire charge of rig set in/c fuel, lubricant, mobilization, demobilization, maintenance and insurance coverage etc. 1 day @ Tk. 6,000.00", "6000", "tk"},
                        new String[]{"Foreman/supervisor", "1", "nos"},
                        new String[]{"Skilled labour 3 nos @ Tk. 390.00", "3", "nos"},
                        new String[]{"Ordinary labour 6 nos @ Tk. 320.00", "6", "nos"},
                        new String[]{"Bentonite 30 kg/m3 @ Tk. 20.00", "117.6", "kg"},
                        new String[]{"power ,water, clean & sundry", "250", "Tk"},
                },
                //02//
                new String[][]{
                        new String[]{"Hire charge of rig set in/c fuel, lubricant, mobilization, demobilization, maintenance and insurance coverage etc. 1 day @ Tk. 6000.00", "6000", "tk"},
                        new String[]{"Foreman/supervisor", "1", "nos"},
                        new String[]{"Skilled labour 3 nos @ Tk. 390.00", "3", "nos"},
                        new String[]{"Ordinary labour 6 nos @ Tk. 320.00", "6", "nos"},
                        new String[]{"Bentonite 30 kg/m3 @ Tk. 20.00", "169.5", "kg"},
                        new String[]{"power ,water, clean & sundry", "250", "Tk"},
                },
                //03//
                new String[][]{
                        new String[]{"Field Engineer 1 no @ Tk.", "1800.00", "per day"},
                        new String[]{"Skilled technician 1 no @ Tk.", "1000.00", "per day"},
                        new String[]{"Foreman/supervisor 1 no @ Tk.", "800", "per day"},
                        new String[]{"Pile rig operator 2 nos @ Tk.", "1200", "per day"},
                        new String[]{"Helper to pile rig operator 4 nos @ Tk.", "1560", "per day"},
                        new String[]{"Electrician 1 no @ Tk.", "600", "per day"},
                        new String[]{"Skilled labour 10 nos @ Tk.", "3900", "per day"},
                        new String[]{"Ordinary labour 15 nos @ Tk.", "4800", "per day"},
                        new String[]{"Hire Charge of rig set 1 no @ Tk.", "75000.00", "per day"},
                        new String[]{"Hire Charge of Crane 1 no @ Tk.", "50000.00", "per day"},
                        new String[]{"Hire Charge of Air Compressor 1 no @ Tk.", "5000.00", "per day"},
                        new String[]{"Hire Charge of Concreting Equipment 1 no @ Tk.", "5000.00", "per day"},
                        new String[]{"Hire Charge of Generator 1 no @ Tk.", "5000.00", "per day"},
                        new String[]{"Hire Charge of excavator 1 no @ Tk.", "10000.00", "per day"},
                        new String[]{"Hire Charge of desander 1 no @ Tk.", "6000.00", "per day"},
                        new String[]{"Hire Charge of mud silo 1", "1000.00", "per day"},
                        new String[]{"Hire Charge of dump truck 1", "5000.00", "per day"},
                        new String[]{"Hire Charge of Water bowser 1", "5000.00", "per day"},
                        new String[]{"Fuel Consumption", "10000.00", "per day"},
                        new String[]{"Fuel Consumption for rig set", "20000.00", "per day"},
                        new String[]{"Fuel Consumption for crane, air compressor, excavator Fuel Consumption for generator, Dump", "20000.00", "per day"},
                        new String[]{"Bentonite 39", "19843.20", "per day"},


                },
                //04//
                new String[][]{
                        new String[]{"Field Engineer 1 no @ Tk.", "1800", "per day"},
                        new String[]{"Skilled technician 1 no @ Tk.", "1000", "per day"},
                        new String[]{"Foreman/supervisor 1 no @ Tk.", "800", "per day"},
                        new String[]{"Pile rig operator 2 nos @ Tk.", "1200", "per day"},
                        new String[]{"Helper to pile rig operator 4 nos @ Tk.", "1560", "per day"},
                        new String[]{"Electrician 1 no @ Tk.", "600", "per day"},
                        new String[]{"Skilled labour 10 nos @ Tk.", "3900", "per day"},
                        new String[]{"Ordinary labour 15 nos @ Tk.", "4800", "per day"},
                        new String[]{"Hire Charge of rig set 1 no @ Tk.", "75000", "per day"},
                        new String[]{"Hire Charge of Crane 1 no @ Tk.", "50000", "per day"},
                        new String[]{"Hire Charge of Air Compressor 1 no @ Tk.", "5000", "per day"},
                        new String[]{"Hire Charge of Concreting Equipment 1 no @ Tk.", "5000", "per day"},
                        new String[]{"Hire Charge of Generator 1 no @ Tk.", "5000", "per day"},
                        new String[]{"Hire Charge of excavator 1 no @ Tk.", "10000", "per day"},
                        new String[]{"Hire Charge of desander 1 no @ Tk.", "6000", "per day"},
                        new String[]{"Hire Charge of mud silo 1 no @ Tk.", "1000", "per day"},
                        new String[]{"Hire Charge of dump truck 1 no @ Tk.", "5000", "per day"},
                        new String[]{"Hire Charge of Water bowser 1 no @ Tk.", "5000", "per day"},
                        new String[]{"Fuel Consumption for rig set  ", "10000", "per day"},
                        new String[]{"Fuel Consumption for crane, air compressor, excavator  ", "20000", "per day"},
                        new String[]{"Fuel Consumption for generator, Dump  ", "20000", "per day"},

                },
        };

        // A local variable, because only the tap listener uses it. It is final so the anonymous
        // class can capture it.
        final View brickGroup = findViewById(R.id.brick_group);

        // Kept in fields because the Add listener reads them on every click.
        number1Field = findViewById(R.id.txtNumber1);
        number2Field = findViewById(R.id.txtNumber2);
        number3Field = findViewById(R.id.txtNumber3);

        // Only the Add listener set below uses the button, so it stays local.
        Button addButton = findViewById(R.id.btnAdd);
        TextView labelView = findViewById(R.id.textView3);

        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(R.layout.activity_alert, null);
        /* Dynamic LIST VIEW */
        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.activity_listview, itemTitles);
        // Final so the tap listener can hide it.
        final ListView listView = (ListView) findViewById(R.id.mobile_list);

        // Each title becomes one row drawn with the activity_listview layout.
        listView.setAdapter(adapter);

        // A tap swaps the list for the input group; Add reads the fields.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                listView.setVisibility(View.GONE);
                brickGroup.setVisibility(View.VISIBLE);
                // Kept until another tap replaces it. The Add handler uses it to select the
                // heading title and the formula rows.
                selectedIndex = position;
            }
        });

        // Checks the fields, scales the chosen item's rows and replaces the page in the WebView.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fields are checked in order, and only the first empty or non-numeric one gets
                // the error before returning without a result.
                final EditText[] field = new EditText[]{number1Field, number2Field, number3Field};

                for (int i = 0; i < field.length; i++) {

                    // Empty text is tested before parsing, so it gets its own message.
                    if (field[i].getText().toString().equals("")) {
                        field[i].setError("Can't be empty");
                        return;
                    }
                    try {
                        // The parsed value is only a test and is dropped. Double.parseDouble trims
                        // whitespace and accepts forms such as 1e3, NaN and Infinity.
                        Double.parseDouble(field[i].getText().toString());
                    } catch (NumberFormatException e) {
                        field[i].setError("Not a number");
                        return;
                    }
                }

                // Each loop pass below adds one row after this heading.
                String resultLayout = "<h3>" + itemTitles[selectedIndex] + "</h3>";
                // Needs at least two colours, because rows alternate between index 0 for even rows
                // and index 1 for odd rows.
                String[] bgColor = getResources().getStringArray(R.array.result_color);

                // Positions 0 to 4 from the five-item list pass this test, so this branch parses
                // all three inputs.
                if (selectedIndex < 8) {
                    number1Value = Double.parseDouble(number1Field.getText().toString());
                    number2Value = Double.parseDouble(number2Field.getText().toString());
                    number3Value = Double.parseDouble(number3Field.getText().toString());
                    total = number1Value + number2Value + number3Value;
                    // One row per table entry. Item 03 produces twenty-two rows in stripes of
                    // alternating colour.
                    for (int i = 0; i < formulaTable[selectedIndex].length; i++) {
                        StringBuilder s = new StringBuilder();
                        s.append(resultLayout);
                        s.append("<div class='full-width' style='background-color:");
                        s.append(bgColor[i % 2]);
                        s.append("'>");
                        s.append(formulaTable[selectedIndex][i][0]);
                        s.append(" : <b>");
                        // The value is factor × first × second × third / 1200, rounded by %.2f in
                        // the default locale. For example, "Electrician" (600) with inputs 1, 1
                        // and 1200 gives 600.00.
                        s.append(String.format("%.2f",
                                Double.parseDouble(formulaTable[selectedIndex][i][1]) * number1Value * number2Value * number3Value / 1200
                        ));
                        s.append("</b>  ");
                        s.append(formulaTable[selectedIndex][i][2]);
                        s.append("</div>");
                        resultLayout = s.toString();
                    }
                } else {
                    // Parses only the first two fields and wraps each row's text in a span. The
                    // row layout is otherwise the same.
                    number1Value = Double.parseDouble(number1Field.getText().toString());
                    number2Value = Double.parseDouble(number2Field.getText().toString());
                    for (int i = 0; i < formulaTable[selectedIndex].length; i++) {
                        StringBuilder s = new StringBuilder();
                        s.append(resultLayout);
                        s.append("<div  class='full-width' style='background-color:");
                        s.append(bgColor[i % 2]);
                        s.append("'><span>");
                        s.append(formulaTable[selectedIndex][i][0]);
                        s.append(" : <b>");
                        s.append(String.format("%.2f",
                                Double.parseDouble(formulaTable[selectedIndex][i][1]) * number1Value * number2Value * number3Value / 1200
                        ));
                        s.append("</b>  ");
                        s.append(formulaTable[selectedIndex][i][2]);
                        s.append("</span></div>");
                        resultLayout = s.toString();
                    }
                }
                // The page is loaded after either branch and replaces any earlier result. It
                // loads against the asset folder, where xutility.css is.
                formulaView.setVisibility(View.VISIBLE);
                // The inline .full-width rule comes before the linked stylesheet, so a rule in
                // xutility.css with the same selector overrides it.
                formulaView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n" +
                        ".full-width {\n" +
                        "    left: 0;\n" +
                        "    width: 100%;\n" +
                        "    z-index: 100;\n" +
                        "}</style>" +
                        "<link rel='stylesheet' href='xutility.css'>" +
                        "</head><body>" + resultLayout + "</body>", "text/html", "UTF-8", null);
            }
        });
    }

    /**
     * The up arrow finishes this activity and returns true to mark the item handled. Every other
     * item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
