/*
 * Runs each TaskStep's runInBackground on the AsyncTask worker thread in argument order, then
 * calls every step's onFinished after completion, or onCancelled instead when the task is
 * cancelled.
 */
package app.editor.callbacks;

import android.os.AsyncTask;

public class CallbackTask
        extends AsyncTask<TaskStep, Void, Boolean> {
    public TaskStep[] callbacks;

    @Override
    public Boolean doInBackground(TaskStep... params) {
        if (params != null) {
            // The steps are kept here because onPostExecute and onCancelled get no parameters and
            // must reach the same array.
            this.callbacks = params;
            for (TaskStep callback : params) {
                callback.runInBackground();
            }
        }
        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {
        if (this.callbacks != null) {
            for (TaskStep callback : this.callbacks) {
                callback.onFinished();
            }
        }
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        if (this.callbacks != null) {
            for (TaskStep callback : this.callbacks) {
                callback.onCancelled();
            }
        }
    }
}
