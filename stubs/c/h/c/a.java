package c.h.c;

import android.content.Context;

/**
 * Stand-in for the support library's context helper (not served here).
 */
public class a {

    /** The colour of the resource colorId, in the context's theme. */
    public static int a(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
