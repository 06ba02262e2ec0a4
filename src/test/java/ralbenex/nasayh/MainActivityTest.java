/*
 * Tests the drawing-steps screen. Each step first shows "Loading..." with the progress bar for one
 * second of looper time, and only then its text from AppData.drawingSteps and the Next button. The
 * static AppData.actionCount must rise by exactly one per Next. The share test inspects only the
 * chooser intent the screen starts.
 */
package ralbenex.nasayh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.content.AppData;

/** The drawing steps. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachStepLoadsForASecondAndAfterTheLastNextOpensPaint() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The AdView must be the first child of container_layout, so a layout change that reorders
        // it fails here.
        assertTrue(((LinearLayout) main.findViewById(R.id.container_layout)).getChildAt(0) instanceof AdView);
        // Taken as a baseline because the counter is static and not reset here, so only the
        // increase is asserted.
        int count = AppData.actionCount;
        for (int i = 0; i < AppData.drawingSteps.length; i++) {
            assertEquals("Loading...", main.messageView.getText().toString());
            assertEquals(View.VISIBLE, main.progressBar.getVisibility());
            assertEquals(View.INVISIBLE, main.nextButton.getVisibility());
            // Advances the main looper by one second, which must be enough for the delayed step
            // text and the Next button to appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(AppData.drawingSteps[i], main.messageView.getText().toString());
            assertEquals(View.VISIBLE, main.nextButton.getVisibility());
            main.nextButton.performClick();
        }
        // After the last step the button reads finish, and its last click has opened Paint.
        assertEquals("finish", main.nextButton.getText().toString());
        assertEquals(Paint.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(count + AppData.drawingSteps.length, AppData.actionCount);
    }

    @Test
    public void shareSendsTheAppLinkThroughAChooser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.shareButton.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The actual send intent travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=ralbenex.nasayh"));
    }
}
