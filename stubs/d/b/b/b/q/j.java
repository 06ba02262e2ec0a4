package d.b.b.b.q;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Stand-in for the material library's styled-attribute helper (not served here).
 */
public class j {

    public static TypedArray d(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
    }
}
