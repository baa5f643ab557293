/*
 * Exit handler for the home screen. It sends the user to the launcher and dismisses the exit
 * dialog. On Lollipop and later it also removes the app's first task from recents and ends the
 * process.
 */
package app.ui.listeners;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.activities.HomeActivity;

import java.util.List;
import java.util.Objects;

public final class ExitClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public ExitClickListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        // Starting the launcher first means the user sees the home screen even if the task removal
        // below does not run.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        if (!activity.isFinishing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Below Lollipop, or with no task, only the launcher intent and the dismiss take effect,
        // and the activity stays alive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks.size() > 0) {
                // appTask and appTasks.get(0) refer to the same task. It is excluded from recents,
                // then finished and removed, and System.exit ends the process.
                ActivityManager.AppTask appTask = appTasks.get(0);
                appTasks.get(0).setExcludeFromRecents(true);
                appTask.finishAndRemoveTask();
                System.exit(0);
            }
        }
    }
}
