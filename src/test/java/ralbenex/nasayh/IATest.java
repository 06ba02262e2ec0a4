/*
 * Tests the intro pager IA and the rating dialog that appears once the pager reaches page index 2.
 * AppData.rateConfig is a shared static that the tests overwrite, so restoreContent puts the
 * built-in value back after each test. The "rate" flag in the "shared_save" preferences records
 * that a rating was given. When that flag is preset to true, the walk-through test expects no
 * dialog at all.
 */
package ralbenex.nasayh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.content.AppData;

/** The intro pager and its rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class IATest {

    /**
     * Captured when each test instance is built, after the previous test's restore, so it always
     * holds the value the app ships with.
     */
    final String builtInConfig = AppData.rateConfig;
    final String storePage = "market://details?id=ralbenex.nasayh";

    @After
    public void restoreContent() {
        AppData.rateConfig = builtInConfig;
    }

    /**
     * Reads the flag from the application's preferences; an absent key counts as false.
     */
    static boolean rated() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shared_save", Context.MODE_PRIVATE)
                .getBoolean("rate", false);
    }

    /**
     * Checks that the pager's only child shows the text for index, and that the dot at index uses
     * main1 while every other dot uses main0.
     */
    void assertPage(IA ia, int index) {
        assertEquals(index, ia.viewPager.getCurrentItem());
        assertEquals(AppData.drawingPages[index], ((TextView) ia.viewPager.getChildAt(0)).getText().toString());
        assertEquals(AppData.drawingPages.length, ia.pointLayout.getChildCount());
        for (int i = 0; i < AppData.drawingPages.length; i++) {
            int colour = ia.getColor(i == index ? R.color.main1 : R.color.main0);
            assertEquals(colour, ((TextView) ia.pointLayout.getChildAt(i)).getCurrentTextColor());
        }
    }

    @Test
    public void nextWalksOnePagePerEntryAndFinishOpensQuestions() {
        // Marks the app as already rated before IA is built, so passing page 2 shows no dialog and
        // the walk is not interrupted.
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_save", Context.MODE_PRIVATE)
                .edit().putBoolean("rate", true).commit();
        IA ia = Robolectric.buildActivity(IA.class).setup().get();
        assertEquals(1, ia.viewPager.getChildCount());
        assertPage(ia, 0);
        for (int i = 1; i < AppData.drawingPages.length; i++) {
            ia.nextButton.performClick();
            assertPage(ia, i);
            // Only the last page reads Finish; with four pages, for example, clicks 1 and 2 leave
            // "next" and click 3 shows "Finish".
            assertEquals(i == AppData.drawingPages.length - 1 ? "Finish" : "next", ia.nextButton.getText().toString());
        }
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(ia).getNextStartedActivity());
        // A click while the button reads Finish starts Choices_activity instead of moving the
        // pager.
        ia.nextButton.performClick();
        assertEquals(Choices_activity.class.getName(), shadowOf(ia).getNextStartedActivity().getComponent().getClassName());
    }

    /** Builds IA with config, moves to page index 2 and answers the dialog shown there, if any. */
    Dialog reachRatingPage(String config) {
        AppData.rateConfig = config;
        IA ia = Robolectric.buildActivity(IA.class).setup().get();
        // Two clicks move from page 0 to page 2, where the dialog is expected; null comes back
        // when no dialog was shown.
        ia.nextButton.performClick();
        ia.nextButton.performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the stars directly on the dialog's RatingBar and then clicks its button, so the
     * dialog's listener reads the rating a user would leave.
     */
    static void submit(Dialog dialog, float stars) {
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.findViewById(R.id.button).performClick();
    }

    /**
     * Reads the application shadow's queue of started activities, which also sees starts made from
     * the dialog's context; gives null when nothing was started.
     */
    static String nextStartedData() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void typeOneAsksForAStarThenSendsHighRatingsToTheStore() {
        Dialog dialog = reachRatingPage(builtInConfig);
        assertTrue(dialog.isShowing());
        assertEquals("Thank You!", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        assertEquals("Please Rate us 5 stars, It really helps, thank you!",
                ((TextView) dialog.findViewById(R.id.textView2)).getText().toString());

        // Zero stars is refused with a toast: the dialog stays open and the flag is untouched.
        submit(dialog, 0);
        assertEquals("Please give us an overall rating first!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(rated());

        // Five stars starts an intent whose data is the store page, closes the dialog and sets the
        // flag.
        submit(dialog, 5);
        assertEquals(storePage, nextStartedData());
        assertFalse(dialog.isShowing());
        assertTrue(rated());
    }

    @Test
    public void otherTypesFollowTheirOwnPath() {
        // A leading 0 in the config means no dialog at all, so the latest dialog stays null.
        assertNull(reachRatingPage("0@None@none - 0@0@0"));

        Dialog typeTwo = reachRatingPage("2@Rate me@Two stars are fine - 0@0@0");
        assertEquals("Rate me", ((TextView) typeTwo.findViewById(R.id.textView)).getText().toString());
        // This dialog cannot be cancelled by back or an outside touch; its button takes two stars,
        // thanks the user with a toast and opens no store page.
        assertFalse(shadowOf(typeTwo).isCancelable());
        submit(typeTwo, 2);
        assertEquals("Thanks for rating us!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedData());
        assertFalse(typeTwo.isShowing());
        assertTrue(rated());

        // Clears the flag that the type 2 dialog set; left true, the next build would show no
        // dialog, as the first test relies on.
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_save", Context.MODE_PRIVATE)
                .edit().putBoolean("rate", false).commit();
        Dialog typeThree = reachRatingPage("3@Store@Rate us there - 0@0@0");
        Button rate = typeThree.findViewById(R.id.button);
        assertEquals("RATE", rate.getText().toString());
        // The bar of this dialog is display-only and its button reads RATE, so one click goes
        // straight to the store with no star check.
        assertTrue(((RatingBar) typeThree.findViewById(R.id.ratingBar)).isIndicator());
        rate.performClick();
        assertEquals(storePage, nextStartedData());
        assertFalse(typeThree.isShowing());
        assertTrue(rated());
    }
}
