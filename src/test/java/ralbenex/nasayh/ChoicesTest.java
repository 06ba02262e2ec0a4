/*
 * Walks the questions screen through every entry of AppData.choiceQuestions. It checks that Next
 * refuses to move without a pick, that a pick recolours only the picked answer, and that the Next
 * after the last question opens MainActivity exactly once. Each entry is split on underscores:
 * field 0 is the question, field 3 is the text shown in choice2View, and field 4 is the toast
 * shown when Next is tapped with nothing picked.
 */
package ralbenex.nasayh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.content.AppData;

/** The questions screen. */
@RunWith(RobolectricTestRunner.class)
public class ChoicesTest {

    /**
     * Reads the flat fill of a GradientDrawable background so the plain and used backgrounds can
     * be compared as ints; any other drawable type throws ClassCastException here.
     */
    static int fill(Drawable background) {
        return ((GradientDrawable) background).getColor().getDefaultColor();
    }

    @Test
    public void nextNeedsAChoiceAndAfterTheLastQuestionOpensSteps() {
        ActivityController<Choices_activity> controller = Robolectric.buildActivity(Choices_activity.class).setup();
        Choices_activity choices = controller.get();
        int plain = fill(choices.getDrawable(R.drawable.bg_text));
        int used = fill(choices.getDrawable(R.drawable.bg_text_used));
        String[] questions = AppData.choiceQuestions;
        for (int i = 0; i < questions.length; i++) {
            String[] fields = questions[i].split("_");
            assertEquals(fields[0].trim(), choices.questionView.getText().toString());
            assertEquals(fields[3].trim(), choices.choice2View.getText().toString());

            choices.nextButton.performClick();
            assertEquals(fields[4].trim(), ShadowToast.getTextOfLatestToast());
            assertEquals(fields[0].trim(), choices.questionView.getText().toString());

            // Alternates between the second and third answer, so choice0View is never picked and
            // must stay plain on every question.
            TextView picked = i % 2 == 0 ? choices.choice1View : choices.choice2View;
            picked.performClick();
            assertEquals(plain, fill(choices.choice0View.getBackground()));
            assertEquals(used, fill(picked.getBackground()));
            // Nothing may start before the final Next, so any early navigation fails here.
            assertNull(shadowOf(choices).getNextStartedActivity());
            choices.nextButton.performClick();
        }
        assertEquals(MainActivity.class.getName(), shadowOf(choices).getNextStartedActivity().getComponent().getClassName());

        // A second quick tap, before the steps screen covers this one, starts nothing more.
        tap(choices.nextButton);
        assertNull(shadowOf(choices).getNextStartedActivity());

        // Back from the steps, the first question is shown again and Next works.
        controller.pause().stop().restart().start().resume();
        assertEquals(questions[0].split("_")[0].trim(), choices.questionView.getText().toString());
        assertTrue(choices.nextButton.isEnabled());
    }

    /**
     * Sends a real down/up pair rather than performClick, so the tap goes through the view's touch
     * handling like a finger. It then idles the main looper so any posted click or activity start
     * has run before the next assertion.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
