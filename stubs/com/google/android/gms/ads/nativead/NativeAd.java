/*
 * Stand-in for the Google Mobile Ads SDK's NativeAd: the assets of a loaded native ad. The stand-in
 * AdLoader makes one only when a test set MobileAds.testFill (see AdLoader); tests may subclass it.
 * See MobileAds for the stand-in SDK.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
