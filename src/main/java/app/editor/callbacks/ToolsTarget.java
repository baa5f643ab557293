package app.editor.callbacks;

/**
 * Which screen the bottom tools are shown for: the photo editor or the photo collage.
 */
public enum ToolsTarget {
    FOR_PHOTO_EDITOR,
    FOR_PHOTO_COLLAGE
}
