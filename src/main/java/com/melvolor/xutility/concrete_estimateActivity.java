/*
 * Estimates material quantities for a chosen concrete mix over a volume given by three entered
 * dimensions. A list of mix descriptions is shown first; tapping one stores its position, hides
 * the list and reveals the input group. The calculate button then checks the three fields and, for
 * each material row of the chosen mix, scales the row's quantity by the dimensions and prints
 * name, amount and unit one per line. The screen is also added to the saved recent list on
 * creation.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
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

import common.app.util.helper.FormulaHelper;
import app.util.recent.RecentListHelper;

public class concrete_estimateActivity extends AppCompatActivity {

    /**
     * Entry i here must describe the mix whose rows sit at materialTable[i], because the list's
     * click position indexes both arrays.
     */
    public String[] mixName={"Concrete (1:3:6) work using BRICK CHIPS and sand of F.M. 1.2",
            "Concrete (1:2:4) work using BRICK CHIPS with sand of F.M. 1.2",
            "Concrete (1:2:4) work using BRICK CHIPS (sand of F.M. 1.2 and 2.2 in equal proportion)",
            "Concrete (1:2:4) work with CRUSHED STONE CHIPS and 100% sand of F.M. 2.2",
            "Concrete (1:1.5:3) work with BRICK CHIPS (sand of F.M. 2.2)",
            "Concrete (1:1.5:3) work with CRUSHED STONE CHIPS and 100% sand of F.M. 2.2",
            "Concrete (1:1.25:2.5) work with CRUSHED STONE CHIPS and 100% sand of F.M. 2.2"};
    /**
     * Each mix holds rows of {name, quantity, unit}; mixes have three to five rows and the loop
     * reads however many there are. Quantities are strings parsed with Double.parseDouble, so each
     * must stay a valid number.
     */
    public String[][][] materialTable={
            {
                {"Bricks for chips","765.0","Nos."},
                {"Breaking chips in/c screening","90.0","cft. "},
                {"Sand (F.M. 1.2)","45.0","cft."},
                    {"Cement: CEM-II/A","13.0","bags"}
            },
            {
                    {"Bricks for chips ","765.0","Nos."},
                    {"Breaking chips in/c screening","90.0","cft. "},
                    {"Sand (F.M. 1.2)","45.0","cft."},
                    {"Cement: CEM-II/A","18.0","bags"}
            },
            {
                    {"Bricks for chips ","765.0","Nos."},
                    {"Breaking chips in/c screening","90.0","cft. "},
                    {"Sand (F.M. 1.2)","22.5","cft."},
                    {"Sand (F.M. 2.2)","22.5","cft."},
                    {"Cement: OPC Type-1 (CEM-I)","18.0","bags"}
            },
            {
                    {"19 mm down size crushed stone chips","90","cft."},
                    {"Sand (F.M. 2.2)","45","cft."},
                    {"Cement: OPC Type-1 (CEM-I)","18","bags"}
            },
            {
                    {"Brick for chips: ","706","Nos."},
                    {"Breaking bricks in/c screening","83","cft. "},
                    {"Sand (F.M. 2.2)","41.5","cft."},
                    {"Cement: OPC Type-1 (CEM-I)","22","bags"}
            },
            {
                    {"19 mm down crushed stone chips","83","cft."},
                    {"Sand (F.M. 2.2)","41.5","cft."},
                    {"Cement: OPC  Type-1 (CEM-I)","22","bags."}
            },
            {
                    {"19 mm down well graded crushed stone chips","80","cft."},
                    {"Well graded Sylhet sand (F.M. 2.2)","40","cft."},
                    {"Cement: OPC Type-1 (CEM-I)","25.25","bags"}
            }
    };
    /**
     * Set from the list click position and read by the calculate handler to pick the materialTable
     * entry.
     */
    public Integer selectedMix;
    public double totalRatio;
    public double length,width,thickness;
    public View brickGroup;
    public EditText lengthText, widthText,thicknessText;
    public TextView resultText;
    public Button calculateButton;




    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_concrete_estimate);


        //Let's add back navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // this will set the action bar title
        setTitle("Concrete Estimate");
        SharedPreferences sp = getSharedPreferences("xutility", Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = sp.edit();
        // The "recentlist" intent extra gets this screen's title added through addToRecent, and
        // the result is written synchronously under "recentarray".
        String list=RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"),"Concrete Estimate");
        localEditor.putString("recentarray", list);
        localEditor.commit();

        //Let's get the views
        brickGroup=findViewById(R.id.brick_group);
        lengthText=(EditText)findViewById(R.id.txtNumber1);
        widthText=(EditText)findViewById(R.id.txtNumber2);
        thicknessText=(EditText)findViewById(R.id.txtNumber3);
        calculateButton=(Button)findViewById(R.id.btnAdd);
        resultText=(TextView)findViewById(R.id.txtResult);

        final TextView textView = (TextView) findViewById(R.id.textView4);

        final View mixerView = LayoutInflater.from(this).inflate(R.layout.activity_alert, null);

        //Let's initialize the list
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.activity_listview,mixName);
        final  ListView mixList = (ListView) findViewById(R.id.mobile_list);
        mixList.setAdapter(adapter);

        mixList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                // After a choice the list is hidden and the input group shown, so dimensions are
                // always entered after a mix is picked from the list.
                mixList.setVisibility(View.GONE);

                brickGroup.setVisibility(View.VISIBLE);

                selectedMix=position;

            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText[] allEditText= new EditText[]{lengthText, widthText, thicknessText};

                //Let's check the variables
                for (int k=0; k<allEditText.length; k++){
                    // The first empty field is marked and the click ends, so no partial result is
                    // printed.
                    if (FormulaHelper.textEquals(allEditText[k],"")){
                        allEditText[k].setError("Can't be empty");

                        return;
                    }
                }

                length=FormulaHelper.readDouble(lengthText);
                width=FormulaHelper.readDouble(widthText);
                thickness=FormulaHelper.readDouble(thicknessText);

                totalRatio=length+width+thickness;

                //Let's calculate and print the result
                String result="";
                // Example: choosing the fourth entry (position 3) prints three lines, stone chips
                // in cft., sand in cft. and cement in bags.
                for (int k=0; k< materialTable[selectedMix].length; k++){
                    // Each pass hands the text gathered so far to newBuilder, appends the row name
                    // and a colon, and stores appendAll's return back in result, so rows appear in
                    // table order, each ending with its unit and a newline.
                    StringBuilder sb = FormulaHelper.newBuilder(result);
                    sb.append(materialTable[selectedMix][k][0]);
                    sb.append(" : ");
                    double quantity = Double.parseDouble(materialTable[selectedMix][k][1]);
                    // The table quantity times length and width is passed to multiplyDivide
                    // together with thickness and 1200.0. The result is printed to two decimals,
                    // followed by the row's unit.
                    FormulaHelper.appendFormatted("%.2f", new Object[]{FormulaHelper.multiplyDivide(quantity*length*width, thickness, 1200.0)}, sb, " ");
                    result = FormulaHelper.appendAll(sb, materialTable[selectedMix][k][2], "\n");

                }
                // The output is plain text split by newlines, with no HTML markup.
                resultText.setText(result);

            }
        });


    }
    /**
     * The up arrow enabled in onCreate closes this screen; other menu items go to the default
     * handling.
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
