/*
 * Handles a loaded native ad for a list row: it puts the ad into slot index of the shared ads list
 * and shows it in the row's container. When no such slot exists, it slides the placeholder away
 * instead. The optional callback is notified in both cases; only the filled path resets
 * AdsManager.recyclerNativeState to FIRST.
 */
package ads;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import ads.log.AdLog;

public final class RecyclerNativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final AdsManager.NativeCallback callback;
    public final String adId;
    public final List ads;
    public final int index;
    public final NativeAdView adView;
    public final LinearLayout container;
    public final View placeholder;

    public RecyclerNativeAdCallback(AdsManager.NativeCallback callback, String adId, List ads, int index,
                                    NativeAdView adView, LinearLayout container, View placeholder) {
        this.callback = callback;
        this.adId = adId;
        this.ads = ads;
        this.index = index;
        this.adView = adView;
        this.container = container;
        this.placeholder = placeholder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        if (callback != null) {
            callback.onNativeLoaded();
        }
        AdLog.log("CustomAdsNative","GOOGLE_NATIVE_AD_WITH_CALLBACK - Loaded and show in recyclerview ad id : "
                + adId + "id number : " + AdsManager.recyclerNativeState.name());
        // No slot for this position: slide the placeholder away instead
        if (ads.size() <= 0 || ads.size() <= index) {
            if (placeholder != null) {
                // Moves up by its own height while fading out over one second, so a 120px
                // placeholder ends at translationY -120; FadeOutListener then sets it GONE.
                placeholder.animate().translationY(-placeholder.getHeight()).alpha(0.0f)
                        .setDuration(1000)
                        .setListener(new FadeOutListener(placeholder));
            }
            return;
        }
        // Removing and then adding at the same index replaces the slot without shifting other
        // positions or changing the list size.
        ads.remove(index);
        ads.add(index, ad);
        AdsManager.populateNativeAd(ad, adView);
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
        container.addView(adView);
        AdsManager.recyclerNativeState = AdsManager.LoadStage.FIRST;
    }
}
