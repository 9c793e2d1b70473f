/*
 * Estimates the factored load a column carries, per floor and over several floors, from a slab
 * panel's length, width and thickness, finish and partition loads, the column's two side sizes and
 * floor height, and a beam's width and depth. onCreate adds this screen to the saved recent list,
 * binds eleven inputs and sets a click handler. The handler rejects any empty field, computes six
 * load parts, with dead weights scaled by 1.4 and live load by 1.7, and shows them with two totals
 * as HTML.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import common.app.util.helper.FormulaHelper;
import app.util.recent.RecentListHelper;

public class column_loadActivity extends AppCompatActivity {

    public EditText lengthText, widthText,thicknessText,floorFinishText,partitionText,
            oneSideWallText, anotherSideWallText,floorHeightText,floorCountText,beamWidthText,beamDepthText ;
    public Double length, width, thickness, floorFinish, partitionLoad, oneSideWall, anotherSideWall, floorHeight, floorCount, beamWidth, beamDepth;
    public TextView resultText;
    public Button addButton;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column_load);

        //Let's add back navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // this will set the action bar title
        setTitle("Column Load");
        SharedPreferences sp = getSharedPreferences("xutility", Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = sp.edit();
        // The label added to the recent list is "Column Imposed Load", not the title set above.
        String list=RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"),"Column Imposed Load");
        localEditor.putString("recentarray", list);
        localEditor.commit();
        //Let's initialize the views
        lengthText=(EditText)findViewById(R.id.length_text);
        widthText=(EditText)findViewById(R.id.width_text);
        thicknessText=(EditText)findViewById(R.id.thick_text);
        floorFinishText=(EditText)findViewById(R.id.floorfinish_text);
        partitionText=(EditText)findViewById(R.id.Partition_text);
        oneSideWallText=(EditText)findViewById(R.id.OneSide_text);
        anotherSideWallText=(EditText)findViewById(R.id.AnotherSide_text);
        floorHeightText=(EditText)findViewById(R.id.HeightFloor_text);
        floorCountText=(EditText)findViewById(R.id.NumberFloor_text);
        beamWidthText=(EditText)findViewById(R.id.WidthBeam_text);
        beamDepthText =(EditText)findViewById(R.id.DepthBeam_text);
        resultText=(TextView)findViewById(R.id.txtResult);
        addButton=(Button)findViewById(R.id.btnAdd);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText[] allEditText= new EditText[]{lengthText, widthText, thicknessText,floorFinishText,partitionText,
                        oneSideWallText, anotherSideWallText,floorHeightText,floorCountText,beamWidthText,beamDepthText};

                //Let's check the variables
                for (int k=0; k<allEditText.length; k++){
                    // Stops at the first empty field and marks it, leaving any earlier result in
                    // place.
                    if ( FormulaHelper.textEquals(allEditText[k],"")){
                        allEditText[k].setError("Can't be empty");

                        return;
                    }

                }

                //Let's initialize variables
                length=FormulaHelper.readDouble(lengthText);
                width=FormulaHelper.readDouble(widthText);
                thickness=FormulaHelper.readDouble(thicknessText);
                floorFinish =FormulaHelper.readDouble(floorFinishText);
                partitionLoad=FormulaHelper.readDouble(partitionText);
                oneSideWall=FormulaHelper.readDouble(oneSideWallText);
                anotherSideWall=FormulaHelper.readDouble(anotherSideWallText);
                floorHeight=FormulaHelper.readDouble(floorHeightText);
                floorCount=FormulaHelper.readDouble(floorCountText);
                beamWidth=FormulaHelper.readDouble(beamWidthText);
                beamDepth=FormulaHelper.readDouble(beamDepthText);

                //variables

                Double slabWeight;
                Double columnWeight;
                Double beamWeightlength;
                Double beamWeightwidth;
                Double fixedLoad;
                Double liveLoad;

                //now calculation

                slabWeight = length * 1.4 * width * thickness / 12 * 150 / 1000;
                columnWeight = oneSideWall * 1.4 * anotherSideWall * floorHeight / 144 * 150 / 1000;
                // Depth minus slab thickness leaves out the part of the beam already counted in
                // the slab weight; a depth at or below the thickness makes this term zero or
                // negative. Example: width 12, depth 18, thickness 6 on a length of 20 gives 28 ×
                // 12 × 12 / 144 × 150 / 1000 = 4.20.
                beamWeightlength = length * 1.4 * beamWidth * (beamDepth - thickness) / 144 * 150 / 1000;
                beamWeightwidth = width * 1.4 * beamWidth * (beamDepth - thickness) / 144 * 150 / 1000;

                // Finish and partition loads act on the plan area with only the 1.4 factor, then
                // /1000.
                fixedLoad = (floorFinish + partitionLoad) * (width * length * 1.4) / 1000;

                // Live load uses a fixed 40 per unit of plan area with the 1.7 factor; the 20 by
                // 20 example gives 27.20.
                liveLoad = length * 1.7 * width * 40 / 1000;

                //build the result text
                StringBuilder sb = FormulaHelper.newBuilder("Factor 1.4 & 1.7 <br/>Slab Weight : <b>");
                // Each appendFormatted call adds one value to two decimals followed by the label
                // for the next value, so the text runs slab, column, two beams, fixed, live,
                // per-floor total and overall total.
                FormulaHelper.appendFormatted("%.2f", new Object[]{slabWeight}, sb, "</b> kips<br/>column weight:<b> ");
                FormulaHelper.appendFormatted("%.2f", new Object[]{columnWeight}, sb, "</b> kips<br/>beam weight: <b>");
                FormulaHelper.appendFormatted("%.2f", new Object[]{beamWeightlength}, sb, "</b> kips<br/>beam weight: <b>");
                FormulaHelper.appendFormatted("%.2f", new Object[]{beamWeightwidth}, sb, "</b> kips<br/>fixed load: <b>");
                FormulaHelper.appendFormatted("%.2f", new Object[]{fixedLoad}, sb, "</b> kips<br/>live load: <b>");
                FormulaHelper.appendFormatted("%.2f", new Object[]{liveLoad}, sb, "</b> kips<br/>total load/floor: <b>");
                FormulaHelper.appendFormatted("%.2f", new Object[]{fixedLoad+liveLoad+slabWeight+beamWeightlength + beamWeightwidth+columnWeight}, sb, "</b> kips<br/>total load: <b>");
                // The overall total repeats the per-floor sum times floorCount, so both
                // expressions must be edited together; this call's return is the finished text.
                String result = FormulaHelper.appendFormatted("%.2f", new Object[]{floorCount* (fixedLoad+liveLoad+slabWeight+beamWeightlength + beamWeightwidth+columnWeight)}, sb, "</b> kips");

                // Html.fromHtml turns the <br/> and <b> tags into line breaks and bold rather than
                // literal text.
                resultText.setText(Html.fromHtml(result));


            }
        });



    }
    /**
     * The up arrow enabled in onCreate closes this screen; other menu items fall through to the
     * default handling.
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
