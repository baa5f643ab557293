package app.editor.callbacks;

/**
 * PhotoEditorActivity's three modes, passed in extra "BUNDLE_KEY_TYPE_PHOTO_EDITOR".
 */
public enum PhotoEditorType {
    PHOTO_EDITOR,
    PHOTO_COLLAGE,
    PHOTO_FRAME
}
