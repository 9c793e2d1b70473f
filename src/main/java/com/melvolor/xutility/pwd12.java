/*
 * Offers a single item, a solid wood door shutter, in a list. Tapping it swaps the list for three
 * numeric inputs, and the add button renders the shutter's fittings, labour and wood rows as an
 * HTML quantity sheet in a WebView. onCreate saves the chapter title to the shared recent list,
 * builds the one row table and wires the list click, which stores the chosen position, to the
 * button click, which validates the inputs and scales each quantity. The up arrow finishes the
 * activity.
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

public class pwd12 extends AppCompatActivity {
    public EditText firstInput;
    public EditText secondInput;
    public EditText thirdInput;
    public WebView resultView;

    /**
     * Only one entry, so the list offers position 0 alone, and formulaRows must hold one table to
     * match.
     */
    public String[] descriptions = {
            "Supplying, fitting & fixing 1.5\" thick solid wood shutter For 1 No. shutter",
    };


    public String[][][] formulaRows;

    /**
     * Null until the list item is tapped; the add handler relies on it having been set.
     */
    public Integer selectedIndex;
    public double firstValue;
    public double secondValue;
    public double thirdValue;
    public double inputSum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("Chapter 12");

        SharedPreferences shref = getSharedPreferences("xutility", MODE_PRIVATE);
        SharedPreferences.Editor ed = shref.edit();
        // The updated recent list is stored under "recentarray" in the "xutility" preferences,
        // where other screens in the same preferences file can read it.
        String tempRecent = RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"),"DOOR-WINDOW SHUTTER, FLY PROOF WIRE-NET SHUTTER");

        ed.putString("recentarray", tempRecent);
        ed.commit();

        // The arrow shown here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final ToggleButton tbtnLocal = (ToggleButton) findViewById(R.id.app_unit_toggle);

        resultView = (WebView) findViewById(R.id.formulaLayout);

        formulaRows = new String[][][]{
                /*
                * 1st Start
                * */
                {
                        {"Considering 6'-10\" x 3'-0\"= 20.5 sft (single leaf)\u00A0For Kathal wood",""	,""},
                        {"(a) Fittings:",""	,""},
                        {"(i) 10\" long iron tower bolt",	"1", "no"},
                        {"(ii) 8\" socket bolt",	"1", "no"},
                        {"(iii) Hasp bolt","1", "no"},
                        {"(iv) 4\" long hinges",	"4", "nos"},
                        {"(v) Nickle plated handle",	"2", "nos"},
                        {"(vi) Iron screws",	"5", "dzn"},
                        {"(vii) Hinged cleats & buffer block","1", "set"},
                        {"(b) Labour:",""	,""},
                        {"(i) Carpenter",	"3", "nos"},
                        {"(ii) Carpenter helper",	"5", "nos"},
                        {"(c) Cost of wood: Kathal",""	,""},
                        {"Solid wood:",""	,""},
                        {"7'-0\" x 3'-0\" x 1.75\"=","3.06" , "cft"},
                        {"Wood for joint:",""	,""},
                        {"4 x 7'-0\" x 0'-1\" x 0.5\"=","0.1", "cft"},
                        {"Total","3.16" , "cft"},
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
                // Position 0 picks both the heading text and the single row table.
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

                // Only the first empty or non-numeric field is flagged.
                for (int i = 0; i < txtFields.length; i++) {
                    // Checked before parsing so an empty field gets "Can't be empty" instead of
                    // the generic number error.
                    if (txtFields[i].getText().toString().equals("")) {
                        txtFields[i].setError("Can't be empty");
                        return;
                    }
                    try {
                        // Validation only; the text is parsed again when the values are stored.
                        Double.parseDouble(txtFields[i].getText().toString());
                    } catch (NumberFormatException e) {
                        txtFields[i].setError("Not a number");
                        return;
                    }
                }

                // The shutter title becomes the h3 heading of the sheet.
                String tempTxt = "<h3>" + descriptions[selectedIndex];
                tempTxt = tempTxt + "</h3>";

                // i % 2 alternates row backgrounds between the first two colours of this array.
                String[] mColors = getResources().getStringArray(R.array.result_color);

                if(selectedIndex < 8){

                    firstValue = Double.parseDouble(firstInput.getText().toString());
                    secondValue = Double.parseDouble(secondInput.getText().toString());
                    thirdValue = Double.parseDouble(thirdInput.getText().toString());
                    inputSum = firstValue + secondValue + thirdValue;

                    // each quantity is scaled by the product of the three inputs divided by 1200
                    for (int i = 0; i < formulaRows[selectedIndex].length; i++) {
                        // For example, the tower bolt row has quantity 1. With inputs 2, 3 and 4
                        // it gives 1 x 24 / 1200 = 0.02, while inputs 10, 10 and 12 multiply to
                        // 1200 and leave the Total row at 3.16 cft.
                        tempTxt = tempTxt + "<div class='full-width' style='background-color:" + mColors[i % 2] + "'>" + formulaRows[selectedIndex][i][0] +
                                " : <b>" + ((formulaRows[selectedIndex][i][1] != "") ? String.format("%.2f",Double.parseDouble(formulaRows[selectedIndex][i][1])*firstValue*secondValue*thirdValue/1200.0D): "") +
                                "</b>  " + formulaRows[selectedIndex][i][2] + "</div>";
                    }

                    resultView.setVisibility(View.VISIBLE);
                    // The asset base URL lets the relative xutility.css link resolve from the
                    // app's assets folder.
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
	 * The up arrow finishes this screen, and other menu items fall through to the superclass.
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
