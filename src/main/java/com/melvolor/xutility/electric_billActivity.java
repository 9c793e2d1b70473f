/*
 * Turns a count of energy units into a slab-rated charge plus 5% VAT. onCreate stores the screen
 * in the recent list and wires the button. A click checks the field, walks the slabs table from
 * the lowest limit up, and renders the charge, VAT and total as HTML.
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

public class electric_billActivity extends AppCompatActivity {

    public EditText unitView;
    // Upper limit of each slab (units) and its rate (Tk a unit)
    public double[][] slabs = {{75, 5.26}, {200, 7.20}, {300, 7.59}, {400, 8.02}, {600, 12.67}, {Double.MAX_VALUE, 14.61}};
    public TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electric_bill);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Electric Bill");

        SharedPreferences.Editor editor = getSharedPreferences("xutility", MODE_PRIVATE).edit();
        editor.putString("recentarray", RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"), "Electric Bill"));
        editor.commit();

        unitView = (EditText) findViewById(R.id.unit_view);
        resultView = (TextView) findViewById(R.id.txtResult);
        Button calcButton = (Button) findViewById(R.id.calc_button);
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-element array keeps the same empty-field check the other screens use. An
                // empty field is flagged and nothing is computed.
                EditText[] views = {unitView};
                for (int i = 0; i < views.length; i++) {
                    if (views[i].getText().toString().equals("")) {
                        views[i].setError("Can't be empty");
                        return;
                    }
                }
                // Each slab's units up to its upper limit are charged at its rate (Tk a unit)
                double units = Double.parseDouble(unitView.getText().toString());
                // lower holds the previous slab's upper limit and starts at 0. Each pass therefore
                // charges only the units between that limit and the current one.
                double charge = 0, lower = 0;
                // The loop ends once units no longer exceed lower, so slabs above the usage add
                // nothing, and 0 units gives a charge of 0. Double.MAX_VALUE as the last limit
                // takes any remainder. Example: 250 units gives 75×5.26 + 125×7.20 + 50×7.59 =
                // 1674.00 Tk, VAT 83.70, total 1757.70.
                for (int i = 0; i < slabs.length && units > lower; i++) {
                    charge += (Math.min(units, slabs[i][0]) - lower) * slabs[i][1];
                    lower = slabs[i][0];
                }
                // VAT is taken on the energy charge alone, and the total is charge plus VAT.
                double vat = charge * 0.05;
                String result = "<p>Energy Charge (Tk)= <b>" + String.format("%.2f", charge) + "</b></p>"
                        + "<p>VAT 5% (Tk)= <b>" + String.format("%.2f", vat) + "</b></p>"
                        + "<p>Total (Tk)= <b>" + String.format("%.2f", charge + vat) + "</b></p>";
                resultView.setText(Html.fromHtml(result));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
