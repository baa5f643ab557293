/*
 * Loads and shows Google Mobile Ads formats (interstitial, native, native inside a list, banner
 * and rewarded) through static methods that share static state. Each format keeps its own
 * LoadStage, which picks one of three unit ids. A failed load moves the stage forward and calls
 * the same method again, and a failure at THIRD resets the stage to FIRST and stops. Interstitials
 * work in two steps: loadInterstitialAd stores interstitialAd, gated by interstitialCanLoad and
 * interstitialCanShow, and showInterstitialAd later shows it or calls the stored closeCallback.
 * Native and banner loaders place their views in a caller-supplied LinearLayout and fade out a
 * progress view after the final failure.
 */
package ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.log.AdLog;

import ads2.AdConfigLoader;
import app.editor.callbacks.FrameCategoryAdapter;

import halloween.photo.editor.halloween.photo.frames.R;

import java.util.List;

/**
 * All members are static, so every caller shares one set of stages, one held interstitial, one
 * held rewarded ad and one close callback; two screens loading the same format at once move the
 * same stage.
 */
public class AdsManager {

    public static boolean adsEnabled = false;
    /**
     * Advanced on each failed or skipped interstitial id and reset to FIRST only after a THIRD
     * failure; a successful load leaves it where it is.
     */
    public static LoadStage interstitialState = LoadStage.FIRST;
    /**
     * True means a new interstitial request may start.
     */
    public static boolean interstitialCanLoad = true;
    /**
     * Set true by loadInterstitialAd when the timeout string is null or empty, meaning no cooldown
     * applies; showInterstitialAd clears it after each show attempt that passes its checks.
     */
    public static boolean interstitialSkip = false;
    /**
     * Cleared when an interstitial loads while a timeout is configured; within this class it is
     * set true only by showInterstitialAd in the no-timeout case.
     */
    public static boolean interstitialCanShow = false;
    /**
     * The interstitial currently held for showing; set null whenever a load fails or an id is
     * skipped as empty.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Cooldown length in milliseconds, 10000 by default; loadInterstitialAd replaces it with the
     * timeout string in seconds times 1000, e.g. "15" gives 15000.
     */
    public static long interstitialTimeout = 10000L;
    /**
     * Read only by openFrameCategory, which does nothing while this is null.
     */
    public static AdsToken frameClickHandler;
    /**
     * Separate stages per format, so a failure chain for one format does not shift the id used by
     * another.
     */
    public static LoadStage nativeState = LoadStage.FIRST;
    public static LoadStage recyclerNativeState = LoadStage.FIRST;
    public static LoadStage bannerState = LoadStage.FIRST;
    public static LoadStage rewardState = LoadStage.FIRST;
    /**
     * Replaced on every showInterstitialAd call, so only the most recent caller is notified by
     * notifyInterstitialClosed.
     */
    public static InterstitialCallback closeCallback;
    /**
     * Last rewarded ad delivered by the SDK; set null when a rewarded load fails.
     */
    public static RewardedAd rewardAd;

    // Which of the three ad unit ids is tried next.
    public enum LoadStage {FIRST, SECOND, THIRD}




