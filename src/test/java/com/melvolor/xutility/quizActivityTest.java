/*
 * Plays the quiz screen through five clicks on answer buttons and checks the feedback after the
 * clicks and the final score. Each click answers the current question in txtResult. The test ends
 * by checking that the choices are hidden and that no recent list was stored.
 */
package com.melvolor.xutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class quizActivityTest {

    @Test
    public void marksEachChoiceAndEndsWithScore() {
        quizActivity activity = Robolectric.buildActivity(quizActivity.class).setup().get();
        TextView question = activity.findViewById(R.id.question_view);
        TextView result = activity.findViewById(R.id.txtResult);
        assertEquals("1. Cement in one bag (cft)?", question.getText().toString());
        activity.findViewById(R.id.choice2).performClick();
        assertEquals("Right!", result.getText().toString().trim());
        activity.findViewById(R.id.choice1).performClick();
        // The second click answers question 2 wrongly, and the message gives the right answer.
        assertEquals("Wrong! The answer is 1.54", result.getText().toString().trim());
        activity.findViewById(R.id.choice3).performClick();
        activity.findViewById(R.id.choice1).performClick();
        activity.findViewById(R.id.choice2).performClick();
        // Questions 1 and 2 and the last one are shown wrong except the first, so with a score of
        // 3 / 5 the third and fourth clicks were right, and the final message carries both the
        // feedback and the score.
        assertEquals("Wrong! The answer is d²/162.2\n\nScore: 3 / 5", result.getText().toString().trim());
        // Once the last question is answered, the choices are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.choice1).getVisibility());
        // Unlike the estimator screens, this run writes nothing under "recentarray".
        assertFalse(RuntimeEnvironment.getApplication()
                .getSharedPreferences("xutility", Context.MODE_PRIVATE).contains("recentarray"));
    }
}
