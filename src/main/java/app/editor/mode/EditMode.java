package app.editor.mode;

/**
 * The tool EditorActivity has open; NONE once a tool has written its result back.
 */
public enum EditMode {
    NONE, SPLASH, SKETCH, MIRROR, RATIO, CROP, FRAME, MOSAIC, COLORED, BRUSH
}
