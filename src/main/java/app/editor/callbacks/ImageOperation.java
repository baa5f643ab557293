package app.editor.callbacks;

/**
 * Constant order fixes ordinal(), so reordering changes stored ordinals.
 */
public enum ImageOperation {
    ROTATE_L,
    ROTATE_R,
    FLIP_V,
    FLIP_H,
    ZOOM_IN,
    ZOOM_OUT
}
