package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * Stand-in for AppCompat's auto-complete text view: the platform's own.
 */
public class AppCompatAutoCompleteTextView extends AutoCompleteTextView {

    public AppCompatAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only this constructor and no AppCompat tinting or default style.
        super(context, attrs, defStyleAttr);
    }
}
