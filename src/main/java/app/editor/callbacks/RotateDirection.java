/*
 * Two rotation directions, left and right, as named constants.
 */
package app.editor.callbacks;

public enum RotateDirection {
	ROTATE_L,
	ROTATE_R
}
