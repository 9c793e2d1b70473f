/*
 * Shows the chapter 31 screen. On creation it records the chapter in the shared recent list, looks
 * up the shared input views and labels, hides the choice list and loads a fixed heading straight
 * into the web view, so the screen has no choice or input step. A one-choice item table is
 * declared in the same [choice][row][column] format as the other chapter screens, and the up
 * button closes the screen.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.util.recent.RecentListHelper;

public class pwd31 extends AppCompatActivity{

    public String[] choices = {
            "Earth work in road embankment upto a lift of 5'-0\""
    };

    /**
     * One table with two heading rows that have an empty coefficient and unit, followed by three
     * rows that each pair a coefficient with its unit.
     */
    private String[][][] itemTable =
            {
                    {
                            {"Considering 1000 cft of earth work","",""},
                            {"For initial lead of 1000'-0\" and lift of 5'-0\"","",""},
                            {"Ordinary labour","10","nos"},
                            {"Sardar","0.25","nos"},
                            {"Tools & plant (spade, busket) etc.","48","Tk LS"},
                    }
            };
    private View brickGroup;
    private EditText widthInput;
    private EditText depthInput;
    private EditText heightInput;

    private Button submitButton;
    public WebView resultView;
    public TextView widthLabel;
    public TextView depthLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("Chapter 31");
        // Records this chapter's title through RecentListHelper.addToRecent, starting from the
        // intent's "recentlist" extra, and commits the result under "recentarray" in the
        // "xutility" preferences.
        SharedPreferences pref = getSharedPreferences("xutility",MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Intent intentRecent = getIntent();
        String recentList = intentRecent.getStringExtra("recentlist");
        String updatedList = RecentListHelper.addToRecent(recentList,"SUB-SOIL INVESTIGATION WORKS");
        editor.putString("recentarray",updatedList);
        editor.commit();
        // Enables the up arrow that onOptionsItemSelected answers by closing the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        final ToggleButton unitToggle = findViewById(R.id.app_unit_toggle);
        resultView = findViewById(R.id.formulaLayout);

        // The layout is shared with the other chapter screens, so these views exist here even
        // though this screen takes no input.
        brickGroup = findViewById(R.id.brick_group);
        widthInput = findViewById(R.id.txtNumber1);
        depthInput = findViewById(R.id.txtNumber2);
        heightInput = findViewById(R.id.txtNumber3);
        submitButton = findViewById(R.id.btnAdd);

        //set width and depth text
        widthLabel = findViewById(R.id.textView2);
        widthLabel.setText("Width (ft)");
        depthLabel = findViewById(R.id.textView3);
        depthLabel.setText("Depth (ft)");

        final LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.activity_alert,null);

        ArrayAdapter<String> adapter= new ArrayAdapter<String>(this,R.layout.activity_listview, choices);
        final ListView listView =  findViewById(R.id.mobile_list);

        // With the list hidden and the result view shown at creation, the page loaded below is the
        // first and only content the user sees.
        listView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);

        // A fixed heading; no table rows are built on this screen.
        String outputHTML = "<h1>Will be added later version</h1>";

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

    /**
     * Closes the screen for the home (up) item and leaves every other item to the superclass.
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
