/*
 * Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener, passed to RewardedAd.show.
 * The stand-in calls it only when a test sets MobileAds.testReward. See MobileAds.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
