/*
 * Task that dismisses the helper's secondaryProgress dialog if it is showing and then clears the
 * field; a dialog that is not showing stays referenced.
 */
package app.editor.callbacks;

import android.app.ProgressDialog;

public class SecondaryProgressDismisser implements Task {
    public final AppHelper owner;

    public SecondaryProgressDismisser(AppHelper owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        ProgressDialog progress = owner.secondaryProgress;
        if (progress != null && progress.isShowing()) {
            owner.secondaryProgress.dismiss();
            owner.secondaryProgress = null;
        }
    }
}
