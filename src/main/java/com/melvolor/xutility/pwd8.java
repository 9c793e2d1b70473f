/*
 * Lists five rate-analysis items for Chapter 08, lets the user pick one, reads three numbers and
 * shows each cost row of that item, scaled by those numbers, as HTML in a WebView. onCreate saves
 * the chapter name to the shared recent list, fills formulaTable and sets up two listeners that
 * share state through fields. The list tap stores selectedIndex and swaps the list for the input
 * group. Each Add click then checks the three fields, parses them and renders one row per
 * formulaTable entry of the chosen item. The up arrow closes the screen.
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

/**
 * Script file for PWD Chapter 08 section
 *
 */

public class pwd8 extends AppCompatActivity {

    /**
     * Row k of this list pairs with formulaTable[k], so both arrays must keep the same order and
     * length. The tapped title also becomes the heading of the result page.
     */
    public String[] itemTitles = new String[]{
            "Supplying, fabrication etc of M.S. rod in RCC works in minimum fy = 300 Mpa,min fu=375Mpa or N/mm2 Considering 50 kg of work",
            "Supplying, fabrication etc of M.S. rod in RCC works in minimum fy = 420 Mpa or N/mm2 Considering 50 kg of work",
            "Fabrication and supplying Fan hook of 5/8\" dia M.S. rod in/c fitting fixing in RCC.",
            "Supplying, fitting and fixing 10\" wide 16 SWG Aluminium Sheet water stopper in construction joint of RCC vertical wall etc",
            "Providing bearing joints fixed or free with 10\" x 15\" x 3/8\" M.S. shoe plate fitted in the truss angle"
    };
    /**
     * Overwritten from the input fields on each Add click that passes the checks. Each row's shown
     * value is its factor times these inputs, divided by 1200.
     */
    public double number1Value;
    public double number2Value;
    public double number3Value;
    /**
     * Sum of the three inputs, recomputed in the first branch of each calculation.
     */
    public double total;
    /**
     * The input group that the tap handler makes visible while it hides the list.
     */
    public View brickGroup;
    public EditText number1Field;
    public EditText number2Field;
    public EditText number3Field;
    public Button addButton;
    /**
     * Shown or hidden together with number3Field by the tap handler.
     */
    public TextView labelView;
    /**
     * For each item, a list of rows {label, factor, unit}. The factor is parsed with
     * Double.parseDouble when rendering, so it must stay a plain decimal string.
     */
    public String[][][] formulaTable;
    /**
     * Its visibility is not changed until the first Add click that passes the checks makes it
     * visible.
     */
    public WebView formulaView;
    /**
     * Boxed index of the tapped item. It is null until the first tap and keeps its value for later
     * clicks until another tap replaces it.
     */
    public Integer selectedIndex;

    /**
     * After building the screen, all later work happens in the tap and Add listeners set up here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Must run before setContentView so the activity is initialised before it takes its
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("Chapter 08");

        /*App Config Section*/
        SharedPreferences recentPref = getSharedPreferences("xutility", MODE_PRIVATE);
        // Changes go into this editor and take effect only at commit below.
        SharedPreferences.Editor editRecent = recentPref.edit();
        // getStringExtra gives null when the launching intent has no such extra, and the value
        // goes to the helper as it is.
        String recentlist = getIntent().getStringExtra("recentlist");
        String target = "M.S. FABRICATION AND CONSTRUCTION JOINT IN RCC WORKS";
        // The string the helper returns replaces whatever was stored under recentarray before.
        String recentarray = RecentListHelper.addToRecent(recentlist, target);
        editRecent.putString("recentarray", recentarray);
        // commit writes synchronously, so the updated list is saved before the rest of the screen
        // is built.
        editRecent.commit();

        // Shows the up arrow, whose press is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        /*End*/

        /* Conversion Section */
        ToggleButton unitToggle = findViewById(R.id.app_unit_toggle);
        /* End */

        formulaView = findViewById(R.id.formulaLayout);

