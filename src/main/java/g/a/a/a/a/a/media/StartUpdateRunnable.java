/*
 * Runnable that asks the updater's manager to start the update flow of the given type for the
 * updater's activity with request code 102. A SendIntentException is printed and the flow does not
 * start.
 */
package g.a.a.a.a.a.media;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public class StartUpdateRunnable implements Runnable {
    public final AppUpdateInfo appUpdateInfo;
    public final AppUpdater updater;
    public final int type;

    public StartUpdateRunnable(AppUpdater updater, AppUpdateInfo appUpdateInfo, int type) {
        this.updater = updater;
        this.appUpdateInfo = appUpdateInfo;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            updater.manager.startUpdateFlowForResult(appUpdateInfo, type, updater.activity, 102);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
