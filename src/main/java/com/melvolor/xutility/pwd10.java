/*
 * Offers one structural steel item. Choosing it shows three number fields. Calculate checks them,
 * multiplies each quantity row of the item's table by the product of the three inputs divided by
 * 1200, and shows the rows with alternating colours in a WebView that uses the asset stylesheet.
 * Rows with an empty quantity, such as the "Considering 1000 Kg of work" heading, get a blank
 * value. At creation it also adds its chapter title to the shared recent list.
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

public class pwd10 extends AppCompatActivity {

    public WebView web;
    public EditText first, second, third;
    /**
     * These three values only ever appear multiplied together, so their order does not change any
     * result.
     */
    public double areaFactor, rateFactor, extraFactor;
    public Button calc;
    public String[] itemNames = {"Supply, Fabrication & Erection of Steel Column, Beam, Rafter nad MS door by MS Plate of Grade 345"};
    /**
     * Each row is {text, quantity, unit}. An empty quantity marks a heading row, and every other
     * quantity must parse as a number.
     */
    public String[][][] itemTable = {
            {
                    {"Considering 1000 Kg of work", "", ""},

                    {"a)MS plate in/cl Wastage 5% ", "1050", "kg"},
                    {"a)Cost for labour, electricity, gas etc. 1000 Kg @ Tk. 20000.00", "20000", "tk"},
                    {"b)Local carriage, load-unload ", "1500", "tk"},
                    {"Labor", "600", "tk"},
                    {"Thinner 4 litre", "4", "litre"},
                    {"Red oxide primer 12", "12.00", "litre"},
                    {"4. Cost of erection", "8000.00", "tk"},
            },};



    /**
     * Set by the list click and read by Calculate as the index into itemNames and itemTable. With
     * one item it can only be 0.
     */
    public Integer selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("Chapter 10");
        SharedPreferences preferences=getSharedPreferences("xutility", MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        String recentData=getIntent().getStringExtra("recentlist");
        String updatedRecent=RecentListHelper.addToRecent(recentData, "STRUCTURAL STEEL WORKS, SHEET ROOFING AND SAFETY CANOPY");
        editor.putString("recentarray", updatedRecent);
        editor.commit();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ToggleButton unitToggle = (ToggleButton) findViewById(R.id.app_unit_toggle);

        web = (WebView) findViewById(R.id.formulaLayout);
        View brickGroup = findViewById(R.id.brick_group);
        first = (EditText) findViewById(R.id.txtNumber1);
        second = (EditText) findViewById(R.id.txtNumber2);
        third = (EditText) findViewById(R.id.txtNumber3);
        calc = (Button) findViewById(R.id.btnAdd);
        TextView label = (TextView) findViewById(R.id.textView3);
        LayoutInflater factory = LayoutInflater.from(this);
        final View alertDialogView = factory.inflate(R.layout.activity_alert, null);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.activity_listview, itemNames);
        final ListView list = (ListView) findViewById(R.id.mobile_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                list.setVisibility(View.GONE);
                brickGroup.setVisibility(View.VISIBLE);
                selectedIndex = position;
            }
        });
        calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first empty or non-numeric field is marked and nothing is shown.
                EditText[] myTextfields = {first, second, third};
                EditText editText;
                for (int i = 0; i < myTextfields.length; i++) {
                    editText = myTextfields[i];
                    if (editText.getText().toString().equals("")) {
                        editText.setError("Can't be empty");
                        return;
                    }
                    try {
                        Double.parseDouble(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        editText.setError("Not a number");
                        return;
                    }
                }
                areaFactor = Double.parseDouble(first.getText().toString());
                rateFactor = Double.parseDouble(second.getText().toString());
                extraFactor = Double.parseDouble(third.getText().toString());
                String itemResult = "<h3>" + itemNames[selectedIndex] + "</h3>";
                String[] myColors = getResources().getStringArray(R.array.result_color);
                for (int i = 0; i < itemTable[selectedIndex].length; i++) {
                    String calculatedData;
                    // == compares references, and it matches the heading row because identical
                    // string literals share one interned instance.
                    if (itemTable[selectedIndex][i][1] == "") {
                        calculatedData = "";
                    } else {
                        // With inputs 10, 12 and 10 the product is 1200, so the factor is 1 and
                        // the table values are shown unchanged, for example MS plate 1050.00 kg.
                        // With inputs 2, 3 and 4 the factor is 24 / 1200 = 0.02, which gives 21.00
                        // kg. Any zero input gives 0.00 on every row.
                        calculatedData = String.format("%.2f", (Double.parseDouble(itemTable[selectedIndex][i][1])) * areaFactor * rateFactor * extraFactor / 1200.0);
                    }
                    // Rows alternate between the first two result_color entries, as in the other
                    // chapter screens.
                    itemResult += "<div class='full-width' style='background-color:" + myColors[i % 2] + "'>";
                    itemResult += itemTable[selectedIndex][i][0] + " : <b>" + calculatedData + "</b>  ";
                    itemResult += itemTable[selectedIndex][i][2] + "</div>";
                }

                web.setVisibility(View.VISIBLE);
                // The asset base URL lets 'xutility.css' resolve from the assets folder, and the
                // page is rebuilt and reloaded on every tap.
                web.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n" +
                        ".full-width {\n" +
                        "    left: 0;\n" +
                        "    width: 100%;\n" +
                        "    z-index: 100;\n" +
                        "}</style><link rel='stylesheet' href='xutility.css'></head><body>"
                        + itemResult
                        + "</body>", "text/html", "UTF-8", null);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only closes this activity. Any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


}
