/*
 * Estimates quantities for cast-in-situ piles: concrete, dry volume, cement bags, sand, stone and
 * main-bar weight. onCreate saves the screen to the recent list, binds eight inputs and sets a
 * click handler. The handler validates all eight fields, parses them, computes the figures and
 * renders them as HTML. Only the handler reads the inputs, and nothing is kept between clicks.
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
 * Concrete, materials and main-bar weight of cast-in-situ piles. The diameter is taken in inches,
 * the length in feet and the bar diameter in mm.
 */
public class pile_estimateActivity extends AppCompatActivity {
    public EditText pileDiameterInput, pileLengthInput, pileNumberInput, cementInput, sandInput, stoneInput, barNumberInput, barDiameterInput;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pile_estimate);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Pile Estimate");
        // Puts "Pile Estimate" at the front of the list passed in the "recentlist" extra and
        // commits it under "recentarray". A missing extra leaves just this title.
        SharedPreferences preferences=getSharedPreferences("xutility", MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        String recentData=getIntent().getStringExtra("recentlist");
        String updatedList=RecentListHelper.addToRecent(recentData, "Pile Estimate");
        editor.putString("recentarray", updatedList);
        editor.commit();
        pileDiameterInput = (EditText) findViewById(R.id.pile_dia_view);
        pileLengthInput = (EditText) findViewById(R.id.pile_length_view);
        pileNumberInput = (EditText) findViewById(R.id.pile_number_view);
        cementInput = (EditText) findViewById(R.id.cement_view);
        sandInput = (EditText) findViewById(R.id.sand_view);
        stoneInput = (EditText) findViewById(R.id.stone_view);
        barNumberInput = (EditText) findViewById(R.id.bar_number_view);
        barDiameterInput = (EditText) findViewById(R.id.bar_dia_view);

        Button calcButton = (Button) findViewById(R.id.calc_button);
        final TextView resultView = (TextView) findViewById(R.id.txtResult);
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in this order, and the first empty one gets the error.
                // Parsing starts only once all eight hold text.
                EditText[] myTextfields = {pileDiameterInput, pileLengthInput, pileNumberInput, cementInput, sandInput, stoneInput, barNumberInput, barDiameterInput};
                for (int i = 0; i < myTextfields.length; i++) {
                    if (myTextfields[i].getText().toString().equals("")) {
                        myTextfields[i].setError("Can't be empty");
                        return;
                    }
                }
                double pileDiameter = Double.parseDouble(pileDiameterInput.getText().toString());
                double pileLength = Double.parseDouble(pileLengthInput.getText().toString());
                double pileNumber = Double.parseDouble(pileNumberInput.getText().toString());
                double cement = Double.parseDouble(cementInput.getText().toString());
                double sand = Double.parseDouble(sandInput.getText().toString());
                double stone = Double.parseDouble(stoneInput.getText().toString());
                double barNumber = Double.parseDouble(barNumberInput.getText().toString());
                double barDiameter = Double.parseDouble(barDiameterInput.getText().toString());

                // π/4 × (D/12)² × L × n cft; the dry volume is 1.54 times the wet one.
                double concreteVolume = Math.PI / 4 * (pileDiameter / 12) * (pileDiameter / 12) * pileLength * pileNumber;
                // Example: 18 in, 40 ft and 10 piles give π/4 × 1.5² × 40 × 10 ≈ 706.86 cft of
                // concrete and ≈ 1088.56 cft dry.
                double dryVolume = concreteVolume * 1.54;
                // At 1:2:4 the parts total 7. Cement is then 1088.56/7 ≈ 155.51 cft, or ≈ 124.41
                // bags, and sand and stone take 2/7 and 4/7. All-zero parts give NaN.
                double mixParts = cement + sand + stone;
                // One bag of cement is 1.25 cft.
                double cementBags = dryVolume * cement / mixParts / 1.25;
                double sandVolume = dryVolume * sand / mixParts;
                double stoneVolume = dryVolume * stone / mixParts;
                // d²/162.2 kg per m of bar, over the pile length in m.
                double barWeight = pileNumber * barNumber * barDiameter * barDiameter / 162.2 * pileLength * 0.3048;

                // Example for the Main Bar row: six 16 mm bars give 256/162.2 ≈ 1.578 kg/m. Over
                // 40 ft = 12.192 m and 60 bars in all, that is ≈ 1154.56 kg. Only the bar length
                // is converted to metres; the volumes stay in cft.
                String output = "<p>Concrete Volume(cft) " + String.format("%.2f", concreteVolume) + "</p>";
                output += "<p>Dry Volume(cft) " + String.format("%.2f", dryVolume) + "</p>";
                output += "<p>Cement(bag) " + String.format("%.2f", cementBags) + "</p>";
                output += "<p>Sand(cft) " + String.format("%.2f", sandVolume) + "</p>";
                output += "<p>Stone(cft) " + String.format("%.2f", stoneVolume) + "</p>";
                output += "<p>Main Bar(kg) " + String.format("%.2f", barWeight) + "</p>";
                resultView.setText(Html.fromHtml(output));
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
