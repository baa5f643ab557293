/*
 * Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: what a shown interstitial,
 * rewarded or app-open ad reports. Every method does nothing unless overridden. See MobileAds for
 * the order in which the stand-in ads call them.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public static final int ERROR_CODE_AD_REUSED = 1;

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
