/*
 * Opens the app page for the activity's own package name through ImageUtils.openAppPage, whichever
 * dialog button was pressed.
 */
package app.editor.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

public class RateAppClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public RateAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ImageUtils.openAppPage(activity, activity.getPackageName());
    }
}
