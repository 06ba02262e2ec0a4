/*
 * Supplies the intro ViewPager in IA with one TextView page per AppData.drawingPages entry,
 * inflating each page on request and removing it when the pager discards it.
 */
package app.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import ralbenex.nasayh.R;

// adapter for the intro view pager
public class PageAdapter extends PagerAdapter {

    public LayoutInflater inflater;
    public Context context;

    public PageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    // one page per entry of AppData.drawingPages
    @Override
    public int getCount() {
        return AppData.drawingPages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With attachToRoot false the view is added just once, by the lines below. The layout's
        // root must be a TextView or the cast fails.
        TextView page = (TextView) inflater.inflate(R.layout.page, container, false);
        page.setText(AppData.drawingPages[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        // The object is the view returned by instantiateItem, so it is removed directly.
        container.removeView((View) page);
    }
}
