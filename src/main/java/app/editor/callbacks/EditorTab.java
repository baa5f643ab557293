/*
 * Lists six editor tabs, from filter through filmy overlay.
 */
package app.editor.callbacks;

public enum EditorTab {
    FILTER,
    FRAME,
    BACKGROUND,
    OVERLAY,
    SCRATCHES,
    FILMY_OVERLAY
}
