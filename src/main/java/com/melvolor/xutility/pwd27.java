/*
 * Records the deep tube-well chapter in the app's recent list, offers a list of work items and,
 * once one is picked, shows that item's rate analysis as stacked coloured rows in a WebView.
 * onCreate updates shared preferences, fills the ListView from titles through an ArrayAdapter and
 * attaches a click listener. The listener hides the list, keeps the clicked position in
 * selectedIndex and reads the details block at that position, so titles and details must keep the
 * same length and order. Each detail line is ready-made text, printed without parsing or number
 * formatting.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.util.recent.RecentListHelper;

/**
 * The screen reads a "recentlist" string extra from the launching intent; if the extra is absent,
 * getStringExtra yields null, and that null is what gets passed to RecentListHelper.addToRecent.
 */
public class pwd27 extends AppCompatActivity {


    /**
     * Holds the position of the last clicked row. It is null until the first click and is only
     * read inside the listener, right after being assigned.
     */
    public Integer selectedIndex;

    /**
     * The boring entries form a chain: each depth range takes the previous range's per-metre rate
     * and adds 15%. For example, 190.86 + 28.63 = 219.49 for 50 m to 100 m, and then 219.49 +
     * 32.92 = 252.41 for 100 m to 152 m. The details block for 152 m to 200 m also carries the 200
     * m to 250 m step (290.27 + 43.54 = 333.81), and the beyond-250 m entry builds on that figure.
     */
    public String titles[] = {
            "Mobilization: Transportation of materials, equipments, tools and plants and boring rig to work site.",
            "Boring Considering 0 meter to 50 m",
            "Boring Considering 50 m to 100 m",
            "Boring Considering 100 m to 152 m",
            "Boring Considering 152 m to 200 m",
            "Boring Considering beyond 250 m",
            "Supplying and installation of Hand pump No. 6",
            "Supplying and lowering of 38 mm dia tube well pipe",
            "Supplying and lowering of 38 mm dia PVC tube well pipe",
            "Supplying and lowering of 38 mm dia PVC strainer",
            "Supplying and installation of 38 mm dia socketed adopter",
            "Supplying and istallation of best quality 38 mm dia PVC cap.",
            "Supplying, fitting fixing obsevation well inside the housing pipe of the deep tube well: 100'-0\" depth\u00a0Considering 1 No." ,
            "Supplying, fitting fixing tube-well log describing technical information of the tube-well as per instruction and direction of the engineer in charge.",
            "Filling the top 0.6 meter of the bore hole around the top pipe with a sanitary seal of concrete of proportion (1:2:4):",

    };

