/*
 * Lists formula titles and, on a tap, renders the matching formula as a small HTML page. onCreate
 * stores the screen in the recent list, fills the ListView from formulaNames and sets a click
 * handler. The handler uses the tapped row's position as the index into both arrays.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.util.recent.RecentListHelper;

/**
 * The formulas the tools use. Tapping one hides the list and shows it in a WebView.
 */
public class FormulaActivity extends AppCompatActivity {

    /** formulaNames[i] titles formulas[i]; both keep the same length and order. */
    public String[] formulaNames = {"Rebar Weight", "Dry Volume of Concrete", "Cement Bags", "Right Angle",
            "Circle Area", "Singly Beam", "SPT to Bearing", "Area Units", "Shutter Weight"};
    /**
     * Each entry is an HTML fragment. Entities such as &sup2; and &radic;, and the br line breaks,
     * are rendered by the WebView rather than shown as text.
     */
    public String[] formulas = {"Weight (kg/m) = d&sup2; / 162.2 (d in mm)",
            "Dry volume = Wet volume &times; 1.54",
            "Bags = Cement (cft) / 1.25",
            "c&sup2; = a&sup2; + b&sup2;",
            "Area = &pi; d&sup2; / 4",
            "Rn = Mu / (0.9 b d&sup2;)<br>&rho; = 0.85 f'c / fy (1 - &radic;(1 - 2 Rn / 0.85 f'c))<br>As = &rho; b d",
            "q = N / 2.5 ksf (B &le; 4 ft)<br>q = N / 4 ((B + 1) / B)&sup2; ksf (B &gt; 4 ft)",
            "1 decimal = 435.6 sft<br>1 katha = 720 sft",
            "Weight (kg) = Area (m&sup2;) &times; Thickness (mm) &times; 7.85"};

    public WebView web;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Formula");

        SharedPreferences.Editor editor = getSharedPreferences("xutility", MODE_PRIVATE).edit();
        editor.putString("recentarray", RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"), "Formula"));
        editor.commit();

        // Kept in a field so the anonymous click handler can reach it; list is declared final for
        // the same reason.
        web = (WebView) findViewById(R.id.formulaLayout);
        final ListView list = (ListView) findViewById(R.id.mobile_list);
        // The adapter shows one row per entry of formulaNames. The row position it reports is the
        // index the handler reads from both arrays.
        list.setAdapter(new ArrayAdapter<>(this, R.layout.activity_listview, formulaNames));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list.setVisibility(View.GONE);
                web.setVisibility(View.VISIBLE);
                // The title and formula are wrapped in one page, with the charset given inside the
                // MIME type string. Nothing in this class shows the list again; the only way out
                // is the up arrow, which finishes the activity.
                web.loadData("<html><body><h3>" + formulaNames[position] + "</h3><p>" + formulas[position]
                        + "</p></body></html>", "text/html; charset=UTF-8", null);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
