/*
 * Shows fixed cost breakdowns for five site-preparation items as an HTML page. On creation it
 * saves an updated recent-items string to the "xutility" preferences, then fills a list from
 * mobileArray. Tapping an entry hides the list and renders the matching block of data in the
 * WebView. mobileArray and data are parallel: list position i selects data[i], so both arrays must
 * keep the same order and length. Amounts are printed as given, only reformatted, and no user
 * input is involved.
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
import android.widget.ListView;

import app.util.recent.RecentListHelper;

public class pwd2 extends AppCompatActivity {
    public WebView mWebView;
    public Integer mainIndex;
    /**
     * Titles shown in the list; each index needs a cost block at the same index in data, or
     * tapping it indexes past the end of data.
     */
    public String[] mobileArray = {"Erect and remove semi-permanent engineer's site office (minimum 15 sqm plinth area) " +
            "with facilities",

            "Erect and remove semi-permanent engineer's site office (minimum 38 sqm plinth " +
                    "area) with facilities including security fencing",

            "Provision and maintenance of Sign-Board (1 m x 2 m)",

            "Provide 3 sets as-built drawing using AutoCAD software in 23.38\" x 16.54\" " +
                    "(A-2) size standard drawing paper on completeion of works",

            "Prepare and Submission of Implementation Schedule using M.S. Project software"
    };
    /**
     * One cost block per list title, each row being {description, amount, unit}. Every amount goes
     * through Double.parseDouble in the click handler, so a blank amount here would throw
     * NumberFormatException; a negative value such as the "-1200" resale credit prints as
     * -1200.00.
     */
    public String[][][] data = {
            {
                    {
                            "Erect and maintain engineer's site office with facilities (less salvaged value)", "76800", "Tk."},
                    {
                            "Office furniture (less salvaged value)", "9600", "Tk."},
                    {
                            "Stationeries, consumables etc.", "8400", "Tk."},
                    {
                            "First-aid box,  safety helmet, umbrella, gum-boots, crockeries, water purifier etc.", "12000", "Tk."},
                    {
                            "Provide and maintain theodolie / level facilities", "7200", "Tk."},
                    {
                            "Remove Engineer's Site facilities", "6000", "Tk."
                    }
            },
            {
                    {
                            "providing security fencing (less salvaged value)", "197100", "Tk."},
                    {
                            "Office furniture (less salvaged value)", "2550", "Tk."},
                    {
                            "Stationeries, consumables etc.", "18250", "Tk."},
                    {
                            "First-aid box,  safety helmet, umbrella, gum-boots, crockeries, water purifier etc.", "29200", "Tk."},
                    {
                            "Provide and maintain 5 KVA stand-bye Generator, theodolie / level facilities", "80300", "Tk."},
                    {
                            "Remove Engineer's Site facilities", "14600", "Tk."
                    }
            },
            {
                    {
                            "Cost of Sign Board including painting, lettering etc.", "4842", "Tk."},
                    {
                            "Skill Labour for Hoisting", "390", "Tk."},
                    {
                            "Remove after completion of contract", "390", "Tk."},
                    {
                            "Less re-sale value", "-1200", "Tk."
                    }
            },
            {
                    {
                            "Survey, extg drg study by Engr/Arch (7 day)", "12600", "Tk."},
                    {
                            "Inventory listing (3 day)", "2400", "Tk."},
                    {
                            "Autocad operator (3 day)", "2400", "Tk."},
                    {
                            "Checking Arch/Engr (3 day)", "2333", "Tk."},
                    {
                            "Sundries", "493", "Tk."
                    }
            },
            {
                    {
                            "Planning implementation schedule & micro networking using MS project software or in equivalent software", "28000", "Tk."},
                    {
                            "Developing hard-copy of networking", "900", "Tk."},
                    {
                            "printing of hard copy in 3 set", "217", "Tk."
                    }
            }
    };


    /**
     * Builds the page once: records the chapter in the recent list and wires the list, leaving the
     * WebView to be filled on a tap.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        // show the up button in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Chapter 02");

        // The launching intent carries the current recent list in its "recentlist" extra; whatever
        // RecentListHelper.addToRecent returns for that list and this chapter's heading is saved
        // under "recentarray".
        SharedPreferences prefs = getSharedPreferences("xutility", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        Intent intent = getIntent();
        String recentarray = intent.getStringExtra("recentlist");
        String newentry = "EXCAVATION, FILLING , SITE DEVELOPMENT AND PALISADING";
        edit.putString("recentarray", RecentListHelper.addToRecent(recentarray, newentry));
        // commit() writes synchronously on the calling thread before returning.
        edit.commit();
        mWebView = (WebView) findViewById(R.id.formulaLayout);
        View brickGroup = findViewById(R.id.brick_group);
        LayoutInflater inflater = LayoutInflater.from(this);
        View connect_dialog = inflater.inflate(R.layout.activity_alert, null);
        // Shared page head: the inline rule stretches each row div across the full width, and the
        // relative xutility.css link resolves against the asset base URL passed to
        // loadDataWithBaseURL.
        final String css = "<head><style>\n" +
                ".full-width {\n" +
                "    left: 0;\n" +
                "    width: 100%;\n" +
                "    z-index: 100;\n" +
                "}" +
                "</style>" +
                "<link rel='stylesheet' href='xutility.css'>" +
                "</head>";

        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (this, R.layout.activity_listview, mobileArray);

        // Each title becomes one row through the activity_listview layout, so a list position is
        // directly an index into mobileArray and data.
        final ListView listView = (ListView) findViewById(R.id.mobile_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Nothing in this activity shows the list again, so after the first tap the page
                // stays on that item's breakdown.
                listView.setVisibility(View.GONE);
                mainIndex = position;

                String resultto = "";
                resultto += "<h3>" + mobileArray[mainIndex] + "</h3>";
                // Row backgrounds alternate between the first two entries of result_color via x %
                // 2, so that array must hold at least two colours.
                String resultColor[] = getResources().getStringArray(R.array.result_color);
                for (int x = 0; x < data[mainIndex].length; x++) {
                    resultto += "<div  class='full-width' style='background-color:" + resultColor[x % 2] + "'>";
                    // Amounts are only reformatted to two decimals in the device's default locale,
                    // e.g. "2333" prints as 2333.00, with the unit following in plain text.
                    resultto += data[mainIndex][x][0] + " : <b>" + String.format("%.2f", Double.parseDouble(data[mainIndex][x][1])) + "</b> " + data[mainIndex][x][2] + "</div>";
                }
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadDataWithBaseURL("file:///android_asset/", "<html>" + css + "<body>" + resultto + "</body>", "text/html", "UTF-8", null);
            }
        });
    }

    /**
     * The action-bar up arrow arrives as android.R.id.home; finish() returns to the previous
     * screen and true marks the event handled, while other items go to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
