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

    private AdLoader(Builder builder) {
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final boolean fill = MobileAds.testFill;
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    if (nativeAdLoadedListener != null) nativeAdLoadedListener.onNativeAdLoaded(new StandInNativeAd());
                } else if (adListener != null) {
                    adListener.onAdFailedToLoad(StandInAds.noFill());
                }
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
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
