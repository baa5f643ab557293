package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Has no fields, so the single shared INSTANCE can be reused everywhere.
 */
public final class NoOpCallback implements OnUserEarnedRewardListener {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }
}
