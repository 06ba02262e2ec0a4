package c.b.g;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * Stand-in for AppCompat's theme-wrapping context (not served here); a is the theme it wraps in.
 */
public class c_2 extends ContextThemeWrapper {

    public final int a;

    public c_2(Context base, int themeResId) {
        super(base, themeResId);
        a = themeResId;
    }
}
