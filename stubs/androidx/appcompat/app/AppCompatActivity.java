package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AppCompat's AppCompatActivity, which no registry reached here serves. The screens
 * call only what android.app.Activity has.
 */
public class AppCompatActivity extends Activity {
}
