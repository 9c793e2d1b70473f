/*
 * Runs a countdown tally of up to four items (sand, stone and two extras) and keeps an HTML table
 * of completed rounds with start and end times. On opening it stores the result of
 * RecentListHelper.addToRecent for "Tally" as the shared "recentarray" preference. Submit reads
 * the four start counts, swaps the input view for the counter view and stamps the start time. Each
 * counter tap decrements one count, and addRecord appends a row once all four are zero. Reset
 * restores the start counts for another round, while clear also restores them, offers the table by
 * email and empties it.
 */
package com.melvolor.xutility;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.recent.RecentListHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TallyActivity extends AppCompatActivity {
    public Button sandButton, stoneButton, extra1Button, extra2Button, submitButton, resetButton, clearButton;
    public SimpleDateFormat dateFormat;
    public TextView resultView;
    /**
     * Holds the header and every recorded row without the closing tag; "</table>" is appended only
     * when the table is shown or sent.
     */
    public String tableHtml = "<table border=\"1\"><tr><td>SL</td><td colspan = \"2\">Start</td><td colspan =\"2\">End</td></tr>";
    /**
     * Formatted as "MMM-dd HH:mm:ss"; startTime is set only on submit, so every row recorded after
     * a reset keeps that same Start.
     */
    public String startTime = "", endTime = "";
    /**
     * Remaining count per button, plus the number of rows recorded since the last clear, which
     * fills the SL column.
     */
    public int sandCount, stoneCount, extra1Count, extra2Count, rowCount;
    /**
     * Start values read at submit and copied back into the counts by reset and clear.
     */
    public int sandInitial, stoneInitial, extra1Initial, extra2Initial;
    public LinearLayout firstView, secondView;

    // Adds a row to the record once every counter has run down to zero
    public void addRecord(){
        // Counters that started at zero are hidden and stay zero, so only the tapped counters
        // decide when a round is complete.
        if(sandCount==0 && stoneCount==0 && extra1Count==0 && extra2Count==0) {
            // Reset stays disabled until a round has been recorded.
            resetButton.setEnabled(true);
            ++rowCount;
            dateFormat = new SimpleDateFormat("MMM-dd HH:mm:ss");
            endTime = dateFormat.format(new Date());
            // Start and End each fill two cells, matching the colspan of 2 on the header row.
            tableHtml += "<tr><td><b>" + rowCount + "</b></td><td>" + startTime + "</td><td>" + startTime + "</td><td>" + endTime + "</td><td>" + endTime + "</td></tr>";
            resultView.setText(Html.fromHtml(tableHtml + "</table>"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tally);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Tally System");
        SharedPreferences.Editor rlistEditor = getSharedPreferences("xutility", MODE_PRIVATE).edit();
        // The incoming value is the "recentlist" extra from the previous screen, which is null
        // when nothing was stored there; the helper's result replaces the stored recent string.
        rlistEditor.putString("recentarray", RecentListHelper.addToRecent(getIntent().getStringExtra("recentlist"), "Tally"));
        rlistEditor.putString("tally", "Tally");
        // commit writes synchronously, so the updated list is stored before this screen goes on to
        // build its views.
        rlistEditor.commit();

        submitButton = (Button) findViewById(R.id.inputsubmit);
        sandButton = (Button) findViewById(R.id.remainsandviewbutton);
        stoneButton = (Button) findViewById(R.id.remainstoneviewbutton);
        extra1Button = (Button) findViewById(R.id.remainextra1viewbutton);
        extra2Button = (Button) findViewById(R.id.remainextra2viewbutton);
        resetButton = (Button) findViewById(R.id.reset_button);
        clearButton = (Button) findViewById(R.id.clear_button);
        resultView = (TextView) findViewById(R.id.txt_result);
        rowCount = 0;
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as zero; other text goes through Integer.parseInt, which
                // throws NumberFormatException for anything that is not a whole number in int
                // range.
                if(((EditText) findViewById(R.id.sandtext)).getText().length()==0)
                    sandInitial = 0;
                else
                    sandInitial = Integer.parseInt(((EditText) findViewById(R.id.sandtext)).getText().toString());
                sandCount = sandInitial ;
                sandButton.setText("Sand= " + sandCount);

                if(((EditText) findViewById(R.id.stonetext)).getText().length()==0)
                    stoneInitial = 0;
                else
                    stoneInitial = Integer.parseInt(((EditText) findViewById(R.id.stonetext)).getText().toString());
                stoneCount = stoneInitial;
                stoneButton.setText("Stone= " + stoneCount);

                if(((EditText) findViewById(R.id.extratext1)).getText().length()==0)
                    extra1Initial = 0;
                else
                    extra1Initial = Integer.parseInt(((EditText) findViewById(R.id.extratext1)).getText().toString());
                dateFormat = new SimpleDateFormat("MMM-dd HH:mm:ss");
                // The start time is taken here, once per submit; every row until the next submit
                // shares it.
                startTime = dateFormat.format(new Date());
                extra1Count = extra1Initial;
                extra1Button.setText("XT-1= " + extra1Count);

                if(((EditText) findViewById(R.id.extratext2)).getText().length()==0)
                    extra2Initial = 0;
                else
                    extra2Initial = Integer.parseInt(((EditText) findViewById(R.id.extratext2)).getText().toString());
                extra2Count = extra2Initial;
                extra2Button.setText("XT-2= " + extra2Count);

                // These views are looked up here, not in onCreate, so the clear handler that uses
                // them depends on submit having run first.
                firstView = (LinearLayout) findViewById(R.id.first_view);
                firstView.setVisibility(View.GONE);
                secondView = (LinearLayout) findViewById(R.id.second_view);
                secondView.setVisibility(View.VISIBLE);

                // A zero start hides that counter; its count already meets the zero test in
                // addRecord.
                if(extra1Initial == 0)
                    extra1Button.setVisibility(View.GONE);
                if(extra2Initial == 0)
                    extra2Button.setVisibility(View.GONE);
                if (sandCount == 0)
                    sandButton.setVisibility(View.GONE);
                if (stoneCount == 0)
                    stoneButton.setVisibility(View.GONE);

                // Shows the table so far, which is the header alone on a first submit.
                resultView.setText(Html.fromHtml(tableHtml + "</table>"));

            }
        });

        sandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling at zero stops further taps, so a positive start count is not taken
                // below zero. With sand 2, stone 1 and both extras 0, tapping sand, then stone,
                // then sand leaves all four at zero, and the last tap records row 1.
                --sandCount;
                sandButton.setText("Sand= " + sandCount);
                if(sandCount == 0) {
                    sandButton.setEnabled(false);
                    sandButton.setText("Sand= " + sandCount);
                }
                addRecord();
            }
        });
        stoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same countdown as sand, applied to the stone count.
                --stoneCount;
                stoneButton.setText("Stone= " + stoneCount);
                if(stoneCount == 0) {
                    stoneButton.setEnabled(false);
                    stoneButton.setText("Stone= " + stoneCount);
                }
                addRecord();
            }
        });
        extra1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same countdown, applied to the first extra count.
                --extra1Count;
                extra1Button.setText("XT-1= " + extra1Count);
                if(extra1Count == 0) {
                    extra1Button.setEnabled(false);
                    extra1Button.setText("XT-1= " + extra1Count);
                }
                addRecord();
            }
        });
        extra2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same countdown, applied to the second extra count.
                --extra2Count;
                extra2Button.setText("XT-2= " + extra2Count);
                if(extra2Count == 0) {
                    extra2Button.setEnabled(false);
                    extra2Button.setText("XT-2= " + extra2Count);
                }
                addRecord();
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sandButton.setEnabled(true);
                sandCount = sandInitial;
                sandButton.setText("Sand= " + sandCount);
                stoneButton.setEnabled(true);
                stoneCount = stoneInitial;
                stoneButton.setText("Stone= " + stoneCount);
                extra1Button.setEnabled(true);
                extra1Count = extra1Initial;
                extra1Button.setText("XT-1= " + extra1Count);
                extra2Button.setEnabled(true);
                extra2Count = extra2Initial;
                extra2Button.setText("XT-2= " + extra2Count);
                resetButton.setEnabled(false);
                // Counts were just restored, so this adds a row at once only when every start
                // count is zero.
                addRecord();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sandButton.setEnabled(true);
                sandCount = sandInitial;
                sandButton.setText("Sand= " + sandCount);
                stoneButton.setEnabled(true);
                stoneCount = stoneInitial;
                stoneButton.setText("Stone= " + stoneCount);
                extra1Button.setEnabled(true);
                extra1Count = extra1Initial;
                extra1Button.setText("XT-1= " + extra1Count);
                extra2Button.setEnabled(true);
                extra2Count = extra2Initial;
                extra2Button.setText("XT-2= " + extra2Count);
                resetButton.setEnabled(false);
                // Runs before the mail is built, so a row added here, when all start counts are
                // zero, is included in the sent table.
                addRecord();

                firstView.setVisibility(View.VISIBLE);
                secondView.setVisibility(View.GONE);
                sandButton.setVisibility(View.VISIBLE);
                stoneButton.setVisibility(View.VISIBLE);
                extra1Button.setVisibility(View.VISIBLE);
                extra2Button.setVisibility(View.VISIBLE);
                // Row numbering restarts at 1 for the next table.
                rowCount=0;
                String emailaddress[] = {"recipient@mail.example"};
                String emailcc[] = {"copy@mail.example"};
                Intent sendMail = new Intent(android.content.Intent.ACTION_SEND);
                sendMail.setData(Uri.parse("mailto:"));
                sendMail.setType("text/html");
                sendMail.putExtra(android.content.Intent.EXTRA_EMAIL, emailaddress);
                sendMail.putExtra(android.content.Intent.EXTRA_CC, emailcc);
                sendMail.putExtra(android.content.Intent.EXTRA_SUBJECT, "Tally record by Xutility");
                // The body is the raw HTML markup of the table with its closing tag, sent under
                // the text/html type.
                sendMail.putExtra(android.content.Intent.EXTRA_TEXT, tableHtml + "</table>");
                try {
                    // finish closes the tally screen once the chooser starts; when no app can take
                    // the mail, the toast shows and the screen stays open.
                    startActivity(Intent.createChooser(sendMail, "Send mail..."));
                    finish();
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(TallyActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }

                //clearing entire history, back to the table's opening tag and header row
                tableHtml="<table border=\"1\"><tr><td>SL</td><td colspan = \"2\">Start</td><td colspan =\"2\">End</td></tr>";
                // The table is emptied whether or not the mail was sent.
                resultView.setText(Html.fromHtml(tableHtml));

            }
        });

    }

    /**
     * Up simply finishes, returning to the screen that started this one; any other item gets the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This is called when the Home (Up) button is pressed
                // in the Action Bar.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
