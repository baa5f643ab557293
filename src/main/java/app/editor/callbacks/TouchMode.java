/*
 * Lists three touch states: none, drag and zoom.
 */
package app.editor.callbacks;

public enum TouchMode {
    NONE,
    DRAG,
    ZOOM
}
