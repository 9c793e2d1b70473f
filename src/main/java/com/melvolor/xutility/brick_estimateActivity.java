/*
 * Lets the user pick one of four brickwork types from a list, enter dimensions, and see material
 * and labour quantities scaled from stored per-unit rates. A list click stores the chosen position
 * and swaps the list for the input group. It shows the third input field only for the first two
 * types. The Calculate click then validates the visible fields and turns each rate in the chosen
 * table row into a formatted line. On creation the screen also adds its name to the recent list
 * passed in the launching intent, and saves that list to the "xutility" preferences, where
 * calculator_activity reads it back.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import common.app.util.helper.FormulaHelper;
import app.util.recent.RecentListHelper;

/**
 * State is kept in public fields written by the two click listeners, so calls must run in order: a
 * list click sets brickNameIndex and the visibility of the third field, and the Calculate click
 * reads both.
 */
public class brick_estimateActivity extends AppCompatActivity {
    //Variable declaration
    public EditText firstValueText;
    public EditText secondValueText;
    public EditText thirdValueText;
    public View brickEstimateView;
    public Button calculateButton;

    /**
     * Rate table indexed as [brick type][item][field]. Field 0 is the item name, 1 the per-unit
     * quantity as a decimal string, and 2 its unit. The first index matches the position in
     * brickNames, because the list click stores that position directly. Types 0 to 3 hold 13, 11,
     * 11 and 11 items, and the calculation loops over each type's own length, so the counts may
     * differ.
     */
    public String[][][] brickEstimateArray;
    /**
     * Labels in the same order as brickEstimateArray. The ArrayAdapter shows one per row, and the
     * tapped row's position becomes brickNameIndex.
     */
    public String[] brickNames = { "Brick work with first class bricks in superstructure (1:6) Ground floor",
            "Brickwork with 1st class bricks in exterior wall (1:4) Ground floor:",
            "125 mm brick work with first class bricks (1:6) in superstructure Ground flo",
            "125 mm brick work with first class bricks (1:4) in superstructure Ground floor:"};
    /**
     * Values 0 and 1 select the three-input formula; 2 and 3 select the two-input one.
     */
    public Integer brickNameIndex;
    public TextView secondValueLabel, resultText;
    /**
     * Parsed inputs, overwritten on each Calculate click before the rows are computed.
     */
    public double firstValue, secondValue, thirdValue, totalValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_brick_estimate);
        setTitle("Brick Estimate");

        //Storing the updated recent list in the xutility preferences
        final SharedPreferences data = getSharedPreferences("xutility", MODE_PRIVATE);
        SharedPreferences.Editor pref = data.edit();
        // The launching screen passes its stored recent list under the extra "recentlist".
        // RecentListHelper adds this screen's name to it, and the result is saved under
        // "recentarray", the key calculator_activity.getRecentList reads.
        String recentArray = getIntent().getStringExtra("recentlist");
        recentArray = RecentListHelper.addToRecent(recentArray, "Brick Estimate");
        pref.putString("recentarray", recentArray);
        // commit writes synchronously, so the updated list is already stored when the next screen
        // reads it.
        pref.commit();

        super.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final ToggleButton unitToggle = (ToggleButton)findViewById(R.id.app_unit_toggle);

        String[][][] scaledEstimateArray = new String[][][]{
                {{"Bricks", "38846.13339", "Nos."},
                {"Sand (F.M 1.2) in/c wastage", "1271.328002", "cum"},
                {"Cement", "141.2586669", "bags"},
                {"Head mason", "3.531466672", "No."},
                {"Mason", "35.31466672", "No."},
                {"Skilled labour", "35.31466672", "No."},
                {"Ordinary labour", "52.97200008", "Nos."},
                {"Labour for soaking & cleaning bricks", "70.62933344", "Nos."},
                {"Labour for 7 days curing  @ 1/8 labour per day:", "30.90033338", "Nos."},
                {"Scaffolding", "882.866668", "sft."},
                {"Extra labour for carriage", "1", "No."},
                {"Extra labour for 7 days curing", "0.8.82866668\n", "No."},
                {"Labour for screening & washing sand","35.31466672", "No."}},
                {{"Bricks", "1100", "Nos."},
                {"Sand (F.M 1.2) in/c wastage", "40", "cft."},
                {"Cement", "6", "bags"},
                {"Head mason", "0.10", "No."},
                {"Mason", "1", "No."},
                {"Skilled labour", "1", "No."},
                {"Ordinary labour", "2.5", "Nos."},
                {"Labour for soaking & cleaning bricks", "2", "Nos."},
                {"Screening and washing sand", "1", "No."},
                {"Labour for 7 days curing @ 1/8 labour per day:", "0.875", "Nos."},
                {"Scaffolding", "25", "sft."}},
                {{"Bricks", "480", "Nos."},
                {"Sand (F.M. 1.2)", "18", "cft."},
                {"Cement", "1.75", "bags"},
                {"Head mason", "0.1", "No."},
                {"Mason", " 0.75", "No."},
                {"Skilled labour", " 0.50", "No."},
                {"Ordinary labour", " 0.50", "No."},
                {"Labour for soaking & cleaning bricks", "1", "No."},
                {" Labour for screening & washing sand", " 0.50", "No."},
                {"Labour for 7 days curing @ 1/8 No. labour per day", "0.875", "Nos."},
                {"Scaffolding", "25", "sft."}},
                {{"Bricks", "480", "Nos."}, {"Sand (F.M. 1.2)", "17", "cft."}, {"Cement", "2.6", "bags"},
                {"Head mason", "0.1", "No."}, {"Mason", " 0.75", "No."}, {"Skilled labour", " 0.50", "No."},
                {"Ordinary labour", " 0.50", "No."}, {"Labour for soaking & cleaning bricks", "1", "No."},
                {"Labour for screening & washing sand", " 0.25", "No."},
                {"Labour for 7 days curing @ 1/8 No. labour per day", "0.875", "Nos."}, {"Scaffolding", "25", "sft."}}};

        // Rates written with a leading space, such as " 0.50", still parse at calculation time,
        // because Double.parseDouble trims surrounding whitespace.
        brickEstimateArray = new String[][][]{
                {{"Bricks", "1100", "Nos."},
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
                {"Labour for screening & washing sand", "1", "No."}},
                {{"Bricks", "1100", "Nos."},
                {"Sand (F.M 1.2) in/c wastage", "40", "cft."},
                {"Cement", "6", "bags"},
                {"Head mason", "0.10", "No."},
                {"Mason", "1", "No."},
                {"Skilled labour", "1", "No."},
                {"Ordinary labour", "2.5", "Nos."},
                {"Labour for soaking & cleaning bricks", "2", "Nos."},
                {"Screening and washing sand", "1", "No."},
                {"Labour for 7 days curing @ 1/8 labour per day:", "0.875", "Nos."},
                {"Scaffolding", "25", "sft."}},
                {{"Bricks", "480", "Nos."},
                {"Sand (F.M. 1.2)", "18", "cft."},
                {"Cement", "1.75", "bags"},
                {"Head mason", "0.1", "No."},
                {"Mason", " 0.75", "No."},
                {"Skilled labour", " 0.50", "No."},
                {"Ordinary labour", " 0.50", "No."},
                {"Labour for soaking & cleaning bricks", "1", "No."},
                {" Labour for screening & washing sand", " 0.50", "No."},
                {"Labour for 7 days curing @ 1/8 No. labour per day", "0.875", "Nos."},
                {"Scaffolding", "25", "sft."}},
                {{"Bricks", "480", "Nos."}, {"Sand (F.M. 1.2)", "17", "cft."}, {"Cement", "2.6", "bags"},
                {"Head mason", "0.1", "No."}, {"Mason", " 0.75", "No."}, {"Skilled labour", " 0.50", "No."},
                {"Ordinary labour", " 0.50", "No."}, {"Labour for soaking & cleaning bricks", "1", "No."},
                {"Labour for screening & washing sand", " 0.25", "No."},
                {"Labour for 7 days curing @ 1/8 No. labour per day", "0.875", "Nos."}, {"Scaffolding", "25", "sft."}}};


        setTitle("Brick Estimate");

        // brick_group holds the input fields and the Calculate button, and is made visible once a
        // brick type is chosen.
        brickEstimateView = findViewById(R.id.brick_group);
        firstValueText = (EditText) findViewById(R.id.txtNumber1);
        secondValueText = (EditText) findViewById(R.id.txtNumber2);
        thirdValueText = (EditText) findViewById(R.id.txtNumber3);
        calculateButton = (Button) findViewById(R.id.btnAdd);
        resultText = (TextView) findViewById(R.id.txtResult);
        // textView4 is shown and hidden together with the third input field, so the two always
        // share the same visibility.
        secondValueLabel = (TextView) findViewById(R.id.textView4);

        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.activity_alert, null);

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.activity_listview, brickNames);
        final ListView brickListView = (ListView) findViewById(R.id.mobile_list);
        brickListView.setAdapter(adapter);

        brickListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick (AdapterView<?> parent, View view, int position, long id)
            {
                // Hiding the list after a click means no other type can be picked from this view,
                // so brickNameIndex stays as chosen.
                brickListView.setVisibility(View.GONE);
                brickEstimateView.setVisibility(View.VISIBLE);
                brickNameIndex = position;
                // Types 0 and 1 use three inputs. For 2 and 3 the third field is hidden, which
                // also makes the Calculate validation skip it, since every check there applies
                // only to visible fields.
                if (brickNameIndex < 2){
                    thirdValueText.setVisibility(View.VISIBLE);
                    secondValueLabel.setVisibility(View.VISIBLE);
                }
                else {
                    thirdValueText.setVisibility(View.GONE);
                    secondValueLabel.setVisibility(View.GONE);
                }

            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All three fields are listed, but a hidden one is never marked or parsed, so a
                // blank hidden third field does not stop the calculation.
                EditText[] inputArray = {firstValueText,secondValueText,thirdValueText};
                String result = "";

                //Validating empty input fields
                for (int i = 0; i < inputArray.length; i++) {
                    // Stops at the first empty or non-numeric field shown and marks only that one;
                    // no result is computed and resultText keeps its earlier text.
                    if (inputArray[i].getVisibility() == View.VISIBLE && FormulaHelper.textEquals(inputArray[i], "")) {
                        inputArray[i].setError("Can't be empty");
                        return;
                    }
                    try {
                        // This parse only validates; its value is dropped and the field is read
                        // again through FormulaHelper below. Inputs such as "1e3" or " 5 " pass,
                        // because parseDouble accepts exponents and surrounding spaces.
                        if (inputArray[i].getVisibility() == View.VISIBLE) Double.parseDouble(inputArray[i].getText().toString());
                    } catch (NumberFormatException e) {
                        inputArray[i].setError("Not a number");
                        return;
                    }
                }
                // Example for type 0 with inputs 10, 12 and 9: the Bricks rate 1100 gives a first
                // argument of 1100 × 10 × 12 = 132000, which is passed with 9 and 1200.0 to
                // multiplyDivide. Every item repeats this with its own rate.
                if (brickNameIndex < 2) {
                    firstValue = FormulaHelper.readDouble(firstValueText);
                    secondValue = FormulaHelper.readDouble(secondValueText);
                    thirdValue = FormulaHelper.readDouble(thirdValueText);
                    totalValue = firstValue + secondValue + thirdValue;
                    for (int i = 0; i < brickEstimateArray[brickNameIndex].length; i++) {
                        // Each pass builds on the text gathered so far and adds the item name, " :
                        // ", the quantity formatted with %.2f, and the unit with a newline, so the
                        // result lists items in table order.
                        StringBuilder builder = FormulaHelper.newBuilder(result);
                        builder.append(brickEstimateArray[brickNameIndex][i][0]).append(" : ");
                        FormulaHelper.appendFormatted("%.2f", new Object[]{FormulaHelper.multiplyDivide((Double.parseDouble(brickEstimateArray[brickNameIndex][i][1]) * firstValue * secondValue), (thirdValue), 1200.0)}, builder, " ");
                        result = FormulaHelper.appendAll(builder, brickEstimateArray[brickNameIndex][i][2], "\n");
                    }
                }

                else {

                    // Only two inputs are read here. Example for type 2 with first value 100: the
                    // Bricks rate 480 gives 480 × 100 = 48000, which is passed with the second
                    // value and 100.0 to multiplyDivide.
                    firstValue = FormulaHelper.readDouble(firstValueText);
                    secondValue = FormulaHelper.readDouble(secondValueText);

                    for (int i = 0; i < brickEstimateArray[brickNameIndex].length; i++) {
                        StringBuilder builder = FormulaHelper.newBuilder(result);
                        builder.append(brickEstimateArray[brickNameIndex][i][0]).append(" : ");
                        FormulaHelper.appendFormatted("%.2f", new Object[]{FormulaHelper.multiplyDivide(Double.parseDouble(brickEstimateArray[brickNameIndex][i][1]) * firstValue, (secondValue), 100.0)}, builder, " ");
                        result = FormulaHelper.appendAll(builder, brickEstimateArray[brickNameIndex][i][2], "\n");
                    }
                }
                // The text is set once after the loop and replaces any earlier result.
                resultText.setText(result);
            }
        });

        //end of onCreate()
    }
    //For the home button in the action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id) {
            // The up arrow enabled in onCreate arrives as android.R.id.home. finish closes this
            // screen, and any other item goes to the default handling.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
