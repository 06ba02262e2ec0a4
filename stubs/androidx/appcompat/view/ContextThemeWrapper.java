package androidx.appcompat.view;

import android.content.Context;

/**
 * Stand-in for AppCompat's theme-wrapping context; getThemeResId() gives the theme it wraps in.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public final int themeResId;

    public ContextThemeWrapper(Context base, int themeResId) {
        // Extends the platform wrapper; AppCompat's own extends ContextWrapper.
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    public int getThemeResId() {
        return themeResId;
    }
}