        // Worked row: item 00, first row, has factor 50.5 kg. With inputs 10, 12 and 10, it
        // renders 50.5 × 10 × 12 × 10 / 1200 = 50.50 kg. Any inputs whose product is 1200 show the
        // factors unchanged.
        formulaTable = new String[][][]{
                //00//
                new String[][]{
                        new String[]{"M.S. rod: 300 grade. in/c splice & wastage", "50.5", "kg"},
                        new String[]{"G.I. Wire 0.5 kg @ Tk. 120.00", "0.5", "kg"},
                        new String[]{"Rod binder 0.1 no @ Tk. 500.00", "0.1", "person"},
                        new String[]{"Helper to rod binder 0.45 no @ Tk. 390.00", "0.45", "preson"},
                        new String[]{"Local carriage, T & P, laboratory test etc.", "64", "Tk"},

                },
                //01//
                new String[][]{
                        new String[]{"M.S. rod: 420 grade. in/c splice & wastage", "50.5", "kg"},
                        new String[]{"G.I. Wire 0.5 kg @ Tk. 120.00", "0.5", "kg"},
                        new String[]{"Rod binder 0.1 no @ Tk. 500.00", "0.1", "person"},
                        new String[]{"Helper to rod binder 0.45 no @ Tk. 390.00", "0.45", "preson"},
                        new String[]{"Local carriage, T & P, laboratory test etc.", "64", "Tk"},

                },
                //02//
                new String[][]{
                        new String[]{"5/8\" dia long M.S. rod", "3.00", "rft"},
                        new String[]{"Fabtication & fitting fixing in position", "38.4", "Tk"},
                },
                //03//
                new String[][]{
                        new String[]{"16 BWG Aluminium Sheet", "3.77", "kg"},
                        new String[]{"Labour for fitting, fixing in position", "0.2", "person"},
                        new String[]{"Skilled Labour", "0.2", "person"},
                        new String[]{"G.I. Wire, nails etc. LS =", "27.08", "Tk"},
                        new String[]{"Tools and plants, sundries etc. LS =", "26.67", "Tk"},
                },
                //04//
                new String[][]{
                        new String[]{"1. Cost of 3/8\" thick shoe plate: @ 15.31 Ib per sft 2 x 0'-10\" x 1'-3\" = 2.08 sft = 31.84 Ib @ Tk. 27.44 per Ib =", "873.69", "Tk."},
                        new String[]{"2. Cost of 2 nos 3/4\" anchor rods: @ 1.5 Ib per rft 2 x 4'-0\" = 8 rft", "329.28", "Tk."},
                        new String[]{"3. Cost of counter sunk revets 10 nos @ Tk. 50.00 each =", "500", "Tk."},
                        new String[]{"4. Fabrication and fixing in position LS =", "200", "Tk."},
                },
        };

        // These views are looked up once and kept in fields so that both anonymous listeners can
        // reach them.
        brickGroup = findViewById(R.id.brick_group);

