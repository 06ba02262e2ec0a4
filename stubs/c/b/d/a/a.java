package c.b.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AppCompat's resource helper (not served here).
 */
public class a {

    /** The drawable of resource id, in the context's theme. */
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
