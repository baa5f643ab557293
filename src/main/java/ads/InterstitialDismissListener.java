package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialDismissListener extends FullScreenContentCallback {

    public final AdsManager.RewardHolder holder;

    public InterstitialDismissListener(AdsManager.RewardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    // Dismissed full screen: report whether the reward was earned
    @Override
    public void onAdDismissedFullScreenContent() {
        AdsManager.rewardAd = null;
        // adsEnabled is the earned flag here: one dismiss consumes it, and the next reports false
        // until it is set again.
        if (AdsManager.adsEnabled) {
            if (holder.callback != null)
                holder.callback.onRewardResult(true);
            AdsManager.adsEnabled = false;
        } else {
            if (holder.callback != null)
                holder.callback.onRewardResult(false);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }
}
