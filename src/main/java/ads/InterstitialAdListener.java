/*
 * Handles an interstitial kept in an AdHolder: showing turns loading back on and resets the stage
 * to FIRST, and dismissing clears AdsManager.interstitialAd before telling AdsManager the
 * interstitial closed.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import ads.log.AdLog;

public class InterstitialAdListener extends FullScreenContentCallback {
    public final AdsManager.AdHolder adHolder;

    public InterstitialAdListener(AdsManager.AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    // Shown full screen
    @Override
    public void onAdShowedFullScreenContent() {
        AdLog.log("CustomInterstitial","GOOGLE_INTERSTITIAL_AD - show "
                + " ad id : " + adHolder.adId + " id number : " + AdsManager.interstitialState.name());
        AdsManager.interstitialCanLoad = true;
        AdsManager.interstitialState = AdsManager.LoadStage.FIRST;
    }

    // Dismissed full screen
    @Override
    public void onAdDismissedFullScreenContent() {
        // With the reference cleared, code such as DialogDismissTask finds no ad and takes its
        // fallback path instead of showing the same ad again.
        AdsManager.interstitialAd = null;
        AdLog.log("CustomInterstitial","onAdDismissedFullScreenContent: Now GOOGLE_INTERSTITIAL_AD is ready to refresh +++ "
                + AdsManager.interstitialCanShow);
        AdsManager.notifyInterstitialClosed();
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }
}
