package app.editor.callbacks;

/**
 * In PageLoadTask, onLoad is called from runInBackground and onLoaded from onFinished.
 */
public interface LoadCallback {
    void onLoad(boolean cancelled);
    void onLoaded();
}
