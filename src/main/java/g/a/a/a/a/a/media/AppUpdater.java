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

import halloween.photo.editor.halloween.photo.frames.activities.SplashActivity;

public class AppUpdater implements OnSuccessListener<AppUpdateInfo>, OnCompleteListener<AppUpdateInfo>, OnFailureListener {
    public AppUpdateManager manager;
    public Activity activity;
    public String description;
    public String url;

    /**
     * The context must be a SplashActivity or the cast throws. Passing false clears the flag but
     * never shows the views again.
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
        // Starts the flow only when an update is available (2), with type 1, off the calling thread.
        if (appUpdateInfo.updateAvailability() == 2) {
            new Thread(new StartUpdateRunnable(this, appUpdateInfo, 1)).start();
        }
    }

    @Override
    public void onComplete(Task<AppUpdateInfo> task) {
        // Both completion and failure clear the in-progress flag.
        setSplashHidden(activity, false);
    }

    @Override
    public void onFailure(Exception ex) {
        setSplashHidden(activity, false);
    }
}
