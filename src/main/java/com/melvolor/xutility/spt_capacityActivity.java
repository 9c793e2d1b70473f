/*
 * Screen that turns an SPT N value and a footing width into an allowable bearing pressure, shown
 * in ksf and kPa. Creating the screen first records its title in the shared recent-tools list,
 * then wires the button. Each press checks both fields, parses them, picks one of two formulas by
 * width and writes the result as HTML. The Up arrow in the action bar closes the screen.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.util.recent.RecentListHelper;

/**
 * Allowable bearing for 1 inch settlement from the SPT N value and the footing width.
 */
public class spt_capacityActivity extends AppCompatActivity {

    /**
     * Left public, as the click listener and any outside caller read these views directly; they
     * are set once in onCreate and never replaced.
     */
    public EditText sptView, widthView;
    public TextView resultView;
    public Button calcButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spt_capacity);

        // Turns on the Up arrow, whose press arrives as android.R.id.home in onOptionsItemSelected
        // below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("SPT to Bearing");

        // Loads the recent list from the "recentlist" extra passed by the screen that opened this
        // one, puts "SPT to Bearing" into it and saves the outcome under "recentarray". commit
        // writes at once, so the home screen sees the new entry as soon as this screen opens.
        SharedPreferences.Editor editor = getSharedPreferences("xutility", MODE_PRIVATE).edit();
        editor.putString("recentarray", RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"), "SPT to Bearing"));
        editor.commit();

        sptView = (EditText) findViewById(R.id.spt_view);
        widthView = (EditText) findViewById(R.id.width_view);
        resultView = (TextView) findViewById(R.id.txtResult);
        calcButton = (Button) findViewById(R.id.calc_button);
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first empty field gets the error and the press ends there, so with both
                // fields empty just the N field is marked and the result text is left as it was.
                EditText[] views = {sptView, widthView};
                for (int i = 0; i < views.length; i++) {
                    if (views[i].getText().toString().equals("")) {
                        views[i].setError("Can't be empty");
                        return;
                    }
                }
                // Both fields are known to be non-empty at this point, but parseDouble still
                // throws on text that is not a number.
                double n = Double.parseDouble(sptView.getText().toString());
                double width = Double.parseDouble(widthView.getText().toString());

                // N 20: B 3 ft gives 20/2.5 = 8.00 ksf; B 6 ft gives 20/4 × (7/6)² = 6.81 ksf.
                double bearing = (width <= 4) ? n / 2.5 : n / 4 * Math.pow((width + 1) / width, 2);
                // Both figures use two decimals; the kPa line is ksf times 47.88, so 8.00 ksf
                // shows as 383.04 kPa.
                String result = "<p>Allowable Bearing = <b>" + String.format("%.2f", bearing) + "</b> ksf</p>"
                        + "<p>= <b>" + String.format("%.2f", bearing * 47.88) + "</b> kPa</p>";
                // The string holds <p> and <b> tags, so it goes through Html.fromHtml to show as
                // styled text rather than raw markup.
                resultView.setText(Html.fromHtml(result));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is handled here; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
