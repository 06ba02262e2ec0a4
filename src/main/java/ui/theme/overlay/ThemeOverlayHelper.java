/*
 * Returns a context carrying the materialThemeOverlay resolved from the view's attributes and
 * default style, or the given context when no overlay is set or it is already applied.
 */
package ui.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import ralbenex.nasayh.R;

public class ThemeOverlayHelper {

    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};

    public static final int[] themeOverlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, themeOverlayAttrs, defStyleAttr, defStyleRes);
        // A value of 0 means no overlay was found, and the context is then returned unwrapped.
        int themeResourceId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // Skips wrapping when the context is already a ContextThemeWrapper in this overlay, so
        // repeated calls do not nest it.
        boolean ignoreNewOverlay =
                context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == themeResourceId;
        if(themeResourceId != 0 && !ignoreNewOverlay) {
            Context contextWithThemeOverlay = new ContextThemeWrapper(context, themeResourceId);

            // A theme set on the view itself is applied on top of the overlay, so it wins where
            // both set a value.
            typedArray = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidTheme = typedArray.getResourceId(0, 0);
            int appTheme = typedArray.getResourceId(1, 0);
            typedArray.recycle();

            // android:theme takes precedence; if it is 0 the app theme attribute is used, and when
            // both are 0 nothing is applied.
            int appliedThemeId = androidTheme != 0 ? androidTheme : appTheme;

            if(appliedThemeId != 0) {
                contextWithThemeOverlay.getTheme().applyStyle(appliedThemeId, true);
            }

            return contextWithThemeOverlay;

        } else {
            return context;
        }

    }

}
