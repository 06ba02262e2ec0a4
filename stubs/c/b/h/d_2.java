package c.b.h;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * Stand-in for AppCompat's auto-complete text view (not served here): the platform's own.
 */
public class d_2 extends AutoCompleteTextView {

    public d_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
