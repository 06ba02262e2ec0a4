package c.b.h;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Stand-in for AppCompat's list popup window (not served here): a list d in a PopupWindow A,
 * shown under the anchor q, that hands item clicks to r.
 */
public class k0 {

    public final PopupWindow A;
    public final ListView d;
    public View q;
    public AdapterView.OnItemClickListener r;

    public k0(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        A = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
        d = new ListView(context);
        A.setContentView(d);
    }

    /** Sets whether the popup takes focus while showing. */
    public void p(boolean modal) {
        A.setFocusable(modal);
    }

    public void m(ListAdapter adapter) {
        d.setAdapter(adapter);
    }

    /** Whether the popup is showing. */
    public boolean N() {
        return A.isShowing();
    }

    /** The popup's background. */
    public Drawable d() {
        return A.getBackground();
    }

    /** Shows the list under the anchor, as wide as the anchor. */
    public void M() {
        d.setOnItemClickListener(r);
        A.setWidth(q.getWidth());
        A.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        A.showAsDropDown(q);
    }

    public void dismiss() {
        A.dismiss();
    }
}
