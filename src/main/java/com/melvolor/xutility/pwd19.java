/*
 * Shows a fixed quantity breakdown for a collapsible steel gate as an HTML page in a WebView.
 * onCreate stores the item in the shared recent list, then lists the single title. Tapping the
 * title hides the list and builds the page straight from formulaTable. No input field is read:
 * each figure is the table's own number printed with two decimals, followed by the text in the
 * third column.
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

public class pwd19 extends AppCompatActivity {
    /**
     * The single entry means the list has one row, and position 0 is the only index used with
     * formulaTable.
     */
    public String[] titles = {
            "Manufacturing, supplying, fitting and fixing collapsible gate of any design and shape made" +
                    " of 25 x 25 x 3 mm S.S. angle placed @ 112 mm c/c vertically and connecting the " +
                    "same with each other by 25 x 3 mm S.S flat bar scissors"
    };

    public EditText firstInput,secondInput,thirdInput;
    /**
     * Set on each tap and used at once in the same handler, so it is never read while null.
     */
    public Integer selectedIndex;
    public WebView formulaView;
    /**
     * Indexed as [item][row][column]. Column 0 is the row label, column 1 is a quantity as text or
     * the empty literal for heading rows, and column 2 is the unit shown after it. Every row needs
     * all three columns, since the loop reads them by position.
     */
    public String[][][]  formulaTable =
            {
                    {

                            {"Considering 1 No. collapsible gate","",""},
                            {"Considering 8'-0\" x 8'-0\"= 64.00 sft in two parts","",""},
                            {"a) Cost of materials","",""},
                            {"1. 1" +
                                    "" +
                                    "" +
                                    "" +
                                    "\" x 1" +
                                    "" +
                                    "\" x 1/8\" SS angle: @ 0.8 Ibs per rft","384","rft"},
                            {"Add wastage 5%= ","19.2","rft"},
                            {"2. 1\" x 1/8\" S.S. flat bar diagonals at 3 levels of length 1'-0\" to 2'-0\": @ 0.43 Ibs per rft","258","rft"},
                            {"Add wastage 5%=","12.9","rft"},
                            {"3. 2\" x 1/4\" F.I. bar to make Tee (top & bottom rail) and locking " +
                                    "" +
                                    "arrangement: @ 1.70 Ibs per rft","36","rft"},
                            {"Add wastage 5%=","1.8","rft"},
                            {"b) Hardwares, fittings and consumables:","",""},
                            {"i) Rivet and washer ","3","kg"},
                            {"ii) 1.5\" dia S.S. wheel ","6","nos"},
                            {"iii) S.S. clamp: ","10","nos"},
                            {"iv) Locking arrangement 2 pairs ","2","pairs"},
                            {"v) Handle with 5/8\" dia S.S rod ","4","nos"},
                            {"5. Electrodes","70","pcs"},
                            {"vi) Greese","0.5","lbs"},
                            {"c) Making gate in work-shop","",""},
                            {"1. Welder/ fabricator 5 nos @ Tk. 600.00 per day = Tk. 3,000.00","5","nos"},
                            {"2. Helper to welder 5 nos @ Tk. 390.00 per day = Tk. 1,950.00","5","nos"},
                            {"3. Ordinary labour 5 nos @ Tk. 320.00 per day = Tk. 1,600.00","5","nos"},
                            {"d) Carrying cost: materials & finished gate. LS = Tk. 150.00","150","tk"},
                            {"e) Workshop charge","10","%"},
                            {"f) Anciliary work for fitting-fixing the gate:","",""},
                            {"1. Making holes","14","nos"},
                            {"2. Making groove (channel) on floor:","8","rft"},
                            {"3. Cost of CC (1:2:4):","1","cft"},
                            {"4. 1/2\" thick plaster (1:4)","24","sft"},
                            {"5. Repairing floor and plaster with neat cement finish:","12","sft"},
                            {"g) Labour for fitting-fixing the gate:","",""},
                            {"3. Mason","0.5","nos"},
                            {"4. Skilled labour ","0.5","nos"}
                    }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("RCC Estimate");

        // The same file and recentarray key that pwd18Activity.getRecentList reads, so the entry
        // added here is passed on by the next tap there.
        SharedPreferences sharedPref = getSharedPreferences(
                "xutility", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        Intent intent = getIntent();
        String recentList = intent.getStringExtra("recentlist");
        // The recentlist extra is null when the launcher put none; whatever addToRecent returns is
        // stored unchanged.
        recentList = RecentListHelper.addToRecent(recentList,"COLLAPSIBLE GATE, M.S. GATE, ROLLING SHUTTER ETC.");

        editor.putString("recentarray",recentList);
        // commit writes synchronously, so the list is saved before the UI is set up.
        editor.commit();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final ToggleButton metricBut = (ToggleButton) findViewById(R.id.app_unit_toggle);
        formulaView = (WebView) findViewById(R.id.formulaLayout);

        View brickGroup = findViewById(R.id.brick_group);
        firstInput = (EditText)findViewById(R.id.txtNumber1);
        secondInput = (EditText)findViewById(R.id.txtNumber2);
        thirdInput = (EditText)findViewById(R.id.txtNumber3);
        Button addButton = (Button) findViewById(R.id.btnAdd);

        TextView t = (TextView) findViewById(R.id.textView3);


        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.activity_alert,null);
        // Each title becomes one row laid out with activity_listview.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.activity_listview, titles);

        final ListView listView = (ListView) findViewById(R.id.mobile_list);

        // Assign adapter to ListView
        listView.setAdapter(adapter);


        // ListView Item Click Listener
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View container, int position, long id) {

                // Only the list is hidden here; the page is built in the same tap, with no
                // separate confirm step.
                listView.setVisibility(View.GONE);
                selectedIndex = position;

                // The page opens with the chosen title as an h3 heading; each loop pass appends
                // one row to content.
                String content = FormulaHelper.appendAll(FormulaHelper.newBuilder("<h3>"),titles[selectedIndex],"</h3>");
                // Rows alternate between the first two colours of this array through i%2, so the
                // array needs at least two entries.
                String[] colors = getResources().getStringArray(R.array.result_color);


                // Quantities are only reformatted: "3" shows as 3.00, "0.5" as 0.50 and "19.2" as
                // 19.20. So the wastage row reads "Add wastage 5%=  : 19.20  rft" once tags are
                // stripped.
                for (int i = 0; i < formulaTable[selectedIndex].length ; i++){

                    // The == test matches empty cells because they are literals sharing one
                    // interned string, so heading rows print no number. A cell built at run time
                    // would fail that test and reach parseDouble.
                    StringBuilder row = FormulaHelper.builderWith(content,"<div class='full-width' style='background-color:").append(colors[i%2]).append("'>")
                            .append(formulaTable[selectedIndex][i][0]).append(" : <b>")
                            .append(formulaTable[selectedIndex][i][1]==""? "" : String.format("%.2f", Double.parseDouble(formulaTable[selectedIndex][i][1])))
                            .append("</b>  ");
                    // Column 2 is appended as is after the number, and then the row's div is
                    // closed.
                    content = FormulaHelper.appendAll(row,formulaTable[selectedIndex][i][2],"</div>");
                }

                formulaView.setVisibility(View.VISIBLE);
                // The base URL makes the relative xutility.css link resolve inside the app's
                // assets folder. The inline full-width rule in the same head applies to every row
                // div.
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

        };
        // Add ListView Item Click Listener
        listView.setOnItemClickListener(itemClickListener);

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
