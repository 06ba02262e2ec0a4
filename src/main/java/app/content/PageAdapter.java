package app.content;

import android.content.Context;
import android.view.LayoutInflater;

// adapter for the intro view pager
public class PageAdapter extends c.v.a.a {

    public LayoutInflater inflater;
    public Context context;

    /**
     * IA passes itself as the context when it sets up its pager.
     */
    public PageAdapter(Context context) {
        this.context = context;
    }
}
