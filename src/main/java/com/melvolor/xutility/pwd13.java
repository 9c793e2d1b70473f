/*
 * Records this screen's section title in the app's recent list, then lets the user pick the single
 * window-grill item and enter three numbers, and renders that item's estimate table into a
 * WebView. The list click stores the chosen row in selectedIndex and swaps the list for the input
 * group. The button click later reads that index, validates and parses the three inputs into the
 * factor fields, and scales each base quantity. The list click must therefore happen before the
 * button click.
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

public class pwd13 extends AppCompatActivity {

    public WebView formulaView;

    /**
     * Row picked in the list; it indexes both itemLabels and the first dimension of formulaTable,
     * so those two arrays must keep the same length and order.
     */
    public Integer selectedIndex;
    /**
     * Per item, rows of {description, base quantity, unit}; an empty quantity marks a heading or
     * text-only row that gets no computed number.
     */
    public String[][][] formulaTable;

    /**
     * The three parsed inputs; the button handler multiplies them together with each base quantity
     * and divides by 1200.
     */
    public double rateFactor;
    public double quantityFactor;
    public double unitScale;

    public String[] itemLabels =  { "Supply, fitting & fixing window grills made of M.S. section 20 mm x 5 mm size F.I Bar in both inner and outer frame" };

    public EditText number1Input;
    public EditText number2Input;
    public EditText number3Input;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);

        setTitle("Chapter 13");

        // MODE_PRIVATE keeps the file private to the app. The recent list is rewritten each time this
        // screen opens, and commit() writes synchronously before the layout continues.
        SharedPreferences preferences = getSharedPreferences("xutility", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        String recentData =  getIntent().getStringExtra("recentlist");
        String updatedRecent = RecentListHelper.addToRecent(recentData, "WINDOW GRILL, VERANDAH GRILL AND NETTING");
        edit.putString("recentarray", updatedRecent);
        edit.commit();

        // show the "up" button in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ToggleButton appUnitToggle = (ToggleButton) findViewById(R.id.app_unit_toggle);

        formulaView = (WebView) findViewById(R.id.formulaLayout);

        // Worked example: with inputs 10, 12 and 10, the outer-member row gives 9.54 × 10 × 12 ×
        // 10 / 1200 = 9.54 lbs, so these three inputs reproduce the listed quantities unchanged.
        formulaTable = new String[][][] {
                {{"For 1 No. window grill", "", ""},
                        {"Considering 5'-0\" x 4'-6\" = 22.50 sft = 2.09 sqm of work", "", ""},
                        {"(a) Materials:", "", ""},
                        {"1. 20 x 5 mm F.I.bars (@ 0.478 Ibs per rft) for outer members", "9.54", "lbs"},
                        {"2. 20 x 5 mm F.I.bars (@ 0.478 Ibs per rft) for inner members", "45.34", "lbs"},
                        {"(b) Workshop charge:", "", ""},
                        {"Labour cost for manufacturing, welding including supply of necessary electrode, " +
                                "cutting steel to required sizes etx complete. ", "22.5", "sft"},
                        {"(c) Labour charges:", "", ""},
                        {"Labour charges for fitting and fixing in position of grills", "", ""},
                        {"1. mason", "0.5", ""},
                        {"2. skilled labour ", "0.5", "person"},
                        {"(ii) Cost of screws ", "3", "person"},
                        {"(d) Carriage charge for steel materials from market to" + (char) 160 +
                                " workshop and carrying the window grill from workshop to building site", "48", "tk"}}
        };

        final View brickGroup = findViewById(R.id.brick_group);
        number1Input = (EditText) findViewById(R.id.txtNumber1);
        number2Input = (EditText) findViewById(R.id.txtNumber2);
        number3Input = (EditText) findViewById(R.id.txtNumber3);
        Button numberEnterButton = (Button) findViewById(R.id.btnAdd);

        TextView thirdLabel = (TextView) findViewById(R.id.textView3);
        LayoutInflater alertInflater = LayoutInflater.from(this);
        final View alertView = alertInflater.inflate(R.layout.activity_alert, null);

        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this,
                R.layout.activity_listview, itemLabels);

        final ListView listView = (ListView) findViewById(R.id.mobile_list);
        listView.setAdapter(listAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Hides the list and shows the input group, so only one of them is on screen after
                // a pick.
                listView.setVisibility(View.GONE);
                brickGroup.setVisibility(View.VISIBLE);

                selectedIndex = position;
            }
        });

        numberEnterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EditText[] allInputs = new EditText[]{number1Input, number2Input, number3Input};

                // The first empty or non-numeric field gets the error and nothing is rendered for
                // this click.
                for (int inputIndex = 0; inputIndex < allInputs.length; inputIndex++) {
                    if (allInputs[inputIndex].getText().toString().equals("")) {
                        allInputs[inputIndex].setError("Can't be empty");
                        return;
                    }
                    try {
                        Double.parseDouble(allInputs[inputIndex].getText().toString());
                    } catch (NumberFormatException e) {
                        allInputs[inputIndex].setError("Not a number");
                        return;
                    }
                }
                // Parsing cannot fail here, because the loop above returned on any empty or
                // non-numeric field.
                rateFactor = Double.parseDouble(number1Input.getText().toString());
                quantityFactor = Double.parseDouble(number2Input.getText().toString());
                unitScale = Double.parseDouble(number3Input.getText().toString());

                String htmlData = "";
                htmlData += "<h3>" + itemLabels[selectedIndex] + "</h3>";

                // Row colours alternate through j % 2, so this resource array needs at least two
                // entries.
                String[] colorList = getResources().getStringArray(R.array.result_color);

                // A row with an empty quantity prints its description and an empty bold part. Any
                // other row shows its base quantity times all three factors divided by 1200,
                // formatted to two decimals, followed by its unit.
                for (int j = 0; j < formulaTable[selectedIndex].length; j++) {
                    htmlData += "<div class='full-width' style='background-color:" + colorList[j % 2] + "'>" +
                            formulaTable[selectedIndex][j][0] + " : <b>" +
                            (formulaTable[selectedIndex][j][1] == "" ? "" : String.format("%.2f",
                                    Double.parseDouble(formulaTable[selectedIndex][j][1]) * rateFactor * quantityFactor * unitScale / 1200.0));
                    htmlData += "</b>  " + formulaTable[selectedIndex][j][2] + "</div>";
                }

                // display the output in webview
                formulaView.setVisibility(View.VISIBLE);

                // Wraps the rows in a page that defines the full-width class inline and links
                // xutility.css, which resolves against the base URL passed below.
                htmlData = "<html><head><style>\n" +
                        ".full-width {\n" +
                        "    left: 0;\n" +
                        "    width: 100%;\n" +
                        "    z-index: 100;\n" +
                        "}" +
                        "</style><link rel='stylesheet' href='" + "xutility.css" + "'>" +
                        "</head><body>" + htmlData + "</body>";

                // The asset base URL makes the relative stylesheet href load from the app's assets
                // folder.
                formulaView.loadDataWithBaseURL("file:///android_asset/", htmlData, "text/html", "UTF-8", null);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up button (android.R.id.home) finishes this activity and returns to the
        // previous screen. Any other item falls through to the default handling.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
