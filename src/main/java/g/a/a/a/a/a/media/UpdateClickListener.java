/*
 * Handles the update button: it dismisses the dialog, then, when the updater's url contains the
 * app package name, requests Play update info with the AppUpdater listening for success,
 * completion and failure; otherwise it opens the url in a browser.
 */
package g.a.a.a.a.a.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class UpdateClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public final AppUpdater updater;
    public final String url;

    public UpdateClickListener(AppUpdater updater, Dialog dialog, Activity activity, String url) {
        this.updater = updater;
        this.dialog = dialog;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (updater.url.contains(activity.getPackageName())) {
            // Notes : Market url found, request in-app update
            updater.manager = AppUpdateManagerFactory.create(updater.activity);
            Task<AppUpdateInfo> task = updater.manager.getAppUpdateInfo();
            task.addOnSuccessListener(updater);
            task.addOnCompleteListener(updater);
            task.addOnFailureListener(updater);
        } else {
            // Notes : Comman link found, open link in default browser

            Uri uriUrl = Uri.parse(url);

            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                uriUrl = Uri.parse("http://" + url);
            }

            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            activity.startActivity(launchBrowser);

        }
    }
}
