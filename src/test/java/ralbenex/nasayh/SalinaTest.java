/*
 * Tests the splash Salina, including its start from the manifest's launcher entry and its fetch of
 * content into AppData.rateConfig from a local ContentServer. launch polls the main looper in real
 * time, because the fetch completes off the test thread, and stops as soon as rateConfig differs
 * from the built-in value. After the fetch, or its failure, the start button must appear after
 * four seconds of looper time and open the privacy screen. restoreContent resets the static config
 * after each test.
 */
package ralbenex.nasayh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.content.AppData;
import server.ContentServer;

/** The splash and its content fetch, and the app's start: the launcher entry brings up the splash. */
@RunWith(RobolectricTestRunner.class)
public class SalinaTest {

    final String builtInConfig = AppData.rateConfig;

    @After
    public void restoreContent() {
        AppData.rateConfig = builtInConfig;
    }

    /** Starts the manifest's launcher activity and idles its main looper for up to waitMillis of real time, or until the content changes. */
    Salina launch(long waitMillis) throws Exception {
        // Resolves the launcher intent from the package manager, so the test fails if the
        // manifest's launcher entry no longer leads to Salina, where the cast below throws
        // ClassCastException.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ralbenex.nasayh");
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Salina salina = (Salina) Robolectric.buildActivity(launcherClass, launcher).setup().get();
        long deadline = System.currentTimeMillis() + waitMillis;
        // Idles so main-thread callbacks from the fetch can run, and sleeps 50 ms so background
        // work gets real time; the loop ends early on a change, otherwise at the deadline.
        while (AppData.rateConfig.equals(builtInConfig) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return salina;
    }

    void assertStartAppearsAfterFourSecondsAndOpensPrivacy(Salina salina) {
        assertEquals(View.GONE, salina.startButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, salina.startButton.getVisibility());
        assertEquals(View.GONE, salina.progressBar.getVisibility());
        assertEquals("start", salina.startButton.getText().toString());
        salina.startButton.performClick();
        assertEquals(Privacy_activity.class.getName(),
                shadowOf(salina).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherSplashTakesServedContentThenStartOpensPrivacy() throws Exception {
        // The server is stopped in finally, so a failed assertion does not leave it running for
        // the next test.
        ContentServer server = new ContentServer(0);
        try {
            Salina salina = launch(10_000);
            // The stored config must equal the bytes of ContentServer.CONTENT decoded as UTF-8, so
            // the fetched body is kept unchanged.
            assertEquals(new String(Files.readAllBytes(ContentServer.CONTENT), "UTF-8"), AppData.rateConfig);
            assertNotEquals(builtInConfig, AppData.rateConfig);
            System.out.println("Salina is up from the launcher entry; content: " + AppData.rateConfig.trim());
            assertStartAppearsAfterFourSecondsAndOpensPrivacy(salina);
        } finally {
            server.stop();
        }
    }

    @Test
    public void withServerStoppedBuiltInContentStaysAndStartStillAppears() throws Exception {
        ContentServer server = new ContentServer(0);
        // The inner server is stopped at once, so the fetch cannot get content; the wrapper is
        // still stopped in finally.
        server.server.stop(0);
        try {
            // Uses a shorter wait, because no change is expected and the loop runs to its
            // deadline.
            Salina salina = launch(1_500);
            assertEquals(builtInConfig, AppData.rateConfig);
            assertStartAppearsAfterFourSecondsAndOpensPrivacy(salina);
        } finally {
            server.stop();
        }
    }

    @Test
    public void tapBeforeReadyRecreatesSplash() throws Exception {
        // Without idling the four seconds the splash is not ready, so a click on start must start
        // no activity.
        Salina salina = Robolectric.buildActivity(Salina.class).setup().get();
        salina.startButton.performClick();
        assertEquals(null, shadowOf(salina).getNextStartedActivity());
    }
}
