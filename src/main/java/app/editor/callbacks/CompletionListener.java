/*
 * Callback interface with one method, complete(), that takes no arguments and returns nothing.
 */
package app.editor.callbacks;

public interface CompletionListener {
    void complete();
}
