/*
 * Multiplies a length by a width, in feet going by the sft label, and shows the area in sft, sqm,
 * decimal and katha. onCreate first stores this screen in the shared recent list, then binds the
 * views and the button. Each click checks both fields, computes the area and renders it as HTML in
 * resultView.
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

public class AreaActivity extends AppCompatActivity {

    public EditText lengthView, widthView;
    public TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Area Calculation");

        // Puts this title in front of the list the caller passed as the "recentlist" extra and
        // saves the result under "recentarray". With no extra, addToRecent gets null and the saved
        // list becomes this title alone. commit writes synchronously.
        SharedPreferences.Editor editor = getSharedPreferences("xutility", MODE_PRIVATE).edit();
        editor.putString("recentarray", RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"), "Area Calculation"));
        editor.commit();

        lengthView = (EditText) findViewById(R.id.length_view);
        widthView = (EditText) findViewById(R.id.width_view);
        resultView = (TextView) findViewById(R.id.txtResult);
        Button calcButton = (Button) findViewById(R.id.calc_button);
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first empty field in array order and flags it, so nothing is parsed
                // until both fields are filled. Any text that is not empty goes to parseDouble as
                // it is.
                EditText[] views = {lengthView, widthView};
                for (int i = 0; i < views.length; i++) {
                    if (views[i].getText().toString().equals("")) {
                        views[i].setError("Can't be empty");
                        return;
                    }
                }
                // Area in sft; 1 sft = 0.092903 sqm, 1 decimal = 435.6 sft, 1 katha = 720 sft
                double area = Double.parseDouble(lengthView.getText().toString()) * Double.parseDouble(widthView.getText().toString());
                // Example: 40 by 30 gives 1200 sft, 111.48 sqm, 2.75 decimal and 1.67 katha, each
                // rounded to two places by %.2f.
                String result = "<p>Area (sft)= <b>" + String.format("%.2f", area) + "</b></p>"
                        + "<p>Area (sqm)= <b>" + String.format("%.2f", area * 0.092903) + "</b></p>"
                        + "<p>Decimal= <b>" + String.format("%.2f", area / 435.6) + "</b></p>"
                        + "<p>Katha= <b>" + String.format("%.2f", area / 720) + "</b></p>";
                // Html.fromHtml turns the p and b tags into styled text for the TextView.
                resultView.setText(Html.fromHtml(result));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate acts as back by finishing the activity; any other
            // item goes to the superclass.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
