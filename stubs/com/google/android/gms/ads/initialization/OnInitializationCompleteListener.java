/*
 * Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener, called once by
 * MobileAds.initialize. See MobileAds for the stand-in SDK.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
