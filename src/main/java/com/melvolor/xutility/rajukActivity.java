package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import app.util.recent.RecentListHelper;

/**
 * Screen for the RAJUK calculation: the user picks a plot shape, enters side lengths in feet and
 * an occupancy, and gets setbacks, road width, FAR, MGC and areas as HTML text.
 */
public class rajukActivity extends AppCompatActivity {

	public ImageView selectedImage;
	public HorizontalScrollView imageScroll;

	public int selectedType, plotCategory;
	public int valueA, valueB, valueC, valueD, valueE, valueF, occupancyIndex, aboveTen;

	public EditText inputA, inputB, inputC, inputD, inputE, inputF;
	public CheckBox aboveTenCheck;
	public Button calcButton;
	public TextView resultText;
	public Spinner occupancySpinner;
	public TableRow tableA, tableB, tableC, tableD, tableE, tableF, submitRow;

	/**
	 * a to d are side lengths in feet, type is the shape set by selectImage, occupancy is the
	 * spinner position and tenplus is 1 when the above-ten box is checked. Writes plotCategory and
	 * resultText.
	 */
	public void calculate(int a, int b, int c, int d, int type, int occupancy,
			int tenplus) {

		// Order must match result[0..9]; "Land Area" and "Buildup Area" each appear twice, first
		// in sqm and then in sft.
		String[] name = { "Front Setback", "Back Setback", "Side Setback",
				"Required Road", "FAR", "MGC", "Land Area", "Land Area",
				"Buildup Area", "Buildup Area" };
		String[] result = new String[10];

		// each array index structure {start,end, front, back, side}
		double[][] LandCategory = {

				{ 0, 134, 1.5, 1, 0.8 }, // category 0
				{ 134, 201, 1.5, 1, 1 }, // category 1
				{ 201, 268, 1.5, 1.5, 1 },// category 2
				{ 268, 335, 1.5, 2, 1.25 },// 3
				{ 335, 402, 1.5, 2, 1.25 },// 4
				{ 402, 469, 1.5, 2, 1.25 },// 5
				{ 469, 536, 1.5, 2, 1.25 },// 6
				{ 536, 603, 1.5, 2, 1.25 },// 7
				{ 603, 670, 1.5, 2, 1.25 },// 8
				{ 670, 804, 1.5, 2, 1.25 },// 9
				{ 804, 938, 1.5, 2, 1.25 },// 10
				{ 938, 1072, 1.5, 2, 1.25 },// 11
				{ 1072, 1206, 1.5, 2, 1.25 },// 12
				{ 1206, 1340, 1.5, 2, 1.25 },// 13
				{ 1340, Double.MAX_VALUE, 1.5, 2, 1.5 }// 14

		};

		// array index 0 = road width , 1=FAR, 2=MGC; one row per land
		// category
		double[][][] OccupancyA = {
				{ { 6, 3.15, 67.5 }, { 6, 3.35, 65 }, { 6, 3.5, 62.5 },
						{ 6, 3.5, 62.5 }, { 6, 3.75, 60 }, { 6, 3.75, 60 },
						{ 6, 4, 60 }, { 6, 4, 60 }, { 6, 4.25, 57.5 },
						{ 9, 4.5, 57.5 }, { 9, 4.75, 55 }, { 9, 5, 52.5 },
						{ 9, 5.25, 52.5 }, { 9, 5.25, 50 }, { 12, 5.5, 50 },
						{ 18, 6, 50 }, { 24, 6.5, 50 } },
				{ { 6, 2.5, 67.5 }, { 6, 2.75, 65 }, { 6, 3, 62.5 },
						{ 6, 3.25, 62.5 }, { 6, 3.5, 60 }, { 6, 3.75, 60 },
						{ 6, 4.5, 57.5 }, { 9, 5.5, 57.5 }, { 9, 6, 55 },
						{ 9, 6.5, 55 }, { 9, 7, 52.5 }, { 9, 7.5, 52.5 },
						{ 9, 8, 50 }, { 9, 8.5, 50 }, { 12, 9.5, 50 },
						{ 18, 100, 50 }, { 24, 100, 50 } }

		};
		// Rows 0 to 3 are all zero here and in C, D and E, so for these occupancies a plot in
		// categories 0 to 3 prints 0 for road, FAR, MGC and buildup area.
		double[][] OccupancyB = new double[][] { { 0, 0, 0 }, // can't
																// built
																// in
																// this
																// category
				{ 0, 0, 0 }, // can't built in this category
				{ 0, 0, 0 }, // can't built
				{ 0, 0, 0 }, // can't built in this category
				{ 6, 2.5, 60 }, // can built in the category
				{ 6, 2.5, 60 }, // can built in the category
				{ 6, 2.5, 60 }, // can built in the category
				{ 6, 2.75, 60 }, // can built in the category
				{ 6, 2.75, 60 }, // can built in the category
				{ 9, 3, 57 }, // can built in the category
				{ 9, 3, 55 }, // can built in the category
				{ 9, 3.25, 53 }, // can built in the category
				{ 9, 3.25, 50 }, // can built in the category
				{ 9, 3.5, 50 }, // can built in the category
				{ 12, 4, 50 }, // can built in the category
				{ 18, 4.5, 50 }, // can built in the category
				{ 24, 5.5, 50 } }; // can

		double[][] OccupancyC = new double[][] { { 0, 0, 0 }, // can't
																// built
																// in
																// this
																// category
				{ 0, 0, 0 }, // can't built in this category
				{ 0, 0, 0 }, // can't built
				{ 0, 0, 0 }, // can't built in this category
				{ 6, 2, 50 }, // can
				{ 6, 2, 50 }, // can
				{ 6, 2, 50 }, // can
				{ 9, 2.25, 50 }, // can
				{ 9, 2.25, 50 }, // can
				{ 9, 2.5, 50 }, // can
				{ 9, 2.5, 50 }, // can built in the category
				{ 9, 2.75, 50 }, // can built in the category
				{ 9, 2.75, 50 }, // can built in the category
				{ 9, 3, 50 }, // can built in the category
				{ 12, 3.5, 50 }, // can
				{ 18, 4, 50 }, // can built in the category
				{ 24, 4.5, 50 } }; // can

		double[][] OccupancyD = new double[][] { { 0, 0, 0 }, // can't
																// built
																// in
				// this category
				{ 0, 0, 0 }, // can't built in this category
				{ 0, 0, 0 }, // can't built
				{ 0, 0, 0 }, // can't built in this category
				{ 6, 3.25, 60 }, // can
				{ 6, 3.25, 60 }, // can
				{ 6, 3.25, 60 }, // can
				{ 9, 3.5, 57.5 }, // can
				{ 9, 3.5, 57.5 }, // can
				{ 9, 3.75, 55 }, // can
				{ 9, 4, 55 }, // can built in the category
				{ 9, 4.25, 52.5 }, // can built in the category
				{ 9, 4.5, 50 }, // can built in the category
				{ 9, 4.75, 50 }, // can built in the category
				{ 12, 5, 50 }, // can
				{ 18, 100, 50 }, // can built in the category
				{ 24, 100, 50 } }; // can

		double[][] OccupancyE = new double[][] { { 0, 0, 0 }, // can't
																// built
																// in this
																// category
				{ 0, 0, 0 }, // can't built in this category
				{ 0, 0, 0 }, // can't built
				{ 0, 0, 0 }, // can't built in this category
				{ 6, 3.25, 60 }, // can
				{ 6, 3.25, 60 }, // can
				{ 6, 3.25, 60 }, // can
				{ 9, 3.5, 57.5 }, // can
				{ 9, 3.5, 57.5 }, // can
				{ 9, 3.75, 55 }, // can
				{ 9, 4, 55 }, // can built in the category
				{ 9, 4.25, 52.5 }, // can built in the category
				{ 9, 4.5, 50 }, // can built in the category
				{ 9, 4.75, 50 }, // can built in the category
				{ 12, 5, 50 }, // can
				{ 18, 100, 50 }, // can built in the category
				{ 24, 100, 50 } }; // can

		double[][] OccupancyF = new double[][] { { 6, 2.5, 67.5 }, // can
				{ 6, 3, 65 }, // can
				{ 6, 3, 65 }, // can built in the category
				{ 6, 3.5, 62.5 }, // can
				{ 6, 3.5, 62.5 }, // can
				{ 6, 3.75, 60 }, // can
				{ 9, 4.5, 57.5 }, // can
				{ 9, 5.5, 57.5 }, // can
				{ 9, 6, 55 }, // can
				{ 9, 6.5, 55 }, // can built in the category
				{ 9, 7, 52.5 }, // can built in the category
				{ 9, 7.5, 52.5 }, // can built in the category
				{ 9, 8, 50 }, // can built in the category
				{ 9, 8.5, 50 }, // can built in the category
				{ 12, 9.5, 50 }, // can
				{ 18, 100, 50 }, // can built in the category
				{ 24, 100, 50 } }; // can

		double[][] OccupancyG = new double[][] { { 6, 2.25, 65 }, // can

				{ 6, 2.5, 62.5 }, // can
				{ 6, 2.5, 62.5 }, // can built in the category
				{ 6, 3, 60 }, // can
				{ 6, 3, 60 }, // can
				{ 9, 3.25, 57.5 }, // can
				{ 9, 3.25, 57.5 }, // can
				{ 9, 3.25, 57.5 }, // can
				{ 9, 3.5, 55 }, // can built in the category
				{ 12, 3.75, 52.5 }, // can built in the category
				{ 12, 4, 52.5 }, // can built in the category
				{ 12, 4.25, 50 }, // can built in the category
				{ 12, 4.5, 50 }, // can built in the category
				{ 12, 4.75, 50 }, // can built in the category
				{ 12, 5.5, 50 }, // can
				{ 18, 6.5, 50 }, // can built in the category
				{ 24, 100, 50 } }; // can

		double[][] OccupancyH = new double[][] { { 6, 2, 65 }, { 6, 2, 65 },
				{ 6, 2.25, 65 }, { 6, 2.25, 65 }, { 6, 2.5, 65 },
				{ 6, 2.5, 65 }, { 9, 2.75, 65 }, { 9, 2.75, 65 },
				{ 9, 2.75, 65 }, { 9, 3, 62.5 }, { 9, 3.25, 62.5 },
				{ 9, 3.5, 60 }, { 9, 3.75, 60 }, { 9, 4, 60 },
				{ 12, 4.25, 60 }, { 18, 4.5, 60 }, { 24, 5, 60 } };

		double[][] OccupancyI = new double[][] { { 6, 2, 65 }, { 6, 2, 65 },
				{ 6, 2.25, 60 }, { 6, 2.25, 60 }, { 9, 2.5, 57.5 },
				{ 9, 2.5, 57.5 }, { 9, 2.75, 55 }, { 9, 2.75, 55 },
				{ 9, 3, 52.5 }, { 12, 3.25, 50 }, { 12, 3.5, 50 },
				{ 12, 3.75, 50 }, { 12, 4, 50 }, { 12, 4.25, 50 },
				{ 12, 5.5, 50 }, { 18, 6.5, 50 }, { 24, 7, 50 } };

		double area;

		// occupancy tables, indexed by the spinner position
		double[][][] master = { OccupancyA[0], OccupancyA[1], OccupancyB,
				OccupancyC, OccupancyD, OccupancyE, OccupancyF, OccupancyG,
				OccupancyH, OccupancyI };
		// Only shape 4 subtracts a corner triangle; every other type, including 0 when no image
		// was picked, is treated as an a by b rectangle.
		if (type != 4) {
			// a*b is square feet; dividing by 10.7639104 sq ft per sq m gives square metres.
			// Example: 40 x 50 = 2000 sft, about 185.81 sqm, which falls in category 1 (134 to
			// 201).
			area = (a * b) / 10.7639104;
		} else {
			// The triangle term is int arithmetic, so an odd product loses its half before
			// conversion. Example: a=40, b=50, c=30, d=20 gives 2000 - 400/2 = 1800 sft, about
			// 167.23 sqm.
			area = ((a * b) - (((b - c) * (a - d)) / 2)) / 10.7639104;
		}
		// LandCategory bounds are square metres, because they are compared with area after
		// conversion. Each row holds its lower bound but not its upper one, so every area from 0
		// up matches exactly one row, and no break is needed.
		for (int i = 0; i < 15; i++) {

			if (LandCategory[i][0] <= area && LandCategory[i][1] > area) {
				this.plotCategory = i;

			}
		}

		double[] rajukArray, category;
		// With the above-ten box checked, the plot size is ignored and the last occupancy row (16)
		// and the largest land category (14) are used.
		if (tenplus == 0) {
			// master is indexed by spinner position, so its ten entries must stay in the same
			// order as the occupancy names in onCreate: Residence uses OccupancyA[0], Hotel uses
			// OccupancyA[1], and so on.
			rajukArray = master[occupancy][plotCategory];
			category = LandCategory[plotCategory];

		} else {
			rajukArray = master[occupancy][16];
			category = LandCategory[14];
		}

		result[0] = category[2] + " m";
		result[1] = category[3] + " m";
		result[2] = category[4] + " m";
		result[3] = rajukArray[0] + " m";
		result[4] = "" + rajukArray[1];
		result[5] = rajukArray[2] + " %";
		result[6] = String.format("%.2f", area) + " sqm";
		result[7] = String.format("%.2f", area * 10.7639104) + " sft";
		// buildup area includes an extra 2.5%
		result[8] = String.format("%.2f", (area * rajukArray[1] * 1.025))
				+ " sqm";
		// Example: 185.81 sqm, Residence, category 1 (FAR 3.35) gives 185.81 x 3.35 x 1.025, about
		// 638.01 sqm, then converted back to sft.
		result[9] = String.format("%.2f", area * rajukArray[1] * 1.025
				* 10.7639104)
				+ " sft";

		String resultDetail = "";
		for (int i = 0; i < 10; i++) {
			resultDetail += "<p>" + name[i] + ": <b>" + result[i] + "</b></p>";
		}
		// Html.fromHtml renders the tags, so each result is its own paragraph with the value in
		// bold.
		resultText.setText(Html.fromHtml(resultDetail));
	}

