/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd. load answers "no fill" on the main looper
 * unless a test set MobileAds.testFill; a loaded stand-in ad shows nothing when shown and reports
 * shown, impression and dismissed to its FullScreenContentCallback. See MobileAds.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.StandInAds;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        final LoadAdError error = StandInAds.loadError(adUnitId);
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    loadCallback.onAdLoaded(new InterstitialAd());
                } else {
                    loadCallback.onAdFailedToLoad(error);
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        boolean shownBefore = shown;
        shown = true;
        StandInAds.showFullScreen(shownBefore, () -> fullScreenContentCallback, null);
    }
}
