package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Has no fields, so the single shared INSTANCE can be reused everywhere. An earned reward sets
 * AdsManager.adsEnabled, which the rewarded ad's dismissal reports and consumes.
 */
public final class EarnedRewardListener implements OnUserEarnedRewardListener {
    public static final EarnedRewardListener INSTANCE = new EarnedRewardListener();

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        AdsManager.adsEnabled = true;
    }
}
