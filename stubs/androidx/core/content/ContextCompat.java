package androidx.core.content;

import android.content.Context;

/**
 * Stand-in for the support library's context helper.
 */
public class ContextCompat {

    /** The colour of the resource colorId, in the context's theme. */
    public static int getColor(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
