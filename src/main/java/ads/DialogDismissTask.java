/*
 * Closes a dialog, then shows the loaded interstitial or, when AdsManager holds none, goes
 * straight to AdsManager.openFrameCategory with the stored index.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;

public class DialogDismissTask implements Runnable {

    public final Activity activity;
    public final Dialog dialog;
    public final int adIndex;

    public DialogDismissTask(Activity activity, Dialog dialog, int idx) {
        this.activity = activity;
        this.dialog = dialog;
        this.adIndex = idx;
    }

    @Override
    public void run() {
        // Skips the dismiss when the activity is finishing or the dialog is already gone.
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (AdsManager.interstitialAd != null) {
            AdsManager.interstitialAd.show(activity);
        } else {
            AdsManager.openFrameCategory(adIndex);
        }
    }
}
