package app.editor.callbacks;

/**
 * The three modes of PhotoEditorActivity (extra "BUNDLE_KEY_TYPE_PHOTO_EDITOR").
 */
public enum PhotoEditorType {
    PHOTO_EDITOR, PHOTO_COLLAGE, PHOTO_FRAME
}
