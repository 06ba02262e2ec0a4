package androidx.appcompat.widget;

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
 * Stand-in for AppCompat's list popup window: a list in a PopupWindow, shown under the anchor
 * view, that hands item clicks to the listener set on its list.
 */
public class ListPopupWindow {

    public final PopupWindow popup;
    public final ListView listView;
    public View anchorView;

    public ListPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        popup = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
        // The list exists from construction, so getListView never gives null; AppCompat's class
        // gives null until the popup is first shown.
        listView = new ListView(context);
        popup.setContentView(listView);
    }

    /** Sets whether the popup takes focus while showing. */
    public void setModal(boolean modal) {
        popup.setFocusable(modal);
    }

    public void setAnchorView(View anchor) {
        anchorView = anchor;
    }

    public void setInputMethodMode(int mode) {
        popup.setInputMethodMode(mode);
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public ListView getListView() {
        return listView;
    }

    /** The popup's background. */
    public Drawable getBackground() {
        return popup.getBackground();
    }

    /** Shows the list under the anchor, as wide as the anchor. */
    public void show() {
        popup.setWidth(anchorView.getWidth());
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(anchorView);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
