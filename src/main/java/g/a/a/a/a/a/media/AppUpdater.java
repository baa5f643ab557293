package g.a.a.a.a.a.media;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.activities.SplashActivity;

public class AppUpdater implements f.h.b.b.m.f_2, f.h.b.b.m.d_2<f.h.b.d.a.a.a>, f.h.b.b.m.e_2 {
    public f.h.b.d.a.a.b manager;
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
    public void d(Object result) {
        f.h.b.d.a.a.a appUpdateInfo = (f.h.b.d.a.a.a) result;
        // Starts the flow only when field a equals 2, with type 1, off the calling thread.
        if (appUpdateInfo.a == 2) {
            new Thread(new StartUpdateRunnable(this, appUpdateInfo, 1)).start();
        }
    }

    @Override
    public void a(f.h.b.b.m.i_2<f.h.b.d.a.a.a> task) {
        // Both completion and failure clear the in-progress flag.
        setSplashHidden(activity, false);
    }

    @Override
    public void e(Exception ex) {
        setSplashHidden(activity, false);
    }
}
