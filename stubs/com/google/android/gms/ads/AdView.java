package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner, a service that is not rebuilt: an empty view that shows no
 * ad.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads a banner: none is ever had. */
    public void loadAd(AdRequest request) {
    }
}
