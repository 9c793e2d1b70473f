/*
 * Lists painting and polishing items and, after one is chosen and the three fields hold numbers,
 * shows each material, labour and sundry quantity for it in a WebView. Titles come from the
 * constructor and the per-item rate rows from onCreate; the tapped list position selects from
 * both. On the add button each rate is multiplied by the first two inputs and divided by 100, then
 * the rows are rendered as alternating-colour HTML. Entering the screen adds this chapter to the
 * recent list kept in shared preferences.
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

public class pwd16 extends AppCompatActivity {
    /**
     * All three fields are validated before calculating; only the first two feed the quantities.
     */
    public EditText input1, input2, input3;
    public View brickGroup;
    /**
     * Item titles in list order, parallel to formulas: index n of one must match index n of the
     * other.
     */
    public String[] items;
    /**
     * Set only by a list tap, so it is null before the first selection.
     */
    public Integer selectedIndex;
    public Button addButton;
    /**
     * Per item, rows of {label, rate string, unit}; the rate is scaled by the input product over
     * 100.
     */
    public String[][][] formulas;
    /**
     * Values parsed from the first two fields on the latest button press.
     */
    public double firstValue;
    public double secondValue;
    public WebView webView;

    /**
     * Filling the titles here makes them available when onCreate hands them to the adapter.
     */
    public pwd16(){
        items = new String[]{"Painting to doors and windows frame and shutters with synthetic enamel paint two coats over a coat of priming",
                "Plastic emulsion paint to walls and ceiling 2 coats over lime putty applied on plaster surface ",
                "Applying 3-coat of weather coat in exterior wall surface ",
                "French polishing 3 coats"
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("Chapter 16");
        // Stores under "recentarray" whatever RecentListHelper.addToRecent returns for the
        // incoming "recentlist" extra plus this chapter's heading, committed synchronously.
        SharedPreferences.Editor editor = getSharedPreferences("xutility", MODE_PRIVATE).edit();
        editor.putString(
                "recentarray",
                RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"), "PAINTING AND POLISHING")
        );
        editor.commit();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ToggleButton toggleButton = (ToggleButton) this.findViewById(R.id.app_unit_toggle);
        this.webView = (WebView) findViewById(R.id.formulaLayout);
        // Row counts vary by item: six, six, five and eleven; the amount loop reads each item's
        // own length.
        formulas = new String[][][]{
                /*  Painting to doors and window frames & shutters with synthetic enamel paint */
                {       {"Painter", "1", "nos."},
                        {"Labour", "1", "nos"},
                        {"Scaffolding,Macha", "50", "tk"},
                        {"Paint", "1", "Litre"},
                        {"Sealer", "1", "Liter"},
                        {"Thinner", "1", "Liter"}

                },

                /* Plastic emulsion paint to walls and ceiling */
                {
                         {"Painter", "1.25", "nos."},
                        {"Labour", "1.25", "nos"},
                        {"Cleaning, Sealer,tools,etc", "50", "tk."},
                        {"Ready Made Putty", "3.5", "kg"},
                        {"Sealer", "0.89", "Liter"},
                        {"Plastic Emalson", "1", "Liter"}
                },

                /* Applying 3-coat of weather coat in exterior wall surface */
                {
                        {"Painter", "1", "nos."},
                        {"Labour", "1", "nos"},
                        {"Scaffolding,Macha", "1", "tk"},
                        {"Weather Coat Paint", "1.54", "Liter"},
                        {"Sealer", "0.89", "Liter"}
                },

                /* French polishing 3 coats */
                {
                         {"French Powder", "0.25", "kg"},
                        {"Sprit", "4", "lbs."},
                        {"Gala", "0.15", "kg"},
                          {"korpa", "0.05", "kg"},
                        {"Sand Paper", "4", "nos."},
                        {"Putty", "0.5", "kg"},
                        {"Marking Cloth", "0.5", "Yard"},
                        {"Brash", "0.03", "lbs"},
                        {"Painter", "2", "nos."},
                        {"Labour", "2", "nos."},
                        {"Scaffolding,Macha", "1", "tk"}
                }
        };

        // Hidden until a row is chosen; the list click listener shows it.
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

        // Hides the list, reveals the inputs and remembers which item was picked.
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                itemList.setVisibility(View.GONE);
                pwd16.this.brickGroup.setVisibility(View.VISIBLE);
                selectedIndex = position;
                return;
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
{
                    // The first empty or unparseable field gets an error and ends the handler, so
                    // at most one error shows per press.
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
                    // Relies on selectedIndex having been set by a list tap.
                    String result = "<h3>" + items[selectedIndex] + "</h3>";

                    // Colours are taken by i%2, so only the first two entries are used and two are
                    // required.
                    String[] colors = getResources().getStringArray(R.array.result_color);
                    firstValue = Double.parseDouble(input1.getText().toString());
                    secondValue = Double.parseDouble(input2.getText().toString());

                    // one row per item, its rate scaled by both inputs
                    for (int i = 0; i < formulas[selectedIndex].length; i++) {
                        // Example: inputs 200 and 1 make scaffolding 50*200*1/100 = 100.00 tk and
                        // paint 1*200*1/100 = 2.00 Litre, shown with two decimals.
                        result = result + "<div class='full-width' style='background-color:" + colors[i%2] + "'>" + formulas[selectedIndex][i][0] + " : <b>" + ((formulas[selectedIndex][i][1] == "") ? "" : String.format("%.2f", Double.parseDouble(formulas[selectedIndex][i][1]) * firstValue * secondValue / 100.0)) + "</b>  " + formulas[selectedIndex][i][2] + "</div>";
                    }
                    webView.setVisibility(View.VISIBLE);
                    // Loading with the asset base URL lets the page pick up xutility.css from the
                    // app's assets alongside the inline row style.
                    webView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n.full-width {\n" +
                            "    left: 0;\n" +
                            "    width: 100%;\n" +
                            "    z-index: 100;\n" + "}</style><link rel='stylesheet' href='xutility.css'></head><body>" + result + "</body>", "text/html", "UTF-8", null);
                }
            }
        });
    }

    /**
     * Up-arrow presses close the screen; all others go to the superclass.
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
