package app.editor.callbacks;

/**
 * The three modes PhotoEditorActivity opens in, passed as the Serializable extra
 * "BUNDLE_KEY_TYPE_PHOTO_EDITOR".
 */
public enum PhotoEditorType {
    PHOTO_EDITOR,
    PHOTO_COLLAGE,
    PHOTO_FRAME
}