    /**
     * Each inner array is one analysis read top to bottom: cost lines, then Profit 10.00% and
     * Overhead 3.50% of the sub-total, their sum as Total, a VAT line, the Grand Total and a
     * rounded "Say" figure. The amounts are fixed text, so changing one cost means recomputing
     * every line below it by hand. In the mobilization block, 6,553.16 + 655.32 + 229.36 =
     * 7,437.84; adding the VAT line of 474.76 gives 7,912.60, stated as 7,913 per set. The first
     * line of each block repeats the item, and the page heading already shows the title as well.
     */
    public String[][] details = {
            {"Mobilization: Transportation of materials, equipments, tools and plants and boring rig to work site.",
             "Considering mobilization for 1 set",
             "Transportation of materials, equipments, tools and plants, boring rigs to work site for sinking=Tk.6,553.16",
             "38 mm test and observation well. LS",
             "Profit 10.00%=Tk.655.32",
             "Overhead 3.50%=Tk.229.36",
             "Total=Tk.7,437.84",
             "Add VAT with adjustment factor 1.06383 6.00%=Tk.474.76",
             "Grand Total=Tk.7,912.60",
             "Say, Tk. 7,913 .00 per set"

            },
            {"Boring by using 100 mm dia cutter",
             "(a) Considering 0 meter to 50 meter",
             "Cost for boring including all equipment, accessories, labours and materials along with=Tk.7,903.50",
             "insurance coverage of risks 50 meter @ Tk. 158.07 per meter",
             "Profit 10.00%=Tk.790.35",
             "Overhead 3.50%=Tk.276.62",
             "Total=Tk.8,970.47",
             "Add VAT with adjustment factor 1.06383 6.00%=Tk.572.58",
             "Grand Total=Tk.9,543.05",
             "Rate per meter (from 0 m to 50 m)=Tk.190.86",
             "Say, Tk. 191 .00 per meter"

            },
            {"Boring by using 100 mm dia cutter",
            "Considering 50 m to 100 m=Tk.190.86",
            "1. Rate for 0 m to 50 m",
            "2. Add for 50 m to 100 m 15%=Tk.28.63",
            "Total=Tk.219.49",
            "Rate per meter (50 m to 100 m)=Tk.219.49",
            "Say, Tk. 219 .00 per meter"
            },
            {"Boring by using 100 mm dia cutter",
            "Considering 100 m to 152 m=Tk.219.49",
            "1. Rate for 50 m to 100 m",
            "2. Add for 100 m to 152 m 15%=Tk.32.92",
            "Total=Tk.252.41",
            "Rate per meter (100 m to 152 m)=Tk.252.41",
            "Say, Tk. 252 .00 per meter",

            },
            {"Boring by using 100 mm dia cutter",
            "Considering 152 m to 200 m=Tk.252.41",
            "1. Rate for 100 m to 152 m",
            "2. Add for 152 m to 200 m 15%=Tk.37.86",
            "Total=Tk.290.27",
            "Rate per meter (152 m to 200 m)=Tk.290.27",
            "Say, Tk. 290 .00 per meter",
            "1. Rate for 152 m to 200 m15%=Tk. Tk.290.27",
            "2. Add for 200 m to 250 m=43.54",
            "Total=Tk.\u00A0Tk.333.81",
            "Rate per meter (200 m to 250 m)=333.81",
            "Say,Tk. 334 .00 per meter"


            },
            {"Boring by using 100 mm dia cutter",
            "Beyond 250 m=Tk.333.81",
            "1. Rate for 200 m to 250 m",
            "2. Add for Beyond 250 m15%=Tk.50.07",
            "Total=Tk.383.88",
            "Rate per meter (beyond 250 m)=Tk.383.88",
            "Say,Tk. 384 .00 per meter",


            },
            {"Supplying and installation of Hand pump No. 6",
             "Hand Pump No.6",
             "Considering 1 set",
             "1. Best quality heavy type",
             "Hand Pump No. 6 1 set@Tk. 2,330.46 per set=Tk.2,330.46",
             "2. Labour costLS=Tk.128",
             "Sub - Total=Tk.2,458.46",
             "Profit 10.00%=Tk.245.85",
             "Overhead 3.50%=Tk.86.05",
             "Total=Tk.2,790.36",
             "Add VAT with adjustment factor1.06383 6.00%=Tk.178.11",
             "Grand Total=Tk.2,968.47",
             "Rate per set=Tk.2,968.47",
             "Say,Tk. 2,968 .00 per set",
            },
            {"Supplying and lowering of 38 mm dia tube well pipe",
            "38 mm dia G.I. pipe",
            "Considering 1 meter@Tk. 534.06 per meter=Tk.534.06",
            "1. 38 mm dia G.I. pipe 1 meter",
            "2. Labour for fitting, fixing, lowering in/c coverage of risk and solutionLS=Tk.88",
            "3. CarriageLS=Tk.16",
            "Sub - Total=Tk.638.06",
            "Profit 10.00%=Tk.63.81",
            "Overhead 3.50%=Tk.22.33",
            "Total=Tk.724.2",
            "Add VAT with adjustment factor1.06383 6.00%=Tk.46.23",
            "Grand Total=Tk.770.43",
            "Rate per rm=Tk.770.43",
            "Say,Tk. 770 .00 per meter",

            },
            {"Supplying and lowering of 38 mm dia PVC tube well pipe",
            "38 mm dia PVC pipe",
            "Considering 1 meter@Tk. 105.41 per meter=Tk. Tk.105.41",
            "1. 38 mm dia water grade PVC pipeLS=28.8",
            "including carriage 1 meter",
            "2. Labour for fitting, fixing, lowering in/c coverage of risk and solution",
            "Profit\u00a0Sub - Total=Tk.\u00a0134.21",
            "Overhead10.00%=Tk.\u00a013.42",
            "3.50%=Tk.4.7",
            "Total=Tk.152.33",
            "Add VAT with adjustment factor1.063836.00%=Tk.9.72",
            "Grand Total=Tk.162.05",
            "Rate per rm=Tk.162.05",
            "Say,Tk.162.00 per meter",
            },
            {"Supplying and lowering of 38 mm dia PVC strainer",
            "38 mm dia PVC Strainer",
            "Considering 1 meterTk.124.45per meter=Tk.124.45",
            "(a) 36 mm dia water grade PVC",
            "strainer in/c carriage 1 meter @",
            "2. Making slot & cleaning 1 meter @Tk.12.8per meter\u00a0=Tk. Tk.12.8",
            "3. Labour for fitting, fixing, lowering in/c coverage of risk and solutionLS=32",
            "Sub - Total=Tk.169.25",
            "Profit10.00%=Tk.16.93",
            "Overhead3.50%=Tk.5.92",
            "Total=Tk.192.1",
            "Add VAT with adjustment factor1.063836.00%=Tk.12.26",
            "Grand Total=Tk.204.36",
            "Rate per rm=Tk.204.36",
            "Say,Tk.204.00 per meter",

            },
            {"Supplying and installation of 38 mm dia socketed adopter",
            "38 mm dia socketed adopter",
            "Considering 1 No.Tk.66.52each=Tk.66.52",
            "1. 38 mm dia socketed adopter 1 no @",
            "2. Labour for fitting, fixing, lowering in/c coverage of risk and solution=Tk.16",
            "Sub - Total=Tk.82.52",
            "Profit10.00%=Tk.8.25",
            "Overhead3.50%=Tk.2.89",
            "Total=Tk.93.66",
            "Add VAT with adjustment factor1.063836.00%=Tk.5.98",
            "Grand Total=Tk.99.64",
            "Rate each.=Tk.99.64",
            "Say,Tk.100 .00 each",

            },
            {"Supplying and istallation of best quality 38 mm dia PVC cap.",
            "Best quality 38 mm dia PVC cap.",
            "Considering 1 No.Tk.49.3each=Tk.49.3",
            "1. Best quality 38 mm dia PVC cap. 1 no @",
            "2. Labour for fitting, fixing, lowering in/c coverage of risk and solutionLS=Tk.16",
            "Sub - Total=Tk.65.3",
            "Profit10.00%=Tk.6.53",
            "Overhead3.50%=Tk.2.29",
            "Total=Tk.74.12",
            "Add VAT with adjustment factor1.063836.00%=Tk.4.73",
            "Grand Total=Tk.78.85",
            "Rate each.=Tk.78.85",
            "Say,Tk.79 .00 each",

            },
            {"Supplying, fitting fixing obsevation well inside the housing pipe of the deep tube well: 100'-0\" depth\u00a0Considering 1 No.",
            "1. Cost of 38 mm dia G.I. Pipe 100 rft @ Tk. 148.00each=Tk.14,800.00",
            "2. Cost of fittings and labour for fitting, fixing, lowering in/c coverage of risk and solutionLS=Tk.1,600.00",
            "Sub - Total=Tk.16,400.00",
            "Profit10.00%=Tk.1,640.00",
            "Overhead3.50%=Tk.574",
            "Total=Tk.18,614.00",
            "Add VAT with adjustment factor 1.063836.00%=Tk.1,188.13",
            "Grand Total=Tk.19,802.13",
            "Rate each.=Tk.19,802.13",
            "Say, Tk. 19,802 .00 each",

            },
            {"Supplying, fitting fixing tube-well log describing technical information of the tube-well as per instruction and direction of the engineer in charge.",
            "Considering 1 No.each=Tk.1,400.00",
            "1. Cost of plate/pillar 1 no @ Tk. 1,400.00",
            "2. Cost of writing informationLS=Tk.1,200.00",
            "3. Cost of fittings and labour for erection or fitting, fixing etc.LS=Tk.800",
            "Sub - Total=Tk.3,400.00",
            "Profit10.00%=Tk.340",
            "Overhead3.50%=Tk.119",
            "Total=Tk.3,859.00",
            "Add VAT with adjustment factor 1.063836.00%=Tk.246.32",
            "Grand Total=Tk.4,105.32",
            "Rate each.=Tk.4,105.32",
            "Say, Tk. 4,105 .00 each",

            },
            {"Filling the top 0.6 meter of the bore hole around the top pipe with a sanitary seal of concrete of proportion (1:2:4):",
            "0.24 cft Tk. 177.64per cft=Tk.42.63",
            "Profit10.00%=Tk.4.26",
            "Overhead3.50%=Tk.1.49",
            "Total=Tk.48.38",
            "Add VAT with adjustment factor 1.063836.00%=Tk.3.09",
            "Grand Total=Tk.51.47",
            "Say, Tk. 51 .00 each",

            },

    };

