/*
 * Declares no members; overlay code keeps the photo editor activity under this type.
 */
package app.editor.callbacks;

public interface ActivityHolder {
}