    /**
     * Parses the timeout, picks the id for interstitialState, and either skips an empty id
     * synchronously or starts an asynchronous request. Integer.parseInt throws
     * NumberFormatException for a non-numeric timeout, and that happens before the
     * interstitialCanLoad guard.
     */
    public static void loadInterstitialAd(final Activity activity, String googleIds1, String googleIds2, String googleIds3, String timeout) {
        if (activity != null) {
            // The timeout is applied even when the guard below returns early. A non-empty timeout
            // does not clear interstitialSkip; only showInterstitialAd clears it.
            if (timeout != null && !timeout.equals("")) {
                interstitialTimeout = Integer.parseInt(timeout) * 1000L;
            } else {
                interstitialSkip = true;
            }

            // While a request is in flight, or an ad loaded and is being held, further calls stop
            // here. Within this class, only a failed or skipped id sets the flag back to true.
            if (!interstitialCanLoad) return;
            // Cleared before the asynchronous load so that repeated calls during the request
            // return at the guard instead of starting parallel requests.
            interstitialCanLoad = false;

            // FIRST has no case in the switch, so it keeps the first id.
            String adId = googleIds1;
            switch (interstitialState) {
                case SECOND:
                    adId = googleIds2;
                    break;
                case THIRD:
                    adId = googleIds3;
                    break;
            }

            final AdRequest adRequest = new AdRequest.Builder().build();

            // An empty or null id counts as a failure without any request. If all three ids are
            // empty, the chain goes FIRST to SECOND to THIRD by direct recursion, logs three
            // times, ends at FIRST and makes no network call.
            if (adId == null || adId.equals("")) {
                AdLog.log("CustomInterstitial", "GOOGLE_INTERSTITIAL_AD - Failed to load " + " ad id : " + adId + " id number : " + interstitialState.name());
                interstitialAd = null;
                // Reset before recursing, otherwise the recursive call would stop at the
                // interstitialCanLoad guard.
                interstitialCanLoad = true;
                switch (interstitialState) {
                    case FIRST:
                        interstitialState = LoadStage.SECOND;
                        loadInterstitialAd(activity, googleIds1, googleIds2, googleIds3, timeout);
                        break;

                    case SECOND:
                        interstitialState = LoadStage.THIRD;
                        loadInterstitialAd(activity, googleIds1, googleIds2, googleIds3, timeout);
                        break;

                    case THIRD:
                        interstitialState = LoadStage.FIRST;
                        break;
                }

                return;
            }

            // Effectively final copy of the chosen id, so the anonymous callback can log it.
            final String adIds = adId;
            // AdHolder carries the id into the callback, and the callback itself is passed to
            // InterstitialAdListener below.
            InterstitialAd.load(activity, adId, adRequest, new AdHolder(adIds) {
                @Override
                public void onAdLoaded(InterstitialAd interstitial) {
                    AdLog.log("CustomInterstitial", "GOOGLE_INTERSTITIAL_AD - Loaded " + " ad id : " + adIds + " id number : " + interstitialState.name());
                    // Kept false so that no new request replaces the held ad until something sets
                    // the flag again.
                    interstitialCanLoad = false;
                    interstitialAd = interstitial;
                    // The stage is not reset on success, so the next chain starts from the id that
                    // last worked. When a timeout is configured, interstitialCanShow is cleared and
                    // AdCooldownTimer is given interstitialTimeout ms with a 1000 ms interval.
                    if (!interstitialSkip) {
                        interstitialCanShow = false;
                        new AdCooldownTimer(interstitialTimeout, 1000L).start();
                    }

                    // The listener receives this AdHolder, giving it access to the unit id that
                    // produced the ad.
                    interstitialAd.setFullScreenContentCallback(new InterstitialAdListener(this));
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdLog.log("CustomInterstitial", "GOOGLE_INTERSTITIAL_AD - Failed to load " + loadAdError + " ad id : " + adIds + " id number : " + interstitialState.name());
                    interstitialAd = null;
                    // Trace: FIRST fails, giving SECOND and a new request; that fails, giving
                    // THIRD and another request; that fails too, so the stage returns to FIRST and
                    // the chain stops with interstitialAd null.
                    interstitialCanLoad = true;
                    switch (interstitialState) {
                        case FIRST:
                            interstitialState = LoadStage.SECOND;
                            loadInterstitialAd(activity, googleIds1, googleIds2, googleIds3, timeout);
                            break;

                        case SECOND:
                            interstitialState = LoadStage.THIRD;
                            loadInterstitialAd(activity, googleIds1, googleIds2, googleIds3, timeout);
                            break;

                        case THIRD:
                            interstitialState = LoadStage.FIRST;
                            break;
                    }
                }
            });
        }
    }

    /**
     * Single exit point for callers of showInterstitialAd, used whenever the ad is skipped,
     * missing or held back, so the caller's flow continues either way.
     */
    public static void notifyInterstitialClosed() {
        if (closeCallback != null) {
            closeCallback.onInterstitialClosed();
        }
    }

