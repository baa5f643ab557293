/*
 * Task that shows a horizontal, non-cancelable download progress dialog, kept in
 * AppHelper.secondaryProgress, with its message drawn in the bundled f1 font.
 */
package app.editor.callbacks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.text.SpannableString;

import halloween.photo.editor.halloween.photo.frames.R;

public class DownloadDialogTask implements Task {
    public final AppHelper controller;
    public final Activity activity;

    public DownloadDialogTask(AppHelper controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void execute() {
        // The null check turns repeat runs into no-ops while a dialog is stored; a new one can
        // appear only after the field is set back to null.
        if(controller.secondaryProgress == null) {
            controller.secondaryProgress = new ProgressDialog(activity);
            SpannableString spannable = new SpannableString(
                    activity.getString(R.string.pc_message_download));
            Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/f1.ttf");
            // The span runs from index 0 to the message's full length, so the whole message uses
            // the font.
            spannable.setSpan(new CustomTypefaceSpan("", font), 0, spannable.length(), 0);
            controller.secondaryProgress.setProgressStyle(
                    ProgressDialog.STYLE_HORIZONTAL);
            controller.secondaryProgress.setMessage(spannable);
            // Not cancelable, so back presses and outside touches leave it open.
            controller.secondaryProgress.setCancelable(false);
            controller.secondaryProgress.show();
        }
    }
}
