package app.editor.callbacks;

/**
 * In PageLoadTask, onBackground is called from runInBackground and onComplete from onFinished.
 */
public interface LoadCallback {
    void onBackground(boolean cancelled);
    void onComplete();
}
