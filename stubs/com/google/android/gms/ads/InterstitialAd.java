package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial, a service that is not rebuilt: it never has an ad
 * ready, so isLoaded() answers false and show() shows nothing.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * The listener is dropped here, so it is never told anything.
     */
    public void setAdListener(AdListener adListener) {
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public void show() {
    }
}
