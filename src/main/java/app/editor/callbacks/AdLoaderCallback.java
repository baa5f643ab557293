/*
 * Reacts to the outcome of a rewarded ad for the photo editor activity. The failed and loaded
 * callbacks first close the activity's loader dialog if it is showing. A failed reward still hides
 * the watermark and falls back to an interstitial ad, whose SaveAfterAdListener carries on with
 * saving. A true reward result hides the watermark and saves the image at once.
 */
package app.editor.callbacks;

import android.app.Dialog;
import android.view.View;

import ads2.AdConfigLoader;
import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

public class AdLoaderCallback implements ads.AdsManager.RewardCallback {
    public final PhotoEditorActivity activity;
    public AdLoaderCallback(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardFailed() {
        Dialog dialog = activity.adLoaderDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.adLoaderDialog.dismiss();
        }

        activity.watermark.setVisibility(View.GONE);

        // Whether a loader shows before the interstitial, and for how long, come from remote
        // config, with defaults false and 1500.
        ads.AdsManager.showInterstitialAd(activity, AdConfigLoader.showInterstitialPhotoEditor,
                app.config.RemoteConfig.getBoolean("showLoaderInAds", false),
                R.layout.ad_loader_dialog,
                app.config.RemoteConfig.getInt("adsLoaderTime", 1500),
                activity.new SaveAfterAdListener());
    }

    @Override
    public void onRewardLoaded() {
        Dialog dialog = activity.adLoaderDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.adLoaderDialog.dismiss();
        }

    }

    @Override
    public void onRewardResult(boolean state) {
        // A false result leaves the watermark visible and saves nothing.
        if (state) {
            activity.watermark.setVisibility(View.GONE);
            activity.saveImage();
        }
    }
}
