/*
 * Stand-in for the Google Mobile Ads SDK's AppOpenAd. load answers "no fill" on the main looper
 * unless a test set MobileAds.testFill; a loaded stand-in ad shows nothing when shown and reports
 * shown, impression and dismissed to its FullScreenContentCallback. See MobileAds.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.StandInAds;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
        final LoadAdError error = StandInAds.loadError(adUnitId);
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    loadCallback.onAdLoaded(new AppOpenAd());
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

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