    /**
     * Stores cb first so every path below can report through notifyInterstitialClosed. adNetwork
     * must equal "Google" exactly, and an ad must already be loaded. With autoClose, a dialog
     * built from resId is shown for value milliseconds before the ad.
     */
    public static void showInterstitialAd(final Activity activity, String adNetwork, boolean autoClose, final int resId, final int value, InterstitialCallback cb) {
        closeCallback = cb;
        // The null and empty checks on adNetwork are covered by equals("Google"), and an unloaded
        // ad falls through to the callback branch.
        if (activity != null && adNetwork != null && !adNetwork.equals("") && adNetwork.equals("Google") && interstitialAd != null) {
            // With a timeout configured, the ad is held back while interstitialCanShow is false. The
            // caller gets onInterstitialClosed straight away, so its flow continues without an ad.
            if (!interstitialSkip && !interstitialCanShow) {
                notifyInterstitialClosed();
                return;
            }

            // In no-timeout mode, the show flag is raised here so the held ad can be shown.
            if (interstitialSkip) interstitialCanShow = true;

            // The dialog uses the resId layout, cannot be cancelled by the user and has a
            // transparent window background; it bridges the value-millisecond delay before the ad
            // appears.
            if (autoClose) {
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(resId);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed only while the activity is alive and the dialog
                        // is still showing, so a finished activity is not touched.
                        if (!activity.isFinishing() && dialog.isShowing())
                            dialog.dismiss();

                        // interstitialAd is read again after the delay because it is a shared
                        // static that may have changed; if it is null, the caller is released
                        // through the callback.
                        if (interstitialAd != null) {
                            interstitialAd.show(activity);
                        } else {
                            notifyInterstitialClosed();
                        }
                    }
                }, value);
            } else {
                interstitialAd.show(activity);
            }

            // Cleared as soon as the show is scheduled or started, so a later load with an empty
            // timeout must set it again.
            interstitialSkip = false;
        } else {
            // Reached when the activity is null, adNetwork is not "Google" or no ad is held; the
            // caller is still released.
            AdLog.log("CustomInterstitial", "Require parameter is null");
            notifyInterstitialClosed();
        }
    }




    /**
     * Inflates resId as a NativeAdView, hands it to NativeAdShowCallback together with llAdParent
     * and progress, and cycles through the ids on failure. cb.onNativeFailed is called once per
     * failed id, so a full failed chain reports up to three times.
     */
    public static void loadNativeAd(final Activity activity, final LinearLayout llAdParent, final View progress, String googleIds1, String googleIds2, String googleIds3, String adNetwork, final int resId, final NativeCallback cb) {
        if (activity != null && llAdParent != null && adNetwork != null && !adNetwork.equals("") && adNetwork.equals("Google")) {
            String adId = googleIds1;
            switch (nativeState) {
                case SECOND:
                    adId = googleIds2;
                    break;
                case THIRD:
                    adId = googleIds3;
                    break;
            }
            // Unlike the interstitial path, a null id becomes "" and is still requested; the SDK
            // failure then advances the stage.
            if (adId == null) {
                adId = "";
            }

            try {
                final String adIds = adId;
                // Inflated with no parent. The cast throws ClassCastException when the layout root
                // is not a NativeAdView, and the catch below handles that.
                final NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(resId, null);
                AdLoader.Builder builder = new AdLoader.Builder(activity, adId);
                final NativeAdShowCallback nativeAdCallback = new NativeAdShowCallback(cb, adId, nativeAdView, llAdParent, progress);

                builder.forNativeAd(nativeAdCallback);

                AdListener adListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Reported before the retry, so cb hears about each failed id, not just
                        // the last.
                        if (cb != null) {
                            cb.onNativeFailed();
                        }

                        AdLog.log("CustomAdsNative", "GOOGLE_NATIVE_AD_WITH_CALLBACK - Failed to load " + loadAdError + " ad id : " + adIds + " id number : " + nativeState.name());
                        switch (nativeState) {
                            case FIRST:
                                nativeState = LoadStage.SECOND;
                                loadNativeAd(activity, llAdParent, progress, googleIds1, googleIds2, googleIds3, adNetwork, resId, cb);
                                break;

                            case SECOND:
                                nativeState = LoadStage.THIRD;
                                loadNativeAd(activity, llAdParent, progress, googleIds1, googleIds2, googleIds3, adNetwork, resId, cb);
                                break;

                            // After the last id fails, the progress view slides up by its own
                            // height while fading to transparent over 1000 ms, and only then is
                            // set to GONE.
                            case THIRD:
                                nativeState = LoadStage.FIRST;
                                if (progress != null) {
                                    progress.animate().translationY(-(progress.getHeight())).alpha(0.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            progress.setVisibility(View.GONE);
                                        }
                                    });
                                }

                                break;
                        }
                    }
                };

                builder.withAdListener(adListener);

                AdLoader adLoader = builder.build();

                // Request with a registered test device.
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(List.of("B3EEABB8EE11C2BE770B684D95219ECB")).build());
                adLoader.loadAd(new AdRequest.Builder().build());

            } catch (Exception e) {
                AdLog.log("CustomAdsNative", e.getMessage());
                if (cb != null) {
                    cb.onNativeFailed();
                }
                if (progress != null) {
                    progress.animate().translationY(-(progress.getHeight())).alpha(0.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            progress.setVisibility(View.GONE);
                        }
                    });
                }
            }
        } else {
            // Missing activity, missing parent or a network other than "Google" fails at once,
            // with the same progress fade-out.
            AdLog.log("CustomAdsNative", "Require parameter is null");
            if (cb != null) {
                cb.onNativeFailed();
            }
            if (progress != null) {
                progress.animate().translationY(-(progress.getHeight())).alpha(0.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        progress.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Works on one slot of googleNativeAdList. A NativeAd in the slot is shown directly, null
     * hides the progress view, and any other object triggers a request through
     * RecyclerNativeAdCallback, which receives the list and the index.
     */
    public static void loadRecyclerNativeAd(final Activity activity, final LinearLayout llAdParent, final View progress, String googleIds1, String googleIds2, String googleIds3, String adNetwork, final int resId, final List<Object> googleNativeAdList, final int index, final NativeCallback cb) {
        if (activity != null && llAdParent != null && adNetwork != null && !adNetwork.equals("") && adNetwork.equals("Google")) {
            // With a null, empty or too short list, the method returns without touching any view
            // and without calling cb.
            if (googleNativeAdList != null && googleNativeAdList.size() > 0 && googleNativeAdList.size() > index) {
                if (googleNativeAdList.get(index) != null) {
                    // A slot that already holds a NativeAd is shown directly, without a
                    // request. Any other non-null object marks a slot that still needs loading.
                    if (googleNativeAdList.get(index) instanceof NativeAd) {
                        // Old children are removed first, so a recycled parent never shows two
                        // ads.
                        llAdParent.removeAllViews();
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(resId, null);
                        populateNativeAd((NativeAd) googleNativeAdList.get(index), nativeAdView);
                        llAdParent.setVisibility(View.VISIBLE);
                        llAdParent.addView(nativeAdView);
                    } else {
                        // The progress view is made visible only on the request path, and hidden
                        // again by the failure handling below.
                        if (progress != null) {
                            progress.setVisibility(View.VISIBLE);
                        }
                        llAdParent.removeAllViews();
                        String adId = googleIds1;
                        switch (recyclerNativeState) {
                            case SECOND:
                                adId = googleIds2;
                                break;
                            case THIRD:
                                adId = googleIds3;
                                break;
                        }
                        if (adId == null) {
                            adId = "";
                        }

                        try {
                            final String adIds = adId;
                            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(resId, null);
                            AdLoader.Builder builder = new AdLoader.Builder(activity, adId);
                            // The callback gets the list and the index, along with the views to
                            // fill.
                            final RecyclerNativeAdCallback nativeAdCallback = new RecyclerNativeAdCallback(cb, adId, googleNativeAdList, index, nativeAdView, llAdParent, progress);

                            builder.forNativeAd(nativeAdCallback);

                            AdListener adListener = new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    if (cb != null) {
                                        cb.onNativeFailed();
                                    }

                                    AdLog.log("CustomAdsNative", "GOOGLE_NATIVE_AD_WITH_CALLBACK - Failed to load in recyclerview" + loadAdError + " ad id : " + adIds + "id number : " + recyclerNativeState.name());
                                    switch (recyclerNativeState) {
                                        case FIRST:
                                            recyclerNativeState = LoadStage.SECOND;
                                            loadRecyclerNativeAd(activity, llAdParent, progress, googleIds1, googleIds2, googleIds3, adNetwork, resId, googleNativeAdList, index, cb);
                                            break;
                                        case SECOND:
                                            recyclerNativeState = LoadStage.THIRD;
                                            loadRecyclerNativeAd(activity, llAdParent, progress, googleIds1, googleIds2, googleIds3, adNetwork, resId, googleNativeAdList, index, cb);
                                            break;
                                        case THIRD:
                                            recyclerNativeState = LoadStage.FIRST;

                                            // The size is checked again because the list can
                                            // change while the request is in flight.
                                            if (googleNativeAdList.size() > 0) {
                                                if (googleNativeAdList.size() > index) {
                                                    // The failed slot is replaced by null through remove
                                                    // then add, which keeps the list length and the
                                                    // positions of the other slots. A later call for
                                                    // this index then takes the null branch and hides
                                                    // the progress view without a new request.
                                                    googleNativeAdList.remove(index);
                                                    googleNativeAdList.add(index, null);
                                                }
                                            }

                                            if (progress != null) {
                                                progress.animate().translationY(-(progress.getHeight())).alpha(0.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        super.onAnimationEnd(animation);
                                                        progress.setVisibility(View.GONE);
                                                    }
                                                });
                                            }

                                            break;
                                    }
                                }
                            };

                            builder.withAdListener(adListener);

                            AdLoader adLoader = builder.build();

                            // Request with a registered test device.
                            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(List.of("B3EEABB8EE11C2BE770B684D95219ECB")).build());
                            adLoader.loadAd(new AdRequest.Builder().build());
                        } catch (Exception e) {
                            // A failure here leaves recyclerNativeState and the list slot
                            // unchanged.
                            AdLog.log("CustomAdsNative", e.getMessage());
                            if (cb != null) {
                                cb.onNativeFailed();
                            }
                            if (progress != null) {
                                progress.animate().translationY(-(progress.getHeight())).alpha(0.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    }
                } else {
                    // A null slot means loading already failed for it: the progress view is hidden
                    // immediately, with no request and no callback.
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            AdLog.log("CustomAdsNative", "Require parameter is null");
            if (cb != null) {
                cb.onNativeFailed();
            }
            if (progress != null) {
                progress.animate().translationY(-(progress.getHeight())).alpha(0.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        progress.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Binds the ad's assets to child views found by fixed ids in adView. If the layout has no
     * headline view, the method returns before setNativeAd, so only the body text is set.
     */
    public static void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        TextView headline = (TextView) adView.getHeadlineView();
        // The body is registered and filled before the headline check, so it is set even when the
        // method returns early.
        adView.setBodyView(adView.findViewById(R.id.txtadbody));
        ImageView googleImageView = adView.findViewById(R.id.imggoogle);
        TextView body = adView.findViewById(R.id.txtadbody);
        if (body != null) {
            body.setText(nativeAd.getBody());
        }
        if (headline == null) {
            return;
        }
        headline.setText(nativeAd.getHeadline());

        TextView cta = (TextView) adView.getCallToActionView();
        if (cta != null) {
            cta.setText(nativeAd.getCallToAction());
        }

        // If reading the icon throws, the icon view is hidden instead.
        try {
            // A missing icon view or icon leaves the view as inflated; only an exception hides it.
            if (adView.getIconView() != null && nativeAd.getIcon() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            }
        } catch (Exception e) {
            if (adView.getIconView() != null) {
                adView.getIconView().setVisibility(View.GONE);
            }
        }

        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        // The media view is registered only when both the view and the ad's media content exist.
        if (mediaView != null && nativeAd.getMediaContent() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
            adView.setMediaView(mediaView);
        }

        TextView storeView = (TextView) adView.getStoreView();
        // The store text and the imggoogle image are shown or hidden together, and only when both
        // views exist in the layout.
        if (storeView != null && googleImageView != null) {
            if (nativeAd.getStore() == null) {
                storeView.setVisibility(View.GONE);
                googleImageView.setVisibility(View.GONE);
            } else {
                storeView.setVisibility(View.VISIBLE);
                googleImageView.setVisibility(View.VISIBLE);
                storeView.setText(nativeAd.getStore());
            }
        }

        RatingBar ratingBar = (RatingBar) adView.getStarRatingView();
        if (ratingBar != null) {
            // No rating hides the bar; otherwise the Double rating is narrowed to float for
            // RatingBar.
            if (nativeAd.getStarRating() == null) {
                ratingBar.setVisibility(View.GONE);
            } else {
                ratingBar.setRating(nativeAd.getStarRating().floatValue());
                ratingBar.setVisibility(View.VISIBLE);
            }
        }

        // Called last, after every asset view has been assigned, so the ad is attached to a fully
        // populated view.
        adView.setNativeAd(nativeAd);
    }




    /**
     * Builds a new AdView on each attempt with adSize and the id for bannerState. On success it
     * replaces llAdParent's children with the banner and resets the stage. On failure it reports
     * and moves to the next id.
     */
    public static void loadBannerAd(final Activity activity, final LinearLayout llAdParent, final View progress, String googleIds1, String googleIds2, String googleIds3, String adNetwork, final AdSize adSize, final BannerCallback cb) {
        if (activity != null && llAdParent != null && adNetwork != null && !adNetwork.equals("") && adNetwork.equals("Google") && adSize != null) {
            String adId = googleIds1;
            switch (bannerState) {
                case SECOND:
                    adId = googleIds2;
                    break;
                case THIRD:
                    adId = googleIds3;
                    break;
            }
            // A null id becomes "" and is still requested, and the resulting SDK failure advances
            // the stage.
            if (adId == null) {
                adId = "";
            }
            final String adIds = adId;
            final AdView adView = new AdView(activity);
            adView.setAdSize(adSize);
            adView.setAdUnitId(adId);

            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (cb != null) {
                        cb.onBannerLoaded();
                    }

                    AdLog.log("CustomAdsBanner", "GOOGLE_BANNER_AD - Loaded and show ad id : " + adIds + "id number : " + bannerState.name());
                    // Children are removed before adding, so repeated successes leave a single
                    // banner in the parent.
                    llAdParent.removeAllViews();
                    llAdParent.setVisibility(View.VISIBLE);
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                    llAdParent.addView(adView);
                    // Reset only on success, so the next load starts again from the first id.
                    bannerState = LoadStage.FIRST;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Reported for each failed id, so a full failed chain calls onBannerFailed
                    // three times.
                    if (cb != null) {
                        cb.onBannerFailed();
                    }

                    AdLog.log("CustomAdsBanner", "GOOGLE_BANNER_AD - Failed to Load " + loadAdError + " ad id : " + adIds + " id number : " + bannerState.name());
                    switch (bannerState) {
                        case FIRST:
                            bannerState = LoadStage.SECOND;
                            loadBannerAd(activity, llAdParent, progress, googleIds1, googleIds2, googleIds3, adNetwork, adSize, cb);
                            break;

                        case SECOND:
                            bannerState = LoadStage.THIRD;
                            loadBannerAd(activity, llAdParent, progress, googleIds1, googleIds2, googleIds3, adNetwork, adSize, cb);
                            break;

                        case THIRD:
                            bannerState = LoadStage.FIRST;
                            if (progress != null) {
                                progress.animate().translationY(-(progress.getHeight())).alpha(0.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        progress.setVisibility(View.GONE);
                                    }
                                });
                            }

                            break;
                    }
                }
            });
        } else {
            AdLog.log("CustomAdsBanner", "Require parameter is null");
            if (cb != null) {
                cb.onBannerFailed();
            }
            if (progress != null) {
                progress.animate().translationY(-(progress.getHeight())).alpha(0.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        progress.setVisibility(View.GONE);
                    }
                });
            }
        }
    }




    /**
     * Loads a rewarded ad for rewardState and shows it as soon as it arrives. Failures cycle
     * through the ids, and cb.onRewardFailed is called only after THIRD fails or when the
     * parameters are invalid.
     */
    public static void loadRewardedAd(final Activity activity, String googleIds1, String googleIds2, String googleIds3, String adNetwork, final RewardCallback cb) {
        if (activity != null && adNetwork != null && !adNetwork.equals("") && adNetwork.equals("Google")) {
            String adId = googleIds1;
            switch (rewardState) {
                case SECOND:
                    adId = googleIds2;
                    break;
                case THIRD:
                    adId = googleIds3;
                    break;
            }
            // A null id becomes "" and is still requested.
            if (adId == null) {
                adId = "";
            }

            // Request with a registered test device.
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(List.of("B3EEABB8EE11C2BE770B684D95219ECB")).build());
            AdRequest adRequest = new AdRequest.Builder().build();
            final String adIds = adId;
            // RewardHolder keeps cb, and the callback itself is passed to RewardDismissListener.
            RewardedAdLoadCallback loadCallback = new RewardHolder(cb) {
                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    AdLog.log("CustomAdsReward", "GOOGLE_REWARD_AD - Loaded ad id : " + adIds + "id number : " + rewardState.name());
                    // In the load callback, cb is told first. Then the ad is stored, the stage is
                    // reset, RewardDismissListener is attached, and rewardAd.show is called with the
                    // activity and EarnedRewardListener.INSTANCE.
                    if (cb != null) {
                        cb.onRewardLoaded();
                    }
                    rewardAd = rewardedAd;
                    rewardState = LoadStage.FIRST;
                    rewardAd.setFullScreenContentCallback(new RewardDismissListener(this));

                    if (rewardAd != null) {
                        rewardAd.show(activity, EarnedRewardListener.INSTANCE);
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdLog.log("CustomAdsReward", "GOOGLE_REWARD_AD - Failed to load " + loadAdError + " ad id : " + adIds + " id number : " + rewardState.name());
                    // The previously held rewarded ad is dropped on any failed attempt.
                    rewardAd = null;
                    switch (rewardState) {
                        case FIRST:
                            rewardState = LoadStage.SECOND;
                            loadRewardedAd(activity, googleIds1, googleIds2, googleIds3, adNetwork, cb);
                            break;

                        case SECOND:
                            rewardState = LoadStage.THIRD;
                            loadRewardedAd(activity, googleIds1, googleIds2, googleIds3, adNetwork, cb);
                            break;

                        // Unlike native and banner, intermediate failures are silent; cb hears of
                        // failure only after the third id fails.
                        case THIRD:
                            rewardState = LoadStage.FIRST;
                            if (cb != null) {
                                cb.onRewardFailed();
                            }
                            break;
                    }
                }
            };
            RewardedAd.load(activity, adId, adRequest, loadCallback);
        } else {
            // Missing activity or a network other than "Google" fails at once without a request.
            AdLog.log("CustomAdsReward", "Require parameter is null");
            if (cb != null) {
                cb.onRewardFailed();
            }
        }
    }

    /**
     * Forces the chain to start from the first id, even when an earlier chain left rewardState at
     * SECOND or THIRD. It then behaves exactly like loadRewardedAd.
     */
    public static void forceLoadRewardedAd(Activity activity, String googleIds1, String googleIds2, String googleIds3, String adNetwork, RewardCallback cb) {
        rewardState = LoadStage.FIRST;
        loadRewardedAd(activity, googleIds1, googleIds2, googleIds3, adNetwork, cb);
    }

    /**
     * Runs only when frameClickHandler is set. It must be a FrameCategoryAdapter.FrameClickHandler or
     * the cast throws ClassCastException. position must be a valid index into frameCategories.
     */
    public static void openFrameCategory(int position) {
        if (frameClickHandler != null) {
            FrameCategoryAdapter.FrameClickHandler ref = (FrameCategoryAdapter.FrameClickHandler) frameClickHandler;
            // Starts an interstitial load with the configured ids and timer before opening the
            // frame screen. The load is subject to the interstitialCanLoad guard.
            loadInterstitialAd(ref.adapter.activity, AdConfigLoader.interstitialId1, AdConfigLoader.interstitialId2, AdConfigLoader.interstitialId3, AdConfigLoader.interstitialTimer);
            Bundle params = new Bundle();
            // Logs a Firebase Analytics event named Frame_Category, with the category title under
            // the key Frame.
            params.putString("Frame", ref.adapter.frameCategories.get(position).getTitle());
            FirebaseAnalytics.getInstance(ref.adapter.activity).logEvent("Frame_Category", params);
            app.config.RemoteConfig.putString("ratio", ref.adapter.frameCategories.get(position).getRatio());
            // A null is_masking value is stored as "False", so the setting is always written.
            app.config.RemoteConfig.putString("is_masking", ref.adapter.frameCategories.get(position).getIs_masking() != null ? ref.adapter.frameCategories.get(position).getIs_masking() : "False");
            // The target activity is addressed by class name string, so renaming that class breaks
            // this launch without a compile error.
            Intent i = new Intent().setClassName(ref.adapter.activity, "halloween.photo.editor.halloween.photo.frames.frame.PhotoFrameActivity");
            i.putExtra("frame", ref.adapter.frameCategories.get(position));
            i.putExtra("folder", ref.adapter.frameCategories.get(position).getFolder());
            i.putExtra("framenumber", ref.adapter.frameCategories.get(position).getFrame_number());
            // These static fields on FrameCategoryAdapter are overwritten on each click, so they
            // hold the values of the most recently opened category.
            FrameCategoryAdapter.collageNum = ref.adapter.frameCategories.get(position).getCollage_num();
            FrameCategoryAdapter.collageType = ref.adapter.frameCategories.get(position).getCollage_type();
            // The result comes back to ref.adapter.activity with request code 106.
            ref.adapter.activity.startActivityForResult(i, 106);
        }
    }




    /**
     * Called when an interstitial is skipped, missing, held back by the cooldown, or when
     * showInterstitialAd hands off after showing.
     */
    public interface InterstitialCallback {
        void onInterstitialClosed();
    }

    /**
     * In this class, onNativeFailed is called for each failed id, for exceptions and for invalid
     * parameters.
     */
    public interface NativeCallback {
        void onNativeLoaded();

        void onNativeFailed();
    }

    /**
     * onBannerLoaded is called on each successful load, and onBannerFailed for each failed id and
     * for invalid parameters.
     */
    public interface BannerCallback {
        void onBannerLoaded();

        void onBannerFailed();
    }

    /**
     * onRewardLoaded is called just before the ad is shown, and onRewardFailed only after all ids
     * fail or the parameters are invalid.
     */
    public interface RewardCallback {
        void onRewardLoaded();

        void onRewardResult(boolean result);

        void onRewardFailed();
    }

    /**
     * Marker type with no members; openFrameCategory casts the stored value to
     * FrameCategoryAdapter.FrameClickHandler.
     */
    public interface AdsToken {
    }

    /**
     * The interstitial load callback; InterstitialAdListener reads the unit id it loaded.
     */
    public abstract static class AdHolder extends InterstitialAdLoadCallback {
        /**
         * Unit id this callback was created for, fixed at construction.
         */
        public final String adId;

        public AdHolder(String adId) {
            this.adId = adId;
        }
    }

    /**
     * The rewarded load callback; RewardDismissListener reports the reward to its callback.
     */
    public abstract static class RewardHolder extends RewardedAdLoadCallback {
        /**
         * Caller's callback captured at load time, kept with the load callback passed to
         * RewardDismissListener.
         */
        public final RewardCallback callback;

        public RewardHolder(RewardCallback callback) {
            this.callback = callback;
        }
    }
}
