package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's banner size; f is the one banner size the app asks for.
 */
public class AdSize {

    public static final AdSize f = new AdSize();
}
