/*
 * Stand-in for the Google Mobile Ads SDK's AdLoader (native ads), made with AdLoader.Builder. loadAd
 * answers "no fill" to the AdListener on the main looper unless a test set MobileAds.testFill; then
 * the OnNativeAdLoadedListener gets a stand-in NativeAd with the headline "Test Ad", the body
 * "Stand-in native ad", the call to action "Open", media with nothing to play, and no icon, store
 * or rating. See MobileAds.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.StandInAds;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;
    private final String adUnitId;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final LoadAdError error = StandInAds.loadError(adUnitId);
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    if (nativeAdLoadedListener != null) nativeAdLoadedListener.onNativeAdLoaded(new StandInNativeAd());
                } else if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;
        private final String adUnitId;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    private static final class StandInNativeAd extends NativeAd {
        private final MediaContent mediaContent = new MediaContent() {
        };

        @Override
        public String getHeadline() {
            return "Test Ad";
        }

        @Override
        public String getBody() {
            return "Stand-in native ad";
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public Image getIcon() {
            return null;
        }

        @Override
        public MediaContent getMediaContent() {
            return mediaContent;
        }

        @Override
        public String getStore() {
            return null;
        }

        @Override
        public Double getStarRating() {
            return null;
        }
    }
}