    /**
     * Receives the generated page. It is made visible only when a row is clicked.
     */
    public WebView resultWebView;

    /**
     * The content view must be set before any findViewById call, since those lookups search the
     * layout inflated here. It is the same pwd layout as the chapter 26 screen, so both screens
     * rely on its mobile_list and formulaLayout ids.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd);
        // The up arrow's clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Chapter 27");
        // Merges "DEEP TUBE-WELL" into the recent string via RecentListHelper.addToRecent and
        // saves it under "recentarray". commit writes synchronously, so the preference is stored
        // before the list is set up.
        SharedPreferences preferences = getSharedPreferences("xutility", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String recentList = pwd27.this.getIntent().getStringExtra("recentlist");
        String newAdded = "DEEP TUBE-WELL";
        editor.putString("recentarray", RecentListHelper.addToRecent(recentList, newAdded));
        editor.commit();

        findViewById(R.id.brick_group);
        resultWebView = (WebView) findViewById(R.id.formulaLayout);
        String add = "<link rel='stylesheet' href='xutility.css'>";
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.activity_alert, null);

        // Declared final so the anonymous click listener below can hide it.
        final ListView mobileList = (ListView) findViewById(R.id.mobile_list);
        // With only a layout id, ArrayAdapter expects activity_listview to be a TextView, and it
        // fills each row with the matching titles entry.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.activity_listview,
                titles);
        mobileList.setAdapter(adapter);
        mobileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hiding the list leaves the result view as the only content; nothing in this
                // class shows the list again.
                mobileList.setVisibility(View.GONE);

                // The adapter is built straight from titles with no header rows, so this position
                // indexes titles and details alike.
                selectedIndex = position;


                String html = "<h3>" + titles[selectedIndex] + "</h3>";
                // Rows use colors[i%2], so the resource needs at least two entries; even rows get
                // colors[0] and odd rows get colors[1].
                String[] colors = pwd27.this.getResources().getStringArray(R.array.result_color);


                // One row per detail line, rows alternating between the two result colors
                for(int i=0; i< details[selectedIndex].length; i++) {
                    // Lines are appended after the h3 heading in array order, each in its own
                    // full-width div. The ten-line mobilization block therefore yields ten divs
                    // whose backgrounds alternate, starting with colors[0].
                    html = new StringBuilder(html).append("<div class='full-width' style='background-color:")
                            .append(colors[i%2]).append("'>")
                            .append(details[selectedIndex][i]).append("</div>").toString();
                }
                resultWebView.setVisibility(View.VISIBLE);
                // Each click replaces the whole page. The asset base URL lets xutility.css load,
                // and the inline .full-width rule stretches every row across the view.
                resultWebView.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>\n" +
                        ".full-width {\n" +
                        "    left: 0;\n" +
                        "    width: 100%;\n" +
                        "    z-index: 100;\n" +
                        "}</style>"+add+"</head><body>" + html + "</body>",
                        "text/html", "UTF-8", null);
            }

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id){
            case android.R.id.home:

                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
