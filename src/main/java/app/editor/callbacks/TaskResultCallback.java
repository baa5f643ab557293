package app.editor.callbacks;

/**
 * Receives each CallbackTask as it starts (PageLoadRunnable), so its owner can cancel it later.
 */
public interface TaskResultCallback {
    void onTaskCreated(CallbackTask task);
}
