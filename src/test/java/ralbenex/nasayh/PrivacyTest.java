/*
 * Tests the privacy screen. Until the check box is ticked, Agree must show a toast, start nothing
 * and leave AppData.actionCount unchanged; once ticked, it opens IA and counts one action. The
 * link text must carry a single underline span, and a click on it sends ACTION_VIEW with the
 * R.string.link address.
 */
package ralbenex.nasayh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.content.AppData;

/** The privacy screen. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    @Test
    public void agreeWithoutTheTickStaysAndWithItOpensIntro() {
        Privacy_activity privacy = Robolectric.buildActivity(Privacy_activity.class).setup().get();
        int count = AppData.actionCount;

        privacy.agreeButton.performClick();
        assertEquals("Please first agree to Terms and privacy policy!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(privacy).getNextStartedActivity());
        assertEquals(count, AppData.actionCount);

        // The box starts unticked, as the refused Agree above showed, so this click ticks it.
        privacy.checkBox.performClick();
        privacy.agreeButton.performClick();
        assertEquals(IA.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        assertEquals(count + 1, AppData.actionCount);
    }

    @Test
    public void underlinedLinkOpensThePolicyInABrowser() {
        Privacy_activity privacy = Robolectric.buildActivity(Privacy_activity.class).setup().get();
        Spanned link = (Spanned) privacy.linkView.getText();
        assertEquals("Terms and privacy policy", link.toString());
        // The whole text must carry exactly one underline span, so none or two fail.
        assertEquals(1, link.getSpans(0, link.length(), UnderlineSpan.class).length);

        privacy.linkView.performClick();
        Intent browse = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(privacy.getString(R.string.link), browse.getDataString());
    }
}
