/*
 * Sizes a square spread footing under a column and its bottom reinforcement from seven numeric
 * fields, and records the screen in a recent list kept in shared preferences when it opens.
 * onCreate stores the updated list, binds the views and attaches a click handler. The handler
 * validates every field, then computes footing size, effective depth, bending moment and steel
 * areas in that order, each stage reading the public fields the previous one wrote. The result is
 * shown as formatted HTML, and the action-bar up arrow closes the activity.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.util.recent.RecentListHelper;

public class footing_designActivity extends AppCompatActivity {

	/**
	 * Only the click handler fills these; they keep the last computed values between clicks and
	 * stay null until the first valid calculation.
	 */
	public Double deadLoad, liveLoad, bearingCapacity, columnLength, concreteStrength, steelStrength, footingSize, factoredLoad, unfactoredLoad, 
	depthFactor, length, effectiveDepth, bendingMoment, rebarArea, footingDimension, minRebarArea, minRebarAreaAlt, requiredSteelArea ;
	public EditText lengthView, concreteStrengthView, steelStrengthView, deadLoadView, liveLoadView, bearingCapacityView, depthView ;
	public Button calcButton;
	public TextView resultView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_footing_design);
		
		Intent intent = getIntent();
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		 setTitle("Footing Design");
			 
		// calculate recent list
		final SharedPreferences preferences = getSharedPreferences("xutility",Context.MODE_PRIVATE);
		SharedPreferences.Editor preferenceEditor = preferences.edit();

		// The list string comes from the launching intent and is rewritten under the key
		// "recentarray"; commit writes synchronously, so the stored list is updated before the
		// views are bound.
		String currentStringifiedArray = intent.getStringExtra("recentlist");

		String getStringifiedArray = RecentListHelper.addToRecent( currentStringifiedArray , "Footing Design" );

		preferenceEditor.putString("recentarray", getStringifiedArray);
		preferenceEditor.commit(); 
		
		//get all the views for input and output
		 lengthView = (EditText) findViewById(R.id.length_view);
		concreteStrengthView = (EditText) findViewById(R.id.concreteStrength_view);
		steelStrengthView = (EditText) findViewById(R.id.steelStength_view);
		deadLoadView = (EditText) findViewById(R.id.deadLoad_view);
		liveLoadView = (EditText) findViewById(R.id.liveLoad_view);
		bearingCapacityView = (EditText) findViewById(R.id.bearingCapacity_view);
		depthView = (EditText) findViewById(R.id.depth_view);
		resultView = (TextView) findViewById(R.id.txtResult);
		calcButton = (Button) findViewById(R.id.calc_button);
		
		// Add button listener 
		calcButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// This order decides which invalid field is flagged first: length, concrete
				// strength, steel strength, dead load, live load, bearing capacity, then depth.
				EditText[] views = {lengthView, concreteStrengthView, 
						steelStrengthView, deadLoadView, liveLoadView, bearingCapacityView, depthView};
				
				for (int j = 0; j < views.length; j++) {
					// Only the first empty or non-numeric field is flagged before returning.
					if ( views[j].getText().toString().equals("") ) {
						views[j].setError("Can't be empty");
						return;
						}
					try {
						Double.parseDouble(views[j].getText().toString());
					} catch (NumberFormatException e) {
						views[j].setError("Not a number");
						return;
					}
				}				
				
				 // Every field was parsed in the loop above, so these conversions cannot throw
				 // here.
				 deadLoad = Double.valueOf(deadLoadView.getText().toString());
				 liveLoad = Double.valueOf(liveLoadView.getText().toString());
				 bearingCapacity = Double.valueOf(bearingCapacityView.getText().toString());
				 columnLength = Double.valueOf(lengthView.getText().toString());
				 concreteStrength = Double.valueOf(concreteStrengthView.getText().toString());
				 steelStrength = Double.valueOf(steelStrengthView.getText().toString());
				 
				 // Calculation of footing length and load per area
				 factoredLoad = deadLoad * 1.4 + liveLoad * 1.7;  // in KIPS
				 length = columnLength;
				 unfactoredLoad = deadLoad * 1.0 + liveLoad * 1.0;
				 // The side is sqrt(service load / bearing capacity) rounded up to the next 0.5: a
				 // load of 150 with capacity 4 gives sqrt(37.5)=6.12, doubled 12.25, ceiling 13,
				 // halved 6.5.
				 footingSize = Math.ceil( Math.sqrt( unfactoredLoad / bearingCapacity) * 2) / 2; // size in feet, rounded up to half a foot
				 
				 // Calculation of required footing thickness 
				 depthFactor = factoredLoad / 0.75 * 1000 / 4 / Math.sqrt(concreteStrength) / 4 ;
				 // Positive root of d² + length·d − depthFactor = 0, rounded up to a whole number;
				 // with factored load 225, concrete strength 4000 and length 12, depthFactor is
				 // about 296.4 and the root about 12.23, so the depth is 13.
				 effectiveDepth = Math.ceil((-length + Math.sqrt(length*length + 4 * depthFactor)) / 2) * 1;
				 
				 // Calculation Steel requirement
				 bendingMoment = Math.ceil(Math.pow((footingSize * 12 - length) / 24, 2) * (factoredLoad / footingSize) / 2 * 12);
				 // The lever arm is effective depth less one; with steel strength 60000 and depth
				 // 13 the divisor is 54·12=648, so 1571/648 ≈ 2.42.
				 rebarArea = bendingMoment / (steelStrength * 0.9 / 1000 * (effectiveDepth - 1));
				 
				  
				 // get minimum steel ratio
				 minRebarArea = 3 * Math.sqrt(concreteStrength) / steelStrength * footingSize * effectiveDepth * 12;
				 minRebarAreaAlt = (200 / steelStrength) *  footingSize * effectiveDepth * 12;
				 // These two lines keep the largest of the three areas; with the numbers above the
				 // minima are about 3.21 and 3.38, so 3.38 governs.
				 requiredSteelArea = ( rebarArea > minRebarArea ) ? rebarArea : minRebarArea ; // set value for required steel Area
				 requiredSteelArea = ( requiredSteelArea > minRebarAreaAlt )  ? requiredSteelArea : minRebarAreaAlt ;
				 footingDimension = footingSize ;
				 
				 // The calculated area and both minima are printed alongside the governing value,
				 // all to two decimals.
				 String result = "";
				 result +=  "<p>Footing Size(feet)=<b>" + String.format("%.2f",footingDimension)
				 + " X " + String.format("%.2f",footingDimension) + "</b></p><p>Calculated Rebar Area(sq.in)= <b>" + String.format("%.2f",rebarArea) + "</b></p><p>Minimum Rebar Required (sq.in)= <b>" + String.format("%.2f",minRebarArea) + "</b> or <b>" + String.format("%.2f",minRebarAreaAlt) + "</b></p><p>Required Steel Area (sq.in)= <b>" + String.format("%.2f",requiredSteelArea) + "</b></p>";
				 //set value and show answer into the view
				resultView.setText( Html.fromHtml(result) );	
			}

		});
	  
	 }
	
	/* On Press Back Button */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
    {    
        switch (item.getItemId())
        {        
            // The up arrow ends this activity instead of starting a new parent instance.
            case android.R.id.home:
                // app icon in action bar clicked; go home
            	finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }	
}
