/*
 * Turns a chosen 70 mm hollow block partition wall specification into a table of material and
 * labour quantities scaled to the wall size. On creation it records the chapter in the shared
 * recent list, fills the choice list and sets the field labels. A list tap stores the row index in
 * selectedIndex and swaps the list for the input group. Submit then validates the three fields,
 * scales every coefficient of the chosen itemTable entry by width × depth / 100, and renders the
 * rows as HTML in the web view.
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

public class pwd30 extends AppCompatActivity {

    /**
     * Labels shown in the choice list; label i names table i in itemTable, so both arrays must
     * keep the same order and length.
     */
    public String[] choices = {"70 mm thick non-load bearing partition wall with concrete hollow block: cement : lime : sand (1 : 1 : 6)",
            "70 mm thick non-load bearing partition wall with concrete hollow block: cement : sand (1 : 6) with mortar mix."};
    /**
     * Indexed as [choice][row][column]: column 0 is the row text, 1 the coefficient as a decimal
     * string and 2 the unit.
     */
    public String[][][] itemTable;
    public View brickGroup;
    public EditText widthInput;
    public EditText depthInput;
    public EditText heightInput;
    public double width;
    public double depth;
    public double totalDimension;
    public double height;
    public Button submitButton;
    /**
     * Null until a list row is tapped; submit unboxes it to index both choices and itemTable.
     */
    public Integer selectedIndex;

    public WebView resultView;
    public TextView widthLabel;
    public TextView depthLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("Chapter 30");
        // Passes the "recentlist" extra from the starting intent, with this chapter's title, to
        // RecentListHelper.addToRecent, and stores the returned string under "recentarray" in the
        // "xutility" preferences; commit writes synchronously before the screen is built.
        SharedPreferences pref = getSharedPreferences("xutility",MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Intent intentRecent = getIntent();
        String recentList = intentRecent.getStringExtra("recentlist");
        String updatedList = RecentListHelper.addToRecent(recentList,"CONCRETE HOLLOW BLOCK,  FACINGS  AND PAVING STONE");
        editor.putString("recentarray",updatedList);
        editor.commit();
        // The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected, which
        // closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final ToggleButton unitToggle = findViewById(R.id.app_unit_toggle);
        resultView = findViewById(R.id.formulaLayout);

        // Headings such as "(a) Material" carry an empty coefficient and unit, so they print as
        // text with no number; the second table has one more row than the first.
        itemTable = new String[][][]{/*  items              coefficient       unit */
                {
                    {"(a) Material",""      ,""},
                    {"1. 70 mm block (390 x 70 x 190 mm) in/c wastage","116","nos"},
                    {"2. Cement","0.4","bag"},
                    {"3. Lime","11.25","kg"},
                    {"4. Sand (F.M. 1.2)","3","cft"},
                    {"5. Transportation of block","116","nos"},
                    {"(b) Labour",""      ,""},
                    {"1. Head mason","0.1","nos"},
                    {"2. Mason","1","nos"},
                    {"3. Ordinary Labour","2.5","nos"},
                    {"(c) Scaffolding","25","sft"},


                },
                    /*  items              coefficient       unit */
                {
                        {"(a) Material",""      ,""},
                        {"1. 70 mm block (390 x 70 x 190 mm) in/c wastage","116","nos"},
                        {"2. Cement ","0.5","bag"},
                        {"3. Mortar mix","0.015","liter"},
                        {"4. Sand (F.M. 1.2) ","3.8","cft"},
                        {"5. Transportation of block ","116","nos"},
                        {"(b) Labour",""      ,""},
                        {"1. Head mason","0.1","nos"},
                        {"2. Mason","1","nos"},
                        {"3. Ordinary Labour","2.5","nos"},
                        {"(c) Scaffolding","25","sft"},
                        {"(d) Local carriage, curing & sundries etc","160","tk"},


                }
        };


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
        // This listener is the only place selectedIndex is set, so a choice must be tapped before
        // submit can pick a table.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                listView.setVisibility(View.GONE);
                brickGroup.setVisibility(View.VISIBLE);
                selectedIndex = i;
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks width, depth and height in that order and returns at the first empty or
                // non-numeric field, flagging only that one, so nothing is rendered. Height must
                // pass too, although the quantities below use only width and depth.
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
                String outputHTML = "<h3>"+choices[selectedIndex]+"</h3>";
                //changing the color of odd and even row
                String[] colors = getResources().getStringArray(R.array.result_color);

                // These parses cannot throw, because the loop above has already parsed each field.
                width = Double.parseDouble(widthInput.getText().toString());
                depth = Double.parseDouble(depthInput.getText().toString());
                height = Double.parseDouble(heightInput.getText().toString());
                totalDimension = width + depth + height;

                // Each row with a coefficient prints coefficient × width × depth / 100 to two
                // decimals, in the device locale's number format. For example, width 12 and depth
                // 10 give a factor of 1.2, so the block row shows 139.20 and cement 0.48. Heading
                // rows show only their text.
                for (int cIndex = 0;cIndex < itemTable[selectedIndex].length;cIndex++){
                    // Rows alternate between the first two result_color entries by row index,
                    // headings included, so row 0 takes colors[0].
                    if( cIndex % 2 == 0)
                        outputHTML += "<div class='full-width' style='background-color:"+colors[0]+"'>";
                    else
                        outputHTML += "<div class='full-width' style='background-color:"+colors[1]+"'>";

                    //normal items
                    outputHTML += itemTable[selectedIndex][cIndex][0]+" : <b>" +
                            ((itemTable[selectedIndex][cIndex][1] == "") ? "" : String.format("%.2f",Double.parseDouble(itemTable[selectedIndex][cIndex][1])*width*depth/100)) + "</b>  " + itemTable[selectedIndex][cIndex][2] + "</div>";

                }
                resultView.setVisibility(View.VISIBLE);
                // Wraps the rows in a page whose inline rule stretches each row div across the
                // view; the linked xutility.css follows it and so wins on any equally specific
                // conflicting rule.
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
     * Only the home (up) item is handled here: it finishes the activity and reports the event as
     * consumed, while every other item goes to the superclass.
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
