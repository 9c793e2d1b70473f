/*
 * Shows a searchable, read-only list of bulk materials with their approximate density, given in
 * pounds per cubic foot and kilograms per cubic metre. When the screen is created it first records
 * itself in a shared "recently used" list kept in the app's preferences. It then binds a fixed
 * string table to a list view and filters that list live as the user types into a search box. The
 * up arrow in the action bar closes the screen. All work happens in onCreate and in the callbacks
 * it registers, so there is no other state or call order to keep beyond the usual activity
 * lifecycle.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import app.util.recent.RecentListHelper;

/**
 * One screen of the utility app. It reads nothing back from the preferences it writes, and its
 * only input is the "recentlist" string extra on the launching intent.
 */
public class unit_weightActivity extends AppCompatActivity {
    /**
     * List that displays the material rows. It is assigned in onCreate after setContentView, and
     * it is null before that point.
     */
    public ListView listView;
    /**
     * Search box whose text drives the adapter's filter through the watcher added in onCreate.
     */
    public EditText searchInput;
    /**
     * Adapter over the material table. It is a field rather than a local because the anonymous
     * TextWatcher reaches it through the outer activity reference on each keystroke.
     */
    public ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first. AppCompatActivity sets up its delegate and action
        // bar support here, and getSupportActionBar below relies on that.
        super.onCreate(savedInstanceState);
        // Inflates the layout that must contain the list_view and inputSearch ids used below. If
        // either id were missing, findViewById would return null and the casts and calls after it
        // would fail.
        setContentView(R.layout.activity_dictionary);
        // Shows the up arrow. Its taps arrive in onOptionsItemSelected as android.R.id.home and
        // finish the activity there.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Material Weight");
        // Record this screen in the recently used list
        SharedPreferences sharedPreferences = getSharedPreferences("xutility",Context.MODE_PRIVATE);
        // The editor batches changes until commit, so the single putString below is written as one
        // unit.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // getStringExtra returns null when the launcher did not put a "recentlist" extra, so the
        // helper may receive null here. The label passed in matches the title set above. Because
        // this runs in onCreate, it repeats every time the activity is recreated, for example
        // after a rotation, not only on the first open.
        String recentList = RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"),"Material Weight");
        // Overwrites the whole stored value under "recentarray" with the helper's result. Whatever
        // was saved before is replaced, not merged, so the list passed in through the intent is
        // what the new value is built from.
        editor.putString("recentarray",recentList);
        // commit writes synchronously on the main thread before the list is built and returns a
        // success flag. The code here does not look at that flag.
        editor.commit();
        // Each row is one display string in the form "Name:  X lbs/cft &Y kgs/cum". The adapter
        // shows it as-is and never parses the numbers, so the "&" is only a visual separator.
        // Either value may be a range such as "36-41" or "1290-1540". The two figures express the
        // same density at roughly 16 kg/m³ per lb/ft³, for example 100 lbs/cft beside 1602
        // kgs/cum. Rows appear and filter in exactly this order, so inserting a new material where
        // it belongs alphabetically keeps the list sorted.
        String[] productArray = {
                "Alfalfa, ground:  16 lbs/cft &256 kgs/cum",
                "Alum, lumpy:  55 lbs/cft &881 kgs/cum",
                "Alum, pulverized:  47 lbs/cft &753 kgs/cum",
                "Alumina:  60 lbs/cft &961 kgs/cum",
                "Aluminum, oxide:  95 lbs/cft &1522 kgs/cum",
                "Ammonia gas:  0.048 lbs/cft &0.77 kgs/cum",
                "Ammonium Nitrate:  46 lbs/cft &730 kgs/cum",
                "Ammonium Sulphate - dry:  71 lbs/cft &1130 kgs/cum",
                "Ammonium Sulphate - wet:  81 lbs/cft &1290 kgs/cum",
                "Andesite, solid:  173 lbs/cft &2771 kgs/cum",
                "Antimony, cast:  418 lbs/cft &6696 kgs/cum",
                "Apples:  40 lbs/cft &641 kgs/cum",
                "Arsenic:  354 lbs/cft &5671 kgs/cum",
                "Asbestos - shredded:  20 lbs/cft &320- 400 kgs/cum",
                "Asbestos rock:  100 lbs/cft &1600 kgs/cum",
                "Ashes - wet:  46 lbs/cft &730- 890 kgs/cum",
                "Ashes - dry:  36 lbs/cft &570- 650 kgs/cum",
                "Asphalt, crushed:  45 lbs/cft &721 kgs/cum",
                "Babbitt:  454 lbs/cft &7272 kgs/cum",
                "Bagasse:  7 lbs/cft &120 kgs/cum",
                "Bakelite, solid:  85 lbs/cft &1362 kgs/cum",
                "Baking powder:  45 lbs/cft &721 kgs/cum",
                "Barium:  236 lbs/cft &3780 kgs/cum",
                "Bark, wood refuse:  15 lbs/cft &240 kgs/cum",
                "Barley:  38 lbs/cft &609 kgs/cum",
                "Barite, crushed:  180 lbs/cft &2883 kgs/cum",
                "Basalt, broken:  122 lbs/cft &1954 kgs/cum",
                "Basalt, solid:  188 lbs/cft &3011 kgs/cum",
                "Bauxite, crushed:  80 lbs/cft &1281 kgs/cum",
                "Beans, castor:  36 lbs/cft &577 kgs/cum",
                "Beans, cocoa:  37 lbs/cft &593 kgs/cum",
                "Beans, navy:  50 lbs/cft &801 kgs/cum",
                "Beans, soy:  45 lbs/cft &721 kgs/cum",
                "Beeswax:  60 lbs/cft &961 kgs/cum",
                "Beets:  45 lbs/cft &721 kgs/cum",
                "Bentonite:  37 lbs/cft &593 kgs/cum",
                "Bicarbonate of soda:  43 lbs/cft &689 kgs/cum",
                "Bismuth:  611 lbs/cft &9787 kgs/cum",
                "Bones, pulverized:  55 lbs/cft &881 kgs/cum",
                "Borax, fine:  53 lbs/cft &849 kgs/cum",
                "Bran:  16 lbs/cft &256 kgs/cum",
                "Brewers grain:  27 lbs/cft &432 kgs/cum",
                "Brick, common red:  120 lbs/cft &1922 kgs/cum",
                "Brick, fire clay:  150 lbs/cft &2403 kgs/cum",
                "Brick, silica:  128 lbs/cft &2050 kgs/cum",
                "Brick, chrome:  175 lbs/cft &2803 kgs/cum",
                "Brick, magnesia:  160 lbs/cft &2563 kgs/cum",
                "Buckwheat:  41 lbs/cft &657 kgs/cum",
                "Butter:  54 lbs/cft &865 kgs/cum",
                "Cadmium:  540 lbs/cft &8650 kgs/cum",
                "Calcium carbide:  75 lbs/cft &1201 kgs/cum",
                "Caliche:  90 lbs/cft &1442 kgs/cum",
                "Carbon, solid:  134 lbs/cft &2146 kgs/cum",
                "Carbon, powdered:  5 lbs/cft &80 kgs/cum",
                "Carbon dioxide:  0.124 lbs/cft &1.98 kgs/cum",
                "Carbon monoxide:  0.078 lbs/cft &1.25 kgs/cum",
                "Cardboard:  43 lbs/cft &689 kgs/cum",
                "Cement - clinker:  81 lbs/cft &1290-1540 kgs/cum",
                "Cement, Portland:  94 lbs/cft &1506 kgs/cum",
                "Cement, mortar:  135 lbs/cft &2162 kgs/cum",
                "Cement, slurry:  90 lbs/cft &1442 kgs/cum",
                "Chalk, solid:  156 lbs/cft &2499 kgs/cum",
                "Chalk, lumpy:  90 lbs/cft &1442 kgs/cum",
                "Chalk, fine:  70 lbs/cft &1121 kgs/cum",
                "Charcoal:  13 lbs/cft &208 kgs/cum",
                "Chloroform:  95 lbs/cft &1522 kgs/cum",
                "Chocolate, powder:  40 lbs/cft &641 kgs/cum",
                "Chromic acid, flake:  75 lbs/cft &1201 kgs/cum",
                "Chromium:  428 lbs/cft &6856 kgs/cum",
                "Chromium ore:  135 lbs/cft &2162 kgs/cum",
                "Cinders, furnace:  57 lbs/cft &913 kgs/cum",
                "Cinders, Coal, ash:  40 lbs/cft &641 kgs/cum",
                "Clay, dry excavated:  68 lbs/cft &1089 kgs/cum",
                "Clay, wet excavated:  114 lbs/cft &1826 kgs/cum",
                "Clay, dry lump:  67 lbs/cft &1073 kgs/cum",
                "Clay, fire:  85 lbs/cft &1362 kgs/cum",
                "Clay, wet lump:  100 lbs/cft &1602 kgs/cum",
                "Clay, compacted:  109 lbs/cft &1746 kgs/cum",
                "Clover seed:  48 lbs/cft &769 kgs/cum",
                "Coal, Anthracite, solid:  94 lbs/cft &1506 kgs/cum",
                "Coal, Anthracite, broken:  69 lbs/cft &1105 kgs/cum",
                "Coal, Bituminous, solid:  84 lbs/cft &1346 kgs/cum",
                "Coal, Bituminous, broken:  52 lbs/cft &833 kgs/cum",
                "Cobaltite ( cobolt ore ):  393 lbs/cft &6295 kgs/cum",
                "Coconut, meal:  32 lbs/cft &513 kgs/cum",
                "Coconut, shredded:  22 lbs/cft &352 kgs/cum",
                "Coffee, fresh beans:  35 lbs/cft &561 kgs/cum",
                "Coffee, roast beans:  27 lbs/cft &432 kgs/cum",
                "Coke:  36-41 lbs/cft &570- 650 kgs/cum",
                "Concrete, Asphalt:  140 lbs/cft &2243 kgs/cum",
                "Concrete, Gravel:  150 lbs/cft &2403 kgs/cum",
                "Concrete, Limestone with Portland:  148 lbs/cft &2371 kgs/cum",
                "Copper ore:  121-162 lbs/cft &1940-2590 kgs/cum",
                "Copper sulfate, ground:  225 lbs/cft &3604 kgs/cum",
                "Copra, medium size:  33 lbs/cft &529 kgs/cum",
                "Copra, meal, ground:  40 lbs/cft &641 kgs/cum",
                "Copra, expeller cake ground:  32 lbs/cft &513 kgs/cum",
                "Copra, expeller cake chopped:  29 lbs/cft &465 kgs/cum",
                "Cork, solid:  15 lbs/cft &240 kgs/cum",
                "Cork, ground:  10 lbs/cft &160 kgs/cum",
                "Corn, on the cob:  45 lbs/cft &721 kgs/cum",
                "Corn, shelled:  45 lbs/cft &721 kgs/cum",
                "Corn, grits:  42 lbs/cft &673 kgs/cum",
                "Cottonseed, dry, de-linted:  35 lbs/cft &561 kgs/cum",
                "Cottonseed, dry, not de-linted:  20 lbs/cft &320 kgs/cum",
                "Cottonseed, cake, lumpy:  42 lbs/cft &673 kgs/cum",
                "Cottonseed, hulls:  12 lbs/cft &192 kgs/cum",
                "Cottonseed, meal:  37 lbs/cft &593 kgs/cum",
                "Cottonseed, meats:  40 lbs/cft &641 kgs/cum",
                "Cottonwood:  26 lbs/cft &416 kgs/cum",
                "Cryolite:  100 lbs/cft &1602 kgs/cum",
                "Cullet:  100 lbs/cft &1602 kgs/cum",
                "Culm:  47 lbs/cft &753 kgs/cum",
                "Dolomite, solid:  181 lbs/cft &2899 kgs/cum",
                "Dolomite, pulverized:  46 lbs/cft &737 kgs/cum",
                "Dolomite, lumpy:  95 lbs/cft &1522 kgs/cum",
                "Earth, loam, dry, excavated:  78 lbs/cft &1249 kgs/cum",
                "Earth, moist, excavated:  90 lbs/cft &1442 kgs/cum",
                "Earth, wet, excavated:  100 lbs/cft &1602 kgs/cum",
                "Earth, dense:  125 lbs/cft &2002 kgs/cum",
                "Earth, soft loose mud:  108 lbs/cft &1730 kgs/cum",
                "Earth, packed:  95 lbs/cft &1522 kgs/cum",
                "Earth, Fullers, raw:  42 lbs/cft &673 kgs/cum",
                "Emery:  250 lbs/cft &4005 kgs/cum",
                "Ether:  46 lbs/cft &737 kgs/cum",
                "Feldspar, solid:  160 lbs/cft &2563 kgs/cum",
                "Feldspar, pulverized:  77 lbs/cft &1233 kgs/cum",
                "Fertilizer, acid phosphate:  60 lbs/cft &961 kgs/cum",
                "Fish, scrap:  45 lbs/cft &721 kgs/cum",
                "Fish, meal:  37 lbs/cft &593 kgs/cum",
                "Flaxseed, whole:  45 lbs/cft &721 kgs/cum",
                "Flint - silica:  87 lbs/cft &1390 kgs/cum",
                "Flour, wheat:  37 lbs/cft &593 kgs/cum",
                "Flue dust:  91-126 lbs/cft &1450-2020 kgs/cum",
                "Fluorspar, solid:  200 lbs/cft &3204 kgs/cum",
                "Fluorspar, lumps:  100 lbs/cft &1602 kgs/cum",
                "Fluorspar, pulverized:  90 lbs/cft &1442 kgs/cum",
                "Fullers Earth - raw or burnt:  36-46 lbs/cft &570- 730 kgs/cum",
                "Galena ( lead ore ):  462-474 lbs/cft &7400 - 7600 kgs/cum",
                "Garbage, household rubbish:  30 lbs/cft &481 kgs/cum",
                "Glass - broken or cullet:  81-121 lbs/cft &1290-1940 kgs/cum",
                "Glass, window:  161 lbs/cft &2579 kgs/cum",
                "Glue, animal, flaked:  35 lbs/cft &561 kgs/cum",
                "Glue, vegetable, powdered:  40 lbs/cft &641 kgs/cum",
                "Gluten, meal:  39 lbs/cft &625 kgs/cum",
                "Gneiss, bed in place:  179 lbs/cft &2867 kgs/cum",
                "Gneiss, broken:  116 lbs/cft &1858 kgs/cum",
                "Granite, solid:  168 lbs/cft &2691 kgs/cum",
                "Granite, broken:  103 lbs/cft &1650 kgs/cum",
                "Graphite, flake:  40 lbs/cft &641 kgs/cum",
                "Grain - Maize:  47 lbs/cft &760 kgs/cum",
                "Grain - Barley:  37 lbs/cft &600 kgs/cum",
                "Grain - Millet:  47-50 lbs/cft &760- 800 kgs/cum",
                "Grain - Wheat:  49-50 lbs/cft &780- 800 kgs/cum",
                "Gravel, loose, dry:  95 lbs/cft &1522 kgs/cum",
                "Gravel, with sand, natural:  120 lbs/cft &1922 kgs/cum",
                "Gravel, dry 1/4 to 2 inch:  105 lbs/cft &1682 kgs/cum",
                "Gravel, wet 1/4 to 2 inch:  125 lbs/cft &2002 kgs/cum",
                "Gummite ( uranium ore ):  243 lbs/cft &3890 - 6400 kgs/cum",
                "Gypsum, solid:  174 lbs/cft &2787 kgs/cum",
                "Gypsum, broken:  81 lbs/cft &1290-1600 kgs/cum",
                "Gypsum, crushed:  100 lbs/cft &1602 kgs/cum",
                "Gypsum, pulverized:  70 lbs/cft &1121 kgs/cum",
                "Halite (salt), solid:  145 lbs/cft &2323 kgs/cum",
                "Halite (salt), broken:  94 lbs/cft &1506 kgs/cum",
                "Hematite ( iron ore ):  318-325 lbs/cft &5095 - 5205 kgs/cum",
                "Hemimorphite ( zinc ore ):  212-218 lbs/cft &3395 - 3490 kgs/cum",
                "Hydrochloric acid 40%:  75 lbs/cft &1201 kgs/cum",
                "Ice, solid:  57 lbs/cft &919 kgs/cum",
                "Ice, crushed:  37 lbs/cft &593 kgs/cum",
                "Ilmenite:  144 lbs/cft &2307 kgs/cum",
                "Iridium:  1383 lbs/cft &22154 kgs/cum",
                "Iron ore - crushed:  131-181 lbs/cft &2100-2900 kgs/cum",
                "Iron oxide pigment:  25 lbs/cft &400 kgs/cum",
                "Iron Pyrites:  150 lbs/cft &2400 kgs/cum",
                "Iron sulphate - pickling tank - dry:  75 lbs/cft &1200 kgs/cum",
                "Iron sulphate - pickling tank - wet:  81 lbs/cft &1290 kgs/cum",
                "Ivory:  115 lbs/cft &1842 kgs/cum",
                "Kaolin, green crushed:  64 lbs/cft &1025 kgs/cum",
                "Kaolin, pulverized:  22 lbs/cft &352 kgs/cum",
                "Lead, rolled:  711 lbs/cft &11389 kgs/cum",
                "Lead, red:  230 lbs/cft &3684 kgs/cum",
                "Lead, white pigment:  255 lbs/cft &4085 kgs/cum",
                "Leather:  59 lbs/cft &945 kgs/cum",
                "Lignite, dry:  50 lbs/cft &801 kgs/cum",
                "Lime, quick, lump:  53 lbs/cft &849 kgs/cum",
                "Lime, quick, fine:  75 lbs/cft &1201 kgs/cum",
                "Lime, stone, large:  168 lbs/cft &2691 kgs/cum",
                "Lime, stone, lump:  96 lbs/cft &1538 kgs/cum",
                "Lime, hydrated:  30 lbs/cft &481 kgs/cum",
                "Lime, wet or mortar:  96 lbs/cft &1540 kgs/cum",
                "Limonite, solid:  237 lbs/cft &3796 kgs/cum",
                "Limonite, broken:  154 lbs/cft &2467 kgs/cum",
                "Limestone, solid:  163 lbs/cft &2611 kgs/cum",
                "Limestone, broken:  97 lbs/cft &1554 kgs/cum",
                "Limestone, pulverized:  87 lbs/cft &1394 kgs/cum",
                "Linseed, whole:  47 lbs/cft &753 kgs/cum",
                "Linseed, meal:  32 lbs/cft &513 kgs/cum",
                "Locust, dry:  44 lbs/cft &705 kgs/cum",
                "Magnesite, solid:  188 lbs/cft &3011 kgs/cum",
                "Magnesium oxide:  121 lbs/cft &1940 kgs/cum",
                "Magnesium sulphate, crystal:  70 lbs/cft &1121 kgs/cum",
                "Magnetite, solid ( iron ore ):  315 lbs/cft &5046 kgs/cum",
                "Magnetite, broken:  205 lbs/cft &3284 kgs/cum",
                "Malachite ( copper ore ):  234-247 lbs/cft &3750 - 3960 kgs/cum",
                "Malt:  21 lbs/cft &336 kgs/cum",
                "Manganese, solid:  475 lbs/cft &7609 kgs/cum",
                "Manganese oxide:  120 lbs/cft &1922 kgs/cum",
                "Manure:  25 lbs/cft &400 kgs/cum",
                "Marble, solid:  160 lbs/cft &2563 kgs/cum",
                "Marble, broken:  98 lbs/cft &1570 kgs/cum",
                "Marl, wet, excavated:  140 lbs/cft &2243 kgs/cum",
                "Mica, solid:  180 lbs/cft &2883 kgs/cum",
                "Mica, broken:  100 lbs/cft &1602 kgs/cum",
                "Mica - flake:  32 lbs/cft &520 kgs/cum",
                "Mica - powder:  62 lbs/cft &986 kgs/cum",
                "Milk, powdered:  28 lbs/cft &449 kgs/cum",
                "Molybdenum ore:  100 lbs/cft &1600 kgs/cum",
                "Mortar, wet:  150 lbs/cft &2403 kgs/cum",
                "Mud, packed:  119 lbs/cft &1906 kgs/cum",
                "Mud, fluid:  108 lbs/cft &1730 kgs/cum",
                "Nickel ore:  100 lbs/cft &1600 kgs/cum",
                "Nickel, rolled:  541 lbs/cft &8666 kgs/cum",
                "Nickel silver:  527 lbs/cft &8442 kgs/cum",
                "Nitric acid, 91%:  94 lbs/cft &1506 kgs/cum",
                "Nitrogen:  0.079 lbs/cft &1.26 kgs/cum",
                "Oak, red:  44 lbs/cft &705 kgs/cum",
                "Oats:  27 lbs/cft &432 kgs/cum",
                "Oats, rolled:  19 lbs/cft &304 kgs/cum",
                "Oil cake:  49 lbs/cft &785 kgs/cum",
                "Oil, linseed:  59 lbs/cft &942 kgs/cum",
                "Oil, petroleum:  55 lbs/cft &881 kgs/cum",
                "Oxygen:  0.089 lbs/cft &1.43 kgs/cum",
                "Oyster shells, ground:  53 lbs/cft &849 kgs/cum",
                "Paper, standard:  75 lbs/cft &1201 kgs/cum",
                "Peanuts, shelled:  40 lbs/cft &641 kgs/cum",
                "Peanuts, not shelled:  17 lbs/cft &272 kgs/cum",
                "Peat, dry:  25 lbs/cft &400 kgs/cum",
                "Peat, moist:  50 lbs/cft &801 kgs/cum",
                "Peat, wet:  70 lbs/cft &1121 kgs/cum",
                "Pecan wood:  47 lbs/cft &753 kgs/cum",
                "Phosphate rock, broken:  110 lbs/cft &1762 kgs/cum",
                "Phosphorus:  146 lbs/cft &2339 kgs/cum",
                "Pitch:  72 lbs/cft &1153 kgs/cum",
                "Plaster:  53 lbs/cft &849 kgs/cum",
                "Platinum ore:  162 lbs/cft &2600 kgs/cum",
                "Porcelain:  150 lbs/cft &2403 kgs/cum",
                "Porphyry, solid:  159 lbs/cft &2547 kgs/cum",
                "Porphyry, broken:  103 lbs/cft &1650 kgs/cum",
                "Potash:  80 lbs/cft &1281 kgs/cum",
                "Potassium chloride:  125 lbs/cft &2002 kgs/cum",
                "Potatoes, white:  48 lbs/cft &769 kgs/cum",
                "Pumice, stone:  40 lbs/cft &641 kgs/cum",
                "Pyrite (fool's gold):  150 lbs/cft &2400 - 5015 kgs/cum",
                "Quartz, solid:  165 lbs/cft &2643 kgs/cum",
                "Quartz, lump:  97 lbs/cft &1554 kgs/cum",
                "Quartz sand:  75 lbs/cft &1201 kgs/cum",
                "Resin, synthetic, crushed:  35 lbs/cft &561 kgs/cum",
                "Rice, hulled:  47 lbs/cft &753 kgs/cum",
                "Rice, rough:  36 lbs/cft &577 kgs/cum",
                "Rice grits:  43 lbs/cft &689 kgs/cum",
                "Rip-Rap:  100 lbs/cft &1602 kgs/cum",
                "Rock - soft - excavated with shovel:  100 lbs/cft &1600-1780 kgs/cum",
                "Rosin:  67 lbs/cft &1073 kgs/cum",
                "Rubber, caoutchouc:  59 lbs/cft &945 kgs/cum",
                "Rubber, manufactured:  95 lbs/cft &1522 kgs/cum",
                "Rubber, ground scrap:  30 lbs/cft &481 kgs/cum",
                "Rye:  44 lbs/cft &705 kgs/cum",
                "Salt cake:  90 lbs/cft &1442 kgs/cum",
                "Salt, course:  50 lbs/cft &801 kgs/cum",
                "Salt, fine:  75 lbs/cft &1201 kgs/cum",
                "Saltpeter:  75 lbs/cft &1201 kgs/cum",
                "Sand, wet:  120 lbs/cft &1922 kgs/cum",
                "Sand, wet, packed:  130 lbs/cft &2082 kgs/cum",
                "Sand, dry:  100 lbs/cft &1602 kgs/cum",
                "Sand, loose:  90 lbs/cft &1442 kgs/cum",
                "Sand, rammed:  105 lbs/cft &1682 kgs/cum",
                "Sand, water filled:  120 lbs/cft &1922 kgs/cum",
                "Sand with Gravel, dry:  103 lbs/cft &1650 kgs/cum",
                "Sand with Gravel, wet:  126 lbs/cft &2020 kgs/cum",
                "Sandstone, solid:  145 lbs/cft &2323 kgs/cum",
                "Sandstone, broken:  86 lbs/cft &1370-1450 kgs/cum",
                "Sawdust:  13 lbs/cft &210 kgs/cum",
                "Sewage, sludge:  45 lbs/cft &721 kgs/cum",
                "Shale, solid:  167 lbs/cft &2675 kgs/cum",
                "Shale, broken:  99 lbs/cft &1586 kgs/cum",
                "Shells - oyster:  50 lbs/cft &800 kgs/cum",
                "Sinter:  100 lbs/cft &1600-2180 kgs/cum",
                "Slag, solid:  132 lbs/cft &2114 kgs/cum",
                "Slag, broken:  110 lbs/cft &1762 kgs/cum",
                "Slag, crushed, 1/4 inch:  74 lbs/cft &1185 kgs/cum",
                "Slag, furn. granulated:  60 lbs/cft &961 kgs/cum",
                "Slate, solid:  168 lbs/cft &2691 kgs/cum",
                "Slate, broken:  81-91 lbs/cft &1290-1450 kgs/cum",
                "Slate, pulverized:  85 lbs/cft &1362 kgs/cum",
                "Smithsonite ( zinc ore ):  268 lbs/cft &4300 kgs/cum",
                "Snow, freshly fallen:  10 lbs/cft &160 kgs/cum",
                "Snow, compacted:  30 lbs/cft &481 kgs/cum",
                "Soap, solid:  50 lbs/cft &801 kgs/cum",
                "Soap, chips:  10 lbs/cft &160 kgs/cum",
                "Soap, flakes:  10 lbs/cft &160 kgs/cum",
                "Soap, powdered:  23 lbs/cft &368 kgs/cum",
                "Soapstone talc:  150 lbs/cft &2400 kgs/cum",
                "Soda Ash, heavy:  67 lbs/cft &1080 kgs/cum",
                "Soda Ash, light:  27 lbs/cft &432 kgs/cum",
                "Sodium:  61 lbs/cft &977 kgs/cum",
                "Sodium Aluminate, ground:  72 lbs/cft &1153 kgs/cum",
                "Sodium Nitrate, ground:  75 lbs/cft &1201 kgs/cum",
                "Soy beans, whole:  47 lbs/cft &753 kgs/cum",
                "Starch, powdered:  35 lbs/cft &561 kgs/cum",
                "Stone, crushed:  100 lbs/cft &1602 kgs/cum",
                "Stone (common, generic):  157 lbs/cft &2515 kgs/cum",
                "Sugar, brown:  45 lbs/cft &721 kgs/cum",
                "Sugar, powdered:  50 lbs/cft &801 kgs/cum",
                "Sugar, granulated:  53 lbs/cft &849 kgs/cum",
                "Sugar, raw cane:  60 lbs/cft &961 kgs/cum",
                "Sugarbeet pulp, dry:  13 lbs/cft &208 kgs/cum",
                "Sugarbeet pulp, wet:  35 lbs/cft &561 kgs/cum",
                "Sugarcane:  17 lbs/cft &272 kgs/cum",
                "Sulphur, solid:  125 lbs/cft &2002 kgs/cum",
                "Sulphur, lump:  82 lbs/cft &1314 kgs/cum",
                "Sulphur, pulverized:  60 lbs/cft &961 kgs/cum",
                "Taconite:  175 lbs/cft &2803 kgs/cum",
                "Talc, solid:  168 lbs/cft &2691 kgs/cum",
                "Talc, broken:  109 lbs/cft &1746 kgs/cum",
                "Tanbark, ground:  55 lbs/cft &881 kgs/cum",
                "Tankage:  60 lbs/cft &961 kgs/cum",
                "Tar:  72 lbs/cft &1153 kgs/cum",
                "Tobacco:  20 lbs/cft &320 kgs/cum",
                "Trap rock, solid:  180 lbs/cft &2883 kgs/cum",
                "Trap rock, broken:  109 lbs/cft &1746 kgs/cum",
                "Turf:  25 lbs/cft &400 kgs/cum",
                "Turpentine:  54 lbs/cft &865 kgs/cum",
                "Walnut, black, dry:  38 lbs/cft &609 kgs/cum",
                "Water, pure:  62 lbs/cft &1000 kgs/cum",
                "Water, sea:  64 lbs/cft &1026 kgs/cum",
                "Wheat:  48 lbs/cft &769 kgs/cum",
                "Wheat, cracked:  42 lbs/cft &673 kgs/cum",
                "Wood chips - dry:  15-32 lbs/cft &240- 520 kgs/cum",
                "Wool:  82 lbs/cft &1314 kgs/cum",
                "Zinc oxide:  25 lbs/cft &400 kgs/cum"};
        // Both lookups depend on the layout set earlier in onCreate. Calling them before
        // setContentView would return null.
        listView = (ListView) findViewById(R.id.list_view);
        // The search box starts empty, so the full table is shown until the first keystroke.
        searchInput = (EditText) findViewById(R.id.inputSearch);
        // The adapter inflates list_item for each row and writes the row string into the TextView
        // with id product_name inside it, using the object's toString. Both ids must exist in that
        // item layout, or the adapter fails when it creates the first row view. The array is
        // local, so after this line the adapter holds the only reference to the data.
        adapter = new ArrayAdapter<>(this,R.layout.list_item,R.id.product_name,productArray);
        // From here the list view asks the adapter for rows as they scroll into view, so even this
        // long table only creates views for the visible rows.
        listView.setAdapter(adapter);
        // The watcher is an anonymous inner class and therefore keeps a reference to this
        // activity. That reference is what lets it reach the adapter field. It lives as long as
        // the EditText that holds it.
        searchInput.addTextChangedListener(new TextWatcher() {
            // Left empty because TextWatcher requires all three callbacks, while only the change
            // notification is needed for filtering.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Called after every edit, including deletions and pasted text. s holds the full
            // current text, not just the changed span, so the filter always sees the whole query.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ArrayAdapter's built-in filter runs off the UI thread and publishes results back
                // to the list. It matches case-insensitively when the whole row starts with the
                // query or when any space-separated word in the row starts with it. For example,
                // "coal" keeps the four "Coal, …" rows and also "Cinders, Coal, ash", because the
                // word "Coal," starts with "coal". Likewise, "sand" matches "Quartz sand" and
                // "Gravel, with sand, natural". An empty query, such as after clearing the box,
                // brings back the full original list in its original order.
                unit_weightActivity.this.adapter.getFilter().filter(s);
            }

            // Also unused. Filtering is already triggered from onTextChanged, and doing it again
            // here would only queue a second identical request.
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    /**
     * Handles action bar items for this screen. It has no menu of its own, so in practice only the
     * up arrow reaches the branch below.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Compares ids instead of titles, so the check does not depend on the displayed text or
        // locale.
        int id = item.getItemId();
        // android.R.id.home is the id the framework gives the up arrow once
        // setDisplayHomeAsUpEnabled(true) has been called in onCreate.
        if (id == android.R.id.home) {
            // Simply closes this activity, so the user returns to whatever screen launched it in
            // the back stack rather than to a fixed parent. The preference written in onCreate is
            // already committed, so nothing more needs saving here.
            finish();
            // Returning true marks the event as consumed, so the superclass does not also try to
            // handle the up action.
            return true;
        }
        // Any other item falls through to the default handling, which returns false when nothing
        // else claims it.
        return super.onOptionsItemSelected(item);
    }
}
