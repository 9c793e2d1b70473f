/*
 * Shows one cost-estimate item for false ceiling work, takes three numbers from the user and
 * renders a costed breakdown as HTML in a WebView. onCreate first records the item in the shared
 * recent list, then fills the list with the titles. Tapping a title hides the list, reveals the
 * input group and remembers its position. The add button checks all three inputs, scales each rate
 * in formulaTable by those inputs through FormulaHelper, and loads the resulting page. Entry n of
 * titles heads block n of formulaTable.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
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
import common.app.util.helper.FormulaHelper;

public class pwd18 extends AppCompatActivity {
    /**
     * There is a single entry here, so the list shows one row and position 0 is the only index
     * that can reach selectedIndex.
     */
    public String[] titles = {
        "1/2\"" +
         "" +
         " thick plain particle board ceiling screwed up with wooden frame for normal " +
         "" +
         "" +
         "room height Considering a panel of 12' x 16'= 192 sft of work"
    };


    public View brickGroup;
    public EditText firstInput,secondInput,thirdInput;
    public Button addButton;
    /**
     * Null until a list item is clicked. The add handler unboxes it to index titles and
     * formulaTable, so that handler depends on a selection having been made first.
     */
    public Integer selectedIndex;
    /**
     * Filled from the three inputs on every add press and overwritten each time; total holds their
     * sum.
     */
    public double firstValue,secondValue,thirdValue,total;
    public WebView formulaView;
    /**
     * Indexed as [item][row][column]. Column 0 is the row label, column 1 is a numeric rate as
     * text or the empty literal for rows with no figure, and column 2 is text shown after the bold
     * number. Every row needs all three columns, because the render loop reads each one by
     * position.
     */
    public String[][][]  formulaTable =
                    {
                        {

                            {"1. Cost of Garjan wood:",""," "},
                            {"(7 x 16' + 9 x 12') x 3" +
                                    "" +
                                    "\" x 2" +
                                    "" +
                                    "" +
                                    "\"= 9.17 cft",""," "},
                            {"Add 5% wastage= 0.46 cft","2000.00","2000 per cft = Tk. 19260"},
                            {"9.63 cft @ Tk.",""," "},
                            {"2. Cost of 1/2" +
                                    "" +
                                    "" +
                                    "\" thick plain particle board",""," "},
                            {"12'-0\" x 16'-0\"= 192 sft",""," "},
                            {"Add 5% wastage= 9.6 sft","38","38 per sft = Tk. 7660.8"},
                            {"","600","600 each = Tk. 2019.06"},
                            {"201.6 sft @ Tk.",""," = Tk. 6000"},
                            {"3. Cost of G.I. wire, rowel plug, nails and screws etc. necessary for " +
                                    "" +
                                    "fabricating, hoisting and hanging frame and board (7.5% of cost of wood and board)",""," "},
                            {"4. Cost of fitting, fixing, levelling, finishing, scaffolding etc (upto 3.5 m " +
                                    "" +
                                    "" +
                                    "height)",""," "},
                            {"(i) Carpenter 10 nos @ Tk.",""," "},
                            {"2. Carpenter helper 10 nos @ Tk.","390","390 each\u00a0 = Tk. Tk. 3900"},
                            {"3. Painting 2 coats over a coat of priming (rate is 50%","2183.25","2183.25 per %sft = 4191.84"},
                            {"more than the normal rate) 192 sft @ Tk.","","43,031"}
                        }
                    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("Chapter 18");


        // The file name and the recentarray key are the same ones pwd18Activity.getRecentList
        // reads, which is how the updated list reaches the next screen opened from there.
        SharedPreferences sharedPref = getSharedPreferences(
                "xutility", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();


        Intent intent = getIntent();
        String recentList = intent.getStringExtra("recentlist");
        // The incoming list arrives in the recentlist extra and is null when the launcher put
        // none; whatever addToRecent returns is stored unchanged.
        recentList = RecentListHelper.addToRecent(recentList,"FALSE CEILING, WALL PANELING");

        editor.putString("recentarray",recentList);
        // commit writes synchronously, before the UI is built, so the updated list is saved even
        // if the screen is left at once.
        editor.commit();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final ToggleButton metricBut = (ToggleButton) findViewById(R.id.app_unit_toggle);
        formulaView = (WebView) findViewById(R.id.formulaLayout);

        brickGroup = findViewById(R.id.brick_group);
        firstInput = (EditText)findViewById(R.id.txtNumber1);
        secondInput = (EditText)findViewById(R.id.txtNumber2);
        thirdInput = (EditText)findViewById(R.id.txtNumber3);
        addButton = (Button) findViewById(R.id.btnAdd);

        TextView t = (TextView) findViewById(R.id.textView3);


        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.activity_alert,null);
        // Each title becomes one list row laid out with activity_listview.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.activity_listview, titles);

        final ListView listView = (ListView) findViewById(R.id.mobile_list);

        // Assign adapter to ListView
        listView.setAdapter(adapter);


        // ListView Item Click Listener
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View container, int position, long id) {

                // The list is hidden and brick_group is shown in its place; the chosen position is
                // kept for the add handler.
                listView.setVisibility(View.GONE);
                brickGroup.setVisibility(View.VISIBLE);
                selectedIndex = position;

            }

        };
        // Add ListView Item Click Listener
        listView.setOnItemClickListener(itemClickListener);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order, and the handler returns on the first failure. At
                // most one field shows an error per press, and nothing is rendered until all three
                // parse as doubles.
                EditText[] inputFieldArray = {firstInput, secondInput, thirdInput};
                for(int c = 0; c < inputFieldArray.length; c++){
                    if(FormulaHelper.textEquals(inputFieldArray[c],"")){
                        inputFieldArray[c].setError("Can't be empty");
                        return;
                    }
                    try {
                        // The parsed value is thrown away; this only proves the text is numeric
                        // before the values are read below.
                        Double.parseDouble(inputFieldArray[c].getText().toString());
                    } catch (NumberFormatException e) {
                        inputFieldArray[c].setError("Not a number");
                        return;
                    }
                }

                // The page starts with the selected title as an h3 heading; each loop pass below
                // appends one row to content.
                String content = FormulaHelper.appendAll(FormulaHelper.newBuilder("<h3>"),titles[selectedIndex],"</h3>");
                // Rows alternate between the first two colours of this array through i%2, so the
                // array needs at least two entries.
                String[] colors = getResources().getStringArray(R.array.result_color);

                firstValue = FormulaHelper.readDouble(firstInput);
                secondValue = FormulaHelper.readDouble(secondInput);
                thirdValue = FormulaHelper.readDouble(thirdInput);
                total = firstValue + secondValue + thirdValue;

                for (int i = 0; i < formulaTable[selectedIndex].length ; i++){

                    // For a row with a rate, the bold figure is multiplyDivide applied to rate
                    // times the first input, the second input and 100.0, printed with two
                    // decimals. For example, the 2000.00 row with a first input of 1.5 passes
                    // 3000.0 as the first argument. The == test matches empty cells because they
                    // are literals sharing one interned string; a cell built at run time would
                    // fail that test and reach parseDouble.
                    StringBuilder row = FormulaHelper.builderWith(content,"<div class='full-width' style='background-color:").append(colors[i%2]).append("'>")
                            .append(formulaTable[selectedIndex][i][0]).append(" : <b>")
                            .append(formulaTable[selectedIndex][i][1]==""? "" : String.format("%.2f", FormulaHelper.multiplyDivide(Double.parseDouble(formulaTable[selectedIndex][i][1])*firstValue,secondValue,100.0)))
                            .append("</b>  ");
                    // Column 2 is appended as is after the number, and then the row's div is
                    // closed.
                    content = FormulaHelper.appendAll(row,formulaTable[selectedIndex][i][2],"</div>");
                }

                formulaView.setVisibility(View.VISIBLE);
                // The base URL makes the relative xutility.css link resolve inside the app's
                // assets folder. The inline full-width rule sits in the same head ahead of it.
                formulaView.loadDataWithBaseURL("file:///android_asset/", FormulaHelper.concat("<html><head>" +
                        "<style>\n" +
                        ".full-width {\n" +
                        "    left: 0;\n" +
                        "    width: 100%;\n" +
                        "    z-index: 100;\n" +
                        "}" +
                        "</style>" +
                        "<link rel='stylesheet' href='xutility.css'>" +
                        "</head><body>",content,"</body>"), "text/html", "UTF-8", null);

            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case answers the up arrow enabled in onCreate by closing this screen; every
        // other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
