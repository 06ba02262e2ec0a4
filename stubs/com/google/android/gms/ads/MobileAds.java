package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK, a service that is not rebuilt: initialising it does nothing.
 */
public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
