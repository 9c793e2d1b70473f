/*
 * Offers eight concrete mix items and, once one is picked, scales each material's base quantity by
 * three entered numbers and shows the results as alternating-colour rows in a WebView. Opening the
 * screen first adds the chapter heading to the recent list held in shared preferences. A list tap
 * stores its position in selectedIndex and sets the visibility of the third input; the add button
 * validates all three fields, then reads selectedIndex to choose the heading and the block of
 * mixTable built in onCreate. The two arrays are matched by position, so a new mix needs a title
 * and a block at the same index.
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

public class pwd7 extends AppCompatActivity {
    /**
     * Eight labels at positions 0 to 7; position i picks mixTable[i] and the heading of the result
     * page.
     */
    public String[] mixTitles = {
            "Concrete (1:3:6) work using BRICK CHIPS and sand of F.M. 1.2",
            "Concrete (1:2:4) work using BRICK CHIPS with sand of F.M. 1.2",
            "Concrete (1:2:4) work using BRICK CHIPS (sand of F.M. 1.2 and 2.2 in equal proportion)",
            "Concrete (1:2:4) work with CRUSHED STONE CHIPS and 100% sand of F.M. 2.2 ",
            "Concrete (1:1.5:3) work with CRUSHED STONE CHIPS and 100% sand of F.M. 2.2",
            "Concrete (1:1.25:2.5) work with CRUSHED STONE CHIPS and 100% sand of F.M. 2.2",
            "Concrete (1:1:2) work with CRUSHED STONE CHIPS and 100% sand of F.M. 2.2",
            "Fair-Face Concrete (1:1.5:3) work with CRUSHED STONE CHIPS, 75% grey cement, 25% white cement and 100% sand of F.M. 2.2"};
    /**
     * Filled in onCreate rather than at declaration. Each row holds a name, a base quantity string
     * and a unit; the block at index 3 carries two extra columns that nothing here reads.
     */
    public String[][][] mixTable;
    public View brickGroup;
    public EditText firstNumberInput, secondNumberInput, thirdNumberInput;
    public Button addButton;
    /**
     * Null until a row is tapped; the button handler unboxes it in comparisons and array lookups,
     * so a row must be chosen before a calculation.
     */
    public Integer selectedIndex;
    public TextView thirdLabel;
    public WebView resultWebView;
    /**
     * sumOfInputs is the plain total of the three inputs, set on each press; the printed
     * quantities use the product of the inputs, not this sum.
     */
    public double firstValue, secondValue, thirdValue, sumOfInputs;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pwd);
        setTitle("Chapter 07");
        // The incoming recent list from the intent extra is passed through RecentListHelper with
        // this chapter's heading and saved under the recentarray key; commit writes it
        // synchronously.
        SharedPreferences.Editor editor = getSharedPreferences("xutility", MODE_PRIVATE).edit();
        String recentList = getIntent().getStringExtra("recentlist");
        String newItem = "REINFORCED CEMENT CONCRETE (RCC) WORKS";
        String recentlist = RecentListHelper.addToRecent(recentList, newItem);
        editor.putString("recentarray", recentlist);
        editor.commit();
        // Shows the up arrow whose press onOptionsItemSelected turns into finish.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ToggleButton toggleButton = (ToggleButton) findViewById(R.id.app_unit_toggle);
        resultWebView = (WebView) findViewById(R.id.formulaLayout);
        // Column 1 of every row must parse as a double, because the handler parses it for each row
        // on every press. Rows are printed in the order listed, and the alternating colours follow
        // that order.
        mixTable = new String[][][]{{
                {"Bricks for chips (@ 90 cft for % cft concrete).", "765", "nos"},
                {"Breaking chips\u00a0in/c screening", "90", "cft"},
                {"Sand (F.M. 1.2)", "45", "cft"},
                {"Cement: CEM-II/A,52.5", "13", "bags"},
                {"Local carriage, sundries, T & P, water, laboratory charge etc.", "320", "Tk."}
        }, {
                {"Bricks for chips (@ 90 cft for % cft concrete).", "765", "nos"},
                {"Breaking chips\u00a0in/c screening", "90", "cft"},
                {"Sand (F.M. 1.2)", "45", "cft"},
                {"Cement: CEM- I,52.5", "18", "bags"},
                {"Local carriage, sundries, T & P, water, laboratory charge etc.", "320", "Tk."}
        }, {
                {"Bricks for chips (@ 90 cft for % cft concrete).", "765", "nos"},
                {"Breaking chips\u00a0in/c screening", "90", "cft"},
                {"Sand (F.M. 1.2)", "22.5", "cft"},
                {"Sand (F.M. 2.2)", "22.5", "cft"},
                {"Cement: OPC, Type-1 (CEM-I),52.5", "18", "bags"},
                {"Local carriage, sundries, T & P, water, laboratory charge etc.", "320", "Tk"},
        }, {
                {"19 mm down size crushed stone chips", "87", "cft", "Tk.", "16,965.00"},
                {"Sand (F.M. 2.2)", "43.5", "cft", "Tk.", "1,957.50"},
                {"Cement: OPC, Type-1 (CEM-I) ", "18", "bag", "Tk.", "7,470.00"},
                {"Local carriage, sundries, T & P, water, laboratory charge etc.", "320", "tk", "Tk.", "32"},
        }, {
                {"19 mm down crushed stone chips", "83", "cft"},
                {"Sand (F.M. 2.2) ", "41.5", "cft"},
                {"Cement: OPC, Type-1 (CEM-I), 52.5", "22", "bags"},
                {"Local carriage, sundries, T & P, water, laboratory charge etc.", "320", "tk"},
        }, {
                {"19 mm down well graded crushed stone chips", "80", "cft"},
                {"Well graded Sylhet sand (F.M. 2.2)", "40", "cft"},
                {"Cement: OPC, Type-1 (CEM-I),52.5", "25.25", "bags"},
                {"Local carriage, sundries, T & P, water, laboratory charge etc.", "320", "tk"},
        }, {
                {"19 mm down well graded crushed stone chips 76 cft", "76", "cft"},
                {"Well graded Sylhet sand (F.M. 2.2) 38 cft", "38", "cft"},
                {"Cement: OPC, Type-1 (CEM-I),52.5 30 bags", "30", "bags"},
                {"Local carriage, sundries, T & P, water, laboratory charge etc.", "320", "tk"}
        }, {
                {"19 mm down crushed stone chips", "83", "cft"},
                {"Sand (F.M. 2.2) ", "41.5", "cft"},
                {"Cement: OPC, Type-1 (CEM-I), 52.5", "16.5", "bags"},
                {"White Cement", "275", "kg"},
                {"Colouring Pigment", "840", "tk"},
                {"Local carriage, sundries, T & P, water, laboratory charge etc.", "320", "tk"}
        }};
        final ListView listView = (ListView) findViewById(R.id.mobile_list);
        brickGroup = findViewById(R.id.brick_group);
        firstNumberInput = (EditText) findViewById(R.id.txtNumber1);
        secondNumberInput = (EditText) findViewById(R.id.txtNumber2);
        thirdNumberInput = (EditText) findViewById(R.id.txtNumber3);
        addButton = (Button) findViewById(R.id.btnAdd);
        thirdLabel = (TextView) findViewById(R.id.textView3);
        LayoutInflater.from(this).inflate(R.layout.activity_alert, null);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
                R.layout.activity_listview, mixTitles);
        listView.setAdapter(arrayAdapter);
        // Hides the list and reveals the input group, giving a pick-then-enter flow on one screen.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                listView.setVisibility(View.GONE);
                brickGroup.setVisibility(View.VISIBLE);
                selectedIndex = position;
                // With eight titles the tapped position is always 0 to 7, so this test holds for
                // every tap and the third field and its label are shown.
                if (selectedIndex < 8) {
                    thirdNumberInput.setVisibility(View.VISIBLE);
                    thirdLabel.setVisibility(View.VISIBLE);
                } else {
                    thirdNumberInput.setVisibility(View.GONE);
                    thirdLabel.setVisibility(View.GONE);
                }
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three fields are checked in order; the first empty or unparseable one gets
                // the error and ends the press without touching the WebView.
                EditText[] editTextArray = new EditText[]{firstNumberInput, secondNumberInput, thirdNumberInput};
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
                // html starts as the mix heading, and each pass of the loop below appends one row
                // to it.
                String html = "<h3>" + mixTitles[selectedIndex] + "</h3>";
                String[] colors = getResources().getStringArray(R.array.result_color);
                int i = 0;
                // Every tap leaves selectedIndex below 8, so this branch handles each press and
                // parses all three fields before the loop.
                if (selectedIndex < 8) {
                    firstValue = Double.parseDouble(firstNumberInput.getText().toString());
                    secondValue = Double.parseDouble(secondNumberInput.getText().toString());
                    thirdValue = Double.parseDouble(thirdNumberInput.getText().toString());
                    // Worked example: inputs 2, 3 and 100 give a sum of 105.
                    sumOfInputs = (firstValue + secondValue) + thirdValue;
                    while (i < mixTable[selectedIndex].length) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(html);
                        stringBuilder.append("<div class='full-width' style='background-color:");
                        // Even rows take the first colour and odd rows the second, so the resource
                        // array needs at least two entries.
                        stringBuilder.append(colors[i % 2]);
                        stringBuilder.append("'>");
                        stringBuilder.append(mixTable[selectedIndex][i][0]);
                        // Worked example: inputs 2, 3 and 100 with the first mix's cement row (13)
                        // give 13 × 2 × 3 × 100 / 1200 = 6.50, printed with two decimals and the
                        // unit bags.
                        stringBuilder.append(" : <b>");
                        // listed quantity scaled by the three entered values, per 1200
                        stringBuilder.append(String.format("%.2f", ((Double.parseDouble(mixTable[selectedIndex][i][1]) * firstValue) * secondValue) * thirdValue / 1200.0));
                        stringBuilder.append("</b>  ");
                        // Only columns 0 to 2 are read, so any extra columns in a row do not
                        // appear on the page.
                        stringBuilder.append(mixTable[selectedIndex][i][2]);
                        stringBuilder.append("</div>");
                        // html accumulates across the loop: the heading first, then one div per
                        // material row. The whole string becomes the page body below.
                        html = stringBuilder.toString();
                        i++;
                    }
                    // Revealed only after the loop finishes, so the view shows a complete page
                    // rather than a partial one.
                    resultWebView.setVisibility(View.VISIBLE);
                    // The page wraps the rows in a head that defines the full-width class inline
                    // and links xutility.css; the asset base URL below lets that relative link
                    // resolve from the app's assets.
                    StringBuilder page = new StringBuilder();
                    page.append("<html><head><style>\n");
                    page.append(".full-width {\n    left: 0;\n    width: 100%;\n    z-index: 100;\n");
                    page.append("}</style><link rel='stylesheet' href='xutility.css'></head><body>");
                    page.append(html);
                    page.append("</body>");
                    // Each press replaces the previous page entirely, since html is rebuilt from
                    // the heading every time.
                    resultWebView.loadDataWithBaseURL("file:///android_asset/", page.toString(), "text/html", "UTF-8", null);
                } else {
                    firstValue = Double.parseDouble(firstNumberInput.getText().toString());
                    secondValue = Double.parseDouble(secondNumberInput.getText().toString());
                    while (i < mixTable[selectedIndex].length) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(html);
                        stringBuilder.append("<div  class='full-width' style='background-color:");
                        stringBuilder.append(colors[i % 2]);
                        stringBuilder.append("'><span>");
                        stringBuilder.append(mixTable[selectedIndex][i][0]);
                        stringBuilder.append(" : <b>");
                        stringBuilder.append(String.format("%.2f", ((Double.parseDouble(mixTable[selectedIndex][i][1]) * firstValue) * secondValue) * thirdValue / 1200.0));
                        stringBuilder.append("</b>  ");
                        stringBuilder.append(mixTable[selectedIndex][i][2]);
                        stringBuilder.append("</span></div>");
                        html = stringBuilder.toString();
                        i++;
                    }
                    resultWebView.setVisibility(View.VISIBLE);
                    StringBuilder page = new StringBuilder();
                    page.append("<html><head><style>\n");
                    page.append(".full-width {\n    left: 0;\n    width: 100%;\n    z-index: 100;\n");
                    page.append("}</style><link rel='stylesheet' href='xutility.css'></head><body>");
                    page.append(html);
                    page.append("</body>");
                    resultWebView.loadDataWithBaseURL("file:///android_asset/", page.toString(), "text/html", "UTF-8", null);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home arrow is handled here, closing this screen; other menu items fall through
        // to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
