/*
 * Records a visit to this aluminium works chapter in the shared recent list, then shows a list of
 * item names built from itemNames. A tap hides the list, shows the input group and stores the
 * tapped position in selectedIndex. On Add, the three inputs are checked and read into the factor
 * fields, and each row of the matching formulaTable entry is scaled by those factors and written
 * as an alternately coloured block in the WebView. selectedIndex is the only link between the tap
 * and the Add handler, so itemNames and formulaTable must keep the same length and order. The
 * action bar's home arrow finishes the activity.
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
import common.app.util.helper.FormulaHelper;

/**
 * Chapter 14 screen. It lists the aluminium door, window and curtain-wall items; tapping one
 * shows the inputs, and Add renders that item's rows as an HTML table in a WebView.
 */
public class pwd14 extends AppCompatActivity {

	/**
	 * Assigned in onCreate from the layout. They are read only after all three pass the empty and
	 * numeric checks in the Add handler.
	 */
	public EditText numberInput1, numberInput2, numberInput3;
	/**
	 * Boxed index into both itemNames and formulaTable, set only by the list tap. It stays null
	 * until a row is tapped, and the Add handler unboxes it, so rendering relies on an item having
	 * been picked first.
	 */
	public Integer selectedIndex;
	/**
	 * Set to visible and fully reloaded on every Add that passes the input checks.
	 */
	public WebView formulaView;
	/**
	 * Holds the last value read from numberInput1. Each non-empty row quantity is multiplied by
	 * this and by rateFactor, and the product is passed with extraFactor and 1200.0 to
	 * FormulaHelper.multiplyDivide.
	 */
	public double unitFactor;
	/**
	 * Second multiplier, read from numberInput2 and applied together with unitFactor before the
	 * helper call.
	 */
	public double rateFactor;
	/**
	 * Read from numberInput3 and passed to FormulaHelper.multiplyDivide as its second argument
	 * rather than being multiplied in directly.
	 */
	public double extraFactor;

