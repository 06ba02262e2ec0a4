package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's ViewPager: it shows the adapter's current page, without
 * swiping, and on a page change replaces the page and tells each page change listener.
 */
public class ViewPager extends FrameLayout {

    /** Told of page changes; onPageSelected gets the index of the page that is now selected. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float offset, int offsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public final List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    public PagerAdapter adapter;
    public int currentItem;
    public Object currentPage;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        currentPage = adapter.getCount() > 0 ? adapter.instantiateItem(this, 0) : null;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // An index outside the adapter's range is ignored in this stub, unlike ViewPager, which
        // clamps it; listeners get only onPageSelected, never onPageScrolled or
        // onPageScrollStateChanged.
        if (adapter == null || item == currentItem || item < 0 || item >= adapter.getCount()) {
            return;
        }
        adapter.destroyItem(this, currentItem, currentPage);
        currentItem = item;
        currentPage = adapter.instantiateItem(this, item);
        for (OnPageChangeListener listener : pageChangeListeners) {
            listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }
}
