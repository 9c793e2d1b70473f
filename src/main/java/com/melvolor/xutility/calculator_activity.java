/*
 * Shows a list of calculator tools and opens the matching screen when a row is tapped. It passes
 * along the saved recent-tools list, so the opened screen can add itself and store the list back.
 * titles, fullTitles and iconIds are parallel arrays of 26 entries handed to IconListAdapter, and
 * a row's position picks the target activity in the click switch. An interstitial ad is requested
 * at creation and again after each close. It is shown after a tool is launched if one has loaded;
 * otherwise a new request is started.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.helper.IconListAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Declares RewardedVideoAdListener, but the callbacks at the end have empty bodies, so all ad
 * handling shown here runs through the interstitial.
 */
public class calculator_activity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Target of the latest list click, reassigned by the switch on every tap and launched right
     * after it.
     */
    public Intent nextIntent;
    /**
     * Short labels, one per tool. Index i must line up with fullTitles[i], iconIds[i] and case i
     * of the click switch, since all of them are matched only by position.
     */
    public String[] titles = {"Rate Schedule 18",
                            "Column Load Capacity",
                            "Imposed load on Column",
                            "Concrete Mix Design",
                            "Singly Beam Design",
                            "Footing Design",
                            "Lap Length",
                            "SPT to Bearing Capacity",
                            "Unit Converter",
                            "Material Unit Weight",
                            "Steel Beam",
                            "Dictionary",
                            "RAJUK",
                            "Number to Word",
                            "Quiz",
                            "Formula",
                            "Right Angle",
                            "VAT AIT",
                            "AutoCAD Command",
                            "Area Calculation",
                            "Pile Estimate",
                            "Pile concrete fill",
                            "Rebar Weight",
                            "Shutter Weight",
                            "Electric Bill",
                            "Tally Record"};
    //Full list of title strings
    public String[] fullTitles = { "Rate Schedule 18",
            "Column Load Capacity",
            "Imposed load on Column",
            "Concrete Mix Design",
            "Singly Beam Design",
            "Footing Design",
            "Lap Length",
            "SPT to Bearing Capacity",
            "Unit Converter",
            "Material Unit Weight",
            "Steel Beam",
            "Dictionary",
            "RAJUK",
            "Number to Word",
            "Quiz",
            "Formula",
            "Right Angle Calculator",
            "VAT AIT Calculator",
            "AutoCAD Command & use",
            "Area Calculator",
            "Pile Estimate",
            "Pile concrete fill",
            "Rebar Weight",
            "Shutter Weight",
            "Electric Bill",
            "Tally Record"  };

    /**
     * Created in onCreate. The list click and loadInterstitial both call into it, so they depend
     * on onCreate having run first.
     */
    public InterstitialAd interstitialAd;
    //Integer array of icon ids
    public Integer[] iconIds = {R.drawable.pwd_icon,
                                R.drawable.column_capacity,
                                R.drawable.column_load,
                                R.drawable.mix_design,
                                R.drawable.singly_beam,
                                R.drawable.footing_design,
                                R.drawable.lap_length,
                                R.drawable.spt_capacity,
                                R.drawable.unit_converter,
                                R.drawable.unit_weight,
                                R.drawable.steel_section,
                                R.drawable.dictionary,
                                R.drawable.rajuk,
                                R.drawable.inword,
                                R.drawable.quiz,
                                R.drawable.formula_icon,
                                R.drawable.rightangle,
                                R.drawable.vatait,
                                R.drawable.autocad,
                                R.drawable.area_icon,
                                R.drawable.pile_estimate,
                                R.mipmap.pile_concrete,
                                R.drawable.rebar_weight,
                                R.drawable.shutter_weight,
                                R.drawable.electric_bill,
                                R.drawable.tally_icon};
    /**
     * Filled by IconListAdapter from the three parallel arrays; its click position drives the
     * switch.
     */
    public ListView calculatorList;
    /**
     * Last value read by getRecentList, or null when nothing has been stored yet.
     */
    public String recentList;

    //Requests an interstitial ad unless one is already loading or loaded
    public final void loadInterstitial() {
        // The guard keeps at most one request pending and keeps an already loaded ad for the next
        // show, instead of requesting over it.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequest interstitialAdRequest = requestBuilder.build();

            interstitialAd.loadAd(interstitialAdRequest);
        }
    }

    public String getRecentList(){
        SharedPreferences data = getSharedPreferences("xutility", MODE_PRIVATE);
        // Checking contains first makes an absent key give null. Otherwise the string is returned
        // as saved by screens such as brick_estimateActivity.
        if (!data.contains("recentarray")) {
            this.recentList = null;
        }
        else {
            this.recentList = data.getString("recentarray", null);
        }
        return recentList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calculator);

        // Enables the up arrow that onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("Calculation");

        //Setting Interstitial Ad Initialization
        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from the xinterstitial string resource and must be set before the
        // first load below.
        interstitialAd.setAdUnitId(getString(R.string.xinterstitial));
        //Request for an ads
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        // The first request starts here, before the listener is attached. The loadInterstitial
        // call at the end of onCreate then finds it loading and does nothing, unless it has
        // already finished.
        interstitialAd.loadAd(interstitialAdRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                //Request the next ad
                AdRequest interstitialAdRequest = new AdRequest.Builder().build();
                // After a shown ad is closed, a fresh request starts, so an ad can be ready for
                // the next tool launch.
                interstitialAd.loadAd(interstitialAdRequest);
            }
        });

        // The three arrays are passed together; their equal length of 26 and shared order keep
        // each short label with its full title and icon.
        final IconListAdapter adapter = new IconListAdapter(this, titles, fullTitles, iconIds);

        calculatorList = (ListView) findViewById(R.id.list);

        calculatorList.setAdapter(adapter);

        calculatorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position selects the activity. For example, tapping the fourth row (position
                // 3, "Concrete Mix Design") opens mix_designActivity, and position 16, labelled
                // "Right Angle", opens TriangleActivity.
                switch (position) {
                    case 0: {
                        nextIntent = new Intent(getApplicationContext(), pwd18Activity.class);
                        break;
                    }
                    case 1: {
                        nextIntent = new Intent(getApplicationContext(), column_capacityActivity.class);
                        break;
                    }
                    case 2: {
                        nextIntent = new Intent(getApplicationContext(), column_loadActivity.class);
                        break;
                    }
                    case 3: {
                        nextIntent = new Intent(getApplicationContext(), mix_designActivity.class);
                        break;
                    }
                    case 4: {
                        nextIntent = new Intent(getApplicationContext(), singly_beamActivity.class);
                        break;
                    }
                    case 5: {
                        nextIntent = new Intent(getApplicationContext(), footing_designActivity.class);
                        break;
                    }
                    case 6: {
                        nextIntent = new Intent(getApplicationContext(), lap_lengthActivity.class);
                        break;
                    }
                    case 7: {
                        nextIntent = new Intent(getApplicationContext(), spt_capacityActivity.class);
                        break;
                    }
                    case 8: {
                        nextIntent = new Intent(getApplicationContext(), unit_converterActivity.class);
                        break;
                    }
                    case 9: {
                        nextIntent = new Intent(getApplicationContext(), unit_weightActivity.class);
                        break;
                    }
                    case 10: {
                        nextIntent = new Intent(getApplicationContext(), steel_sectionActivity.class);
                        break;
                    }
                    case 11: {
                        nextIntent = new Intent(getApplicationContext(), dictionaryActivity.class);
                        break;
                    }
                    case 12: {
                        nextIntent = new Intent(getApplicationContext(), rajukActivity.class);
                        break;
                    }
                    case 13: {
                        nextIntent = new Intent(getApplicationContext(), inwordActivity.class);
                        break;
                    }
                    case 14: {
                        nextIntent = new Intent(getApplicationContext(), quizActivity.class);
                        break;
                    }
                    case 15: {
                        nextIntent = new Intent(getApplicationContext(), FormulaActivity.class);
                        break;
                    }
                    case 16: {
                        nextIntent = new Intent(getApplicationContext(), TriangleActivity.class);
                        break;
                    }
                    case 17: {
                        nextIntent = new Intent(getApplicationContext(), vataitActivity.class);
                        break;
                    }
                    case 18: {
                        nextIntent = new Intent(getApplicationContext(), autocadActivity.class);
                        break;
                    }
                    case 19: {
                        nextIntent = new Intent(getApplicationContext(), AreaActivity.class);
                        break;
                    }
                    case 20: {
                        nextIntent = new Intent(getApplicationContext(), pile_estimateActivity.class);
                        break;
                    }
                    case 21: {
                       nextIntent = new Intent(getApplicationContext(), pileconcreteperft.class);
                        break;
                    }
                    case 22: {
                       nextIntent = new Intent(getApplicationContext(), rebar_weightActivity.class);
                    break;
                    }
                    case 23: {
                       nextIntent = new Intent(getApplicationContext(), shutter_weightActivity.class);
                    break;
                    }
                    case 24: {
                       nextIntent = new Intent(getApplicationContext(), electric_billActivity.class);
                    break;
                    }
                    case 25: {
                       nextIntent = new Intent(getApplicationContext(), TallyActivity.class);
                    break;
                    }
                    default:
                        break;
                }

                // Put the recent list from home page to next page again for building and storing
                nextIntent.putExtra("recentlist",getRecentList());
                // The recent list is attached just before launch, so the target gets what is
                // stored now. brick_estimateActivity, for example, reads it as "recentlist", adds
                // its own name and saves it under "recentarray".
                startActivity(nextIntent);

                //Show a loaded interstitial, otherwise request one
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    loadInterstitial();
                }

            }
        });
        //Load an Interstitial ad
        loadInterstitial();

    }//end of onCreate()

    //For the home button in the action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id) {
            // The up arrow closes this screen; other menu items go to the default handling.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * These rewarded-video callbacks have empty bodies, so such events cause no action in this
     * screen.
     */
    @Override
    public void onRewarded(RewardItem item) {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
