/*
 * Reads a wet volume and three mix parts, then shares the dry volume out in proportion to those
 * parts. onCreate stores the screen in the recent list, binds the four inputs to fields and sets
 * the button handler. The handler validates, parses, computes and renders HTML into resultView;
 * nothing is kept between clicks.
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
 * Splits the dry volume of a wet concrete volume into cement, sand and stone by the mix parts.
 */
public class mix_designActivity extends AppCompatActivity {

    public EditText wetVolumeView, cementView, sandView, stoneView;
    public TextView resultView;
    public Button calcButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_design);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Mix Design");

        SharedPreferences.Editor editor = getSharedPreferences("xutility", MODE_PRIVATE).edit();
        editor.putString("recentarray", RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"), "Mix Design"));
        editor.commit();

        wetVolumeView = (EditText) findViewById(R.id.wetVolume_view);
        cementView = (EditText) findViewById(R.id.cement_view);
        sandView = (EditText) findViewById(R.id.sand_view);
        stoneView = (EditText) findViewById(R.id.stone_view);
        resultView = (TextView) findViewById(R.id.txtResult);
        calcButton = (Button) findViewById(R.id.calc_button);
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in this order, and the first empty one is flagged. One empty
                // field is enough to stop the calculation.
                EditText[] views = {wetVolumeView, cementView, sandView, stoneView};
                for (int i = 0; i < views.length; i++) {
                    if (views[i].getText().toString().equals("")) {
                        views[i].setError("Can't be empty");
                        return;
                    }
                }
                double wetVolume = Double.parseDouble(wetVolumeView.getText().toString());
                double cement = Double.parseDouble(cementView.getText().toString());
                double sand = Double.parseDouble(sandView.getText().toString());
                double stone = Double.parseDouble(stoneView.getText().toString());

                // 100 cft wet at 1:2:4 is 154 cft dry: cement 22 cft (17.6 bags of 1.25 cft),
                // sand 44 cft, stone 88 cft.
                double dryVolume = wetVolume * 1.54;
                // parts is the sum of the mix numbers, for example 1+2+4 = 7. Each material gets
                // its own share, so the three volumes add up to dryVolume. If all three parts are
                // 0, the divisions are 0/0 and the result shows NaN.
                double parts = cement + sand + stone;
                double cementVolume = dryVolume * cement / parts;
                // Cement is shown both as a volume and as bags of 1.25 cft; sand and stone are
                // worked out inline with the same share rule.
                String result = "<p>Dry Volume = <b>" + String.format("%.2f", dryVolume) + "</b> cft</p>"
                        + "<p>Cement = <b>" + String.format("%.2f", cementVolume) + "</b> cft = <b>"
                        + String.format("%.2f", cementVolume / 1.25) + "</b> bags</p>"
                        + "<p>Sand = <b>" + String.format("%.2f", dryVolume * sand / parts) + "</b> cft</p>"
                        + "<p>Stone = <b>" + String.format("%.2f", dryVolume * stone / parts) + "</b> cft</p>";
                resultView.setText(Html.fromHtml(result));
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
