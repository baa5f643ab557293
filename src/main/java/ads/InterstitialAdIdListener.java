/*
 * Handles an interstitial tied to an index: showing resets AdsManager's load flag and stage, and
 * dismissing opens the frame category for that index.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import ads.log.AdLog;

public class InterstitialAdIdListener extends FullScreenContentCallback {
    public final int adIndex;

    public InterstitialAdIdListener(int idx) {
        this.adIndex = idx;
    }

    // Shown full screen
    @Override
    public void onAdShowedFullScreenContent() {
        AdLog.log("CustomInterstitial","GOOGLE_INTERSTITIAL_AD - show "
                + " ad id number : " + AdsManager.interstitialState.name());
        // Once the ad is on screen, loading is allowed again and the load stage starts over at
        // FIRST.
        AdsManager.interstitialCanLoad = true;
        AdsManager.interstitialState = AdsManager.LoadStage.FIRST;
    }

    // Dismissed full screen
    @Override
    public void onAdDismissedFullScreenContent() {
        AdLog.log("CustomInterstitial","onAdDismissedFullScreenContent: isReadyToRefreshAd +++ "
                + AdsManager.interstitialCanShow);
        AdsManager.openFrameCategory(adIndex);
    }

    /**
     * Impression and show-failure events are ignored.
     */
    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }
}
