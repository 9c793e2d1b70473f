/*
 * Estimates materials and labour for a tiling job: the user picks one of three work categories,
 * enters two numbers, and gets each listed quantity scaled by their product divided by 100.
 * Picking a category hides the category list, shows the input group and stores the position in
 * selectedIndex. The add button later uses that index into materialData; categories and
 * materialData are parallel, so position i in one matches block i in the other. The add handler
 * reads both fields, scales every row of the chosen block and writes the lines into resultView.
 * Like the steel screen, it first updates the "recentarray" preference.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.util.recent.RecentListHelper;

public class tiles_estimateActivity extends AppCompatActivity {

    public String[] categories;

    public EditText firstInput, secondInput;
    public Button addButton;
    public View brickGroup;
    public TextView resultView;

    /**
     * Null until a category is tapped; the add handler unboxes it as an array index, so a category
     * must be chosen before the calculation runs.
     */
    public Integer selectedIndex;
    /**
     * Parsed from the two fields on each add click and kept only as the latest inputs.
     */
    public double firstValue, secondValue;

    public String[][][] materialData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiles_estimate);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Tiles Estimate");

        // Same recent-list update as the steel screen: the intent's "recentlist" extra and this
        // title go through RecentListHelper, and the result is committed to "recentarray".
        SharedPreferences prefs = getSharedPreferences("xutility", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("recentarray", RecentListHelper.addToRecent(this.getIntent().getStringExtra("recentlist"),"Tiles Estimate"));
        editor.commit();

        // Order matters: entry i labels materialData[i], and the list position picked here becomes
        // that index.
        categories = new String[]{
                "Wall tiles on 20mm thick sand cement mortar base (3:1)",
                "Homogeneous floor tiles on cement mortar base (4:1)",
                "GP glazed homogenous/GP unglazed homogenous/Mirror polished floor tiles with tiles adhesives & Joint filler/ tiles grout "
        };

        // Each row: material name, quantity per 100 units, unit
        materialData = new String[][][]{
                {{"Cement", "1.87", "Bag"},
                        {"Sand (FM 1.2)", "7.03", "cft."},
                        {"White Cement ", "3.60", "kg"},
                        {"Head Masson", "2.00", "nos"},
                        {"Masson", "2.00", "nos"},
                        {"Skilled Labour", "3.00", "nos"},
                        {"Helper", "3.00", "nos"},
                },
                {{"Cement", "1.50", "bag"},
                        {"Sand (FM 1.2)", "7.5", "cft."},
                        {"White Cement ", "3.60", "kg"},
                        {"Head  masson", "2", "nos"},
                        {"masson", "2", "nos"},
                        {"Skilled Labour", "3", "nos"},
                        {"Helper", "3", "nos"},
                        {"Carrying, Washing, etc", "30", "tk."},
                },
                {{"Adhessive fixing", "50.00", "kg"},
                        {"Grout/Join Filler", "1.00", "kg"},
                        {"Head  masson", "0.75", "nos"},
                        {"masson", "1.50", "nos"},
                        {"Skilled Labour", "1.50", "nos"},
                        {"Helper", "1.50", "nos"},
                        {"Carrying, Washing, etc", "12", "Tk."},
                },
        };

        brickGroup = findViewById(R.id.brick_group);
        firstInput = findViewById(R.id.txtNumber1);
        secondInput = findViewById(R.id.txtNumber2);
        addButton = findViewById(R.id.btnAdd);
        resultView = findViewById(R.id.txtResult);

        TextView bricktext = findViewById(R.id.textView4);
        final LayoutInflater factory = LayoutInflater.from(tiles_estimateActivity.this);
        final View alert_view = factory.inflate(R.layout.activity_alert, null);

        final ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.activity_listview, categories);
        final ListView categoryList = findViewById(R.id.mobile_list);
        categoryList.setAdapter(adapter);

        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Swapping visibility moves the user from choosing a category to entering values,
                // and the saved position tells the add handler which block to scale.
                categoryList.setVisibility(View.GONE);
                brickGroup.setVisibility(View.VISIBLE);
                selectedIndex = position;
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText[] allFields = {firstInput, secondInput};
                // Stops at the first empty field, flags it with an error and skips the
                // calculation; a field containing any text passes this check.
                for (int i = 0; i < allFields.length; i++) {
                    if (allFields[i].getText().toString().equals("")) {
                        allFields[i].setError("Can't be empty");
                        return;
                    }
                }

                firstValue = Double.parseDouble(firstInput.getText().toString());
                secondValue = Double.parseDouble(secondInput.getText().toString());

                String line = "";
                // Each material's quantity is multiplied by both inputs, divided by 100 and
                // formatted to two decimals. For Cement at 1.87 with inputs 5 and 4, 1.87 × 5 × 4
                // / 100 = 0.374, shown as "Cement : 0.37 Bag".
                for (int j = 0; j < materialData[selectedIndex].length; j++) {
                    line = line + materialData[selectedIndex][j][0] + " : " +
                            String.format("%.2f",(Double.parseDouble(materialData[selectedIndex][j][1]) * firstValue) * secondValue / 100) + " " +
                            materialData[selectedIndex][j][2] + "\n";
                }

                // Replaces any earlier result with one line per material of the chosen block.
                resultView.setText(line);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id is the up arrow enabled in onCreate; handling it here closes the screen and
        // returns true so no other handler runs.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
