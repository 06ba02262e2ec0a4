package androidx.viewpager.widget;

import android.view.ViewGroup;

/**
 * Stand-in for ViewPager's adapter base: the pager asks it how many pages
 * there are, to put a page into the pager, and to take one out.
 */
public abstract class PagerAdapter {

    public abstract int getCount();

    /** Adds the page at position to container and returns it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Removes page, made by instantiateItem for position, from container. */
    public abstract void destroyItem(ViewGroup container, int position, Object page);
}
