/*
 * Full-screen callback for an app-open ad that keeps AppOpenManager's static showing flag current
 * and requests a new ad after each dismissal.
 */
package ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import halloween.photo.editor.halloween.photo.frames.ads.AppOpenManager;

public class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    @Override
    public void onAdDismissedFullScreenContent() {
        // The used ad is cleared and the flag reset before loadAd() is called.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    /**
     * A failed show changes neither the ad reference nor the showing flag.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    public AppOpenFullScreenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
}
