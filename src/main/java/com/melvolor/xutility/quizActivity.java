/*
 * Runs a short multiple-choice quiz from fixed arrays, keeping the question index and the score in
 * fields. onCreate gives each of the four buttons a handler that knows its own index, then shows
 * the first question. Each tap scores against answers[current] and advances current. It then shows
 * the next question or ends the quiz with the score.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Multiple-choice questions on figures the tools use, one at a time; the end shows the score.
 * It keeps no recent entry: MainActivity.titles has none for it.
 */
public class quizActivity extends AppCompatActivity {

    public String[] questions = {"Cement in one bag (cft)?",
            "Dry volume of concrete is the wet volume times?",
            "Unit weight of concrete (lb/cft)?",
            "Feet in a metre?",
            "Rebar weight (kg/m) of a bar d mm across?"};
    /** choices[i] belong to questions[i]; answers[i] is the index of the right one. */
    public String[][] choices = {{"1.00", "1.25", "1.50", "2.00"},
            {"1.27", "1.33", "1.54", "1.75"},
            {"100", "120", "150", "180"},
            {"3.28", "3.00", "3.50", "2.54"},
            {"d²/162.2", "d²/100", "d/162.2", "d²/533"}};
    /**
     * Example: answers[0] = 1 marks "1.25" as right for the first question.
     */
    public int[] answers = {1, 2, 2, 0, 0};

    /**
     * current is the index of the question on screen, and score counts right taps. Both start at 0
     * and nothing here resets them.
     */
    public int current, score;
    public TextView questionView, resultView;
    public Button[] choiceButtons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Quiz");

        questionView = (TextView) findViewById(R.id.question_view);
        resultView = (TextView) findViewById(R.id.txtResult);
        choiceButtons = new Button[]{(Button) findViewById(R.id.choice1), (Button) findViewById(R.id.choice2),
                (Button) findViewById(R.id.choice3), (Button) findViewById(R.id.choice4)};
        for (int i = 0; i < choiceButtons.length; i++) {
            // Copied into a final local so each listener compares its own button index; the
            // changing loop variable i cannot be captured.
            final int choice = i;
            choiceButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String result;
                    if (choice == answers[current]) {
                        score++;
                        result = "<p><b>Right!</b></p>";
                    } else {
                        // Built before current is advanced, so it names the answer to the question
                        // just tapped.
                        result = "<p><b>Wrong!</b> The answer is " + choices[current][answers[current]] + "</p>";
                    }
                    current++;
                    // Once current reaches questions.length there is no question at that index, so
                    // showQuestion is skipped.
                    if (current < questions.length) {
                        showQuestion();
                    } else {
                        // After the last question the choices go and the score stays.
                        questionView.setText("Quiz over");
                        // With the buttons gone no further tap can run, since one would read
                        // answers past its end.
                        for (Button button : choiceButtons) button.setVisibility(View.GONE);
                        result += "<p>Score: <b>" + score + " / " + questions.length + "</b></p>";
                    }
                    resultView.setText(Html.fromHtml(result));
                }
            });
        }
        showQuestion();
    }

    public void showQuestion() {
        // Questions are numbered from 1 on screen. Every question needs at least four choices,
        // because the loop reads one per button.
        questionView.setText((current + 1) + ". " + questions[current]);
        for (int i = 0; i < choiceButtons.length; i++) {
            choiceButtons[i].setText(choices[current][i]);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
