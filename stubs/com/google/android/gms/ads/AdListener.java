package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener. onAdClosed() is told when an interstitial closes, which never
 * happens here.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
