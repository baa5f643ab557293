/*
 * Stand-in for the Google Mobile Ads SDK's MobileAds (com.google.android.gms.ads), which can't be had
 * here. The whole stand-in SDK under com.google.android.gms.ads.* serves no ads: every load
 * (InterstitialAd, RewardedAd, AppOpenAd, AdLoader, AdView) fails with a "no fill" LoadAdError
 * (code AdRequest.ERROR_CODE_NO_FILL) delivered later on the main looper, as the real SDK answers
 * asynchronously, and a rewarded ad never grants a reward. A load with an empty ad unit id fails as
 * an invalid request (AdRequest.ERROR_CODE_INVALID_REQUEST), as the SDK answers it, fill or not.
 *
 * Test hooks (for tests only; the app never sets them, and a test that sets one resets it after):
 * - testFill = true: every load with an ad unit id after that succeeds with a stand-in ad that
 *   shows nothing. Showing a full-screen stand-in ad calls the FullScreenContentCallback set at that time with
 *   onAdShowedFullScreenContent, onAdImpression and onAdDismissedFullScreenContent on the main
 *   looper; a second show of the same ad gets onAdFailedToShowFullScreenContent, as with the SDK.
 * - testReward = true: a shown stand-in RewardedAd calls onUserEarnedReward before it is
 *   dismissed.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.StandInAds;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    /** Test hook: loads succeed with stand-in ads instead of "no fill". */
    public static volatile boolean testFill = false;
    /** Test hook: a shown stand-in rewarded ad grants its reward. */
    public static volatile boolean testReward = false;

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    /** Nothing to start; the listener hears once, on the main looper, that initialisation is done. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener == null) return;
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }

    /** Kept as the SDK keeps it; the stand-in serves every device alike. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
