/*
 * Puts a newly loaded native ad into its container. It first notifies the optional callback, then
 * fills the NativeAdView through AdsManager.populateNativeAd. It swaps that view in for any
 * earlier content, hides the placeholder if there is one and resets AdsManager.nativeState to
 * FIRST.
 */
package ads;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.log.AdLog;

public final class NativeAdShowCallback implements NativeAd.OnNativeAdLoadedListener {
    public final AdsManager.NativeCallback callback;
    public final String adId;
    public final NativeAdView adView;
    public final LinearLayout container;
    public final View placeholder;

    public NativeAdShowCallback(AdsManager.NativeCallback callback, String adId,
                                NativeAdView adView, LinearLayout container, View placeholder) {
        this.callback = callback;
        this.adId = adId;
        this.adView = adView;
        this.container = container;
        this.placeholder = placeholder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        if (callback != null) {
            callback.onNativeLoaded();
        }
        AdLog.log("CustomAdsNative","GOOGLE_NATIVE_AD_WITH_CALLBACK - Loaded and show ad id : "
                + adId + " id number : " + AdsManager.nativeState.name());
        AdsManager.populateNativeAd(ad, adView);
        // Clearing first leaves only one ad view in the container when the same container is
        // filled again.
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
        container.addView(adView);
        AdsManager.nativeState = AdsManager.LoadStage.FIRST;
    }
}
