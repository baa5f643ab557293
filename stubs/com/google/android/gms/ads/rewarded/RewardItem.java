/*
 * Stand-in for the Google Mobile Ads SDK's RewardItem, what a watched rewarded ad grants. The
 * stand-in grants one only when a test set MobileAds.testReward. See MobileAds.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
