package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's banner size; BANNER is the one size the app asks for.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