	/**
	 * Position i here must describe formulaTable[i], and the name at the selected index becomes
	 * the page heading. The sixth and eighth names are identical, and both are kept so that
	 * positions still line up with the table.
	 */
	public String[] itemNames = new String[] {
		"Supplying, fitting and fixing Aluminium Swing door with spandrel (S.S colour/Black Colour)",
		"Supplying, fitting and fixing of aluminium composite swing door with fixed partition (S.S. colour/Black Colour)",
		"Supplying, fitting and fixing of aluminium sliding doors with 75.50 mm wide section & locking arrangement (S.S. colour)",
		"Supplying, fitting and fixing aluminium sliding window frame and shutter (S.S. colour/Black Colour)",
		"Supplying, fitting and fixing of aluminium sliding window (5'-0\" x 4'-6\") with mosquito net (S.S. colour/Black Colour) with double locking arrangement.",
		"Supplying, fitting and fixing of corrugated aluminium curtain wall (S.S. colour/Black colour)",
		"Supplying, fitting and fixing aluminium top hung / casement window (S.S. colour) ",
		"Supplying, fitting and fixing of corrugated aluminium curtain wall (S.S. colour/Black colour)"
	};
		
	
    /**
     * Holds one inner array per item, and each row is a triple of description, quantity and unit.
     * A quantity must be either empty, which marks heading and note rows, or text that
     * Double.parseDouble accepts, such as "2700.00". Any other text would throw
     * NumberFormatException while the page is being built. Units are printed verbatim after the
     * scaled number.
     */
    public String[][][] formulaTable = {

    	// Item One
    		{
    			{ "Considering 1 No. door", "", "" },
        		{ "Considering: 4'-0\" x 6'-10\"= 27.32 sft of work", "", ""},

        		{ "(A) Cost of aluminium section:", "", ""},
        		{ "1. 101.60 mm, 44.45 mm wall frame of 1.2 mm thick", "13.66", "rft" },
        		{ "2. 54 mm, 46 mm wall frame of 1.8 mm shutter side of 2.3 mm thick", "13.66", "rft" },
        		{ "3. 16.54 mm, 15.49 mm door glass bit of 0.99 mm thick", "", "" },
        		{ "2 x 2 x 6'-1\"= 24.32 rft", "", "" },
        		
        		{ "2 x 4 x 3'-3\"= 26.00 rft", "", "" },
        		{ "Total", "50.32", "rft" },
        		{ "4. 101.54 mm, 42.93 mm closure section of 1.8 mm thick", "3.71", "rft" },
        		{ "5. 101.60 mm closure cover of 1.5 mm thick", "3.71", "rft" },
        		{ "6. 101.60 mm, 12.70 mm floor bottom of 4 mm thick", "3.71", "rft" },
        		{ "7. 82.60 mm, 43.99 mm shutter bottom of 1.8 mm thick", "3.33", "rft" },
        		{ "8. 51 mm, 43.99 mm shutter top of 1.8 mm thick", "3.33", "rft" },
        		{ "9. 101.60 mm, 38.10 mm, 25.4 mm handle (short) of 2.3 mm, 2.3 mm, 4.01 mm thick", "1.5", "rft" },

				{ "10 31.75 mm shutter divider of 1.2 mm thick", "3.33", "rft" },
				{ "11 7.14 mm spandrel of 1.4 mm to 1.2 mm thick", "20", "rft" },

				{ "Cutting wastage", "265", "tk" },
				{ "(B) Accessories:", "", "" },
				{ "1. Swing door closer 1 set. ", "2700.00", "tk" },

				{ "2. Swing door lock 1 set. ", "625", "tk" },
				{ "3. Swing door mohiar ", "13.66", "rft" },
				{ "4. Bolts and screws in/c sealants", "225", "tk" },

				{ "(C) Labour charge for fabrication, assembling and fitting-fixing in position", "1000.00", "" },

				{ "1. Skilled technician ", "0.75", "person" },
				{ "2. Semi- skilled technician ", "0.75", "person" },
				{ "3. Tools and plant, sundries etc.", "480", "tk" }
    		},

    	// Item Two
    		{
    			{ "Considering 1 No. door", "", "" },
        		{ "Considering 15'-0\" x 10'-0\"= 150 sft of work", "", ""},
        		{ "(A) Cost of aluminium sections:", "", "" },
        		{ "1. 101.60 mm, 44.45 mm wall frame of 1.5 mm thick 2 x 10'-0\"", "20", "rft" },
        		{ "2. 54 mm, 46 mm shutter side of 1.8 mm thick 4 x 7'-0\"", "28", "rft" },
        		{ "3. 16.54 mm, 15.49 mm door glass bit of 1.00 mm thick", "84", "rft" },
        		{ "4. 101.54 mm, 42.93 mm closure system of 1.8 mm thick", "7", "rft" },
        		{ "5. 101.60 mm closure cover of 1.5 mm thick", "7", "rft" },
        		{ "6. 101.60 mm, 12.70 mm floor bottom of 4 mm thick", "7", "rft" },
        		{ "7. 51 mm, 43.99 mm shutter top of 1.8 mm thick", "7", "rft" },
        		{ "8. 82.60 mm, 43.99 mm shutter bottom of 1.8 mm thick", "7", "rft" },
        		{ "9. 101.60 mm, 38.10 mm, 25.4 mm handle (short) of 2.3 mm, 2.3 mm, 4.01 mm thick", "3", "rft" },
        		{ "10. 101.60 mm, 44.45 mm top & side\u00a0of 1.5 mm thick", "38", "rft" },
        		{ "11. 101.35 mm, 44.45 mm bottom\u00a0of 1.5 mm thick", "16", "rft" },
        		{ "12. 44.32 mm ,19.61 mm bottom cover\u00a0of 1.5 m thick", "16", "rft" },
        		{ "13. 83.21 mm, 16.00 mm grouve cover\u00a0of 1.5 mm thick", "31", "rft" },
        		{ "14. 39.09 mm, 14.81 mm fixed glass protector of 1.00 mm thick", "13", "rft" },
        		{ "15. 15.75 mm, 14.81 mm fixed glass protector bit of 0.99 mm thick", "13", "rft" },
        		{ "(B) Cost of accessories:", "", "" },
        		{ "1. Swing door clouser", "2", "set" },
        		{ "2. Swing door lock", "1", "set" },
        		{ "3. Swing door mohiar", "21", "rft" },
        		{ "4. Flush bolt 2 sets", "2", "set" },
        		{ "5. Bolts and screws in/c sealants", "626", "tk" },
        		{ "Sub total (B)", "", "=" },
        		{ "(C) Labour charge for fabrication, assembling and fitting-fixing in position", "", "" },
        		{ "1. Skilled technician", "3", "nos" },
        		{ "2. Semi- skilled technician", "3", "nos" },
        		{ "3. Tools and plant, sundries etc.", "1600", "tk" }
      		},

    	// Item Three
    		{
    			{ "Considering 1 No. window", "", "" },
        		{ "Considering 5'-0\" x 4'-6\" = 22.5 sft of work", "", ""},
        		{ "(A) Cost of aluminium sections:", "", "" },
        		{ "1. 75.50 mm, 32 mm outer bottom (high) of 1.5 mm thick 1 x 5'-0\"", "5", "rft" },
        		{ "2. 75.5 mm, 26.80 mm outer top of 1.5 mm thick", "5", "rft" },
        		{ "3. 33 mm, 26.80mm, 22 mm shutter top of 1.5 mm thick", "4.75", "rft" },
        		{ "4. 60 mm, 24 mm shutter bottom of 1.5 mm thick", "4.75", "rft" },
        		{ "5. 75.50 mm, 19.90 mm outer side of 1.5 mm thick 2 x 4'-6\"", "9", "rft" },
        		{ "6. 31.00 mm, 26.00 mm sliding side of 1.5 mm thick 2 x 4'-6\"", "9", "rft" },
        		{ "7. 49.20 mm, 26.20 mm shutter lock of 1.5 mm thick 2 x 4'-6\"", "9", "rft" },
        		{ "8. 34.40 mm, 32.10 mm inter-lock of 1.5 mm thick", "9", "rft" },
        		{ "8.a Cutting wastage 3%", "0.27", "rft" },
        		{ "(B) Cost of accessories:", "", "" },
        		{ "1. Sliding window key lock 2 set @ Tk.", "2", "set" },
        		{ "2. Sliding window wheel 4 nos @ Tk.", "4", "nos" },
        		{ "3. Sliding window mohiar 33 rft @ Tk.", "33", "rft" },
        		{ "4. Sliding neoprene 28 rft @ Tk.", "28", "rft" },
        		{ "5. Bolts and screws in/c sealants", "107.35", "tk" },
        		
        		{ "(C) Labour charge for fabrication, assembling and fitting-fixing in position", "", "" },
        		{ "1. Skilled technician", "0.5", "nos" },
    			{ "2. Semi- skilled technician ", "0.5", "nos" },
    			{ "3. Tools and plant, sundries etc.", "384", "tk" }
    		},
    	// Item Four
    		{
    			{ "Considering 1 No. window", "", "" },
        		{ "Considering 5'-0\" x 4'-6\" = 22.5 sft of work", "", ""},
        		{ "(A) Cost of aluminium sections:", "", "" },
        		{ "1. 75.50 mm, 32 mm outer bottom (high) of 1.5 mm thick", "5", "rft" },
        		{ "2. 75.5 mm, 26.80 mm outer top of 1.5 mm thick", "5", "rft" },
        		{ "3. 33 mm, 26.80mm, 22 mm shutter top of 1.5 mm thick", "4.75", "rft" },
        		{ "4. 60 mm, 24 mm shutter bottom of 1.5 mm thick", "4.75", "rft" },
        		{ "5. 75.50 mm, 19.90 mm outer side of 1.5 mm thick", "9", "rft" },
        		{ "6. 31.00 mm, 26.00 mm sliding side of 1.5 mm thick", "6", "rft" },
        		{ "7. 49.20 mm, 26.20 mm shutter lock of 1.5 mm thick", "9", "rft" },
        		{ "8. 34.40 mm, 32.10 mm inter-lock of 1.5 mm thick", "9", "rft" },
        		{ "8.a Cutting wastage 3%", "0.27", "rft" },
        		{ "(B) Cost of accessories:", "", "" },
        		{ "1. Sliding window key lock 2 set @ Tk.", "2", "set" },
        		{ "2. Sliding window wheel 4 nos @ Tk.", "4", "nos" },
        		{ "3. Sliding window mohiar 33 rft @ Tk.", "33", "rft" },
        		{ "4. Sliding neoprene 28 rft @ Tk.", "28", "rft" },
        		{ "5. Bolts and screws in/c sealants", "107.35", "tk LS" },
        		
        		{ "(C) Labour charge for fabrication, assembling and fitting-fixing in position", "", "" },
        		{ "1. Skilled technician", "0.5", "nos" },
    			{ "2. Semi- skilled technician", "0.5", "nos" },
    			{ "3. Tools and plant, sundries etc.", "384", "Tk. LS" }
    		},
    		
    	// Item Five
    		{
    			{ "Considering 1 No. window", "", "" },
        		{ "Considering 5'-0\" x 4'-6\"= 22.5 sft of work", "", ""},

        		{ "(A) Cost of aluminium shutter", "", "" },
        		{ "1. 95.00 mm, 38.00 mm outer bottom of 1.5 mm thick", "5", "rft" },
        		{ "2. 95.00 mm, 28.5 mm outer top of 1.5 mm thick", "5", "rft" },
        		{ "3. 33 mm, 26.80 mm, 22 mm shutter top of 1.5 mm thick", "4.75", "rft" },
        		{ "4. 60 mm, 24.40 mm shutter bottom of 1.5 mm thick", "5", "rft" },
        		{ "5. 95.00 mm, 19.50 mm outer side of 1.5 mm thick", "9", "rft" },
        		{ "6. 49.20 mm, 26.2 mm shutter lock of 1.5 mm thick", "9", "rft" },
        		{ "7. 34.40 mm, 32.10 mm, 25.4 mm inter lock of 1.5 mm thick", "9", "rft" },
        		{ "8. 42.20 mm, 13.20 mm net section of 1.5 mm thick", "14", "rft" },
        		{ "9. Fibre net mesh", "11.25", "sft" },
        		{ "(B) Cost of accessories:", "", "" },
        		{ "1. Sliding window key lock", "2", "set" },
        		{ "2. Sliding window wheel ", "4", "nos" },
        		{ "3. Sliding window mohiar", "33", "rft" },
        		{ "4. Sliding window neoprene", "28", "rft" },
        		{ "5. Sealant 100 gm", "100", "gm" },
        		{ "6. Bolts and screws in/c sealants", "192", "Tk. LS" },
				
				{ "(C) Labour charge for fabrication, assembling and fitting-fixing in position", "", "" },

				{ "1. Skilled technician", "0.75", "nos" },
				{ "2. Semi- skilled technician", "0.75", "nos" },
				{ "3. Tools and plant, sundries etc.", "320", "Tk.}" }
    		},

    	// Item Six
    		{
    			{ "Considering 1 No. curtain", "", "" },
        		{ "Considering 10'-0\" x 7'-0\"= 70 sft of work", "", "" },

				{ "(A) Cost of aluminium sections", "", "" },

				{ "1. 37.78 mm, 31.78 mm bottom cover of 1.2 mm thick", "30", "rft" },
        		{ "2. 76.20 mm, 38.10 mm grouve cover of 1.2 mm thick", "30", "rft" },
        		{ "3. 57.15 mm, 15.80 mm grouve cover of 1.2 mm thick", "34", "rft" },

				{ "4. 76.20 mm, 38.10 mm, 57.15 mm top & side of 1.5 mm thick", "38", "rft" },

				{ "5. 7.14 mm span drel of 1.5 mm thick", "154", "rft" },

				{ "(B) Cost of accessories:", "", "" },

				{ "1. Rivet ", "100", "pcs" },
				{ "2. Screws", "14", "pcs" },
				{ "3. Fixed neoprene", "204", "rft" },

				{ "(C) Labour charge for fabrication, assembling and fitting-fixing in position", "", "" },
				{ "1. Skilled technician ", "2.75", "nos" },
				{ "2. Semi- skilled technician", "2.75", "nos" },
				{ "3. Tools and plant, sundries etc.", "640", "Tk." }
    		},

    	// Item Seven
    		{
    			{ "Considering 1 No. window", "", "" },
        		{ "Considering 3'-0\" x 4'-0\" = 12 sft of work", "", "" },
        		
        		{ "(A) Cost of aluminium sections:", "", "" },
        		{ "1. 38.88 mm, 36.63 mm casement outer of 1.5 mm thick", "14", "rft" },
        		{ "2. 47.62 mm, 28.57 mm, 40.82 mm casement shutter of 1.9 mm thick", "22", "rft" },
        		{ "3. 15.87 mm, 27.00 mm shutter glass clip of 1.245 mm thick", "22", "rft" },
        		{ "4. 1\" x 1\" square pipe 4 rft @", "4", "rft" },

				{ "(B) Cost of accessories:", "", "" },
				{ "1. 4-bar hinge 4 nos @", "4", "nos" },
				{ "2. Casement handle 2 nos @", "2", "nos" },
				{ "3. Bolts and screws in/c sealants", "585.88", "Tk. LS" },

				{ "(C) Labour charge for fabrication, assembling and fitting-fixing in position", "", "" },
				{ "1. Skilled technician ", "1.5", "nos" },
				{ "2. Semi- skilled technician ", "1.5", "nos" },
				{ "3. Tools and plant, sundries etc.", "320", "Tk." },
				
    		},

    	// Item Eight
				{
					{ "Considering 1 No. curtain", "", "" },
					{ "Considering 10'-0\" x 7'-0\"= 70 sft of work", "", "" },

					{ "(A) Cost of aluminium sections", "", "" },

					{ "1. 37.78 mm, 31.78 mm bottom cover of 1.2 mm thick", "30", "rft" },
					{ "2. 76.20 mm, 38.10 mm grouve cover of 1.2 mm thick", "30", "rft" },
					{ "3. 57.15 mm, 15.80 mm grouve cover of 1.2 mm thick", "34", "rft" },

					{ "4. 76.20 mm, 38.10 mm, 57.15 mm top & side of 1.5 mm thick", "38", "rft" },

					{ "5. 7.14 mm span drel of 1.5 mm thick", "154", "rft" },

					{ "(B) Cost of accessories:", "", "" },

					{ "1. Rivet", "100", "pcs" },
					{ "2. Screws", "14", "pcs" },
					{ "3. Fixed neoprene", "204", "rft" },

					{ "(C) Labour charge for fabrication, assembling and fitting-fixing in position", "", "" },
					{ "1. Skilled technician", "2.75", "nos" },
					{ "2. Semi- skilled technician", "2.75", "nos" },
					{ "3. Tools and plant, sundries etc.", "640", "Tk." }
				}

    };
    
    
	
