/*
 * Shows a list of three tiling work items; tapping one hides the list, shows the input group and
 * remembers the position, and the add button then turns two entered numbers into per-material
 * quantities rendered as HTML in a WebView. Opening the screen also records the chapter heading in
 * the recent list kept in shared preferences. The list click stores the position in selectedIndex,
 * and the button handler reads it to pick both the heading from tileTitles and the matching block
 * of materialTable, so the two arrays must stay in the same order and length.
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

import app.util.recent.RecentListHelper;

public class pwd6 extends AppCompatActivity {
    /**
     * List labels; position i selects materialTable[i] and becomes the heading of the result page.
     */
    public String[] tileTitles = {
            "Wall tiles on 20mm thick sand cement mortar base (3:1)",
            "Homogeneous floor tiles on cement mortar base (4:1)",
            "GP glazed homogenous/GP unglazed homogenous/Mirror polished floor tiles with tiles adhesives & Joint filler/ tiles grout "
    };
    /**
     * Boxed and null until a list row is tapped; the button handler unboxes it for array lookups,
     * so a calculation depends on a row having been chosen first.
     */
    public Integer selectedIndex;
    public View brickGroup;
    public EditText firstNumberInput, secondNumberInput;
    public Button addButton;
    public WebView resultWebView;
    /**
     * One block per title, each row holding a material name, a base quantity as a decimal string
     * and a unit. Only column 1 is parsed, and it must stay parseable by Double.parseDouble or the
     * button handler throws. Blocks may differ in row count because the render loop uses each
     * block's own length.
     */
    public String[][][] materialTable = new String[][][]{{
            {"Cement", "1.87", "Bag"},
            {"Sand (FM 1.2)", "7.03", "cft."},
            {"White Cement ", "3.60", "kg"},
            {"Head Masson", "2.00", "nos"},
            {"Masson", "2.00", "nos"},
            {"Skilled Labour", "3.00", "nos"},
            {"Helper", "3.00", "nos"}
    }, {
            {"Cement", "1.50", "bag"},
            {"Sand (FM 1.2)", "7.5", "cft."},
            {"White Cement ", "3.60", "kg"},
            {"Head  masson", "2", "nos"},
            {"masson", "2", "nos"},
            {"Skilled Labour", "3", "nos"},
            {"Helper", "3", "nos"},
            {"Carrying, Washing, etc", "30", "tk."},
    }, {
            {"Adhessive fixing", "50.00", "kg"},
            {"Grout/Join Filler", "1.00", "kg"},
            {"Head  masson", "0.75", "nos"},
            {"masson", "1.50", "nos"},
            {"Skilled Labour", "1.50", "nos"},
            {"Helper", "1.50", "nos"},
            {"Carrying, Washing, etc", "12", "Tk."},
    }};
    /**
     * Parsed copies of the two inputs, overwritten on each press that passes validation.
     */
    public double firstValue, secondValue;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pwd);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Chapter 06");
        // The list passed in through the intent extra goes through RecentListHelper with this
        // chapter's heading and is stored under a different key; commit writes synchronously
        // before the views are set up.
        SharedPreferences.Editor editor = getSharedPreferences("xutility", MODE_PRIVATE).edit();
        String recentList = getIntent().getStringExtra("recentlist");
        String newItem = "TILES, MARBLE STONE AND GRANITE STONE WORKS";
        String recentlist = RecentListHelper.addToRecent(recentList, newItem);
        editor.putString("recentarray", recentlist);
        editor.commit();
        final ListView listView = (ListView) findViewById(R.id.mobile_list);
        brickGroup = findViewById(R.id.brick_group);
        firstNumberInput = (EditText) findViewById(R.id.txtNumber1);
        secondNumberInput = (EditText) findViewById(R.id.txtNumber2);
        addButton = (Button) findViewById(R.id.btnAdd);
        final TextView textView3 = (TextView) findViewById(R.id.textView3);
        resultWebView = (WebView) findViewById(R.id.formulaLayout);
        LayoutInflater.from(this).inflate(R.layout.activity_alert, null);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.activity_listview,
                tileTitles);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Hiding the list and revealing the input group makes the screen a two-step flow:
                // pick a row, then enter values.
                listView.setVisibility(View.GONE);
                brickGroup.setVisibility(View.VISIBLE);
                selectedIndex = position;
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText[] editTextArray = new EditText[]{firstNumberInput, secondNumberInput};
                for (int i = 0; i < editTextArray.length; i++) {
                    // Empty or non-numeric text is stopped here, and only the first such field gets
                    // the error.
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
                // Both fields already passed the check above, so these parses cannot throw at this
                // point.
                firstValue = Double.parseDouble(firstNumberInput.getText().toString());
                secondValue = Double.parseDouble(secondNumberInput.getText().toString());
                String html = "<h3>" + tileTitles[selectedIndex] + "</h3>";
                // Rows alternate between the first two entries of this resource array via i % 2,
                // so it needs at least two colours.
                String[] colors = getResources().getStringArray(R.array.result_color);
                int i = 0;
                while (i < materialTable[selectedIndex].length) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(html);
                    stringBuilder.append("<div class='full-width' style='background-color:");
                    stringBuilder.append(colors[i % 2]);
                    stringBuilder.append("'>");
                    stringBuilder.append(materialTable[selectedIndex][i][0]);
                    // Worked example: with inputs 10 and 50, the Cement row of the first block
                    // gives 10 × 1.87 × 50 / 100 = 9.35, shown as 9.35 Bag.
                    stringBuilder.append(" : <b>");
                    // listed quantity scaled by both entered values, per 100
                    stringBuilder.append(String.format("%.2f", (firstValue * Double.parseDouble(materialTable[selectedIndex][i][1])) * secondValue / 100.0));
                    stringBuilder.append("</b> ");
                    stringBuilder.append(materialTable[selectedIndex][i][2]);
                    stringBuilder.append("</div>");
                    // html grows by one div per row after the heading, and the finished string
                    // becomes the page body.
                    html = stringBuilder.toString();
                    i++;
                }
                // The asset base URL lets the relative link to xutility.css load from the app's
                // assets, while the inline full-width rule stretches every row across the page.
                resultWebView.setVisibility(View.VISIBLE);
                resultWebView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n.full-width {\n    left: 0;\n    width: 100%;\n    z-index: 100;\n}</style><link rel='stylesheet' href='xutility.css'></head><body>" + html + "</body>", "text/html", "UTF-8", null);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the action-bar home arrow is handled here, and it closes the screen; any other item
        // goes to the default handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
