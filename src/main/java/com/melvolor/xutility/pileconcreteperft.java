/*
 * Reads a pile diameter, three mix proportions and a fill length, and on each Calculate tap works
 * out the dry and wet batch volume, the volume of one foot of pile, how many feet one batch fills
 * and how many batches the fill length needs. The results are shown as HTML paragraphs. At
 * creation it also adds its title to the shared "recentarray" preference through RecentListHelper,
 * before the views are wired. The public fields are set only after every input passes validation,
 * so they hold the last accepted inputs.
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

public class pileconcreteperft extends AppCompatActivity {
    /**
     * Set on each accepted calculation and 0.0 before the first one.
     */
    public double pileDiameter, cementVolume, sandVolume, stoneVolume, fillLength;
    public EditText pileDiameterInput, cementInput, sandInput, stoneInput, fillLengthInput;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pileconcreteperft);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Pile Concrete fill per ft");
        // Reads the "recentlist" extra from the launching intent, adds this screen's title to it,
        // and stores the result under "recentarray" in the private "xutility" preferences;
        // commit() writes synchronously.
        SharedPreferences preferences=getSharedPreferences("xutility", MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        String recentData=getIntent().getStringExtra("recentlist");
        String updatedList=RecentListHelper.addToRecent(recentData, "Pile Concrete fill");
        editor.putString("recentarray", updatedList);
        editor.commit();
        pileDiameterInput = (EditText) findViewById(R.id.pile_dia_view);
        cementInput = (EditText) findViewById(R.id.cement_view);
        sandInput = (EditText) findViewById(R.id.sand_view);
        stoneInput = (EditText) findViewById(R.id.stone_view);
        fillLengthInput = (EditText) findViewById(R.id.tofill_view);

        Button calcButton = (Button) findViewById(R.id.calc_button);
        final TextView resultView = (TextView) findViewById(R.id.txtResult);
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first empty or non-numeric field, so only that field shows an error.
                EditText[] myTextfields = {pileDiameterInput, cementInput, sandInput, stoneInput, fillLengthInput};
                EditText editText;
                for (int i = 0; i < myTextfields.length; i++) {
                    editText = myTextfields[i];
                    if (editText.getText().toString().equals("")) {
                        editText.setError("Can't be empty");
                        return;
                    }
                    try {
                        Double.parseDouble(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        editText.setError("Not a number");
                        return;
                    }
                }
                // The loop above has already parsed every field once, so these calls cannot throw
                // here.
                pileDiameter = Double.parseDouble(pileDiameterInput.getText().toString());
                cementVolume = Double.parseDouble(cementInput.getText().toString());
                sandVolume = Double.parseDouble(sandInput.getText().toString());
                stoneVolume = Double.parseDouble(stoneInput.getText().toString());
                fillLength = Double.parseDouble(fillLengthInput.getText().toString());

                // myShrank multiplies the dry sum and myBulking divides it, in that order.
                double myShrank = 1.25;
                double myBulking = 1.54;
                // The sum of the three mix values is scaled by 1.25. For example, 1, 2 and 4
                // give 7 × 1.25 = 8.75 cft dry, and 8.75 / 1.54 ≈ 5.68 cft wet.
                double dryBatchVolume = ((cementVolume+sandVolume+stoneVolume) * myShrank);
                double wetBatchVolume = (dryBatchVolume/myBulking);
                // The diameter is taken in inches: d² / 4 × π is the cross-section in square
                // inches, and / 144 turns it into square feet, which is the cubic feet in one foot
                // of pile. For 12 in, 144 / 4 = 36 and 36 / 144 = 0.25, and 0.25 × π ≈ 0.785 cft.
                double pileVolumePerFt =(((pileDiameter * pileDiameter / 4) / 144) * Math.PI);
                // 5.68 / 0.785 ≈ 7.23 ft per batch, so a 40 ft fill needs 40 / 7.23 ≈ 5.53
                // batches. These are double divisions, so a zero divisor gives Infinity or NaN
                // rather than an exception.
                double maxFilledPerBatch = (wetBatchVolume / pileVolumePerFt);
                double batchesRequired = (fillLength / maxFilledPerBatch);

                // Each value is formatted to two decimals with String.format, which uses the
                // default locale, so the decimal separator follows the device setting.
                String output = "<p>Batch Dry Volume(cft) ";
                output += String.format("%.2f", dryBatchVolume) + "</p>";
                output += "<p>Batch Wet Volume(cft) ";
                output += String.format("%.2f", wetBatchVolume) + "</p>";
                output += "<p>Per foot pile volume(cft) ";
                output += String.format("%.2f", pileVolumePerFt) + "</p>";
                output += "<p>Per batch pile fill(ft) ";
                output += String.format("%.2f", maxFilledPerBatch) + "</p>";
                output += "<p>Batch Require to fill ";
                output += String.format("%.2f", batchesRequired) + "</p>";
                // Html.fromHtml turns each <p> into its own paragraph, and the TextView text is
                // replaced on every tap.
                resultView.setText(Html.fromHtml(output));
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and only closes this
        // activity. Any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
