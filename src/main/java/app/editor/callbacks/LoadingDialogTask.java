/*
 * Task that shows a non-cancelable loading dialog in the CustomProgressbar style, keeps it in
 * AppHelper.primaryProgress, and passes a back press on to an optional CancelListener.
 */
package app.editor.callbacks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.SpannableString;

import halloween.photo.editor.halloween.photo.frames.R;

public class LoadingDialogTask implements Task {
    public final AppHelper controller;
    public final Activity activity;
    public final CancelListener cancelListener;

    public LoadingDialogTask(AppHelper controller, Activity activity, CancelListener cancelListener) {
        this.controller = controller;
        this.activity = activity;
        this.cancelListener=cancelListener;
    }

    @Override
    public void execute() {
        // Shares primaryProgress with FontLoadingTask: whichever runs first creates the dialog,
        // and the other does nothing until the field is cleared.
        if(controller.primaryProgress == null) {
            controller.primaryProgress = new ProgressDialog(activity,R.style.CustomProgressbar) {
                @Override
                public void onBackPressed() {
                    // Dialog.onBackPressed cancels only cancelable dialogs; this one is set
                    // non-cancelable below, so a back press leaves it shown and only reaches
                    // cancelListener.
                    super.onBackPressed();
                    // With a null cancelListener, back presses do nothing.
                    if(cancelListener!=null){
                        cancelListener.cancel();
                    }
                }
            };
            SpannableString spanString = new SpannableString(activity.getString(R.string.pc_message_loading));
            controller.primaryProgress.setMessage(spanString);
            controller.primaryProgress.setCancelable(false);
            controller.primaryProgress.show();
        }
    }
}