        number1Field = findViewById(R.id.txtNumber1);
        number2Field = findViewById(R.id.txtNumber2);
        number3Field = findViewById(R.id.txtNumber3);
        addButton = findViewById(R.id.btnAdd);
        labelView = findViewById(R.id.textView3);

        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(R.layout.activity_alert, null);
        /* Dynamic LIST VIEW */
        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.activity_listview, itemTitles);
        // Declared final so the anonymous tap listener can hide it.
        final ListView listView = (ListView) findViewById(R.id.mobile_list);

        // Each title becomes one list row drawn with the activity_listview layout.
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                listView.setVisibility(View.GONE);
                brickGroup.setVisibility(View.VISIBLE);
                // Stored for the Add handler, which uses it to pick both the heading title and the
                // formula rows.
                selectedIndex = position;

                // The list holds five items, so positions run from 0 to 4 and pass this test. The
                // third field and its label are then shown on each tap.
                if (selectedIndex < 8) {
                    number3Field.setVisibility(View.VISIBLE);
                    labelView.setVisibility(View.VISIBLE);
                } else {
                    number3Field.setVisibility(View.GONE);
                    labelView.setVisibility(View.GONE);
                }
            }
        });

        // Reads the chosen item and the three fields, then rebuilds and loads the whole result
        // page.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fields are checked in order, and only the first empty or non-numeric one gets
                // the error before returning.
                final EditText[] field = new EditText[]{number1Field, number2Field, number3Field};

                for (int i = 0; i < field.length; i++) {

                    // Empty text is tested first, so it gets its own message instead of "Not a
                    // number".
                    if (field[i].getText().toString().equals("")) {
                        field[i].setError("Can't be empty");
                        return;
                    }
                    try {
                        // The parsed value is only a test and is dropped. The fields are parsed
                        // again below. Double.parseDouble trims surrounding whitespace and also
                        // accepts forms such as 1e3, NaN and Infinity.
                        Double.parseDouble(field[i].getText().toString());
                    } catch (NumberFormatException e) {
                        field[i].setError("Not a number");
                        return;
                    }
                }

                // The title goes into the HTML as it is. Each pass of the loop below adds one row
                // after this heading.
                String resultLayout = "<h3>" + itemTitles[selectedIndex] + "</h3>";
                // The result_color array needs at least two entries, because i % 2 makes even rows
                // use the first colour and odd rows the second.
                String[] bgColor = getResources().getStringArray(R.array.result_color);

                // This branch reads all three fields. The else branch reads only the first two.
                if (selectedIndex < 8) {
                    number1Value = Double.parseDouble(number1Field.getText().toString());
                    number2Value = Double.parseDouble(number2Field.getText().toString());
                    number3Value = Double.parseDouble(number3Field.getText().toString());
                    total = number1Value + number2Value + number3Value;
                    // Each pass copies the page built so far into a new builder, adds one row and
                    // stores the result back, so rows appear in table order.
                    for (int i = 0; i < formulaTable[selectedIndex].length; i++) {
                        StringBuilder s = new StringBuilder();
                        s.append(resultLayout);
                        s.append("<div class='full-width' style='background-color:");
                        s.append(bgColor[i % 2]);
                        s.append("'>");
                        s.append(formulaTable[selectedIndex][i][0]);
                        s.append(" : <b>");
                        // The value is factor × first × second × third / 1200, rounded by %.2f in
                        // the default locale. For example, factor 0.45 with inputs 10, 12 and 10
                        // gives 0.45.
                        s.append(String.format("%.2f",
                                Double.parseDouble(formulaTable[selectedIndex][i][1]) * number1Value * number2Value * number3Value / 1200
                        ));
                        s.append("</b>  ");
                        s.append(formulaTable[selectedIndex][i][2]);
                        s.append("</div>");
                        resultLayout = s.toString();
                    }
                    // Reached only after all checks pass, so bad input leaves any earlier result
                    // on screen.
                    formulaView.setVisibility(View.VISIBLE);
                    // The page loads against the asset folder, where xutility.css is, and is rebuilt
                    // completely on every click.
                    formulaView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n" +
                            ".full-width {\n" +
                            "    left: 0;\n" +
                            "    width: 100%;\n" +
                            "    z-index: 100;\n" +
                            "}</style>" +
                            "<link rel='stylesheet' href='xutility.css'>" +
                            "</head><body>" + resultLayout + "</body>", "text/html", "UTF-8", null);
                } else {
                    // Parses only the first two fields and wraps each row's text in a span.
                    // Otherwise it builds and loads the page like the branch above.
                    number1Value = Double.parseDouble(number1Field.getText().toString());
                    number2Value = Double.parseDouble(number2Field.getText().toString());
                    for (int i = 0; i < formulaTable[selectedIndex].length; i++) {
                        StringBuilder s = new StringBuilder();
                        s.append(resultLayout);
                        s.append("<div  class='full-width' style='background-color:");
                        s.append(bgColor[i % 2]);
                        s.append("'><span>");
                        s.append(formulaTable[selectedIndex][i][0]);
                        s.append(" : <b>");
                        s.append(String.format("%.2f",
                                Double.parseDouble(formulaTable[selectedIndex][i][1]) * number1Value * number2Value * number3Value / 1200
                        ));
                        s.append("</b>  ");
                        s.append(formulaTable[selectedIndex][i][2]);
                        s.append("</span></div>");
                        resultLayout = s.toString();
                    }
                    formulaView.setVisibility(View.VISIBLE);
                    formulaView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n" +
                            ".full-width {\n" +
                            "    left: 0;\n" +
                            "    width: 100%;\n" +
                            "    z-index: 100;\n" +
                            "}</style>" +
                            "<link rel='stylesheet' href='xutility.css'>" +
                            "</head><body>" + resultLayout + "</body>", "text/html", "UTF-8", null);

                }
            }

        });
    }

    /**
     * The up arrow finishes this activity, and returning true marks the item as handled. Every
     * other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
