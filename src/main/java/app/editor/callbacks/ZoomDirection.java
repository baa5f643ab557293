/*
 * Names the two zoom directions, out and in.
 */
package app.editor.callbacks;

public enum ZoomDirection {
    ZOOM_OUT,
    ZOOM_IN;
}
