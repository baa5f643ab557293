package ads;

import f.h.b.b.a.l_2;
import ads.log.AdLog;

/**
 * Keeps the shared interstitial state in AdsManager in step with show and dismiss events for one
 * held ad.
 */
public class InterstitialAdListener extends l_2 {
    public final AdsManager.AdHolder adHolder;

    public InterstitialAdListener(AdsManager.AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    // Shown full screen
    @Override
    public void d() {
        AdLog.log("CustomInterstitial","GOOGLE_INTERSTITIAL_AD - show "
                + " ad id : " + adHolder.adId + " id number : " + AdsManager.interstitialState.name());
        AdsManager.interstitialLoading = true;
        AdsManager.interstitialState = AdsManager.LoadStage.FIRST;
    }

    // Dismissed full screen
    @Override
    public void a() {
        // Cleared before notifying, so the close handling sees no current interstitial.
        AdsManager.interstitialAd = null;
        AdLog.log("CustomInterstitial","onAdDismissedFullScreenContent: Now GOOGLE_INTERSTITIAL_AD is ready to refresh +++ "
                + AdsManager.interstitialShown);
        AdsManager.notifyInterstitialClosed();
    }

    @Override
    public void c() {
    }

    @Override
    public void b(f.h.b.b.a.a adError) {

    }
}
