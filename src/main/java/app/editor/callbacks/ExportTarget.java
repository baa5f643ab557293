package app.editor.callbacks;

/**
 * Destination an export is meant for: the photo editor or the photo collage.
 */
public enum ExportTarget {
    FOR_PHOTO_EDITOR,
    FOR_PHOTO_COLLAGE
}
