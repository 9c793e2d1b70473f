/*
 * Turns a chosen repair item, such as stripping plaster, picking up floors or dismantling a
 * terraced roof, into labour and sundry quantities scaled to an area. On creation it records the
 * chapter in the shared recent list, fills the choice list and sets the field labels. A list tap
 * stores the row index in selectedIndex, swaps the list for the input group and sets the
 * visibility of the height field. Submit validates the fields, scales the chosen itemTable entry
 * by width × depth / 107.6, and renders the rows as HTML in the web view.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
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

public class pwd32 extends AppCompatActivity {

    /**
     * Five labels for the choice list; label i names table i in itemTable, so both arrays must
     * stay the same length and order.
     */
    public String[] choices = {
            "Stripping of unserviceable plaster in/c racking out joints, cleaning etc.",
            "Picking-up unserviceable patent stone, situ mosaic from floor, walls and dado etc.",
            "Picking-up unserviceable tiles in/c bonding mortar from floor, walls and dado etc.",
            "Picking up damaged/unserviceable terraced (lime concrete) floor or roof etc.",
            "Dismantling unserviceable/damaged terraced roof including beam, column, borga & tiles etc."
    };

    /**
     * Indexed as [choice][row][column], with text, coefficient string and unit. Tables 0 to 3 have
     * four rows and table 4 has five. No row here has an empty coefficient, so every row prints a
     * number.
     */
    public String[][][] itemTable =
            {
                    {

                            {"1. Skilled labour","0.25","nos"},
                            {"2. Ordinary labour","0.25","nos"},
                            {"3. Brooming, cleaning etc.","16","tk"},
                            {"4. T & P, scaffolding, ladder, sundries etc.","16","tk"}
                    },
                    {
                            {"1. Skilled labour","0.5","nos"},
                            {"2. Ordinary labour","0.25","nos"},
                            {"3. Brooming, cleaning etc.","16","tk"},
                            {"4. T & P, sundries etc.","32","tk"}

                    },
                    {
                            {"1. Skilled labour","0.75","nos"},
                            {"2. Ordinary labour","0.25","nos"},
                            {"3. Brooming, cleaning etc.","16","tk"},
                            {"4. T & P, sundries etc.","32","tk"}

                    },
                    {
                            {"1. Skilled labour","0.5","nos"},
                            {"2. Ordinary labour","0.5","nos"},
                            {"3. Brooming, cleaning etc. LS","32","tk"},
                            {"4. T & P, sundries etc. LS","48","tk"}

                    },
                    {
                            {"1. Skilled labour 1.00 no @ Tk. 390.00 each","1","nos"},
                            {"2. Ordinary labour 1.00 no @ Tk. 320.00 each","1","nos"},
                            {"3. Scaffolding 2.50 sqm @ Tk. 96.84 per sqm","26.9","sft"},
                            {"4. Brooming, cleaning etc. LS","32","Tk."},
                            {"5. T & P, sundries etc. LS","160","Tk."}
                    }
            };
    /**
     * Null until a list row is tapped; submit unboxes it to index choices and itemTable.
     */
    public Integer selectedIndex;
    public View brickGroup;
    public EditText widthInput;
    public EditText depthInput;
    public EditText heightInput;
    public double width;
    public double depth;
    public double totalDimension;
    public double height;
    public Button submitButton;

    public WebView resultView;
    public TextView widthLabel;
    public TextView depthLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("Chapter 32");
        // Adds this chapter's title to the list from the intent's "recentlist" extra via
        // RecentListHelper.addToRecent, and commits the result synchronously under "recentarray"
        // in the "xutility" preferences.
        SharedPreferences pref = getSharedPreferences("xutility",MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Intent intentRecent = getIntent();
        String recentList = intentRecent.getStringExtra("recentlist");
        String updatedList = RecentListHelper.addToRecent(recentList,"REPAIR WORKS");
        editor.putString("recentarray",updatedList);
        editor.commit();
        // The up arrow enabled here is handled in onOptionsItemSelected, which closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        final ToggleButton unitToggle = findViewById(R.id.app_unit_toggle);
        resultView = findViewById(R.id.formulaLayout);

        brickGroup = findViewById(R.id.brick_group);
        widthInput = findViewById(R.id.txtNumber1);
        depthInput = findViewById(R.id.txtNumber2);
        heightInput = findViewById(R.id.txtNumber3);
        submitButton = findViewById(R.id.btnAdd);
        widthLabel = findViewById(R.id.textView2);
        widthLabel.setText("Width (ft)");
        depthLabel = findViewById(R.id.textView3);
        depthLabel.setText("Depth (ft)");


        final LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.activity_alert,null);

        ArrayAdapter<String> adapter= new ArrayAdapter<String>(this,R.layout.activity_listview, choices);
        final ListView listView =  findViewById(R.id.mobile_list);
        listView.setAdapter(adapter);
        // This listener is the only place selectedIndex is set, so a row must be tapped before
        // submit can index the tables.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                listView.setVisibility(View.GONE);
                brickGroup.setVisibility(View.VISIBLE);
                selectedIndex = i;
                // Indices below 8 show the height field and the depth label, and every other index
                // hides them, as in chapter 24.
                if(selectedIndex < 8){
                    heightInput.setVisibility(View.VISIBLE);
                    depthLabel.setVisibility(View.VISIBLE);
                }else{
                    heightInput.setVisibility(View.GONE);
                    depthLabel.setVisibility(View.GONE);
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validates width, depth and height in order; the first empty or non-numeric field
                // gets an error and the handler returns without rendering. Height is required here
                // even when hidden, although the quantities below do not use it.
                EditText[] allETs = {widthInput,depthInput,heightInput};
                for(int i = 0;i < allETs.length;++i){
                    EditText et = allETs[i];
                    if(et.getText().toString().equals("")){
                        et.setError("Can't be empty");return;
                    }
                    try {
                        Double.parseDouble(et.getText().toString());
                    } catch (NumberFormatException e) {
                        et.setError("Not a number");return;
                    }
                }
                // The chosen label becomes the page heading as raw HTML.
                String outputHTML = "<h3>"+choices[selectedIndex]+"</h3>";
                //changing the color of odd and even row
                String[] colors = getResources().getStringArray(R.array.result_color);

                // These parses cannot throw, because the loop above has already parsed each field.
                width = Double.parseDouble(widthInput.getText().toString());
                depth = Double.parseDouble(depthInput.getText().toString());
                height = Double.parseDouble(heightInput.getText().toString());
                totalDimension = width + depth + height;

                // Each row prints coefficient × width × depth / 107.6 to two decimals, in the
                // device locale's number format. For example, width 20 and depth 10 give 200 /
                // 107.6 ≈ 1.8587, so on the first choice skilled labour 0.25 shows 0.46 and
                // brooming 16 shows 29.74. An area of exactly 107.6 prints the coefficients
                // unchanged.
                for (int cIndex = 0;cIndex < itemTable[selectedIndex].length;cIndex++){
                    // Even rows take the first result_color entry and odd rows the second, so
                    // adjacent rows always differ.
                    if( cIndex % 2 == 0)
                        outputHTML += "<div class='full-width' style='background-color:"+colors[0]+"'>";
                    else
                        outputHTML += "<div class='full-width' style='background-color:"+colors[1]+"'>";


                    //normal items
                    outputHTML += itemTable[selectedIndex][cIndex][0]+" : <b>" +
                            ((itemTable[selectedIndex][cIndex][1] == "") ? "" : String.format("%.2f",Double.parseDouble(itemTable[selectedIndex][cIndex][1])*width*depth/107.6)) + "</b>  " + itemTable[selectedIndex][cIndex][2] + "</div>";

                }
                resultView.setVisibility(View.VISIBLE);
                // Builds the page around the rows; the inline rule stretches each row div full
                // width, and the linked xutility.css comes after it, so it wins on equally
                // specific conflicting rules.
                final StringBuilder stringBuilder = new StringBuilder("<html><head><style>\n" +
                        ".full-width {\n" +
                        "    left: 0;\n" +
                        "    width: 100%;\n" +
                        "    z-index: 100;\n" +
                        "}</style><link rel='stylesheet' href='xutility.css'></head><body>");
                stringBuilder.append(outputHTML);
                stringBuilder.append("</body>");
                // The asset folder is the base URL, so the linked xutility.css resolves.
                resultView.loadDataWithBaseURL("file:///android_asset/", stringBuilder.toString(),"text/html", "UTF-8", null);
            }
        });
    }

    /**
     * Finishes the activity for the home (up) item and returns true; every other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //respond to menu item selection
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
