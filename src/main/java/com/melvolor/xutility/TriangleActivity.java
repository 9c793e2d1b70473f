/*
 * Runs a right-triangle calculator screen in which side C is the hypotenuse. On creation it adds
 * "Right Angle" to the recent list kept in shared preferences, then wires up a button. The
 * button's handler reads the three side fields, works out which side is unknown from the fields
 * that are zero, and writes that side to the result view using the Pythagorean relation. The
 * action bar's up arrow closes the screen.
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

import common.app.util.helper.FormulaHelper;
import app.util.recent.RecentListHelper;

public class TriangleActivity extends AppCompatActivity {

    /**
     * The click handler sets the side fields on every press that parses. resultSide and resultText
     * keep their last computed values whenever a press matches no branch.
     */
    public double sideA, sideB, sideC, resultSide;
    public String resultText;

    public EditText sideAInput, sideBInput, sideCInput;
    public TextView resultView;
    public Button calcButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rightangle);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Right Angle");

        //Set recent list
        SharedPreferences recentData = getSharedPreferences("xutility", MODE_PRIVATE);
        // The recent list passed in through the "recentlist" intent extra is updated with this
        // screen's name and stored under "recentarray". commit writes it synchronously before the
        // view lookups below run.
        SharedPreferences.Editor recentDataEd = recentData.edit();
        recentDataEd.putString("recentarray", RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"), "Right Angle"));
        recentDataEd.commit();

        sideAInput = (EditText) findViewById(R.id.triangle_a);
        sideBInput = (EditText) findViewById(R.id.triangle_b);
        sideCInput = (EditText) findViewById(R.id.triangle_c);
        resultView = (TextView) findViewById(R.id.txtResult);
        calcButton = (Button) findViewById(R.id.calc_button);
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field becomes 0, which marks it as the side to compute. A typed 0 is
                // treated the same way, and negative input matches no branch, so the old result
                // stays. Text that is not a number is marked and nothing is computed.
                if(sideAInput.getText().toString().isEmpty()) {sideA = 0;}
                else {try {sideA = FormulaHelper.readDouble(sideAInput);} catch (NumberFormatException e) {sideAInput.setError("Not a number"); return;}}

                if(sideBInput.getText().toString().isEmpty()) {sideB = 0;}
                else {try {sideB = FormulaHelper.readDouble(sideBInput);} catch (NumberFormatException e) {sideBInput.setError("Not a number"); return;}}

                if(sideCInput.getText().toString().isEmpty()) {sideC = 0;}
                else {try {sideC = FormulaHelper.readDouble(sideCInput);} catch (NumberFormatException e) {sideCInput.setError("Not a number"); return;}}

                // Side C is the hypotenuse; an empty field is the side to compute
                if(sideA == 0 & sideB>0 & sideC>0) {
                    // A leg is computed only when the known leg is shorter than the hypotenuse,
                    // which keeps the square-root argument positive. For B=3 and C=5 the result is
                    // sqrt(25 - 9) = 4.0. If the known leg is equal or longer, the previous result
                    // text stays.
                    if(sideB<sideC) {
                        resultSide = Math.sqrt(sideC*sideC - sideB*sideB);
                        resultText = "Side A is: ".concat(Double.toString(resultSide));
                        resultView.setText(Html.fromHtml(resultText));
                    }
                }
                else if(sideA>0 & sideB==0 & sideC>0) {
                    // Mirrors the check above for a missing leg B, requiring A to be shorter than
                    // C.
                    if(sideA<sideC) {
                        resultSide = Math.sqrt(sideC*sideC - sideA*sideA);
                        resultText = "Side B is: ".concat(Double.toString(resultSide));
                        resultView.setText(Html.fromHtml(resultText));
                    }
                }
                else if(sideA>0 & sideB>0 & sideC==0) {
                    // With both legs known, the hypotenuse follows directly: A=3 and B=4 give
                    // sqrt(9 + 16) = 5.0. When all three fields are positive, no branch matches
                    // and nothing is computed.
                    resultSide = Math.sqrt(sideB*sideB + sideA*sideA);
                    resultText = "Side C is: ".concat(Double.toString(resultSide));
                    resultView.setText(Html.fromHtml(resultText));
                }
                else if(sideA==0 & sideB==0 & sideC>0) {
                    // With both legs empty, they are taken as equal. For example, C=10 gives
                    // sqrt(50) ≈ 7.07 for each leg.
                    resultSide = Math.sqrt(sideC*sideC / 2);
                    resultText = "Side A and Side B are each: ".concat(Double.toString(resultSide));
                    resultView.setText(Html.fromHtml(resultText));
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled here, by finishing the activity. Any other item is
        // passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:{
                this.finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
