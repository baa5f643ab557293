package app.editor.callbacks;

/**
 * Told by DialogInputText when the user is done with a non-empty text; PhotoEditorActivity then
 * adds a TextSticker for it or updates the one being edited.
 */
public interface InputTextCallback {
    void onTextDone(TextInfo textInfo);
}
