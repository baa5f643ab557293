/*
 * Part of the stand-in for the Google Mobile Ads SDK (see com.google.android.gms.ads.MobileAds): the
 * shared plumbing of its stand-in ads, not an SDK name. Results go to the main looper, as the SDK
 * delivers them; a load is "no fill" unless a test set MobileAds.testFill, and a request without an
 * ad unit id is invalid either way; showing a full-screen stand-in ad shows nothing and reports
 * shown, impression and dismissed.
 */
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.function.Supplier;

public final class StandInAds {
    private StandInAds() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** What a load for this ad unit id answers: null for a fill, else its error. Read when the load is asked. */
    public static LoadAdError loadError(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: the ad unit id is empty.", MobileAds.ERROR_DOMAIN);
        }
        return MobileAds.testFill ? null : new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN);
    }

    /**
     * Shows a full-screen stand-in ad: the callback in force at each step (read through callback)
     * hears shown, impression, then reward runs (if any), then dismissed. An ad that was shown
     * before only gets onAdFailedToShowFullScreenContent, as with the SDK.
     */
    public static void showFullScreen(final boolean shownBefore, final Supplier<FullScreenContentCallback> callback,
                                      final Runnable reward) {
        post(new Runnable() {
            @Override
            public void run() {
                if (shownBefore) {
                    FullScreenContentCallback cb = callback.get();
                    if (cb != null) {
                        cb.onAdFailedToShowFullScreenContent(new AdError(FullScreenContentCallback.ERROR_CODE_AD_REUSED,
                                "The ad has already been shown.", MobileAds.ERROR_DOMAIN));
                    }
                    return;
                }
                if (callback.get() != null) callback.get().onAdShowedFullScreenContent();
                if (callback.get() != null) callback.get().onAdImpression();
                if (reward != null) reward.run();
                if (callback.get() != null) callback.get().onAdDismissedFullScreenContent();
            }
        });
    }
}
