package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AppCompat's resource helper.
 */
public class AppCompatResources {

    /** The drawable of resource id, in the context's theme. */
    public static Drawable getDrawable(Context context, int id) {
        // Asks only the context, without AppCompat's compat drawable loading.
        return context.getDrawable(id);
    }
}
