package app.editor.callbacks;

import android.app.Activity;

/**
 * Shows (true) or dismisses (false) the AppHelper progress dialog from the UI thread.
 */
public class LoadingStateRunnable implements Runnable {
    public final Activity activity;
    public final boolean loading;

    public LoadingStateRunnable(Activity activity, boolean loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public void run() {
        if (loading) {
            AppHelper.getInstance().showProgress(activity);
        } else {
            AppHelper.getInstance().postDismissPrimary();
        }
    }
}
