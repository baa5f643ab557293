/*
 * A Task that, when the AppHelper handler runs it, starts a CallbackTask on the shared AsyncTask
 * thread pool with one PageLoadTask step. It then passes the running task to resultCallback, for
 * example so the caller can cancel it.
 */
package app.editor.callbacks;

import android.os.AsyncTask;

public class PageLoadRunnable implements Task {
    public final LoadCallback callback;
    public final TaskResultCallback resultCallback;

    public PageLoadRunnable(AppHelper helper, LoadCallback loadCallback, TaskResultCallback resultCallback) {
        this.callback = loadCallback;
        this.resultCallback = resultCallback;
    }

    @Override
    public void execute() {
        CallbackTask task = new CallbackTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                new TaskStep[]{new PageLoadTask(this, null, task)});
        if (resultCallback != null) {
            resultCallback.onTaskCreated(task);
        }
    }
}
