/*
 * Callback with one method, cancel(), which LoadingDialogTask calls when its progress dialog gets
 * a back press.
 */
package app.editor.callbacks;

public interface CancelListener {
    void cancel();
}
