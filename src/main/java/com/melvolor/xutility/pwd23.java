/*
 * Turns two entered numbers into scaled quantities for one ferrocement roof-panel item and shows
 * them as an HTML table. onCreate adds the section to the shared recent list, fills the one-entry
 * title list and its 22-row table, and wires two listeners. The list click stores the chosen
 * position in selectedIndex and reveals the input group. The add button depends on that stored
 * position to pick the table, so the selection must happen first. After validating all three
 * fields, the button multiplies each row by the first two values over 100 and loads the result
 * into the WebView.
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

public class pwd23 extends AppCompatActivity {

    public EditText firstInput ;
    public EditText secondInput;
    public EditText thirdInput;

    public Button addButton;

    public View brickGroupView ;

    public WebView resultWebView;

    public Integer selectedIndex;
    public String[] titles;
    public String[][][] formulaTable;

    public double firstValue;
    public double secondValue;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);

        setTitle("Chapter 23");

        // addToRecent receives the incoming "recentlist" extra plus this section's name. Its
        // return value overwrites "recentarray" in the private "xutility" preferences, and commit
        // saves it synchronously.
        SharedPreferences recent = getSharedPreferences("xutility",MODE_PRIVATE);
        SharedPreferences.Editor editor = recent.edit();
        String recentList = RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"),"FERROCEMENT WORKS");
        editor.putString("recentarray",recentList);
        editor.commit();


        // Shows the up arrow handled by onOptionsItemSelected below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ToggleButton app_unitSwitch = (ToggleButton) findViewById(R.id.app_unit_toggle);

        resultWebView = (WebView) findViewById(R.id.formulaLayout);

        titles = new String[]{
                "Ferrocement roof panel for floor / roof slab."
        };

        // Rows are {label, quantity, unit}, and every row here has a numeric quantity, so each one
        // prints a figure. The trailing comma after the last row is legal in a Java array
        // initializer. The outer index has to match the titles array.
        formulaTable = new String[][][]{
                {
                        {"1 Stone chips (12mm down well graded) ", "6.62" , "cft"},
                        {"2 Stone chips (6mm down graded)", "8.68" , "cft"},
                        {"3 Sand (F.M. 1.2)", "0.5" , "cft"},
                        {"4 Sand (FM. 2.2) ", "13.27" , "cft"},
                        {"5 Cement", "6.4" , "bags"},
                        {"6 MS rod (fy=400MPa) 12mm dia ", "33.34" , "kg"},
                        {"7 MS rod (fy=400MPa) 10mm dia ", "17.21" , "kg"},
                        {"8 MS rod (fy=400MPa) 3mm dia ", "5.06" , "kg"},
                        {"9 18 BWG galvanized wire mesh (2 mesh per 200.00 )", "200" , "sft"},
                        {"10 24 No. G.I. wire", "0.2" , "kg"},
                        {"11 Hire charge of Mixture machine including Oil & Operator", "0.25" , "nos"},
                        {"12 Hire charge of Vibrator table including Oil & Operator", "0.25" , "nos"},
                        {"13 Formworks / Shuttering (Steel) ", "100" , "sft"},
                        {"14 Head Mason" , "0.5" , "nos"},
                        {"15 Mason" , "1.5" , "nos"},
                        {"16 Rod binder" , "0.5" , "nos"},
                        {"17 Helper to Rod binder" , "0.5" , "nos"},
                        {"18 Skilled Labour for casting" , "2" , "nos"},
                        {"19 Skilled Labour for lifting & assembling" , "3" , "nos"},
                        {"20 Ordinary Labour for sand, screening & washing" , "0.5" , "nos"},
                        {"21 Ordinary Labour for 7 days curing" , "0.88" , "nos"},
                        {"22 Local Carriage, Sundries, T&P water etc" , "1" , "nos"},

        }
        };

        brickGroupView = findViewById(R.id.brick_group);

        // No default text is set, so all fields start empty, and a press before typing marks the
        // first field "Can't be empty".
        firstInput = (EditText) findViewById(R.id.txtNumber1);

        secondInput = (EditText) findViewById(R.id.txtNumber2);
        thirdInput = (EditText) findViewById(R.id.txtNumber3);

        addButton = (Button) findViewById(R.id.btnAdd);

        TextView addition = (TextView)findViewById(R.id.textView4);

        LayoutInflater layoutInflater = LayoutInflater.from(pwd23.this);
        View promptView = layoutInflater.inflate(R.layout.activity_alert, null);


        final ArrayAdapter adapter = new ArrayAdapter(this,R.layout.activity_listview, titles);

        final ListView listview = (ListView) findViewById(R.id.mobile_list);

        listview.setAdapter(adapter);

        // Hides the title list, shows the fields and stores the tapped position; until then
        // selectedIndex is null.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                listview.setVisibility(View.GONE);
                brickGroupView.setVisibility(View.VISIBLE);
                selectedIndex = position;

            }

        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 1. check every fields were filled up. If not then alert user
                EditText[] editTexts = new EditText[] {firstInput, secondInput, thirdInput};

                boolean isEmpty = false;
                // Checks fields in order and breaks on the first empty or unparsable one, so a
                // press flags only one error. Text such as " 4 " passes because Double.parseDouble
                // trims whitespace.
                for(int i=0; i<editTexts.length; i++) {

                    if (editTexts[i].getText().toString().equals("")) {
                        editTexts[i].setError("Can't be empty");
                        isEmpty = true;
                        break;
                    }
                    try {
                        Double.parseDouble(editTexts[i].getText().toString());
                    } catch (NumberFormatException e) {
                        editTexts[i].setError("Not a number");
                        isEmpty = true;
                        break;
                    }
                }

                if (isEmpty) {return;} //stop further execution

                // 2. form the output
                String output = "<h3>";
                // Uses the position saved by the list click as the heading and as the table index
                // below.
                output += titles[selectedIndex];
                output += "</h3>";

                // Colours alternate by row parity: even rows take entry 0, odd rows entry 1.
                String[] resultTableColor = getResources().getStringArray(R.array.result_color);

                // Only the first two fields enter the formula. The check above makes sure each
                // parses as a number.
                firstValue = Double.parseDouble(firstInput.getText().toString());
                secondValue = Double.parseDouble(secondInput.getText().toString());

                for (int i=0; i< formulaTable[selectedIndex].length; i++) {
                    output += "<div class='full-width' style='background-color:" + resultTableColor[i%2]+ "'>";
                    output += formulaTable[selectedIndex][i][0] + " : " + "<b>" ;
                    // The factor is first × second / 100; inputs 10 and 20 give 2, so cement 6.4
                    // bags prints 12.80 and the wire-mesh row's 200 prints 400.00. A 0 in either
                    // field prints 0.00 on every row.
                    output += formulaTable[selectedIndex][i][1]=="" ? "":(String.format("%.2f",(Double.parseDouble(formulaTable[selectedIndex][i][1])
                            * firstValue
                            * secondValue)/100
                    ));

                    output += "</b>  " + formulaTable[selectedIndex][i][2] + "</div>";
                }


                resultWebView.setVisibility(View.VISIBLE);
                resultWebView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n" +
                        ".full-width {\n" +
                        "    left: 0;\n" +
                        "    width: 100%;\n" +
                        "    z-index: 100;\n" +
                        "}" +
                        "</style><link rel='stylesheet' href='xutility.css'></head><body>"
                        + output + "</body>", "text/html", "UTF-8", null);

            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity and reports the event handled. Every other menu item
        // returns the superclass result.
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
