/*
 * Shows a list of five wood-work items for door and window frames. Tapping an item hides the list
 * and shows three numeric inputs, and the add button turns that item's row table into an HTML
 * quantity sheet in a WebView. onCreate records the chapter in the shared recent list, builds the
 * row tables and wires two listeners that share state through fields: the list click sets
 * selectedIndex, and the button click reads it along with the inputs. An item must be tapped
 * before the button can build its sheet, and the up arrow closes the screen.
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

public class pwd11 extends AppCompatActivity {
    public EditText firstInput;
    public EditText secondInput;
    public EditText thirdInput;
    public WebView resultView;

    /**
     * Titles shown in the ListView. An item's position is also its index into formulaRows, so both
     * arrays must keep the same order and length.
     */
    public String[] descriptions = {
            "Supply and making door and window frames with seasoned wood",
            "Supply, fitting & fixing M.S. flat bar clamps of size 0'-9\" x 1.5\" for door and windows",
            "Supplying, fitting & fixing M.S. Flat bar clamp using rowel plug, screws",
            "1.5\" x 1.5\" x 1/4\" M.S. angle door frame (double leaf)",
            "Supply and making hand-rails of stair case including necessary moulding",
    };


    /**
     * One table per description, with each row laid out as {label, quantity, unit}. A row with an
     * empty quantity prints as a heading or note with no number.
     */
    public String[][][] formulaRows;

    /**
     * Boxed and left null until an item is tapped; only the list click listener writes it.
     */
    public Integer selectedIndex;
    /**
     * Parsed values of the three inputs from the latest click that passed validation.
     */
    public double firstValue;
    public double secondValue;
    public double thirdValue;
    public double inputSum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("Chapter 11");

        // Adds this chapter's title to the recent list passed in through the intent extra and
        // stores the result under "recentarray" in the "xutility" preferences. commit writes
        // synchronously, so the entry is saved before the layout is wired.
        SharedPreferences shref = getSharedPreferences("xutility", MODE_PRIVATE);
        SharedPreferences.Editor ed = shref.edit();
        String tempRecent = RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"),"WOOD WORKS IN DOOR AND WINDOW FRAME");

        ed.putString("recentarray", tempRecent);
        ed.commit();

        // Shows the up arrow, which onOptionsItemSelected handles by finishing this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final ToggleButton tbtnLocal = (ToggleButton) findViewById(R.id.app_unit_toggle);

        // WebView that receives the built sheet; the add handler makes it visible each time it
        // loads a result.
        resultView = (WebView) findViewById(R.id.formulaLayout);

        // Quantity strings must stay readable by Double.parseDouble, or the add handler throws
        // when it reaches that row.
        formulaRows = new String[][][]{
                /*
                * 1st formulaRows start
                * */
                {
                        {"Considering 1 No. door frame",""	,""},
                        {"Considering for door size: 3'-4\" x 7'-0\"",""	,""},
                        {"Wood reqd.: (2 x 7'-0\" + 3'-4\") x 0'-2.5\" x 0'-5\" = 1.5 cft (finished)",""	,""},
                        {"= (2 x 7'-0\" + 3'-6\") x 0'-2.75\" x 0'-5.25\" = 1.75 cft (gross)",""	,""},
                        {"For Mehgoni",""	,""},
                        {"(a) Cost of wood 1.75 cft","1.75", "cft"},
                        {"(b) Coaltaring: 2 coats 7.5 sft", "7.5", "cft"},
                        {"(c) Labour for making frame",""	,""},
                        {"1. Carpenter 0.75 no", "0.75", "person"},
                        {"2. Carpenter helper 1.0 no", "1", "person"},
                        {"(d) Labour for fitting, fixing in position", "195", "tk"},
                },
                /*
                * 2nd formulaRows start
                * */
                {
                        {"Considering 1 No. clamp.",""	,""},
                        {"1. Clamp: 1.5\" x 1/4\" size F.I. bar 0.75 rft (unit wt = 1.28 lbs/rft) ", "0.96", " Ibs"},
                        {"2. Cost of concrete (1:2:4) ", "0.1", "cft"},
                        {"3. Labour cost","38.4","tk"},
                },
                /*
                * 3rd formulaRows start
                * */
        {
                {"Considering work for 1 No. frame",""	,""},
                {"1. 1.5\" x 1/4\" size F.I. bar : 0.5 rft ( @ 1.28 lb/rft) ", "0.64", "Ibs"},
                {"2.2\" rowel plug","4", "nos"},
                {"3.2\" screw","4", "nos"},
                {"4. 1.5\" screw", "2","nos"},
                {"5. Cost of drilling 2\" depth","4" , "nos"},
                {"6. Labour cost plus carpentry of regened","16","tk"},
        },
		/*
		formulaRows Start of 4th formulaRows
		*/
        {
                {"Considering 1 No. door frame",""	,""},
                {"4'-0\" x 7'-0\" frame =4'-0\" + (2 x 7'-0\") = 18.00 rft of work",""	,""},
                {"Cost of materials",""	,""},
                {"1.5\" x 1.5\" x 1/4\" angle: @ 2.34 Ibs per rft & clamp 6 nos 6\"", "50.43", "lbs"},
                {"4\" long iron hinge", "6", "nos"},
                {"Labour for fabrication: ", "137", "tk"},

                {"Cost of welding:",""	,""},
                {"Frame: 2 x 4 x 1.5\" = 12.00",""	,""},
                {"Clamp: 6 x 4 x 1.5\" = 36.00",""	,""},
                {"Hinge: 6 x (2 x 2\"+4\") = 48.00",""	,""},
                {"Total", "96", "inch"},
                {"Labour for fitting fixing in position, making @ 6 nos of holes in existing brick work or making special arrangement",""	,""},
                {"for fixing with concrete work 1",""	,""},
                {"Cost of C.C. (1:2:4) in/c mending good the damages:6 x 5\" x 5\" x 6\" =", "0.52", "cft"},
                {"Local carriage & carriage from workshop to site","96", "tk",},
        },
		/*
		formulaRows Start of 5th formulaRows
		*/
        {
                {"Considering, 1 x 9'-6\" x 2.75\" x 6.25\"= 1.134 cft of work",""	,""},
                {"For Mehgoni wood",""	,""},
                {"(a) Cost of wood","1.1907", "cft"},
                {"(b) Labour for making rails",""	,""},
                {"1. Carpenter", "0.75", "person"},
                {"2. Carpenter helper", "0.5", "person"},
                {"(c) Fitting, fixing in position in/c corner finishing",""	,""},
                {"1. Carpenter", "0.5", "person"},
                {"2. Carpenter helper", "0.5", "person"},
        },
        };

        final View brickGroup = findViewById(R.id.brick_group);

        firstInput = (EditText) findViewById(R.id.txtNumber1);
        secondInput = (EditText) findViewById(R.id.txtNumber2);
        thirdInput = (EditText) findViewById(R.id.txtNumber3);
        Button multiply = (Button) findViewById(R.id.btnAdd);
        TextView txtThreeLabel = (TextView) findViewById(R.id.textView3);

        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.activity_alert, null);

        final ArrayAdapter adapter = new ArrayAdapter<String>(this,
                R.layout.activity_listview, descriptions);

        final ListView listView = (ListView) findViewById(R.id.mobile_list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // The list gives way to the input group; the add button does the rest.
                listView.setVisibility(listView.GONE);
                brickGroup.setVisibility(View.VISIBLE);
                // This position indexes both descriptions and formulaRows in the add handler.
                selectedIndex = position;
            }
        });

        multiply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EditText txtFields[] = new EditText[3];
                txtFields[0] = firstInput;
                txtFields[1] = secondInput;
                txtFields[2] = thirdInput;

                // This stops at the first empty or non-numeric field, so only that one gets an
                // error.
                for (int i = 0; i < txtFields.length; i++) {
                    // Empty text gets its own message because Double.parseDouble would otherwise
                    // report it as "Not a number".
                    if (txtFields[i].getText().toString().equals("")) {
                        txtFields[i].setError("Can't be empty");
                        return;
                    }
                    try {
                        // Parsed only to validate; the value is discarded and read again below.
                        // parseDouble trims leading and trailing spaces and accepts forms such as
                        // "1e3", so those pass.
                        Double.parseDouble(txtFields[i].getText().toString());
                    } catch (NumberFormatException e) {
                        txtFields[i].setError("Not a number");
                        return;
                    }
                }

                // The item title becomes the sheet heading, and its inch marks go into the HTML as
                // they are.
                String tempTxt = "<h3>" + descriptions[selectedIndex];
                tempTxt = tempTxt + "</h3>";

                // Row backgrounds alternate between the first two colours of this array through i
                // % 2, so it needs at least two entries.
                String[] mColors = getResources().getStringArray(R.array.result_color);

                if(selectedIndex < 8){

                    firstValue = Double.parseDouble(firstInput.getText().toString());
                    secondValue = Double.parseDouble(secondInput.getText().toString());
                    thirdValue = Double.parseDouble(thirdInput.getText().toString());
                    inputSum = firstValue + secondValue + thirdValue;

                    // each quantity is scaled by the product of the three inputs divided by 1200
                    for (int i = 0; i < formulaRows[selectedIndex].length; i++) {
                        // For example, the door frame's wood row has quantity 1.75. With inputs
                        // 10, 10 and 10 it gives 1.75 x 1000 / 1200 = 1.4583, shown as 1.46 cft,
                        // while inputs whose product is 1200 print the table's quantity unchanged.
                        // String.format uses the device's default locale for the decimal mark.
                        tempTxt = tempTxt + "<div class='full-width' style='background-color:" + mColors[i % 2] + "'>" + formulaRows[selectedIndex][i][0] +
                                " : <b>" + ((formulaRows[selectedIndex][i][1] != "") ? String.format("%.2f",Double.parseDouble(formulaRows[selectedIndex][i][1])*firstValue*secondValue*thirdValue/1200.0D): "") +
                                "</b>  " + formulaRows[selectedIndex][i][2] + "</div>";
                    }

                    resultView.setVisibility(View.VISIBLE);
                    // The whole page is rebuilt on every click, replacing the earlier result. The
                    // inline style defines the full-width class that every row div uses.
                    resultView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n.full-width {\n    left: 0;\n    width: 100%;\n    z-index: 100;\n}</style><link rel='stylesheet' href='xutility.css'></head><body>" + tempTxt + "</body>", "text/html", "UTF-8", null);

                }
                else {

                    firstValue = Double.parseDouble(firstInput.getText().toString());
                    secondValue = Double.parseDouble(secondInput.getText().toString());

                    // thirdValue is not re-read here and keeps its previous value
                    for (int i = 0; i < formulaRows[selectedIndex].length; i++) {
                        tempTxt = tempTxt + "<div  class='full-width' style='background-color:" + mColors[i % 2] + "'><span>" + formulaRows[selectedIndex][i][0] +
                                " : <b>" + ((formulaRows[selectedIndex][i][1] != "") ? String.format("%.2f",Double.parseDouble(formulaRows[selectedIndex][i][1])*firstValue*secondValue*thirdValue/1200.0D): "") +
                                "</b>  " + formulaRows[selectedIndex][i][2] + "</span></div>";
                    }

                    resultView.setVisibility(View.VISIBLE);
                    resultView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n.full-width {\n    left: 0;\n    width: 100%;\n    z-index: 100;\n}</style><link rel='stylesheet' href='xutility.css'></head><body>" + tempTxt + "</body>", "text/html", "UTF-8", null);

                }

            }

        });

    }

	/**
	 * Handles the action-bar up arrow by finishing the activity, which returns to the previous
	 * screen. Any other item goes to the default handling.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
            finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
