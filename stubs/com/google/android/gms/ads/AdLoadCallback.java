/*
 * Stand-in for the Google Mobile Ads SDK's AdLoadCallback, the base of the full-screen ads' load
 * callbacks: exactly one of its methods is called per load, on the main looper. See MobileAds.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