	/**
	 * Stores the shape for calculate, swaps the image strip for the chosen picture and shows rows
	 * a, b, c and the submit row for every shape. Rows are only made visible here.
	 */
	public void selectImage(int value) {
		selectedType = value;
		imageScroll.setVisibility(View.GONE);
		selectedImage.setVisibility(View.VISIBLE);

		tableA = (TableRow) findViewById(R.id.table_a);
		tableA.setVisibility(View.VISIBLE);
		tableB = (TableRow) findViewById(R.id.table_b);
		tableB.setVisibility(View.VISIBLE);
		tableC = (TableRow) findViewById(R.id.table_c);
		tableC.setVisibility(View.VISIBLE);
		submitRow = (TableRow) findViewById(R.id.submit_button);
		submitRow.setVisibility(View.VISIBLE);

		occupancySpinner.setVisibility(View.VISIBLE);
		// Shapes 3, 4, 7 and 8 add row d; 4, 7 and 8 also add e; 4 and 8 add f. Of these, only
		// shape 4 changes the area formula in calculate.
		switch (value) {
		case 1:
			selectedImage.setImageResource(R.drawable.rajukland1);
			tableA = (TableRow) findViewById(R.id.table_a);
			tableA.setVisibility(View.VISIBLE);
			break;
		case 2:
			selectedImage.setImageResource(R.drawable.rajukland2);
			break;
		case 3:
			selectedImage.setImageResource(R.drawable.rajukland3);
			tableD = (TableRow) findViewById(R.id.table_d);
			tableD.setVisibility(View.VISIBLE);
			break;
		case 4:
			selectedImage.setImageResource(R.drawable.rajukland4);
			tableD = (TableRow) findViewById(R.id.table_d);
			tableD.setVisibility(View.VISIBLE);
			tableE = (TableRow) findViewById(R.id.table_e);
			tableE.setVisibility(View.VISIBLE);
			tableF = (TableRow) findViewById(R.id.table_f);
			tableF.setVisibility(View.VISIBLE);
			break;

		case 5:
			selectedImage.setImageResource(R.drawable.rajukland5);
			break;
		case 6:
			selectedImage.setImageResource(R.drawable.rajukland6);
			break;
		case 7:
			selectedImage.setImageResource(R.drawable.rajukland7);
			tableD = (TableRow) findViewById(R.id.table_d);
			tableD.setVisibility(View.VISIBLE);
			tableE = (TableRow) findViewById(R.id.table_e);
			tableE.setVisibility(View.VISIBLE);
			break;
		case 8:
			selectedImage.setImageResource(R.drawable.rajukland8);
			tableD = (TableRow) findViewById(R.id.table_d);
			tableD.setVisibility(View.VISIBLE);
			tableE = (TableRow) findViewById(R.id.table_e);
			tableE.setVisibility(View.VISIBLE);
			tableF = (TableRow) findViewById(R.id.table_f);
			tableF.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rajuk);

		// show the back button in topbar
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// custom title for the page
		setTitle("RAJUK");

		// save recent calculation
		SharedPreferences preferences = getSharedPreferences("xutility",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The existing list arrives as an intent extra; the updated one is stored under
		// "recentarray" in the "xutility" preferences, and commit writes it synchronously.
		String currentString = getIntent().getStringExtra("recentlist");
		String newList = RecentListHelper.addToRecent(currentString, "RAJUK Calculation");
		editor.putString("recentarray", newList);
		editor.commit();

		selectedImage = (ImageView) findViewById(R.id.selected_image);

		imageScroll = (HorizontalScrollView) findViewById(R.id.image_scroll);
		resultText = (TextView) findViewById(R.id.txtResult);
		inputA = (EditText) findViewById(R.id.inputa_view);
		inputB = (EditText) findViewById(R.id.inputb_view);
		inputC = (EditText) findViewById(R.id.inputc_view);
		inputD = (EditText) findViewById(R.id.inputd_view);
		inputE = (EditText) findViewById(R.id.inpute_view);
		inputF = (EditText) findViewById(R.id.inputf_view);

		// Positions here are the first index into master in calculate, so reordering or adding
		// entries must be matched there.
		String[] occupancy = new String[] { "Residence",
				"Hotel",
				"School,Collage,Varsity",
				"Primary Education,kindergarten",
				"Institutional",
				"Health Service",
				"Office",
				"Shop",
				"Industry,Godown,Dangerous element",
				"Assembly Building" };

		ImageButton img1 = (ImageButton) findViewById(R.id.img1);
		img1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				selectImage(1);

			}
		});

		ImageButton img2 = (ImageButton) findViewById(R.id.img2);
		img2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				selectImage(2);

			}
		});

		ImageButton img3 = (ImageButton) findViewById(R.id.img3);
		img3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				selectImage(3);

			}
		});

		ImageButton img4 = (ImageButton) findViewById(R.id.img4);
		img4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				selectImage(4);

			}
		});

		ImageButton img5 = (ImageButton) findViewById(R.id.img5);
		img5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				selectImage(5);

			}
		});

		ImageButton img6 = (ImageButton) findViewById(R.id.img6);
		img6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				selectImage(6);

			}
		});

		ImageButton img7 = (ImageButton) findViewById(R.id.img7);
		img7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				selectImage(7);

			}
		});

		ImageButton img8 = (ImageButton) findViewById(R.id.img8);
		img8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				selectImage(8);

			}
		});

		occupancySpinner = (Spinner) findViewById(R.id.occupancy_view);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, occupancy);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		occupancySpinner.setAdapter(adapter);
		occupancySpinner.setAdapter(adapter);

		aboveTenCheck = (CheckBox) findViewById(R.id.above_ten_check);

		calcButton = (Button) findViewById(R.id.calc_button);

		calcButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				EditText[] fields = { inputA, inputB, inputC, inputD, inputE,
						inputF };
				// Stops at the first empty field it shows and marks only that one; a hidden row
				// counts as 0.
				for (int i = 0; i < fields.length; i++) {
					if (!fields[i].isShown()) fields[i].setText("0");
					if (fields[i].getText().toString().equals("")) {
						fields[i].setError("Can't be empty");
						return;
					}
				}
				valueA = Integer.parseInt(inputA.getText().toString());
				valueB = Integer.parseInt(inputB.getText().toString());
				valueC = Integer.parseInt(inputC.getText().toString());
				valueD = Integer.parseInt(inputD.getText().toString());
				valueE = Integer.parseInt(inputE.getText().toString());
				valueF = Integer.parseInt(inputF.getText().toString());

				// calculate takes ints, so the checkbox becomes 1 or 0.
				aboveTen = aboveTenCheck.isChecked() ? 1 : 0;

				occupancyIndex = occupancySpinner.getSelectedItemPosition();

				resultText.setVisibility(View.VISIBLE);

				calculate(valueA, valueB, valueC, valueD, selectedType,
						occupancyIndex, aboveTen);

			}

		});

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			// Up/Home closes this screen.
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
