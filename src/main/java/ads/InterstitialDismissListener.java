package ads;

import f.h.b.b.a.l_2;

public class InterstitialDismissListener extends l_2 {

    public final AdsManager.RewardHolder holder;

    public InterstitialDismissListener(AdsManager.RewardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void d() {
    }

    // Dismissed full screen: report whether the reward was earned
    @Override
    public void a() {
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
    public void b(f.h.b.b.a.a adError) {

    }
}
