/*
 * Shows the home screen: a list of recently opened tools read from the "recentarray" preference,
 * plus two image buttons that open the calculator and other-links screens. Tapping a recent title
 * finds its index in titles and starts the activity named at the same index in activityNames. The
 * current raw recent string goes with it as the "recentlist" extra. The list is rebuilt in
 * onCreate and again in onResume, so entries written by a tool screen while it was open appear on
 * return.
 */
package com.melvolor.xutility;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.Arrays;

public class MainActivity extends AppCompatActivity  {

    /**
     * Reused by both button listeners; the recent-list click handler builds its own local Intent
     * instead.
     */
    public Intent nextIntent;
    public ImageButton calculatorButton, otherLinkButton;

    /**
     * Last raw value read from preferences, titles joined by '|', or null when nothing is stored;
     * overwritten on every loadRecentList call.
     */
    public String recentArray;
    public ListView recentListView;


    /**
     * Display titles, parallel to activityNames: the name at each index is the screen for the
     * title at that index. Both arrays hold 61 entries, so "Tally" at index 60 maps to
     * "TallyActivity" and "GENERAL AND SITE FACILITIES" at index 17 maps to "pwd1". Adding,
     * removing or reordering entries in one array without the other sends clicks to the wrong
     * screen.
     */
    public String[] titles = new String[]{ "Area Calculation", "Autocad", "Brick Estimate", "Column Capacity", "Column Imposed Load", "Concrete Estimate",
            "Dictionary", "Electric Bill", "Footing Design", "Formula", "Number to Word", "Lap Length", "Mix Design",
            "Paint Estimate", "Pile Estimate", "Pile Concrete fill", "Plaster Estimate",
            "GENERAL AND SITE FACILITIES", "EXCAVATION, FILLING , SITE DEVELOPMENT AND PALISADING",
            "BRICK SOLING, CC, DPC ETC.", "BRICK WORKS, PATENT STONE IN FLOOR AND FANCY", "MOSAIC WORKS",
            "TILES, MARBLE STONE AND GRANITE STONE WORKS", "REINFORCED CEMENT CONCRETE (RCC) WORKS",
            "M.S. FABRICATION AND CONSTRUCTION JOINT IN RCC WORKS", "PILE WORKS AND PILE TEST",
            "STRUCTURAL STEEL WORKS, SHEET ROOFING AND SAFETY CANOPY", "WOOD WORKS IN DOOR AND WINDOW FRAME",
            "DOOR-WINDOW SHUTTER, FLY PROOF WIRE-NET SHUTTER", "WINDOW GRILL, VERANDAH GRILL AND NETTING",
            "ALUMINIUM DOOR, WINDOW FRAME AND GLASS WORKS", "CEMENT PLASTER, FAIR-FACE PLASTER AND POINTING WORKS",
            "PAINTING AND POLISHING", "LIME TERRACING, ROOF TOP WATER PROOFING", "FALSE CEILING, WALL PANELING",
            "COLLAPSIBLE GATE, M.S. GATE, ROLLING SHUTTER ETC.", "STAIR, VERANDAH RAILING AND STAIR NOSING",
            "GRILL FENCING AND BARBED WIRE FENCING", "MISCELLANEOUS ITEMS", "FERROCEMENT WORKS",
            "ROAD AND PAVEMENT WORKS", "ARBORICULTURE WORKS", "SANITARY AND WATER SUPPLY WORKS", "DEEP TUBE-WELL",
            "GAS CONNECTION WORKS", "TERMITE TREATMENT WORKS", "CONCRETE HOLLOW BLOCK,  FACINGS  AND PAVING STONE",
            "SUB-SOIL INVESTIGATION WORKS", "REPAIR WORKS", "RAJUK Calculation", "Rebar Weight",
            "Shutter Weight", "Singly Beam",  "SPT to Bearing", "Steel Section",  "Tiles Estimate",  "Right Angle",
            "Unit Converter",  "Material Weight",  "VAT AIT Calculation", "Tally"};


