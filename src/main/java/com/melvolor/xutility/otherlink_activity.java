/*
 * Opens one of four estimator screens from a list and hands it the stored recent list as the
 * "recentlist" extra. The click handler picks the target class by row position, then calls
 * getRecentList. That call reads the "xutility" preferences at the moment of the tap, so each tap
 * forwards the latest saved value.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Other-links screen: the four estimators. Each tap opens one and hands it the saved recent list.
 */
public class otherlink_activity extends AppCompatActivity {

    public String recentList;
    public Intent nextIntent;

    /**
     * Stores the value in recentList as well as returning it. null means nothing has been saved
     * under "recentarray" yet. The contains check spells out the absent case, which getString
     * would also map to its null default.
     */
    public String getRecentList(){

        SharedPreferences prefs = getSharedPreferences("xutility", Context.MODE_PRIVATE);

        if (!prefs.contains("recentarray")) {
            recentList = null;
        } else {
            recentList = prefs.getString("recentarray", null);
        }

        return recentList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otherlink);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Other Links");

        ListView estimateList = (ListView) findViewById(R.id.otherlink_list);

        estimateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Positions follow R.array.otherlink_titles.
                switch (position) {
                    case 0:
                        nextIntent = new Intent(otherlink_activity.this.getApplicationContext(), brick_estimateActivity.class);
                        break;
                    case 1:
                        nextIntent = new Intent(otherlink_activity.this.getApplicationContext(), concrete_estimateActivity.class);
                        break;
                    case 2:
                        nextIntent = new Intent(otherlink_activity.this.getApplicationContext(), plaster_estimateActivity.class);
                        break;
                    case 3:
                        nextIntent = new Intent(otherlink_activity.this.getApplicationContext(), tiles_estimateActivity.class);
                        break;
                }
                // nextIntent is a field reused across taps, and the switch above sets it for rows
                // 0 to 3. The extra carries whatever getRecentList reads now, or null when nothing
                // has been saved.
                nextIntent.putExtra("recentlist", getRecentList());
                startActivity(nextIntent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
