/*
 * Opens straight to a fixed notice page instead of a calculator. onCreate records the section in
 * the shared recent list and looks up the same layout views as the sibling screens. It then hides
 * the title list and loads a WebView page containing only one heading. No listener is attached, so
 * no selection or calculation happens on this screen; the up arrow closes it.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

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

public class pwd25 extends AppCompatActivity {

    public TextView widthLabel;
    public TextView depthLabel;

    public WebView resultWebView;

    public String[] titles;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);

        setTitle("Chapter 25");

        SharedPreferences recent = getSharedPreferences("xutility",MODE_PRIVATE);
        SharedPreferences.Editor editor = recent.edit();
        // Stores the string returned by addToRecent for the "recentlist" extra and this section
        // name as "recentarray" in the private "xutility" preferences; commit writes it
        // synchronously.
        String recentList = RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"),"ARBORICULTURE WORKS");
        editor.putString("recentarray",recentList);
        editor.commit();

        // The up arrow enabled here is the only interaction, handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ToggleButton app_unitSwitch = (ToggleButton) findViewById(R.id.app_unit_toggle);

        resultWebView = (WebView) findViewById(R.id.formulaLayout);

        titles = new String[]{
                "Earth work in road embankment upto a lift of 5'-0\""
        };

        String[][][] formulaTable = new String[][][]{
                {
                        {"Considering 1000 cft of earth work" ,"","" },
                        {"For initial lead of 1000'-0\" and lift of 5'-0\"", "" , ""},
                        {"Ordinary labour","10" , "nos"},
                        {"Sardar", "0.25" , "nos"},
                        {"Tools & plant (spade, busket) etc.", "48" , "Tk LS"}

        }
        };

        View brickGroupView = findViewById(R.id.brick_group);

        EditText firstInput = (EditText) findViewById(R.id.txtNumber1);

        EditText secondInput = (EditText) findViewById(R.id.txtNumber2);
        EditText thirdInput = (EditText) findViewById(R.id.txtNumber3);

        Button addButton = (Button) findViewById(R.id.btnAdd);

        // Sets the second and third field labels the same way as the road-works screen.
        widthLabel = (TextView)findViewById(R.id.textView2);
        widthLabel.setText("Width (ft)");

        depthLabel = (TextView)findViewById(R.id.textView3);
        depthLabel.setText("Depth (ft)");

        LayoutInflater layoutInflater = LayoutInflater.from(pwd25.this);
        View promptView = layoutInflater.inflate(R.layout.activity_alert, null);




        final ArrayAdapter adapter = new ArrayAdapter(this,R.layout.activity_listview, titles);

        final ListView listview = (ListView) findViewById(R.id.mobile_list);

        listview.setVisibility(View.GONE);
        resultWebView.setVisibility(View.VISIBLE);
        resultWebView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n" +
                ".full-width {\n" +
                "    left: 0;\n" +
                "    width: 100%;\n" +
                "    z-index: 100;\n" +
                "}" +
                "</style><link rel='stylesheet' href='xutility.css'></head><body>"
                + "<h1>Will be added later version</h1>" + "</body>", "text/html", "UTF-8", null);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled: finish() closes the screen and true consumes the event.
        // Anything else returns the superclass result.
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
