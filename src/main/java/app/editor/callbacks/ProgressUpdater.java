/*
 * Task that switches AppHelper's secondary progress dialog to determinate mode and sets its
 * progress, but only while that dialog exists and is showing.
 */
package app.editor.callbacks;

import android.app.ProgressDialog;

public class ProgressUpdater implements Task {

    public final AppHelper owner;
    public final int progress;

    public ProgressUpdater(AppHelper owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void execute() {
        ProgressDialog dialog = owner.secondaryProgress;
        if (dialog != null && dialog.isShowing()) {
            owner.secondaryProgress.setIndeterminate(false);
            owner.secondaryProgress.setProgress(progress);
        }
    }
}
