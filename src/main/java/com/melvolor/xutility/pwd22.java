/*
 * Estimates quantities for a single glass-partition item by scaling a fixed per-item table by two
 * entered numbers. onCreate records the section in the shared recent list, builds the title list
 * and its matching table, and prefills the first two fields. Tapping a title hides the list, shows
 * the input group and stores the position in selectedIndex. The add button reads that index, so a
 * title must be chosen before the button is pressed. The button then validates the fields and
 * renders the scaled rows as HTML into the WebView; the up arrow closes the screen.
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

public class pwd22 extends AppCompatActivity {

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

        setTitle("Chapter 22");

        // The section name and the incoming "recentlist" extra go to RecentListHelper.addToRecent,
        // and the string it returns replaces "recentarray" in the private "xutility" preferences;
        // commit writes it synchronously before setup continues.
        SharedPreferences recent = getSharedPreferences("xutility",MODE_PRIVATE);
        SharedPreferences.Editor editor = recent.edit();
        String recentList = RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"),"MISCELLANEOUS ITEMS");
        editor.putString("recentarray",recentList);
        editor.commit();

        // Enables the up arrow whose android.R.id.home press is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ToggleButton app_unitSwitch = (ToggleButton) findViewById(R.id.app_unit_toggle);

        resultWebView = (WebView) findViewById(R.id.formulaLayout);

        titles = new String[]{
                "Supplying, fitting-fixing 10 mm thick clear glass partition with aluminium box"
        };

        // Indexed as formulaTable[item][row][column]: column 0 is the label, column 1 the quantity
        // as a decimal string (empty for a heading row), column 2 the unit. The outer index must
        // line up with titles, because both are read with the same selectedIndex.
        formulaTable = new String[][][]{
                {
                        {"A. Cost of Materials" ,"","" },
                        {"1. Cost of 10 mm thick tempered glass", "21.63" , "sft"},
                        {"2. Floor mountain auto closure", "1" , "set"},
                        {"ii) Clamping device top and bottom", "2" , "nos"},
                        {"iv) Locking device", "1" , "set"},
                        {"v) Top hinge (Pivot)", "1" , "set"},
                        {"vi) Handle", "1" , "set"}
        }
        };

        brickGroupView = findViewById(R.id.brick_group);

        firstInput = (EditText) findViewById(R.id.txtNumber1);
        // The prefilled 7 and 3 multiply to 21, the same as the divisor in the button handler, so
        // a first press shows the table quantities unchanged, e.g. 21.63 sft of glass.
        firstInput.setText("7");

        secondInput = (EditText) findViewById(R.id.txtNumber2);
        secondInput.setText("3");
        thirdInput = (EditText) findViewById(R.id.txtNumber3);

        addButton = (Button) findViewById(R.id.btnAdd);

        TextView addition = (TextView)findViewById(R.id.textView4);

        LayoutInflater layoutInflater = LayoutInflater.from(pwd22.this);
        View promptView = layoutInflater.inflate(R.layout.activity_alert, null);




        final ArrayAdapter adapter = new ArrayAdapter(this,R.layout.activity_listview, titles);

        final ListView listview = (ListView) findViewById(R.id.mobile_list);

        listview.setAdapter(adapter);

        // Swaps the list out for the input group; selectedIndex stays null until this listener
        // runs.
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
                // Fields are checked in order and the loop stops at the first failure, so each
                // press marks at most one field. Double.parseDouble trims surrounding whitespace
                // and accepts forms such as "2.5" or "1e3".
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
                // Unboxes the Integer that the list click stored.
                output += titles[selectedIndex];
                output += "</h3>";

                // Read with i%2, so rows alternate between the first two entries: row 0 uses entry
                // 0, row 1 entry 1, row 2 entry 0 again.
                String[] resultTableColor = getResources().getStringArray(R.array.result_color);

                // Only the first two fields enter the formula. The check above makes sure each
                // parses as a number.
                firstValue = Double.parseDouble(firstInput.getText().toString());
                secondValue = Double.parseDouble(secondInput.getText().toString());

                for (int i=0; i< formulaTable[selectedIndex].length; i++) {
                    output += "<div class='full-width' style='background-color:" + resultTableColor[i%2]+ "'>";
                    output += formulaTable[selectedIndex][i][0] + " : " + "<b>" ;
                    // Each quantity becomes quantity × first × second / 21 with two decimals;
                    // inputs 14 and 3 turn the glass row's 21.63 into 21.63 × 42 / 21 = 43.26. The
                    // "A. Cost of Materials" row holds the empty literal, so it prints only its
                    // label.
                    output += formulaTable[selectedIndex][i][1]=="" ? "":(String.format("%.2f",(Double.parseDouble(formulaTable[selectedIndex][i][1])* firstValue* secondValue)/21 ));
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
        // Only the up arrow is handled here. finish() closes the screen and true marks the event
        // consumed; any other item goes to the superclass, whose result is returned.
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
