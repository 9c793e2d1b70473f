/*
 * Computes the area and steel weight of a shutter from width and height, in feet going by the sft
 * factor, and a thickness in mm. onCreate stores the screen in the recent list. The button handler
 * checks the three fields and renders the area and weight as HTML.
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

public class shutter_weightActivity extends AppCompatActivity {

    public EditText widthView, heightView, thicknessView;
    public TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shutter_weight);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Shutter Weight");

        SharedPreferences.Editor editor = getSharedPreferences("xutility", MODE_PRIVATE).edit();
        editor.putString("recentarray", RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"), "Shutter Weight"));
        editor.commit();

        widthView = (EditText) findViewById(R.id.width_view);
        heightView = (EditText) findViewById(R.id.height_view);
        thicknessView = (EditText) findViewById(R.id.thickness_view);
        resultView = (TextView) findViewById(R.id.txtResult);
        Button calcButton = (Button) findViewById(R.id.calc_button);
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first empty field in this order is flagged, and the calculation is skipped.
                EditText[] views = {widthView, heightView, thicknessView};
                for (int i = 0; i < views.length; i++) {
                    if (views[i].getText().toString().equals("")) {
                        views[i].setError("Can't be empty");
                        return;
                    }
                }
                // Area in m² (0.092903 m² a sft) x thickness (mm) x 7.85 kg (steel, a m² 1 mm thick)
                double area = Double.parseDouble(widthView.getText().toString()) * Double.parseDouble(heightView.getText().toString()) * 0.092903;
                // Example: 4 by 7 gives 28 sft ≈ 2.60 m². At 1.5 mm the weight is 2.6013 × 1.5 ×
                // 7.85 ≈ 30.63 kg.
                double weight = area * Double.parseDouble(thicknessView.getText().toString()) * 7.85;
                String result = "<p>Area (sqm)= <b>" + String.format("%.2f", area) + "</b></p>"
                        + "<p>Weight (kg)= <b>" + String.format("%.2f", weight) + "</b></p>";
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
