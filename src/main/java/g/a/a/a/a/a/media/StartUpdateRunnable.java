package g.a.a.a.a.a.media;

import android.content.IntentSender;

/**
 * Hands the info, type, activity and 102 to the updater's manager; a SendIntentException is only
 * logged.
 */
public class StartUpdateRunnable implements Runnable {
    public final f.h.b.d.a.a.a appUpdateInfo;
    public final AppUpdater updater;
    public final int type;

    public StartUpdateRunnable(AppUpdater target, f.h.b.d.a.a.a finalAppUpdateInfo, int type) {
        updater = target;
        appUpdateInfo = finalAppUpdateInfo;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            updater.manager.b(appUpdateInfo, type, updater.activity, 102);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
