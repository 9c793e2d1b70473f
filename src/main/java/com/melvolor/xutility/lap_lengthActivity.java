/*
 * Computes rebar development and lap splice lengths in inches from concrete and steel strengths in
 * psi and a bar diameter picked from a spinner, and records the screen in the shared recent list
 * on creation. The click handler checks that both strength fields are non-empty and converts the
 * strengths to MPa. It then derives a development length with a 12-inch floor, a compression lap
 * that depends on both strengths, and tension splices scaled by 1.3, and shows them as HTML.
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
import android.widget.Spinner;
import android.widget.TextView;

import app.util.recent.RecentListHelper;

public class lap_lengthActivity extends AppCompatActivity {

	public Spinner barSizeSpinner;
	public EditText concreteStrengthText, steelStrengthText;
	public TextView resultView;
	public Button addButton;
	public double concreteStrength, steelStrength, compressionLap, spliceLength;

	
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_lap_length);
	
	Intent intent = getIntent();
	
	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	 setTitle("Lap Length");
	 
	 // calculate recent list
		final SharedPreferences preferences = getSharedPreferences("xutility",Context.MODE_PRIVATE);
		SharedPreferences.Editor preferenceEditor = preferences.edit();

		// Recent-list update, stored under "recentarray" with a synchronous commit.
		String currentStringifiedArray = intent.getStringExtra("recentlist");

		String getStringifiedArray = RecentListHelper.addToRecent( currentStringifiedArray , "Lap Length" );

		preferenceEditor.putString("recentarray", getStringifiedArray);
		preferenceEditor.commit();

	
	//get Views object
	concreteStrengthText = (EditText) findViewById(R.id.length_text);
	steelStrengthText = (EditText) findViewById(R.id.width_text);
	
	barSizeSpinner = (Spinner) findViewById(R.id.bardia1_size);
	
	resultView = (TextView) findViewById(R.id.txtResult);
	
	addButton = (Button) findViewById(R.id.btnAdd);
	
	// Add button listener 
	addButton.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			//do empty field cross check
			EditText[] views = {concreteStrengthText, steelStrengthText};
			
			for (int j = 0; j < views.length; j++) {
				if ( views[j].getText().toString().equals("") ) {
					views[j].setError("Can't be empty");
					return;
					}
			}				
			 
			//get data from input fields
			 concreteStrength = Double.parseDouble(concreteStrengthText.getText().toString());
	    	steelStrength = Double.parseDouble(steelStrengthText.getText().toString()) ;
	    	// The spinner position indexes barSizeValues directly, so spinner item i must match
	    	// entry i, and any position of 12 or more would be out of bounds.
	    	int barSelNo = barSizeSpinner.getSelectedItemPosition();
	    	
	    	double[] barSizeValues = { 6, 8, 10, 12, 14, 16, 18, 20, 25, 32, 40, 50 };
	    	double barDia = barSizeValues[barSelNo];
			
	    	// minimum bar development
	    	double steelStrengthMpa = steelStrength / 145.038;  // psi to MPa
	    	double concreteStrengthMpa = concreteStrength / 145.038; // psi to MPa
	    	
			// Bar area π·d²/4 times 0.02·fy/√f'c: with 4000 psi concrete (27.58 MPa), 60000 psi
			// steel (413.69 MPa) and a 16 mm bar, this is about 316.6 mm, or 12.46 inches, above
			// the 12-inch floor.
			double minDevelopment = 3.14 * barDia * barDia / 4 * 0.02 * steelStrengthMpa / Math.sqrt(concreteStrengthMpa);
			minDevelopment = Math.max(minDevelopment / 25.4, 12); // 12 inch
			
			// compression splice length
		    if (concreteStrengthMpa > 20) {
		    	if ( steelStrengthMpa < 410 ) {
		    		compressionLap = (0.07 * steelStrengthMpa * barDia) / 25.4;	
		    		} else {
			    	compressionLap = (0.13 * steelStrengthMpa - 24) * barDia / 25.4; // 12 inch
			    }
		    	
		    	spliceLength = Math.max(compressionLap, 12);
		    } else {    	
		    	if ( steelStrengthMpa < 410 ) {
		    		compressionLap = (0.07 * steelStrengthMpa * barDia) / 25.4;	
		    		} else {
		    		compressionLap = (0.13 * steelStrengthMpa - 24) * barDia / 25.4; // 12 inch
			    }
		    	spliceLength = Math.max(compressionLap, 12) * 4 / 3; // f'c <= 20 MPa: a third longer
		    }
			
			// Applied only to the top tension splice line below.
			double topBarMulti = 1.3; // for top bar 1.3 else 1.0
			
			// tension lap splice
			double tensionSplice = minDevelopment * 1.3;
			
			// Rounded to hundredths, matching the two-decimal format used for display.
			double compressionSplice = Math.round(spliceLength  * 100) / 100.0;
			
			//show value and show answer into the view
			String result = "";
			result += "<p>Tension Development (Bottom)<b>" + String.format("%.2f", minDevelopment) + "\"</b></p>";
			result += "<p>Tension Development (Top) <b>" + String.format("%.2f", tensionSplice) + "\"</b></p>";
			
			result += " <p>Tension Splice (Bottom)<b>" + String.format("%.2f", tensionSplice) + "\"</b></p>";
			result += " <p>Tension Splice (Top)<b>" + String.format("%.2f", tensionSplice * topBarMulti) + "\"</b></p>";
			
			result += " <p>Compression Splice (Bottom)<b>" + String.format("%.2f", compressionSplice) + "\"</b></p>";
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
        // The up arrow finishes this activity.
        case android.R.id.home:
            // app icon in action bar clicked; go home
        	finish();
            return true;
        default:
            return super.onOptionsItemSelected(item);
    }
}

}
