/*
 * Computes bar weight per foot from a diameter in mm, and the total for a length in feet and a bar
 * count. onCreate stores the screen in the recent list and sets a button handler. The handler
 * checks the three fields, computes both figures and shows them as HTML.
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

public class rebar_weightActivity extends AppCompatActivity {

    public EditText diameterView, lengthView, numberView;
    public TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebar_weight);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Rebar Weight");

        SharedPreferences.Editor editor = getSharedPreferences("xutility", MODE_PRIVATE).edit();
        editor.putString("recentarray", RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"), "Rebar Weight"));
        editor.commit();

        diameterView = (EditText) findViewById(R.id.diameter_view);
        lengthView = (EditText) findViewById(R.id.length_view);
        numberView = (EditText) findViewById(R.id.number_view);
        resultView = (TextView) findViewById(R.id.txtResult);
        Button calcButton = (Button) findViewById(R.id.calc_button);
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first empty field in this order is flagged, and the calculation is skipped.
                EditText[] views = {diameterView, lengthView, numberView};
                for (int i = 0; i < views.length; i++) {
                    if (views[i].getText().toString().equals("")) {
                        views[i].setError("Can't be empty");
                        return;
                    }
                }
                // d²/162.2 kg a metre, 0.3048 m a foot
                double diameter = Double.parseDouble(diameterView.getText().toString());
                // Example: 12 mm gives 144/162.2 ≈ 0.888 kg/m, and × 0.3048 ≈ 0.271 kg/ft, shown
                // to three places.
                double perFoot = diameter * diameter / 162.2 * 0.3048;
                // Length and count scale the per-foot weight directly: 40 ft and 10 bars give
                // 0.2706 × 40 × 10 ≈ 108.24 kg.
                double total = perFoot * Double.parseDouble(lengthView.getText().toString()) * Double.parseDouble(numberView.getText().toString());
                String result = "<p>Weight (kg/ft)= <b>" + String.format("%.3f", perFoot) + "</b></p>"
                        + "<p>Total Weight (kg)= <b>" + String.format("%.2f", total) + "</b></p>";
                resultView.setText(Html.fromHtml(result));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
