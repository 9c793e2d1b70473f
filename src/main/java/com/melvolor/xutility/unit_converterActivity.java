/*
 * Converts a number between units of one chosen category, or looks up a wire gauge size, and
 * records this screen in a recent list kept in shared preferences. onCreate builds a three-level
 * table of categories, each row pairing unit names with scale factors, gives both unit spinners
 * one shared name list, and registers two listeners. Choosing a category refills that list from
 * the matching table row and shows or hides the unit spinners. Pressing the button validates the
 * input, then uses the three spinner positions as indices back into the same table to build the
 * result text.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.util.recent.RecentListHelper;

import java.util.ArrayList;

public class unit_converterActivity extends AppCompatActivity {

    public Spinner categorySpinner; // category spinner
    public Spinner fromUnitSpinner ; // pre unit spinner
    public Spinner toUnitSpinner ; //next unit spinner
    public EditText inputEdit ; // form input
    public Button calcButton ; // calculate button


    /**
     * Backing list shared by both unit spinner adapters; it is cleared and refilled in place on
     * every category change, so both spinners offer the same names in the order of the selected
     * table row.
     */
    public ArrayList<String> unitNames=new ArrayList<String>(); // contains current unit(form,to) names for spinner

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Unit Converter");

        //update recent list
        SharedPreferences sharedPreferences=getSharedPreferences("xutility",MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // The incoming list arrives as an intent extra named recentlist, but the updated value is
        // stored under a different key, recentarray; commit writes synchronously before the layout
        // work continues.
        String recentList=getIntent().getStringExtra("recentlist");
        recentList=RecentListHelper.addToRecent(recentList,"Unit Converter");
        editor.putString("recentarray",recentList);
        editor.commit();


        // units array[category][unit index][0:name 1:value]
        final String[][][] unitNameArray={
                {{"mile","0.000189394"},{"yard","0.3333334"},{"ft","1"},{"in","12"},{"km","0.0003048"},{"m","0.3048"},{"cm","30.48"},{"mm","304.8"},{"micron","304800"}},
                {{"hp","1"},{"hp(metric)","1.0139"},{"ton(refrig.)","0.2120393"},{"Btu/min","42.39055"},{"Btu/hr","2544.433"},{"kW","0.7456999"},{"Cal/sec","178.23"},{"Cal/min","10693.8"},{"Watt","745.6999"},{"Joule/sec","745.7"},{"ft.lbf/sec","550"},{"ft.lbf/min","33000"}},
                {{"centipoise","1"},{"poise","0.01"},{"Pa.sec","0.001"},{"lb/ft.hr","2.419088"},{"lb/ft.sec","0.000671969"},{"lbf.sec/ft²","0.00002088544"},{"lbf.sec/in²","0.00000014504"},{"gr/cm.sec","0.01"},{"kg/m.hr","3.6"}},
                {{"Btu/hr.ft²","1"},{"cal/sec.cm²","0.00007534611"},{"watt/cm²","0.0003154591"},{"kcal/hr.m²","2.71246"},{"watt/m²","3.154591"}},
                {{"yard³","0.03703704"},{"bbl","0.1781076"},{"ft³","1"},{"gal(Imperial)","6.228833"},{"gal(US)","7.480519"},{"fl.oz","957.5065"},{"in³","1728"},{"m³","0.02831685"},{"liter","28.31685"},{"cm³","28316.85"},{"ml","28316.85"}},
                {{"hp.hr","0.000393015"},{"Btu","1"},{"ft.lbf","778.1693"},{"kW.hr","0.000293071"},{"Cal","252.1644"},{"kCal","0.2521644"},{"joule","1055.056"},{"W.sec","1055.056"},{"ft³.lbf/in²","5.4039"},{"lit.atm","10.412"}},
                {{"centistoke","100"},{"stoke","1"},{"ft²/sec","0.001076391"},{"ft²/hr","3.875008"},{"m²/sec","0.0001"},{"m²/hr","0.36"},{"cm²/sec","1"}},
                {{"Btu/lb","1"},{"cal/gr","0.5555556"},{"joule/gr","2.326"},{"cal/kg","555.5556"},{"joule/kg","2326"}},
                {{"MMscf/hr","0.000378668"},{"MMscf/day","0.009088019"},{"Mscf/hr","0.3786675"},{"Mscf/day","9.088018"},{"lb-mol/hr","1"},{"lb-mol/day","24"},{"g-mol/hr","453.5924"},{"g-mol/day","10886.22"}},
                {{"LongTon","0.00098421"},{"ShortTon","0.0011023"},{"MetricTon","0.001"},{"lb","2.2046"},{"oz","35.274"},{"kg","1"},{"gr","1000"},{"mg","1000000"},{"grain","15432"},{"carat","5000"},{"slug","0.0685218"}},
                {{"lb/sec","0.000277778"},{"lb/min","0.01666667"},{"lb/hr","1"},{"lb/day","24"},{"kg/sec","0.000125998"},{"kg/min","0.007559873"},{"kg/hr","0.4535924"},{"kg/day","10.8862176"},{"Lton/day","0.010714286"},{"Ston/day","0.012"},{"Mton/day","0.010886218"}},
                {{"Btu/lb.F","1"},{"cal/gr.C","1"},{"joule/gr.C","4.1868"},{"cal/kg.C","1000"},{"joule/kg.C","4186.8"}},
                {{"ft³/sec","1"},{"ft³/min","60"},{"ft³/hr","3600"},{"bbl/hr","641.1874"},{"bbl/day","15388.5"},{"gal/min","448.8312"},{"gal/day","646316.9"},{"m³/sec","0.02831685"},{"m³/min","1.699011"},{"m³/hr","101.9407"},{"lit/sec","28.31685"},{"lit/min","1699.011"},{"lit/hr","101940.7"},{"lit/day","2446576.8"}},
                {{"gr/cm³","0.01601846"},{"gr/ml","0.01601846"},{"gr/lit","16.01846"},{"gr/gal","60.6364508"},{"kg/m³","16.01846"},{"lb/in³","0.000578704"},{"lb/ft³","1"},{"lb/gal","0.1336806"},{"lb/bbl","5.614584"},{"oz/in³","0.009259259"},{"oz/gal","2.138889"},{"SG(liquid)","0.01601846"}},
                {{"Btu/hr.ft².F","1"},{"cal/sec.cm².C","0.000135623"},{"watt/cm².C","0.000567826"},{"kcal/hr.m².C","4.882428"},{"watt/m².C","5.678264"}},
                {{"psi","1"},{"inHg","2.041772"},{"mmHg","51.71508"},{"ftH2O","2.308966"},{"inH2O","27.70759"},{"torr","51.71508"},{"atm","0.06804596"},{"bar","0.06894757"},{"mbar","68.94757"},{"kg/cm²","0.07030696"},{"kPa(KN/m2)","6.894757"},{"Pa(N/m2)","6894.757"},{"ksf","0.144"}},
                {{"ft²","1"},{"in²","144"},{"yard²","0.1111111"},{"mile²","0.00000003587"},{"mm²","92903.04"},{"cm²","929.0304"},{"m²","0.09290304"},{"km²","0.0000000929"},{"hectare","0.0000092903"},{"are","0.0009290304"},{"acre","0.00002295684"},{"decimal","0.002295684"},{"sotangsho","0.002295684"}},
                {{"Btu/hr.ft.F","1"},{"cal/sec.cm.C","0.004133789"},{"watt/cm.C","0.01730735"},{"kcal/hr.m.C","1.488164"},{"watt/m.C","1.730735"}},
                {{"BWG","bwg"}, {"SWG","swg"}}
        };


        categorySpinner=(Spinner)findViewById(R.id.unit_category_view);
        fromUnitSpinner=(Spinner)findViewById(R.id.unit_from_view);
        toUnitSpinner=(Spinner)findViewById(R.id.unit_to_view);
        inputEdit=(EditText)findViewById(R.id.unit_input_view);
        calcButton=(Button)findViewById(R.id.calc_button);


        final TextView resultView =(TextView)findViewById(R.id.txtResult);

        // Both adapters wrap the same unitNames list rather than copies, which is what lets the
        // category listener update both spinners by editing one list.
        final ArrayAdapter<String> fromAdapter=new ArrayAdapter<String>(unit_converterActivity.this, android.R.layout.simple_list_item_1,unitNames);
        final ArrayAdapter<String> toAdapter=new ArrayAdapter<String>(unit_converterActivity.this, android.R.layout.simple_list_item_1,unitNames);
        fromUnitSpinner.setAdapter(fromAdapter);
        toUnitSpinner.setAdapter(toAdapter);


        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                unitNames.clear(); // empty unitNameList, before fill in
                // Copies column 0, the unit name, of row i; the category position is used directly
                // as the row index, so the table rows must stay in the same order as the category
                // spinner's entries.
                for(int j=0;j<unitNameArray[i].length;j++){
                    unitNames.add(unitNameArray[i][j][0]); // add selected category units
                }
                // Each adapter must be notified separately because both draw from unitNames, which
                // changed without either adapter being told.
                fromAdapter.notifyDataSetChanged(); // adapter get changed
                toAdapter.notifyDataSetChanged(); // adapter get changed
                inputEdit.setVisibility(View.VISIBLE);
                // Row 18 holds the BWG and SWG entries, whose second column is not a number, so
                // only rows 0 to 17 show the unit pickers; for row 18 the input is read as a gauge
                // number instead.
                if(i<18){
                    toUnitSpinner.setVisibility(View.VISIBLE);
                    fromUnitSpinner.setVisibility(View.VISIBLE);
                    //conversion categories, except wire gauge
                }
                else{
                    toUnitSpinner.setVisibility(View.GONE);
                    fromUnitSpinner.setVisibility(View.GONE);
                }
                calcButton.setVisibility(View.VISIBLE);
            }

            // Required by the listener interface; clearing the category selection leaves the unit
            // list and visibility unchanged.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });




        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field, or text that is not a number, is marked and nothing is converted.
                if(inputEdit.getText().toString().equals("")){ // input blank validator
                    inputEdit.setError("Can't be empty");
                }
                else{
                    try {
                        // Parsed here only to reject bad text; the value is parsed again below
                        // once it is known to be valid. Forms such as 1e3 also pass, since
                        // Double.parseDouble accepts them.
                        Double.parseDouble(inputEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        inputEdit.setError("Not a number");
                        return;
                    }
                    // These positions index entries of the selected category row and only matter
                    // for rows below 18, where the spinners are visible.
                    int fromIndex=fromUnitSpinner.getSelectedItemPosition(); // selected unit index from spinner
                    int toIndex=toUnitSpinner.getSelectedItemPosition();
                    double input= Double.parseDouble(inputEdit.getText().toString()); //get input from form
                    int unitCategory=categorySpinner.getSelectedItemPosition();
                    String result;

                    // Each factor is how many of that unit make up one base unit, the entry whose
                    // factor is 1 (ft in row 0), so dividing by the source factor gives the base
                    // amount and multiplying by the target factor gives the answer.
                    if(unitCategory<18){
                        // convert to the category's base unit, then to the target unit
                        double base=input/Double.parseDouble(unitNameArray[unitCategory][fromIndex][1]);
                        // Example: 3 ft to in uses row 0, giving base 3/1 = 3, then 3*12 = 36; 1
                        // mile to ft gives 1/0.000189394, about 5280.
                        double converted=base*Double.parseDouble(unitNameArray[unitCategory][toIndex][1]);
                        // The converted value goes through Double.toString, so it is not rounded
                        // and can show long fractions or exponent notation.
                        result=Double.toString(input)+" "+unitNameArray[unitCategory][fromIndex][0]+" = "+converted+" "+unitNameArray[unitCategory][toIndex][0];
                    }
                    else{
                        // Millimetre sizes indexed by BWG number: 37 entries for gauges 0 to 36,
                        // getting thinner as the number rises.
                        double BWG_mm_array[]=new double[]{8.64, 7.62, 7.21, 6.58, 6.05, 5.59, 5.16, 4.57, 4.19, 3.76, 3.40, 3.05, 2.77, 2.41, 2.11, 1.83, 1.65, 1.47, 1.24, 1.07, 0.89, 0.81, 0.71, 0.64, 0.56, 0.51, 0.46, 0.41, 0.36, 0.33, 0.30, 0.25, 0.23, 0.2, 0.18, 0.13, 0.1};
                        // The cast drops any fraction, so an input of 7.9 looks up gauge 7 and
                        // shows 4.57 mm.
                        int gauge=(int) input;
                        if(gauge>=0&&gauge<=36){ //BWG gauge numbers 0 to 36
                            result=Integer.toString(gauge)+" BWG = "+Double.toString(BWG_mm_array[gauge])+" mm";
                        }
                        else {
                            // An out-of-range gauge replaces the result text instead of setting an
                            // error on the input field.
                            result="Must be from 0 to 36";
                        }
                    }
                    // Html.fromHtml parses the text as markup; the strings built in this method
                    // contain no tags, so they appear as plain text.
                    resultView.setText(Html.fromHtml(result));
                }
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case answers the up arrow enabled in onCreate by closing this screen; any other
        // item falls through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
