package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AppCompat's AppCompatActivity. The screens call only what android.app.Activity
 * has.
 */
public class AppCompatActivity extends Activity {
}
