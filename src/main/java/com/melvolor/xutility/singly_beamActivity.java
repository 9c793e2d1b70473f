/*
 * Sizes the tension steel of a singly reinforced beam from width, effective depth, f'c, fy and
 * factored moment. onCreate stores the screen in the recent list and wires the button. The click
 * handler checks five fields and derives Rn, the required ratio and its minimum and maximum. It
 * shows these with the steel area as HTML.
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
 * Tension steel of a singly reinforced rectangular beam (strength design, psi and inches).
 */
public class singly_beamActivity extends AppCompatActivity {

    public EditText widthView, depthView, concreteStrengthView, steelStrengthView, momentView;
    public TextView resultView;
    public Button calcButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singly_beam);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Singly Beam");

        SharedPreferences.Editor editor = getSharedPreferences("xutility", MODE_PRIVATE).edit();
        editor.putString("recentarray", RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"), "Singly Beam"));
        editor.commit();

        widthView = (EditText) findViewById(R.id.width_view);
        depthView = (EditText) findViewById(R.id.depth_view);
        concreteStrengthView = (EditText) findViewById(R.id.concreteStrength_view);
        steelStrengthView = (EditText) findViewById(R.id.steelStrength_view);
        momentView = (EditText) findViewById(R.id.moment_view);
        resultView = (TextView) findViewById(R.id.txtResult);
        calcButton = (Button) findViewById(R.id.calc_button);
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in this order, and the first empty one stops the calculation.
                EditText[] views = {widthView, depthView, concreteStrengthView, steelStrengthView, momentView};
                for (int i = 0; i < views.length; i++) {
                    if (views[i].getText().toString().equals("")) {
                        views[i].setError("Can't be empty");
                        return;
                    }
                }
                double b = Double.parseDouble(widthView.getText().toString());
                double d = Double.parseDouble(depthView.getText().toString());
                double fc = Double.parseDouble(concreteStrengthView.getText().toString());
                double fy = Double.parseDouble(steelStrengthView.getText().toString());
                double mu = Double.parseDouble(momentView.getText().toString());

                // Mu in kip-ft becomes lb-in (×12000); phi = 0.9, beta1 = 0.85.
                double rn = mu * 12000 / (0.9 * b * d * d);
                // Example: b = 12, d = 20, f'c = 4000, fy = 60000 and Mu = 100 give Rn =
                // 1,200,000/4320 ≈ 277.78 psi. Rho is then ≈ 0.0567 × (1 − √0.8366) ≈ 0.00484. If
                // 2Rn exceeds 0.85 f'c the root is of a negative number, and Math.sqrt returns
                // NaN.
                double rho = 0.85 * fc / fy * (1 - Math.sqrt(1 - 2 * rn / (0.85 * fc)));
                // Takes the larger of 3√f'c and 200, over fy. At 4000 psi, 189.74 is below 200, so
                // the ratio is 200/60000 ≈ 0.00333.
                double rhoMin = Math.max(3 * Math.sqrt(fc), 200) / fy;
                // For the same inputs: 0.541875 × 4000/60000 × 87000/147000 ≈ 0.0214. This value
                // is only displayed; steelArea does not use it.
                double rhoMax = 0.75 * 0.85 * 0.85 * fc / fy * 87000 / (87000 + fy);
                // Uses the larger of the required and minimum ratio, here 0.00484 × 12 × 20 ≈ 1.16
                // sq.in.
                double steelArea = Math.max(rho, rhoMin) * b * d;
                String result = "<p>Rn = <b>" + String.format("%.2f", rn) + "</b> psi</p>"
                        + "<p>Steel Ratio = <b>" + String.format("%.4f", rho) + "</b></p>"
                        + "<p>Minimum Ratio = <b>" + String.format("%.4f", rhoMin) + "</b></p>"
                        + "<p>Maximum Ratio = <b>" + String.format("%.4f", rhoMax) + "</b></p>"
                        + "<p>Required Steel Area (sq.in) = <b>" + String.format("%.2f", steelArea) + "</b></p>";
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
