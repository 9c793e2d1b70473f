/*
 * Computes labour and tool quantities for one road-embankment earthwork item from three entered
 * numbers. onCreate records the section in the recent list, relabels the second and third fields
 * as width and depth, and builds the title list with its table. A list tap stores the position in
 * selectedIndex, shows the input group, and decides whether the third field and its label are
 * visible. The add button reads selectedIndex, so a title must be chosen first. The button
 * validates all three fields, scales each row by the product of the three values over 1000, and
 * renders the rows into the WebView.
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

public class pwd24 extends AppCompatActivity {

    public EditText firstInput ;
    public EditText secondInput;
    public EditText thirdInput;

    public TextView widthLabel;
    public TextView depthLabel;

    public Button addButton;

    public View brickGroupView ;

    public WebView resultWebView;

    public Integer selectedIndex;
    public String[] titles;
    public String[][][] formulaTable;

    public double firstValue;
    public double secondValue;
    public double thirdValue;
    public double totalValue;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);

        setTitle("Chapter 24");

        SharedPreferences recent = getSharedPreferences("xutility",MODE_PRIVATE);
        SharedPreferences.Editor editor = recent.edit();
        // Passes the "recentlist" extra and this section's name to addToRecent, then saves the
        // returned string as "recentarray" in the private "xutility" preferences with a
        // synchronous commit.
        String recentList = RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"),"ROAD AND PAVEMENT WORKS");
        editor.putString("recentarray",recentList);
        editor.commit();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ToggleButton app_unitSwitch = (ToggleButton) findViewById(R.id.app_unit_toggle);

        resultWebView = (WebView) findViewById(R.id.formulaLayout);

        titles = new String[]{
                "Earth work in road embankment upto a lift of 5'-0\""
        };

        // Layout is formulaTable[item][row] = {label, quantity, unit}. The first two rows have
        // empty quantity and unit, so they show only their text; the last three are scaled.
        formulaTable = new String[][][]{
                {
                        {"Considering 1000 cft of earth work" ,"","" },
                        {"For initial lead of 1000'-0\" and lift of 5'-0\"", "" , ""},
                        {"Ordinary labour","10" , "nos"},
                        {"Sardar", "0.25" , "nos"},
                        {"Tools & plant (spade, busket) etc.", "48" , "Tk LS"}

        }
        };

        brickGroupView = findViewById(R.id.brick_group);

        firstInput = (EditText) findViewById(R.id.txtNumber1);

        secondInput = (EditText) findViewById(R.id.txtNumber2);
        thirdInput = (EditText) findViewById(R.id.txtNumber3);

        addButton = (Button) findViewById(R.id.btnAdd);

        // Only the second and third field labels are changed; the first keeps whatever the layout
        // gives it.
        widthLabel = (TextView)findViewById(R.id.textView2);
        widthLabel.setText("Width (ft)");

        depthLabel = (TextView)findViewById(R.id.textView3);
        depthLabel.setText("Depth (ft)");

        LayoutInflater layoutInflater = LayoutInflater.from(pwd24.this);
        View promptView = layoutInflater.inflate(R.layout.activity_alert, null);




        final ArrayAdapter adapter = new ArrayAdapter(this,R.layout.activity_listview, titles);

        final ListView listview = (ListView) findViewById(R.id.mobile_list);

        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                listview.setVisibility(View.GONE);
                brickGroupView.setVisibility(View.VISIBLE);
                selectedIndex = position;
                // Positions below 8 show the third field and its label. Positions 8 and up hide
                // them. With a single title the position is always 0, so both stay visible.
                if (selectedIndex<8) {
                    thirdInput.setVisibility(View.VISIBLE);
                    depthLabel.setVisibility(View.VISIBLE);
                } else {
                    thirdInput.setVisibility(View.GONE);
                    depthLabel.setVisibility(View.GONE);
                }

            }

        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 1. check every fields were filled up. If not then alert user
                EditText[] editTexts = new EditText[] {firstInput, secondInput, thirdInput};

                boolean isEmpty = false;
                // Validation runs in field order and stops at the first empty or non-numeric text,
                // so only that field gets an error mark.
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
                output += titles[selectedIndex];
                output += "</h3>";

                String[] resultTableColor = getResources().getStringArray(R.array.result_color);

                firstValue = Double.parseDouble(firstInput.getText().toString());
                secondValue = Double.parseDouble(secondInput.getText().toString());
                thirdValue = Double.parseDouble(thirdInput.getText().toString());
                // The sum of the three values, e.g. 2 + 3 + 4 = 9. The row figures below use the
                // product, not this sum.
                totalValue = firstValue+secondValue+thirdValue;

                for (int i=0; i< formulaTable[selectedIndex].length; i++) {
                    output += "<div class='full-width' style='background-color:" + resultTableColor[i%2]+ "'>";
                    output += formulaTable[selectedIndex][i][0] + " : " + "<b>" ;
                    // The factor is first × second × third / 1000; 100, 10 and 2 give 2000 / 1000
                    // = 2, so ordinary labour 10 prints 20.00, sardar 0.25 prints 0.50 and tools
                    // 48 prints 96.00 Tk LS. Heading rows with the empty literal print no figure.
                    output += formulaTable[selectedIndex][i][1]=="" ? "":(String.format("%.2f",(Double.parseDouble(formulaTable[selectedIndex][i][1])
                            * firstValue
                            * secondValue
                            * thirdValue)/1000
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
        // Home (the up arrow) finishes the activity and returns true. Other items fall through to
        // the superclass result.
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