    /**
     * Simple class names under com.melvolor.xutility, resolved with setClassName when a recent
     * title is clicked.
     */
    public String[] activityNames = new String[] { "AreaActivity", "autocadActivity", "brick_estimateActivity",
            "column_capacityActivity", "column_loadActivity", "concrete_estimateActivity",
            "dictionaryActivity", "electric_billActivity", "footing_designActivity",
            "FormulaActivity", "inwordActivity", "lap_lengthActivity", "mix_designActivity",
            "paint_estimateActivity", "pile_estimateActivity", "pileconcreteperft", "plaster_estimateActivity", "pwd1",
            "pwd2", "pwd3", "pwd4", "pwd5", "pwd6", "pwd7", "pwd8", "pwd9", "pwd10", "pwd11", "pwd12", "pwd13", "pwd14",
            "pwd15", "pwd16", "pwd17", "pwd18", "pwd19", "pwd20", "pwd21", "pwd22", "pwd23", "pwd24", "pwd25", "pwd26",
            "pwd27", "pwd28", "pwd29", "pwd30", "pwd31", "pwd32", "rajukActivity", "rebar_weightActivity",
            "shutter_weightActivity", "singly_beamActivity", "spt_capacityActivity", "steel_sectionActivity",
            "tiles_estimateActivity", "TriangleActivity", "unit_converterActivity", "unit_weightActivity",
            "vataitActivity", "TallyActivity"};

    /**
     * Reads the pipe-separated "recentarray" value from the "xutility" preferences (private
     * mode). It fills the list only when a value exists; otherwise the list is left unchanged.
     * It returns the raw string, or null, so callers can forward it to the next screen.
     */
    public String loadRecentList(){
        SharedPreferences preferences = getSharedPreferences("xutility", MODE_PRIVATE);
        if(!preferences.contains("recentarray"))
            recentArray = null;
        else
            recentArray = preferences.getString("recentarray", null);
        if(recentArray != null) {
            // Only this path touches visibility, so with nothing stored the list keeps whatever
            // visibility the layout gives it.
            recentListView.setVisibility(View.VISIBLE);
            // The bar is escaped because split takes a regular expression, where a bare | matches
            // the empty string and would split between every character.
            String[] recentTitles = recentArray.split("\\|");
            // Each row uses the activity_listview layout; a fresh adapter replaces the previous
            // one on every call.
            ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this, R.layout.activity_listview, recentTitles);
            recentListView.setAdapter(listAdapter);
            recentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    String selectedItem = recentListView.getItemAtPosition(position).toString();

                    //passing control to specific function
                    // The clicked title's position in titles selects the class name under the app
                    // package. A stored entry that is not in titles has no matching activity.
                    Intent nextIntent = new Intent().setClassName("com.melvolor.xutility", "com.melvolor.xutility." + activityNames[Arrays.asList(titles).indexOf(selectedItem)]);
                    //calling activity
                    nextIntent.putExtra("recentlist", loadRecentList());
                    startActivity(nextIntent);

                }
            });
        }
        return recentArray;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle("Home Screen");

        // Must be bound before loadRecentList, which dereferences recentListView.
        recentListView =  (ListView) findViewById( R.id.mobile_list);
        // On launch onResume runs right after onCreate, so the list is loaded twice.
        loadRecentList();

        calculatorButton = (ImageButton) findViewById(R.id.calculator);
        calculatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextIntent = new Intent(getApplicationContext(), calculator_activity.class);
                // The calculator screen receives the recent string; the other-links screen below
                // gets no extra.
                nextIntent.putExtra("recentlist", loadRecentList());
                startActivity(nextIntent);
            }
        });

        otherLinkButton = (ImageButton) findViewById(R.id.otherlink);
        otherLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextIntent = new Intent(getApplicationContext(), otherlink_activity.class);
                startActivity(nextIntent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads after returning from a tool screen such as TallyActivity, which writes an
        // updated "recentarray" in its onCreate.
        loadRecentList();
    }
}
