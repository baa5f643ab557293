/*
 * Stand-in for the Google Mobile Ads SDK's AdListener: banner (AdView) and AdLoader events. Every
 * method does nothing unless overridden. See MobileAds for the stand-in SDK.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
