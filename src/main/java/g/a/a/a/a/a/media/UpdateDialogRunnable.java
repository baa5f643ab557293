/*
 * Builds and shows the update dialog with the updater's description, giving its button the press
 * animation and an UpdateClickListener. Dialogs must be created on the main thread, so this runs
 * where the caller posts it.
 */
package g.a.a.a.a.a.media;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import halloween.photo.editor.halloween.photo.frames.R;

public class UpdateDialogRunnable implements Runnable {
    public final Activity activity;
    public final AppUpdater updater;

    public UpdateDialogRunnable(AppUpdater updater, Activity activity) {
        this.updater = updater;
        this.activity = activity;
    }

    @Override
    public void run() {
        String description = updater.description;
        String url = updater.url;
        if (!activity.isFinishing()) {
            final Dialog dialog = new Dialog(activity, R.style.ThemeWithCorners);
            dialog.setContentView(R.layout.updateapp_dialog);
            // Only the update button dismisses the dialog.
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.txtDescription)).setText(description);
            dialog.findViewById(R.id.btnupdate).setOnTouchListener(new PressAnimationListener(activity));
            // The activity must be a SplashActivity; this hides its loading views before the
            // dialog shows.
            AppUpdater.setSplashHidden(activity, true);
            dialog.findViewById(R.id.btnupdate).setOnClickListener(new UpdateClickListener(updater, dialog, activity, url));
            dialog.show();
        }
    }
}
