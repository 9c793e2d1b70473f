/*
 * Lists two roofing work items, lime terracing and ferrocement roof treatment, and shows each
 * one's cost and quantity rows in a WebView once an item is chosen and the fields hold numbers.
 * The constructor supplies the titles and onCreate the matching rate rows, both indexed by the
 * tapped list position. The add button handler scales the rates by the product of the first two
 * inputs, dividing by 300 for the terracing item and by 100 otherwise, then renders the rows. The
 * first item's table also holds section heading rows with empty rate strings, which print with a
 * blank amount.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.util.recent.RecentListHelper;

public class pwd17 extends AppCompatActivity {
    /**
     * Each of the three fields must be non-empty and numeric before a result is built; the first
     * two drive the amounts.
     */
    public EditText input1, input2, input3;
    public View brickGroup;
    /**
     * Titles in the same order as formulas, since the list position indexes both.
     */
    public String[] items;
    /**
     * Null until a list row is tapped; the add button depends on it.
     */
    public Integer selectedIndex;
    public Button addButton;
    /**
     * Per item, rows of {label, rate string, unit}; rows whose rate and unit are the literal empty
     * string act as section headings.
     */
    public String[][][] formulas;
    /**
     * Last parsed values of the first two fields, multiplied together to scale each rate.
     */
    public double firstValue;
    public double secondValue;
    public WebView webView;

    /**
     * Only two titles, matching the two rate tables built in onCreate.
     */
    public pwd17(){
        items = new String[]{"Average 4\" thick finished lime terracing with 3/4\" down graded 1st class brick chips, surki and stone lime (7:2:2)",
                "Ferrocement Treatment of Roof for Heat & Water Proofing"
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState)   {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("Chapter 17");
        // Saves under "recentarray" the result of RecentListHelper.addToRecent for the intent's
        // "recentlist" extra and this chapter's heading, with a synchronous commit.
        SharedPreferences.Editor editor = getSharedPreferences("xutility", MODE_PRIVATE).edit();
        editor.putString(
                "recentarray",
                RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"), "LIME TERRACING, ROOF TOP WATER PROOFING")
        );
        editor.commit();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ToggleButton toggleButton = (ToggleButton) this.findViewById(R.id.app_unit_toggle);
        this.webView = (WebView) findViewById(R.id.formulaLayout);
        // The first item has 19 rows including the headings (A), (B) and C; the second has 14 rows
        // with no heading rows.
        formulas = new String[][][]{
                {
                    {"(A) Cost of materials","",""},
                    {"(i) 1st class bricks","820","nos"},
                    {"2. Stone lime ","539","kg"},
                    {"3. 1st class surki ","34.77","cft"},
                    {"4. Cost for breaking chips ","96.47","cft"},
                    {"(B) Labour cost","",""},
                    {"1. Labour for slacking lime","1","nos"},
                    {"2. Labour for dry mixing","1","nos"},
                    {"3. Labour for wet mixing","6","nos"},
                    {"4. Labour for lifting and casting","3","nos"},
                    {"5. Labour for beating","12","nos"},
                    {"6. Labour for finishing","1","nos"},
                    {"7. Head Mason ","1","nos"},
                    {"8. Mason for finishing","2","nos"},
                    {"C. Miscellaneous","",""},
                    {"1. Expenditure for making platform: soling excluding cost of bricks LS","400","LS Tk"},
                    {"2. Expenditure for providing polythene cover LS","320","LS Tk"},
                    {"3. Local carriage, storage, tools & plants, gumboot, koppa etc. LS","640","LS Tk"},
                    {"4. Curing ","801","LS Tk"}
                },
                {
                    {"1 Stone chips (12mm down graded)","11","cft"},
                    {"2 Sand (F.M. 1.2)","3","cft"},
                    {"3 Sand (F.M. 2.2)","19","cft"},
                    {"4 Cement","6.5","bags"},
                    {"5 EPS sheet (62mm thick) density 15 kg per cum","20","cft"},
                    {"6 20 BWG galvanized wire mesh 2 mesh per 25mm","120","sft"},
                    {"7 Wire Nail","0.5","kg"},
                    {"8 24 No. G.I. wire","0.5","kg"},
                    {"9 Head Mason","0.25","no"},
                    {"10 Mason","1","no"},
                    {"11 Skilled Labour","1","no"},
                    {"12 Ordinary Labour","2","nos"},
                    {"13 Ordinary Labour for 7 days curing & 1/8","0.875","no"},
                    {"14 Local Carriage, Sundries, T & P, water etc.","64","LS Tk"},
                },
        };

        // The field group stays hidden until the list click listener reveals it.
        brickGroup = this.findViewById(R.id.brick_group);
        input1 = (EditText) this.findViewById(R.id.txtNumber1);
        input2 = (EditText) this.findViewById(R.id.txtNumber2);
        input3 = (EditText) this.findViewById(R.id.txtNumber3);
        addButton = (Button) this.findViewById(R.id.btnAdd);
        TextView textView = (TextView) this.findViewById(R.id.textView3);
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.activity_alert, null);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.activity_listview, items);
        final ListView itemList = (ListView) this.findViewById(R.id.mobile_list);
        itemList.setAdapter(adapter);
        // On a tap the list is hidden, the inputs are shown and the position is stored for the
        // calculation.
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                itemList.setVisibility(View.GONE);
                pwd17.this.brickGroup.setVisibility(View.VISIBLE);
                selectedIndex = position;
                return;
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    // Validation stops at the first empty or non-numeric field, sets its error and
                    // returns without rendering anything.
                    EditText[] editTextArray = {input1, input2, input3};
                    for (int i = 0; i < editTextArray.length; i++) {
                        if (editTextArray[i].getText().toString().equals("")) {
                            editTextArray[i].setError("Can't be empty");
                            return;
                        }
                        try {
                            Double.parseDouble(editTextArray[i].getText().toString());
                        } catch (NumberFormatException e) {
                            editTextArray[i].setError("Not a number");
                            return;
                        }
                    }
                    // selectedIndex must be set here, and it also decides which divisor branch
                    // runs below.
                    String result = "<h3>" + items[selectedIndex] + "</h3>";

                    // Only entries 0 and 1 are used, chosen by i%2 to alternate row colours.
                    String[] colors = getResources().getStringArray(R.array.result_color);
                    // the terracing item scales its rates by 300, the other by 100
                    if (selectedIndex == 0) {
                        firstValue = Double.parseDouble(input1.getText().toString());
                        secondValue = Double.parseDouble(input2.getText().toString());

                        for (int i = 0; i < formulas[selectedIndex].length; i++) {
                            // Example: inputs 100 and 1 give bricks 820*100*1/300 = 273.33 nos and
                            // stone lime 539*100*1/300 = 179.67 kg; heading rows have a literal
                            // empty rate, which equals the empty literal by reference, so they
                            // print the label with an empty bold amount.
                            result = result + "<div class='full-width' style='background-color:" + colors[i % 2] + "'>" + formulas[selectedIndex][i][0] + " : <b>" + ((formulas[selectedIndex][i][1] == "") ? "" : String.format("%.2f", Double.parseDouble(formulas[selectedIndex][i][1]) * firstValue * secondValue / 300.0)) + "</b>  " + formulas[selectedIndex][i][2] + "</div>";
                        }
                        // The asset base URL makes the relative xutility.css link resolve to the
                        // app's bundled assets.
                        webView.setVisibility(View.VISIBLE);
                        webView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n.full-width {\n" +
                                "    left: 0;\n" +
                                "    width: 100%;\n" +
                                "    z-index: 100;\n" + "}</style><link rel='stylesheet' href='xutility.css'></head><body>" + result + "</body>", "text/html", "UTF-8", null);
                    } else {
                        firstValue = Double.parseDouble(input1.getText().toString());
                        secondValue = Double.parseDouble(input2.getText().toString());

                        for (int i = 0; i < formulas[selectedIndex].length; i++) {
                            // Example: inputs 200 and 1 give cement 6.5*200*1/100 = 13.00 bags and
                            // wire mesh 120*200*1/100 = 240.00 sft; each row here is also wrapped
                            // in a span.
                            result = result + "<div  class='full-width' style='background-color:" + colors[i % 2] + "'><span>" + formulas[selectedIndex][i][0] + " : <b>" + ((formulas[selectedIndex][i][1] == "") ? "" : String.format("%.2f", Double.parseDouble(formulas[selectedIndex][i][1]) * firstValue * secondValue / 100.0)) + "</b>  " + formulas[selectedIndex][i][2] + "</span></div>";
                        }
                        webView.setVisibility(View.VISIBLE);
                        // Same page shell as the terracing branch, built from the rows just
                        // assembled.
                        webView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n.full-width {\n" +
                                "    left: 0;\n" +
                                "    width: 100%;\n" +
                                "    z-index: 100;\n" + "}</style><link rel='stylesheet' href='xutility.css'></head><body>" + result + "</body>", "text/html", "UTF-8", null);
                    }
                }
            }
        });
    }

    /**
     * The up arrow finishes this activity; any other menu item goes to the default handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
