package app.editor.callbacks;

import android.app.Dialog;
import android.view.View;

import app.editor.config.FormatStrings;
import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

/**
 * Handles the editor's ad-loader events around saving.
 */
public class AdLoaderCallback implements ads.AdsManager.RewardCallback {
    public final PhotoEditorActivity activity;
    public AdLoaderCallback(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardLoaded() {
        Dialog dialog = activity.loadingDialog;
        // Dismisses the loading dialog only when it exists and is still showing.
        if (dialog != null && dialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

        // The watermark is hidden before the interstitial request is made.
        activity.watermark.setVisibility(View.GONE);
        PhotoEditorActivity editorActivity = activity;
        String placement = FormatStrings.showInterstitialPhotoEditor;
        int loaderMode = AdSettings.mode;

        ads.AdsManager.showInterstitialAd(editorActivity, placement,
                app.config.RemoteConfig.getBoolean("showLoaderInAds", false),
                R.layout.ad_loader_dialog,
                app.config.RemoteConfig.getInt("adsLoaderTime", 1500),
                activity.new AdClosedListener());
    }

    @Override
    public void onRewardFailed() {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

    }

    @Override
    public void onRewardResult(boolean state) {
        // Only a true state hides the watermark and starts the save.
        if (state) {
            activity.watermark.setVisibility(View.GONE);
            activity.saveImage();
        }
    }
}
