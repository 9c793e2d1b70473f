/*
 * Lists the chapter estimate screens and opens the chosen one, handing it the stored recent list.
 * A tap maps the list position to an activity class, reads the recent list from the xutility
 * preferences through getRecentList, puts it in the recentlist extra and starts that activity.
 * Chapter screens such as pwd18 and pwd19 read that extra, add their own item and write the result
 * back under recentarray. Because of that round trip, the next tap here passes the updated list.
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

public class pwd18Activity extends AppCompatActivity {

    /**
     * Holds the last value read by getRecentList. It is read again from preferences on every tap,
     * so it never carries a stale list into an intent.
     */
    public String recentList;
    /**
     * Kept as a field, so a position that matches no case leaves it holding the previous tap's
     * target. Before any matching tap it is null.
     */
    public Intent nextIntent;

    /**
     * Returns null while the preference file has no recentarray key, which holds until a chapter
     * screen has stored one. Otherwise it returns the stored string and also caches it in
     * recentList.
     */
    public String getRecentList(){

        SharedPreferences prefs = getSharedPreferences("xutility", Context.MODE_PRIVATE);

        // The null default passed to getString would give the same result for a missing key; the
        // contains check makes that case explicit.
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
        // This class sets no adapter on list2. Whatever fills that list, its order must match the
        // position cases in the switch below.
        setContentView(R.layout.activity_estimate);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("PWD 18 Estimate");

        ListView chapterlist = (ListView) findViewById(R.id.list2);

        // The listener is the only way out of this screen besides the up arrow; each tap builds a
        // fresh intent and starts a new activity.
        chapterlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Positions 0 to 31 open pwd1 to pwd32 in order (position n opens pwd(n+1)), and
                // position 32 opens pile_estimateActivity. When list entries are added or moved,
                // these cases must be kept in step with the list order.
                switch (position) {
                    case 0:
                        // The application context is enough here because the intent only needs a
                        // package to name its target class. startActivity is still called on this
                        // activity.
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd1.class);
                        break;
                    case 1:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd2.class);
                        break;
                    case 2:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd3.class);
                        break;
                    case 3:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd4.class);
                        break;
                    case 4:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd5.class);
                        break;
                    case 5:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd6.class);
                        break;
                    case 6:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd7.class);
                        break;
                    case 7:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd8.class);
                        break;
                    case 8:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd9.class);
                        break;
                    case 9:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd10.class);
                        break;
                    case 10:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd11.class);
                        break;
                    case 11:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd12.class);
                        break;
                    case 12:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd13.class);
                        break;
                    case 13:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd14.class);
                        break;
                    case 14:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd15.class);
                        break;
                    case 15:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd16.class);
                        break;
                    case 16:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd17.class);
                        break;
                    case 17:
                        // Position 17 opens pwd18, which records FALSE CEILING, WALL PANELING in
                        // the recent list; the offset of one between position and class number
                        // holds here too.
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd18.class);
                        break;
                    case 18:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd19.class);
                        break;
                    case 19:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd20.class);
                        break;
                    case 20:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd21.class);
                        break;
                    case 21:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd22.class);
                        break;

                    case 22:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd23.class);
                        break;
                    case 23:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd24.class);
                        break;
                    case 24:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd25.class);
                        break;
                    case 25:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd26.class);
                        break;
                    case 26:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd27.class);
                        break;
                    case 27:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd28.class);
                        break;

                    case 28:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd29.class);
                        break;
                    case 29:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd30.class);
                        break;
                    case 30:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd31.class);
                        break;
                    case 31:
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pwd32.class);
                        break;
                    case 32:
                        // The last case is the only one outside the pwdN sequence, so a new
                        // chapter added before it shifts this position.
                        nextIntent = new Intent(pwd18Activity.this.getApplicationContext(), pile_estimateActivity.class);
                        break;

                }
                // getRecentList is read on every tap, so the extra carries whatever the most
                // recently opened chapter screen committed. A null result is put as a null extra,
                // and the target's getStringExtra then returns null.
                nextIntent.putExtra("recentlist", getRecentList());
                startActivity(nextIntent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this list and returns to the screen below it.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
