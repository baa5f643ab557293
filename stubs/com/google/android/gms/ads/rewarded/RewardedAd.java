/*
 * Stand-in for the Google Mobile Ads SDK's RewardedAd. load answers "no fill" on the main looper
 * unless a test set MobileAds.testFill. A loaded stand-in ad shows nothing when shown, reports shown,
 * impression and dismissed to its FullScreenContentCallback, and grants no reward: the
 * OnUserEarnedRewardListener hears of one only when a test set MobileAds.testReward. See MobileAds.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.StandInAds;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final RewardedAdLoadCallback loadCallback) {
        final LoadAdError error = StandInAds.loadError(adUnitId);
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    loadCallback.onAdLoaded(new RewardedAd());
                } else {
                    loadCallback.onAdFailedToLoad(error);
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        boolean shownBefore = shown;
        shown = true;
        final boolean earned = MobileAds.testReward;
        StandInAds.showFullScreen(shownBefore, () -> fullScreenContentCallback, new Runnable() {
            @Override
            public void run() {
                if (earned && listener != null) {
                    listener.onUserEarnedReward(new RewardItem() {
                    });
                }
            }
        });
    }
}
