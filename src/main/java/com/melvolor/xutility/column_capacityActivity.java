/*
 * Computes the design axial capacity of a rectangular reinforced concrete column from its two plan
 * dimensions, the concrete and steel strengths, and up to three groups of bars, each a count plus
 * a size picked from a spinner. onCreate records the screen in the saved recent list, binds the
 * views and installs a click handler. The handler checks every input, turns spinner positions into
 * bar areas through the rebar_area resource and writes the result in kips. Intermediate values
 * live in public fields that each click overwrites.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import common.app.util.helper.FormulaHelper;
import app.util.recent.RecentListHelper;

public class column_capacityActivity extends AppCompatActivity {

    public EditText lengthText, widthText, concreteText,steelText, bar1NosText, bar2NosText, bar3NosText;
    public Spinner bar1SizeSpinner,bar2SizeSpinner, bar3SizeSpinner;
    public Double length,width;
    public String[] rebarAreas;
    public double bar1Area, bar2Area, bar3Area;
    public Double concreteStrength,steelStrength, grossArea, steelArea, nominalCapacity, designCapacity, designCapacityKips, bar1TotalArea,bar2TotalArea,bar3TotalArea;
    public Double bar1Count,bar2Count,bar3Count;
    public TextView resultText;
    public Button addButton;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column_capacity);

        //Let's add back navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // this will set the action bar title
        setTitle("Column Capacity");

        // The recent list arrives as the "recentlist" intent extra and gets this screen's title
        // added through addToRecent before being saved under "recentarray"; commit writes it
        // synchronously.
        SharedPreferences sp = getSharedPreferences("xutility", Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = sp.edit();
        String list= RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"),"Column Capacity");
        localEditor.putString("recentarray", list);
        localEditor.commit();
        //Let's initialize the views
        lengthText=(EditText)findViewById(R.id.length_text);
        widthText=(EditText)findViewById(R.id.width_text);
        concreteText=(EditText)findViewById(R.id.concrete_text);
        steelText=(EditText)findViewById(R.id.steel_text);
        bar1NosText=(EditText)findViewById(R.id.bardia1_nos);
        bar2NosText=(EditText)findViewById(R.id.bardia2_nos);
        bar3NosText =(EditText)findViewById(R.id.bardia3_nos);
        bar1SizeSpinner=(Spinner)findViewById(R.id.bardia1_size);
        // Only the first size spinner starts at position 8, and the other two keep their first
        // entry, so a count of zero is what drops a bar group from the sum.
        bar1SizeSpinner.setSelection(8);
        bar2SizeSpinner=(Spinner)findViewById(R.id.bardia2_size);
        bar3SizeSpinner=(Spinner)findViewById(R.id.bardia3_size);
        resultText=(TextView)findViewById(R.id.txtResult);
        addButton=(Button)findViewById(R.id.btnAdd);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText[] allEditText= new EditText[]{lengthText, widthText, concreteText, steelText,
                        bar1NosText, bar2NosText, bar3NosText
                };

                //Let's check the variables
                for (int k=0; k<allEditText.length; k++){
                    // The first empty field gets an error mark and the click ends there, so later
                    // fields go unchecked and the previous result stays on screen.
                    if (FormulaHelper.textEquals(allEditText[k],"")){
                        allEditText[k].setError("Can't be empty");

                        return;
                    }


                }
                //Let's initialize variables
                length=FormulaHelper.readDouble(lengthText);
                width=FormulaHelper.readDouble(widthText);
                bar1Count =FormulaHelper.readDouble(bar1NosText);
                bar2Count =FormulaHelper.readDouble(bar2NosText);
                bar3Count =FormulaHelper.readDouble(bar3NosText);

                concreteStrength = FormulaHelper.readDouble(concreteText);
                steelStrength = FormulaHelper.readDouble(steelText);

                rebarAreas =getResources().getStringArray(R.array.rebar_area);
                //Let's calculate Gross Area
                grossArea=length*width;
                //Let's convert from String array to double
                bar1Area=Double.parseDouble(rebarAreas[bar1SizeSpinner.getSelectedItemPosition()]);
                bar2Area=Double.parseDouble(rebarAreas[bar2SizeSpinner.getSelectedItemPosition()]);
                bar3Area=Double.parseDouble(rebarAreas[bar3SizeSpinner.getSelectedItemPosition()]);

                //Let's calculate the area of steels
                bar1TotalArea=bar1Count*bar1Area;
                bar2TotalArea=bar2Count*bar2Area;
                bar3TotalArea=bar3Count*bar3Area;

                //Let's find out the total amount of steel

                steelArea=( bar1TotalArea+bar2TotalArea+bar3TotalArea)/25.4/25.4;

                // Concrete carries 0.85 of its strength over the gross area less the steel, and
                // steel adds its strength times its area. Example: a 12 by 12 section (144) with
                // 2.0 of steel, concrete 4000 and steel 60000 gives 3400 × 142 + 120000 = 602800.
                nominalCapacity=((0.85*concreteStrength)*(grossArea-steelArea))+(steelStrength*steelArea);
                // The two factors combine to 0.56, so the example becomes 337568, and dividing by
                // 1000 shows 337.57 kips.
                designCapacity=nominalCapacity*0.8*0.7;
                designCapacityKips=designCapacity/1000;
                //Show result
                resultText.setText(String.format("%.2f", designCapacityKips)+" kips");



            }
        });



    }
    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen; any
     * other item goes to the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                //finish the activity
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
