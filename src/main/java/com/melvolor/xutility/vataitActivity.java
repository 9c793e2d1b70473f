/*
 * Prices an item from a cost, a profit percentage and VAT and AIT percentages, shows each step as
 * HTML paragraphs, and records this screen in the shared recent list when created. The button
 * handler first checks the four fields in order, then grosses the marked-up price up so that
 * taking AIT off it, and then VAT off the remainder, leaves the proposed price.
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

public class vataitActivity extends AppCompatActivity {

    public EditText costEdit;
    public EditText profitEdit;
    public EditText vatEdit;
    public EditText aitEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vatait);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("VAT AIT Calculator");

        //update recent list
        SharedPreferences sharedPreferences=getSharedPreferences("xutility",MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Same recent-list update as the unit converter: read from the recentlist extra and stored
        // under recentarray.
        String recentList=getIntent().getStringExtra("recentlist");
        recentList=RecentListHelper.addToRecent(recentList,"VAT AIT Calculation");
        editor.putString("recentarray",recentList);
        editor.commit();


        costEdit=(EditText)findViewById(R.id.cost_view);
        profitEdit=(EditText)findViewById(R.id.profitp_view);
        vatEdit=(EditText)findViewById(R.id.vatp_view);
        aitEdit=(EditText)findViewById(R.id.aitp_view);
        Button button = (Button) findViewById(R.id.calc_button);
        final TextView resultView =(TextView)findViewById(R.id.txtResult);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check stops at the first empty or non-numeric field, so only that field shows
                // an error on each press.
                EditText[] editTextField={costEdit,profitEdit,vatEdit,aitEdit};
                // The array order decides which field is reported first: cost, profit, VAT, then
                // AIT.
                for(int i=0;i<editTextField.length;i++){
                    if(editTextField[i].getText().toString().equals("")){
                        editTextField[i].setError("Can't be empty");
                        return;
                    }
                    try {
                        Double.parseDouble(editTextField[i].getText().toString());
                    } catch (NumberFormatException e) {
                        editTextField[i].setError("Not a number");
                        return;
                    }
                }
                double cost = Double.parseDouble(costEdit.getText().toString());
                double profit = Double.parseDouble(profitEdit.getText().toString());
                double vat = Double.parseDouble(vatEdit.getText().toString());
                double ait = Double.parseDouble(aitEdit.getText().toString());
                // Profit is a percentage markup on cost: a cost of 100 at 10 gives 110.
                double proposedCost= cost*(1+(profit/100));
                // The divisor is (1 - vat/100)(1 - ait/100) multiplied out; with 15 and 5 it is
                // 0.85*0.95 = 0.8075, so 110 becomes about 136.22. A VAT or AIT of 100 makes a
                // factor zero, and the double division then yields Infinity or NaN rather than an
                // exception.
                double costWithVatAit =proposedCost/(1-(vat/100)-(ait/100)+(vat*ait/100/100));
                // AIT comes off the grossed price first (136.22 at 5% is 6.81, leaving 129.41),
                // then VAT off what remains (19.41, leaving 110.00), which recovers the proposed
                // cost.
                double aitAmount=(costWithVatAit*ait/100);
                double costAfterAit=costWithVatAit-aitAmount;
                double vatAmount=(costAfterAit*vat/100);
                double costAfterVat = costAfterAit-vatAmount;




                // Every figure is rounded to two places only for display; the profit line is
                // recomputed from the raw inputs instead of being taken from proposedCost.
                String result=new StringBuilder("<p>Our Cost ").append(String.format("%.2f",cost)).append("</p>"+
                        "<p>Profit ").append(String.format("%.2f",profit*cost/100)).append("</p>"+
                        "<p>Proposed Cost ").append(String.format("%.2f",proposedCost)).append("</p>"+
                        "<p>Cost i/c VAT & AIT ").append(String.format("%.2f",costWithVatAit)).append("</p>"+
                        "<p>AIT ").append(String.format("%.2f",aitAmount)).append("</p>"+
                        "<p>After AIT ").append(String.format("%.2f",costAfterAit)).append("</p>"+
                        "<p>VAT ").append(String.format("%.2f",vatAmount)).append("</p>"+
                        "<p>After Vat").append(String.format("%.2f",costAfterVat)).append("</p>").toString();
                // fromHtml turns the paragraph tags into separated lines in the result view.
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