	/**
	 * Runs once per activity creation and wires both listeners. The inputs, factors and selection
	 * live in fields that these listeners share.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {

		// Must come before getSupportActionBar and the view lookups below, which depend on the
		// activity being initialised.
		super.onCreate(savedInstanceState);
		// Every findViewById below searches this layout, so it has to be set before any lookup.
		setContentView(R.layout.pwd);
		
        // Shown in the action bar. The back arrow added below sits beside this title.
        setTitle("Chapter 14");
        //******** Update Recently searched ***********
    	SharedPreferences prefs = getSharedPreferences ("xutility", MODE_PRIVATE);
		// MODE_PRIVATE keeps the "xutility" preferences file readable only by this app.
		SharedPreferences.Editor editor = prefs.edit();
		// The current recent list arrives as the intent extra "recentlist", not from the
		// preferences opened above.
		String orig = getIntent().getStringExtra("recentlist");
		// The chapter heading passed here is the entry that RecentListHelper adds to the list it
		// returns.
		orig = RecentListHelper.addToRecent(orig, "ALUMINIUM DOOR, WINDOW FRAME AND GLASS WORKS");
		// Written under "recentarray", a key that differs from the intent extra it was read from.
		editor.putString("recentarray", orig);
		// commit writes synchronously and returns whether the write succeeded. That boolean is
		// ignored here.
		editor.commit();

		//******* Insert the back button
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Looked up here, but nothing in this method reads it afterwards.
		final ToggleButton toggle = (ToggleButton) findViewById(R.id.app_unit_toggle); 
		// Stored in a field so that the Add handler can reach it.
		formulaView = (WebView) findViewById(R.id.formulaLayout);

		// Declared final because the anonymous click listener below captures it to reveal the
		// inputs.
		final View brickGroup = findViewById(R.id.brick_group);
		// Once stored in fields, the three inputs can be read by the Add handler without being
		// looked up again.
		this.numberInput1 = (EditText) findViewById(R.id.txtNumber1);
		this.numberInput2 = (EditText) findViewById(R.id.txtNumber2);
		this.numberInput3 = (EditText) findViewById(R.id.txtNumber3);

		// The only trigger for validation and rendering.
		Button addButton = (Button) findViewById(R.id.btnAdd);
		// Looked up here, but nothing in this method reads it afterwards.
		TextView thirdLabel = (TextView) findViewById(R.id.textView3);

		// The view returned by inflate below is discarded.
		LayoutInflater inflater = LayoutInflater.from(this);
		inflater.inflate(R.layout.activity_alert,
				null);

		// Built straight from itemNames, so an adapter position equals an index into both item
		// arrays.
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
				R.layout.activity_listview, itemNames);

		// Captured by the item click listener to hide itself, which compiles because the variable
		// is never reassigned.
		ListView listView = (ListView) findViewById(R.id.mobile_list);
		// Setting the adapter fills the list with every entry of itemNames in array order.
		listView.setAdapter(adapter);

		// Switches the screen from choosing an item to entering values, and remembers the choice
		// for Add.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// position counts from zero in adapter order. id is not used.
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Hiding the list with GONE frees its space for the input group shown next.
				listView.setVisibility(View.GONE);
				// Makes the inputs and the Add button in this group available to the user.
				brickGroup.setVisibility(View.VISIBLE);

				// Autoboxed into the Integer field. A later tap would overwrite it, but the list
				// is hidden after the first one.
				selectedIndex = position;
			}
		});

		// Each click validates all three fields, then rebuilds the whole result page for the
		// current selection.
		addButton.setOnClickListener(new View.OnClickListener() {
			// Runs on the UI thread, so the string building and the WebView load happen on that
			// thread.
			@Override
			public void onClick(View v) {

				// validate the form first
				EditText[] arrayEdit = {numberInput1,
						numberInput2, numberInput3};
				
				// Every input must be a number before anything is rendered. The check stops at
				// the first empty or non-numeric field, marks only that field, and returns with no result shown.
				for(int i=0; i<arrayEdit.length; i++) {
					// The empty check runs before the numeric check, so a blank field shows "Can't
					// be empty" instead of "Not a number".
					if (FormulaHelper.textEquals(arrayEdit[i], ""))
					{
						// setError marks only this field. Fields after it are not checked until
						// the next click.
						arrayEdit[i].setError("Can't be empty");
						// Returning here leaves the factor fields and the WebView exactly as the
						// last successful Add left them.
						return;
					}
					// The parse only tests the text. The parsed value is thrown away and read
					// again below through FormulaHelper.
					try {
						// Text such as "1e3" or " 2" is accepted by this parse, whereas "1,5" is
						// rejected.
						Double.parseDouble(arrayEdit[i].getText().toString());
					} catch (NumberFormatException e) {
						// A field that is non-empty but not numeric gets this error, and the
						// remaining fields are left unchecked.
						arrayEdit[i].setError("Not a number");
						// As with the empty case, the previous result stays on screen.
						return;
					}
				}
				// Reached only after all three inputs have passed both checks.
				unitFactor = FormulaHelper.readDouble(numberInput1);
				// Each factor is overwritten on every successful Add, so no value from an earlier
				// click carries over.
				rateFactor = FormulaHelper.readDouble(numberInput2);
				// This value reaches the output only through FormulaHelper.multiplyDivide.
				extraFactor = FormulaHelper.readDouble(numberInput3);

				 
				// Uses the selected item name as the heading. It is concatenated as raw markup, so
				// quotes and ampersands in the name go into the page unescaped.
				String html = "<h3>" + itemNames[selectedIndex] + "</h3>";
		    	// Only indices 0 and 1 of this resource are used, so it needs at least two
		    	// colours.
		    	String[] colors = getResources().getStringArray(R.array.result_color);
		    	// Walks every row of the selected item in table order, so the page order follows
		    	// the array order.
		    	for(int i=0; i< formulaTable[selectedIndex].length; i++) {
		    		// Example: in item one, row "13.66" rft with inputs 2 and 3 multiplies to
		    		// 13.66 × 2 × 3 = 81.96, which goes to multiplyDivide with extraFactor and
		    		// 1200.0. The result is formatted with %.2f in the default locale. Rows with
		    		// an empty quantity print the description and an empty bold tag. Row i takes
		    		// colors[i % 2], so rows 0, 2, 4 share one colour and 1, 3, 5 the other.
		    		html += "<div class='full-width' style='background-color:"+colors[i % 2]+"'>"+ formulaTable[selectedIndex][i][0] + " : <b>"+ (( formulaTable[selectedIndex][i][1] == "")?  "" : String.format("%.2f", FormulaHelper.multiplyDivide(Double.parseDouble( formulaTable[selectedIndex][i][1]) *unitFactor*rateFactor, extraFactor, 1200.0) ) ) + "</b>  "+formulaTable[selectedIndex][i][2]+"</div>";
		    	}
		
				// The view is made visible before the load so that the first result appears
				// without any further step.
				formulaView.setVisibility(View.VISIBLE);
				// The whole page is rebuilt on each click: an inline full-width rule plus a link
				// to xutility.css, then the rows, loaded against the asset folder so that the
				// stylesheet resolves.
				formulaView.loadDataWithBaseURL("file:///android_asset/", FormulaHelper.concat(
						"<html><head><style>\n" +
								".full-width {\n" +
								"    left: 0;\n" +
								"    width: 100%;\n" +
								"    z-index: 100;\n" +
								"}</style>" +
								"<link rel='stylesheet' href='xutility.css'>" +
								"</head><body>",
						html, "</body>"), "text/html", "UTF-8", null);
						 
			}

		});
		
	}
	

	/**
	 * Handles only the home arrow enabled in onCreate. Every other item goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // The item id is the only thing that decides how a menu selection is handled.
	    switch(item.getItemId()) {
	        // This is the framework id for the up arrow, not one of this app's own ids.
	        case android.R.id.home:
	        	// finish ends only this activity. Any state it holds is not saved first.
	        	finish();
	        	// Returning true marks the event as consumed, so the superclass does not also
	        	// handle it.
	        	return true;
	        // Any other id falls through to this branch.
	        default:
	            // The superclass's boolean is returned unchanged for every other item.
	            return super.onOptionsItemSelected(item);
	    }
	}
	
}
