/*
 * A two-valued enum that names the collage and frame modes.
 */
package app.editor.callbacks;

public enum EditorMode {
	PHOTO_COLLAGE,
	PHOTO_FRAME
}
