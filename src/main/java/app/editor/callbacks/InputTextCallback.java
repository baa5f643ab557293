package app.editor.callbacks;

/**
 * Handed to DialogInputText by PhotoEditorActivity; declares nothing.
 */
public interface InputTextCallback {
}
