/*
 * Spells out a typed whole number in English words using the Indian grouping of thousand, lakh and
 * crore, and records the screen in the shared recent list on creation. The click handler rejects
 * an empty field and refuses input longer than ten characters. It parses the rest as an int and
 * passes it to the recursive numberToWords, which builds the words from the ONES and TENS tables.
 * Zero and input beyond the int range are handled in the handler, not in the converter.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.util.recent.RecentListHelper;

public class inwordActivity extends AppCompatActivity {

	public EditText inputView;
	public Button calcButton;
	public TextView resultView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inword);
		
		Intent intent = getIntent();
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		 setTitle("Number to Word");

		 
			// calculate recent list
			final SharedPreferences preferences = getSharedPreferences("xutility",Context.MODE_PRIVATE);
			SharedPreferences.Editor preferenceEditor = preferences.edit();

			// This is the same recent-list update as the other calculators, stored under
			// "recentarray" with a synchronous commit.
			String currentStringifiedArray = intent.getStringExtra("recentlist");

			String getStringifiedArray = RecentListHelper.addToRecent( currentStringifiedArray , "Number to Word" );

			preferenceEditor.putString("recentarray", getStringifiedArray);
			preferenceEditor.commit();
		 
		//get all the views for input and output
		inputView = (EditText) findViewById(R.id.input_view);
		resultView = (TextView) findViewById(R.id.txtResult);
		calcButton = (Button) findViewById(R.id.calc_button);
		
		// Add button listener 
		calcButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				EditText[] views = {inputView};
				String str="";
				
				for (int j = 0; j < views.length; j++) {
					if ( views[j].getText().toString().equals("") ) {
						views[j].setError("Can't be empty");
						return;
						}
				}				
				
				String[] units = { "zero", "one", "two","three", "four", "five",
						"six", "seven", "eight","nine" };

				String[] teens = { "ten", "eleven", "twelve","thirteen", "fourteen", "fifteen",  "sixteen",
						"seventeen", "eighteen", "nineteen" };

				String[] tens = { "twenty", "thirty", "forty", "fifty", "sixty","seventy", "eighty", "ninety" };

				String[] scales = { "", "thousand", "million", "billion","trillion" };
				
				//get input string (integer)
				String input = inputView.getText().toString();
	
				// find number of digits
				int inputLength = input.length();
			   
			   // Strings of eleven or more characters are rejected without parsing; ten-character
			   // strings still reach parseInt, which fails above 2147483647.
			   if (inputLength<11){
				   try {
					   str = numberToWords( Integer.parseInt(input) );
					   // numberToWords gives "" for 0, which its larger values rely on
					   if (str.equals("")) str = "Zero";
				   } catch (NumberFormatException e) {
					   // ten digit values beyond the int range
					   str="Too Big";
				   }
			   } else {
				   str="Too Big";
			   }
			    
				//set value and show answer into the view
				resultView.setText( str );	
			}
			

		});
	  
	 }
	
	/* On Press Back Button */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
    {    
        switch (item.getItemId())
        {        
            case android.R.id.home:
                // app icon in action bar clicked; go home
            	finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
	
	//*** Code for number to word conversion ***
    public static final String[] ONES = { "", "One", "Two", "Three", "Four",  "Five", "Six", "Seven", "Eight", "Nine", "Ten", "Eleven", 
    	    "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
	public static final String[] TENS = { "", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty","Seventy", "Eighty", "Ninety"};
	
    
    /**
     * Each level peels off the highest group and recurses on quotient and remainder; every
     * remainder is below the current divisor, so recursion ends at a value under 20. A space is
     * added only when the remainder is nonzero, because a zero remainder converts to "" and would
     * leave a trailing space.
     */
    public static String numberToWords(int n) {
        if (n < 0) {
            // Negative values become "Minus" followed by the words for the magnitude, so -5 gives
            // "Minus Five".
            return new StringBuilder().append("Minus ").append(numberToWords(-n)).toString();
        }
        if (n <  20) {
            // Values 0–19 index ONES directly; index 0 is "", so zero on its own yields an empty
            // string.
            return ONES[n];
        }
        if (n <  100) {
            // Here n/10 is 2..9, so the empty TENS entries at 0 and 1 are never reached; 40 gives
            // "Forty" and 47 gives "Forty Seven".
            return new StringBuilder().append(TENS[n / 10]).append((n % 10 == 0) ? "" : " ").append(ONES[n % 10]).toString();
        }
        if (n <  1000) {
            // 305 gives "Three" + " Hundred" + " " + "Five".
            return new StringBuilder().append(ONES[n / 100]).append(" Hundred").append((n % 100 == 0) ? "" : " ").append(numberToWords(n % 100)).toString();
        }
        // Thousands run only up to 99,999, because above that the next group is the lakh
        // (100,000).
        if (n <  100000) {
            return new StringBuilder().append(numberToWords(n / 1000)).append(" Thousand")
            .append((n % 1000 == 0) ? "" : " ").append(numberToWords(n % 1000)).toString();
        }
        if (n <  10000000) {
            // 1234567 splits into 12 lakh and 34567, giving "Twelve Lakh Thirty Four Thousand Five
            // Hundred Sixty Seven".
            return new StringBuilder().append(numberToWords(n / 100000)).append(" Lakh").append((n % 100000 == 0) ? "" : " ").append(numberToWords(n % 100000)).toString();
        }
        // Everything from ten million up is counted in crores, and the crore count itself
        // recurses, so 2147483647 starts "Two Hundred Fourteen Crore".
        return new StringBuilder().append(numberToWords(n / 10000000)).append(" Crore")
        .append((n % 10000000 == 0) ? "" : " ").append(numberToWords(n % 10000000)).toString();	    
    }
}
