/*
 * Lists five site-facility items. Tapping one hides the list, builds HTML rows from that item's
 * fixed cost table with alternating background colours, and loads them into a WebView that links a
 * stylesheet from the app's assets. There are no inputs: the stored amounts are shown as they are,
 * reformatted to two decimals. At creation it also adds "GENERAL AND SITE FACILITIES" to the
 * shared recent list.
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
import android.widget.ListView;

import app.util.recent.RecentListHelper;

public class pwd1 extends AppCompatActivity {

    /**
     * Entry i titles itemTable[i] and is also list position i, so both arrays must keep the same
     * order and length.
     */
    public String[] itemNames = {"Erect and remove semi-permanent engineer's site office (minimum 15 sqm plinth area) with facilities",
            "Erect and remove semi-permanent engineer's site office (minimum 38 sqm plinth area) with facilities including security fencing",
            "Provision and maintenance of Sign-Board (1 m x 2 m)",
            "Provide 3 sets as-built drawing using AutoCAD software in 23.38\" x 16.54\" (A-2) size standard drawing paper on completeion of works",
            "Prepare and Submission of Implementation Schedule using M.S. Project software"};
    /**
     * Each row is {description, amount, unit}. Amounts are text that is parsed when shown, and
     * negatives are allowed: the re-sale row prints as -1200.00.
     */
    public String[][][] itemTable = {

            {{"Erect and maintain engineer's site office with facilities (less salvaged value)", "76800", "Tk."},
                    {"Office furniture (less salvaged value)", "9600" , "Tk."},
                    {"Stationeries, consumables etc.", "8400", "Tk."},
                    {"First-aid box,  safety helmet, umbrella, gum-boots, crockeries, water purifier etc.", "12000", "Tk."},
                    {"Provide and maintain theodolie / level facilities", "7200", "Tk."},
                    {"Remove Engineer's Site facilities", "6000", "Tk."}
            },
            {
                    {"providing security fencing (less salvaged value)", "197100", "Tk."},
                    {"Office furniture (less salvaged value)", "2550", "Tk."},
                    {"Stationeries, consumables etc.", "18250", "Tk."},
                    {"First-aid box,  safety helmet, umbrella, gum-boots, crockeries, water purifier etc.", "29200", "Tk."},
                    {"Provide and maintain 5 KVA stand-bye Generator, theodolie / level facilities", "80300", "Tk."},
                    {"Remove Engineer's Site facilities", "14600", "Tk."},
            },
            {
                    {"Cost of Sign Board including painting, lettering etc.", "4842", "Tk."},
                    {"Skill Labour for Hoisting", "390", "Tk."},
                    {"Remove after completion of contract", "390", "Tk."},
                    {"Less re-sale value", "-1200", "Tk."},
            },
            {
                    {"Survey, extg drg study by Engr/Arch (7 day)", "12600", "Tk."},
                    {"Inventory listing (3 day)", "2400", "Tk."},
                    {"Autocad operator (3 day)", "2400", "Tk."},
                    {"Checking Arch/Engr (3 day)", "2333", "Tk."},
                    {"Sundries", "493", "Tk."},
            },
            {
                    {"Planning implementation schedule & micro networking using MS project software or in equivalent software", "28000", "Tk."},
                    {"Developing hard-copy of networking", "900", "Tk."},
                    {"printing of hard copy in 3 set", "217", "Tk."},
            },
    };

    /**
     * Shown only after an item is tapped, in place of the list.
     */
    public WebView web;
    public Integer selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Chapter 01");
        SharedPreferences preferences=getSharedPreferences("xutility", MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        String recentData=getIntent().getStringExtra("recentlist");
        String updatedRecent=RecentListHelper.addToRecent(recentData, "GENERAL AND SITE FACILITIES");
        editor.putString("recentarray", updatedRecent);
        editor.commit();
        View brickGroup = findViewById(R.id.brick_group);
        web = (WebView) findViewById(R.id.formulaLayout);
        LayoutInflater factory = LayoutInflater.from(this);
        final View alertDialogView = factory.inflate(R.layout.activity_alert, null);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.activity_listview, itemNames);
        final ListView list = (ListView) findViewById(R.id.mobile_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                list.setVisibility(View.GONE);
                selectedIndex = position;
                String itemResult = "<h3>" + itemNames[selectedIndex] + "</h3>";
                // i % 2 switches between the first two entries of result_color, so rows 0, 2 and 4
                // get myColors[0] and rows 1, 3 and 5 get myColors[1]. The array needs at least
                // two entries.
                String[] myColors = getResources().getStringArray(R.array.result_color);
                for (int i = 0; i < itemTable[selectedIndex].length; i++) {

                    itemResult += "<div class='full-width' style='background-color:" + myColors[i % 2] + "'>";
                    // The stored text is parsed and reformatted, so "76800" is shown as 76800.00.
                    // The description and unit are put into the HTML unescaped.
                    itemResult += itemTable[selectedIndex][i][0] + " : <b>" + String.format("%.2f", Double.parseDouble(itemTable[selectedIndex][i][1])) + "</b> ";
                    itemResult += itemTable[selectedIndex][i][2] + "</div>";
            }

                web.setVisibility(View.VISIBLE);
                web.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n" +
                        ".full-width {\n" +
                        "    left: 0;\n" +
                        "    width: 100%;\n" +
                        "    z-index: 100;\n" +
                        "}</style><link rel='stylesheet' href='xutility.css'></head><body>"
                        + itemResult
                        + "</body>", "text/html", "UTF-8", null);
        }
    });
}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only closes this activity. Any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
