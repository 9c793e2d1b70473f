/*
 * Shows a list of plaster specifications. Tapping one hides the list, shows the input group and
 * stores the tapped position in selectedIndex, which the Calculate listener later reads. Calculate
 * checks the two number fields, then scales each material and labour quantity in the matching
 * breakdown table by their product divided by 100, and lists the name, the scaled amount and the
 * unit as plain text. At creation it also adds "Plaster Estimate" to the shared recent list.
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

import app.util.recent.RecentListHelper;

public class plaster_estimateActivity extends AppCompatActivity {

    /**
     * Entry i of this list labels breakdown[i]. Both arrays must keep the same length and order.
     */
    public String[] plasterTypes = {"1/2\" thick cement plaster (1:4) on one side of the walls.",
            "3/4\" thick cement plaster (1:4) on other side of the walls.",
            "3/4\" thick cement plaster (1:6) to walls ",
            "1/4\" thick cement plaster (1:4) to ceiling, column, beams etc. and all other RCC surfaces",
            "1/2\" thick cement plaster (1:3) to walls ",
            "For 1/4\" thick cement plaster (1:3) to walls ",};
    /**
     * Indexed as breakdown[type][row] = {name, quantity, unit}. The quantity text is parsed with
     * Double.parseDouble at calculation time, so every middle entry must be numeric. Types have
     * different row counts: type 3 has seven rows and the others have five.
     */
    public String[][][] breakdown = {
            {{"Sand (F.M. 1.2)", "5.00", "cft."},
                    {"Cement", "1.00", "bag"},
                    {"Head mason", "0.25", "No."},
                    {"Mason", "1.00", "No."},
                    {"Ordinary labour", "1.00", "No."}
            },
            {{"Sand (F.M. 1.2)", "7.50", "cft."},
                    {"Cement", "1.50", "bags"},
                    {"Head mason", "0.25", "No."},
                    {"Mason", "1.00", "No."},
                    {"Ordinary labour", "1.00", "No."}
            },
            {{"Sand (F.M. 1.2)", "8.25", "cft."},
                    {"Cement ", "1.1", "bag"},
                    {"Head mason", "0.25", "No."},
                    {"Mason", "1.00", "No."},
                    {"Ordinary labour", "1.00", "No."}
            },
            {{"Sand (F.M. 1.2)", "2.5", "cft."},
                    {"Cement", "0.5", "bag"},
                    {"Extra cement for grouting", "0.125", "bag"},
                    {"Head mason", "0.25", "No."},
                    {"Mason", "1.00", "No."},
                    {"Ordinary labour", "1.00", "No."},
                    {"Extra labour for chiping RCC surface", "0.50", "No."},
            },
            {{"Sand (F.M. 1.2)", "4.7", "cft."},
                    {"Cement ", "1.25", "bag"},
                    {"Head mason", "0.25", "No."},
                    {"Mason", "1.00", "No."},
                    {"Ordinary labour", "1.00", "No."}
            },
            {{"Sand (F.M. 1.2)", "2.35", "cft."},
                    {"Cement ", "0.625", "bag"},
                    {"Head mason", "0.25", "No."},
                    {"Mason", "1.00", "No."},
                    {"Ordinary labour", "1.00", "No."}
            }};
    /**
     * Hold the two values from the most recent calculation that passed the checks.
     */
    public double firstNumber;
    public double secondNumber;
    /**
     * Container for the input fields, made visible once a plaster type is chosen.
     */
    public View brickGroup;
    public EditText first, second;
    public Button sum;
    public TextView result;
    /**
     * Set by the list click and used as the index into breakdown, so a type must be chosen before
     * a calculation.
     */
    public Integer selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plaster_estimate);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Plaster Estimate");
        SharedPreferences preferences=getSharedPreferences("xutility", MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        String recentData=getIntent().getStringExtra("recentlist");
        String updatedList=RecentListHelper.addToRecent(recentData,"Plaster Estimate");
        editor.putString("recentarray", updatedList);
        editor.commit();
        brickGroup = findViewById(R.id.brick_group);
        first = (EditText) findViewById(R.id.txtNumber1);
        second = (EditText) findViewById(R.id.txtNumber2);
        sum = (Button) findViewById(R.id.btnAdd);
        result = (TextView) findViewById(R.id.txtResult);
        TextView label = (TextView) findViewById(R.id.textView4);
        LayoutInflater factory = LayoutInflater.from(this);
        final View alertDialogView = factory.inflate(R.layout.activity_alert, null);
        // The adapter shows plasterTypes in array order, so a list position is also the matching
        // breakdown index.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.activity_listview, plasterTypes);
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
        sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText[] myTextfields = {first, second};
                EditText editText;
                for (int i = 0; i < myTextfields.length; i++) {
                    editText = myTextfields[i];
                    // An empty field, and one that is not a number (spaces only, a lone '.'), is
                    // flagged here.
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
                if ((first.getText().toString().trim().length() > 0) && (second.getText().toString().trim().length() > 0)){
                    firstNumber = Double.parseDouble(first.getText().toString());
                    secondNumber = Double.parseDouble(second.getText().toString());
                    String itemResult = "";

                    // Each quantity is multiplied by both inputs and divided by 100. For type 0
                    // with inputs 10 and 20, sand is 5.00 × 10 × 20 / 100 = 10.00 cft and cement
                    // is 1.00 × 200 / 100 = 2.00 bag.
                    for (int i = 0; i < breakdown[selectedIndex].length; i++) {
                        itemResult += breakdown[selectedIndex][i][0] + " : ";
                        itemResult += String.format(
                                "%.2f",
                                Double.parseDouble(breakdown[selectedIndex][i][1]) * firstNumber
                                        * secondNumber / 100.0)
                                + " ";
                        // Each row ends in a newline, so the TextView shows one item per line.
                        itemResult += breakdown[selectedIndex][i][2] + "\n";

                    }

                    // Replaces any earlier result rather than adding to it.
                    result.setText(itemResult);
                }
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
