/*
 * Lets the user pick one of three masonry and concrete items, enter its dimensions, and see each
 * material and labour quantity for that item scaled to those dimensions in a WebView. A list tap
 * records selectedIndex, hides the list, shows the input group and shows or hides the third field.
 * The Add button then reads selectedIndex to decide how many fields to validate and which formula
 * to apply. titles and rateTable are parallel, indexed by that same position, and on creation the
 * chapter label is also added to the saved recent list.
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

public class pwd3 extends AppCompatActivity {
    /**
     * List labels, where position i must match rateTable[i]. The Add handler treats position 1
     * specially, so reordering entries changes which item gets three inputs.
     */
    public String[] titles = {
            "One layer brick flat soling in foundation or in floor.",
            "Mass concrete in foundation (1:3:6) with brick chips & 100% local sand of F.M. 1.2",
            "75 mm or 3\" thick damp proof course (1:1.5:3) with 50% Sylhet sand (F.M. 2.5) & 50% local sand (F.M. 1.2) and 1/2 \" down brick chipsConsidering 100 cft. of work"
    };
    /**
     * Per item, a list of {label, base quantity, unit} triples. The base quantity is a numeric
     * string parsed on every Add click, so it must stay a valid number; it is the amount for a
     * reference size whose scale factor works out to 1.
     */
    public String[][][] rateTable;
    /**
     * Parsed field values held between the parse and the formula. thirdValue is set only when item
     * 1 is selected.
     */
    public double firstValue,secondValue,thirdValue;
    public double sumOfValues;
    /**
     * Position of the tapped list row, null until the first tap. Both the list listener and the
     * Add handler read it.
     */
    public Integer selectedIndex;
    public View resultGroup;
    public EditText inputField1,inputField2,inputField3;
    public TextView resultLabel;
    public WebView resultView;
    public Button addButton;

    /**
     * Sets up the screen. setContentView must come before the findViewById lookups, and rateTable
     * is filled here, before any listener can run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        setTitle("Chapter 03");
        // The launching intent's "recentlist" extra, possibly null, is combined with this
        // chapter's label by RecentListHelper.addToRecent. The result is written synchronously
        // under "recentarray".
        SharedPreferences recentMenu = getSharedPreferences("xutility", MODE_PRIVATE);
        SharedPreferences.Editor editor = recentMenu.edit();
        String recentData = getIntent().getStringExtra("recentlist");
        String newItem = "BRICK SOLING, CC, DPC ETC.";
        String updatedRecent = RecentListHelper.addToRecent(recentData, newItem);
        editor.putString("recentarray", updatedRecent);
        editor.commit();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        resultView = (WebView) findViewById(R.id.formulaLayout);
        rateTable = new String[][][]{
                {{"Bricks", "300", "Nos."}, {"Fine sand", "5", "cft."}, {"Mason", "0.25", "No."},
                        {"Skilled labour", "1", "No."}, {"Local carriage, sundries, T & P etc.", "64", "Tk"}},
                {{"concrete", "100", "cft."}, {"Laying / placing concrete", "100", "cft."}, {"Curing for 7 days", "62.5", "tk"},
                        {"Extra cost of wood for side shutter: for 100 cft", "0.62", "cft."}, {"Labour for side shutter", "45.00", "sft."}},
                {{"Bricks for chips", "177", "Nos."}, {"Sand (F.M. 2.5)", "5.1875", "cft."}, {"Sand (F.M 1.2)", "5.1875", "cft."},
                        {"Cement", "5.5", "bags"}, {"Breaking chips in/c screening", "20.75", "cft."}, {"Curing", "40", "tk"},
                        {"Mixture machine, pump, local carriage, sundries, T & P etc.", "132", "tk"}, {"Head mason", "0.50", "No."},
                        {"Mason", "1", "No."}, {"Ordinary labour", "3", "Nos."}, {"Bitumenous coating ", "100", "sft."},
                        {"Cost  of wood for side shutter (considering 10\" width & 120 rft long wall):", "1.18", "cft."},
                        {"Labour for side shutter:", "60.00", "sft."}}
        };
        resultGroup = findViewById(R.id.brick_group);
        inputField1 = (EditText)findViewById(R.id.txtNumber1);
        inputField2 = (EditText)findViewById(R.id.txtNumber2);
        inputField3 = (EditText)findViewById(R.id.txtNumber3);
        addButton = (Button) findViewById(R.id.btnAdd);
        resultLabel = (TextView) findViewById(R.id.textView3);

        LayoutInflater inflater = LayoutInflater.from(this);
        View rateView = inflater.inflate(R.layout.activity_alert, null);

        ArrayAdapter adapter = new ArrayAdapter<String>(
                this, R.layout.activity_listview, titles);
        // Getting a reference to the listview of the layout
        final ListView listView = (ListView) findViewById(R.id.mobile_list);
        // Setting the adapter to the listView
        listView.setAdapter(adapter);
        // ListView Item Click Listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is hidden for good and the input group is shown, so choosing another
                // item means reopening the activity.
                listView.setVisibility(View.GONE);
                resultGroup.setVisibility(View.VISIBLE);
                selectedIndex = position;
                // Only item 1 needs a third dimension, so its field and label are shown there and
                // hidden for items 0 and 2. Since the list is hidden right after, this switch runs
                // at most once per activity instance.
                switch (selectedIndex){
                    case 0:
                        inputField3.setVisibility(View.GONE);
                        resultLabel.setVisibility(View.GONE);
                        inputField3.setVisibility(View.GONE);
                        resultLabel.setVisibility(View.GONE);
                        break;
                    case 1:
                        inputField3.setVisibility(View.VISIBLE);
                        resultLabel.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        inputField3.setVisibility(View.GONE);
                        resultLabel.setVisibility(View.GONE);
                }

            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the fields so the validation loop can index them. inputField3 is
                // included even when hidden, but the loop bound skips it then.
                EditText[] editTexts = new EditText[3];
                editTexts[0] = inputField1;
                editTexts[1] = inputField2;
                editTexts[2] = inputField3;
                // Stops at the first empty or non-numeric field, so at most one error shows at a
                // time. The third field is checked only for item 1, which shows it.
                for (int i = 0; i < (selectedIndex == 1 ? 3 : 2); i++) {
                    if(editTexts[i].getText().toString().equals(""))
                    {
                        editTexts[i].setError("Can't be empty");
                        return;
                    }
                    try {
                        // The parsed value is discarded, because the check only proves the text
                        // parses; the value is parsed again below. Double.parseDouble trims
                        // surrounding whitespace, so " 12 " passes.
                        Double.parseDouble(editTexts[i].getText().toString());
                    } catch (NumberFormatException e) {
                        editTexts[i].setError("Not a number");
                        return;
                    }

                }
                String strResult = "<h3>" + titles[selectedIndex] + "</h3>";
                final String[] colorName = getResources().getStringArray(R.array.result_color);
                // Item 1 is scaled by three dimensions, and items 0 and 2 by two.
                if (selectedIndex == 1) {

                    // These parses cannot throw, because the loop above already accepted the same
                    // text.
                    firstValue=Double.parseDouble(inputField1.getText().toString());
                    secondValue=Double.parseDouble(inputField2.getText().toString());
                    thirdValue=Double.parseDouble(inputField3.getText().toString());
                    sumOfValues=firstValue+secondValue+thirdValue;
                    // The quantity is base × first × second × third / 1200. With inputs 10, 10 and
                    // 12 the factor is exactly 1, so concrete shows 100.00 cft. %.2f follows the
                    // device locale, so the decimal mark may be a comma.
                    for (int i = 0; i < rateTable[selectedIndex].length; i++) {
                        // Each row reads label, then the bold scaled quantity, then the stored
                        // unit text.
                        strResult = strResult + "<div  class='full-width' style='background-color:"
                                + colorName[i % 2] + "'>" +
                                rateTable[selectedIndex][i][0] + " : <b>" +
                                String.format("%.2f", (Double.parseDouble(rateTable[selectedIndex][i][1]) * firstValue * secondValue * thirdValue / (12*100)))
                                + "</b> " + rateTable[selectedIndex][i][2] + "</div>";
                    }
                    resultView.setVisibility(View.VISIBLE);
                    // The assets folder is the base URL, so the linked xutility.css loads from the
                    // app's assets. The page markup is repeated verbatim in the else branch.
                    resultView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n" +
                            ".full-width {\n" +
                            "    left: 0;\n" +
                            "    width: 100%;\n" +
                            "    z-index: 100;\n" +
                            "}" +
                            "</style><link rel='stylesheet' href='xutility.css'></head><body>" +
                            strResult + "</body>", "text/html", "UTF-8", null);
                } else {
                    firstValue=Double.parseDouble(inputField1.getText().toString());
                    secondValue=Double.parseDouble(inputField2.getText().toString());
                    // The quantity is base × first × second / 100. With inputs 10 and 10 the
                    // factor is 1, so Bricks shows 300.00 Nos. and Cement 5.50 bags.
                    for (int i = 0; i < rateTable[selectedIndex].length; i++) {
                        // For example, item 2 with inputs 20 and 10 gives a factor of 2, so Cement
                        // 5.5 becomes 11.00 bags and Curing 40 becomes 80.00 tk. A 0 in either
                        // field makes every quantity 0.00.
                        strResult = strResult + "<div  class='full-width' style='background-color:"
                                + colorName[i % 2] + "'>" +
                                rateTable[selectedIndex][i][0] + " : <b>" +
                                 String.format("%.2f", (Double.parseDouble(rateTable[selectedIndex][i][1]) * firstValue * secondValue / (1*100))) +
                                "</b> " + rateTable[selectedIndex][i][2] + "</div>";
                    }
                    resultView.setVisibility(View.VISIBLE);
                    resultView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n" +
                            ".full-width {\n" +
                            "    left: 0;\n" +
                            "    width: 100%;\n" +
                            "    z-index: 100;\n" +
                            "}" +
                            "</style><link rel='stylesheet' href='xutility.css'></head><body>" +
                            strResult + "</body>", "text/html", "UTF-8", null);
                }

            }
        });
    }

    /**
     * The up arrow finishes the activity and consumes the event; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
