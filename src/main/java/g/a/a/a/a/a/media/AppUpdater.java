/*
 * Drives a Play in-app update check and keeps the splash screen's state in step with it. The
 * fields carry the update manager, the host activity, and the dialog's description and url, which
 * other classes read. As listener of the update-info task, onSuccess starts an immediate update on
 * a new thread, while onComplete and onFailure clear the splash screen's update flag.
 */
package g.a.a.a.a.a.media;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import halloween.photo.editor.halloween.photo.frames.activities.SplashActivity;

public class AppUpdater implements OnSuccessListener<AppUpdateInfo>, OnCompleteListener<AppUpdateInfo>, OnFailureListener {
    public AppUpdateManager manager;
    public Activity activity;
    public String description;
    public String url;

    /**
     * The context must be a SplashActivity or the cast throws. True sets the flag and hides both
     * views; false only clears the flag and leaves the views as they are.
     */
    public static void setSplashHidden(Context context, boolean state) {
        SplashActivity activity = (SplashActivity) context;
        activity.updateInProgress = state;
        if (state) {
            activity.loadingView.setVisibility(View.GONE);
            activity.progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Starts the immediate flow only when an update is available, off the calling thread.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            new Thread(new StartUpdateRunnable(this, appUpdateInfo, AppUpdateType.IMMEDIATE)).start();
        }
    }

    @Override
    public void onComplete(Task<AppUpdateInfo> task) {
        setSplashHidden(activity, false);
    }

    @Override
    public void onFailure(Exception ex) {
        setSplashHidden(activity, false);
    }
}
