/*
 * Shows an app-open ad when the app process returns to the foreground and config selects Google,
 * keeping at most one ad preloaded. The constructor registers for activity callbacks, which track
 * the last started or resumed activity, and for process lifecycle events, which call onStart.
 * onStart shows the cached ad on that activity, or requests one when none is ready or an ad is
 * already showing. loadAd tries three configured ad unit ids in order, moving on after an empty id
 * or a failed load, and goes back to the first after a success or after the third fails.
 */
package halloween.photo.editor.halloween.photo.frames.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import ads.AdsManager.LoadStage;

import ads.log.AdLog;

import ads2.AdConfigLoader;
import ads2.AppOpenFullScreenCallback;

import halloween.photo.editor.halloween.photo.frames.activities.SplashActivity;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static, so it is shared by every instance; while it is true onStart does not show an ad.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public AppOpenAd appOpenAd = null;
    public final Application application;
    public Activity currentActivity;
    /**
     * Selects which configured ad unit id the next request uses.
     */
    public LoadStage loadStage = LoadStage.FIRST;

    public AppOpenManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // Observe the process lifecycle so onStart runs when the app comes to the foreground
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The splash screen is excluded, so returning to the foreground there never shows this ad.
        if ("Google".equals(AdConfigLoader.showAppOpen) && !(this.currentActivity instanceof SplashActivity)) {
            AdConfigLoader.loadAdSettings(this.currentActivity, false);
            // When no ad can be shown, a load is requested instead; if an ad is already cached,
            // loadAd returns without a new request.
            if (isShowingAd || this.appOpenAd == null) {
                AdLog.debug("AppOpenManager", "Can not show ad.");
                loadAd();
                return;
            }
            AdLog.debug("AppOpenManager", "Will show ad.");
            // The full-screen callback is attached before show, so it receives the ad's show and
            // dismiss events.
            this.appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
            this.appOpenAd.show(this.currentActivity);
        }
    }

    public void loadAd() {
        // Only one ad is cached at a time; a new request is made only after the cached one is
        // cleared.
        if (this.appOpenAd != null) {
            return;
        }
        AdRequest request = new AdRequest.Builder().build();
        String adUnitId;
        switch (this.loadStage) {
            case FIRST:
                adUnitId = AdConfigLoader.appOpenId1;
                break;
            case SECOND:
                adUnitId = AdConfigLoader.appOpenId2;
                break;
            case THIRD:
                adUnitId = AdConfigLoader.appOpenId3;
                break;
            default:
                adUnitId = "";
                break;
        }
        // A final copy is kept for the callback's log message, because loadStage can change before
        // the callback runs.
        final String requestedAdUnitId = adUnitId;
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdLog.error("AppOpenManager", "onAppOpenAdFailedToLoad: ++");
                AppOpenManager.this.appOpenAd = null;
                // Fall back to the next ad unit id; after the third one start over on the next request
                switch (AppOpenManager.this.loadStage) {
                    case FIRST:
                        AppOpenManager.this.loadStage = LoadStage.SECOND;
                        AppOpenManager.this.loadAd();
                        break;
                    case SECOND:
                        AppOpenManager.this.loadStage = LoadStage.THIRD;
                        AppOpenManager.this.loadAd();
                        break;
                    case THIRD:
                        AppOpenManager.this.loadStage = LoadStage.FIRST;
                        break;
                }
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AdLog.debug("CustomAppOpenAd", "GOOGLE_APP_OPEN_AD - Loaded  ad id : " + requestedAdUnitId + " id number : " + AppOpenManager.this.loadStage.name());
                AppOpenManager.this.appOpenAd = ad;
                // After a success the stage resets, so the next load starts with the first id.
                AppOpenManager.this.loadStage = LoadStage.FIRST;
            }
        };
        // An unset id is skipped without a network request and advances the stage like a failed
        // load does; after the third id the stage returns to FIRST and loading stops.
        if (requestedAdUnitId == null || requestedAdUnitId.equals("")) {
            LoadStage nextStage;
            AdLog.debug("CustomAppOpenAd", "GOOGLE_APP_OPEN_AD - Failed to load  ad id : " + requestedAdUnitId + " id number : " + this.loadStage.name());
            switch (this.loadStage) {
                case FIRST:
                    nextStage = LoadStage.SECOND;
                    break;
                case SECOND:
                    nextStage = LoadStage.THIRD;
                    break;
                case THIRD:
                    this.loadStage = LoadStage.FIRST;
                    return;
                default:
                    return;
            }
            this.loadStage = nextStage;
            loadAd();
            return;
        }
        // Ads are requested in portrait orientation, and results arrive through the callback held
        // in loadCallback.
        AppOpenAd.load(this.application, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any activity being destroyed clears the reference, so the manager does not keep a
        // destroyed activity; the next started or resumed activity sets it again.
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed set the activity, so onStart sees the one now coming to the
        // foreground.
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
