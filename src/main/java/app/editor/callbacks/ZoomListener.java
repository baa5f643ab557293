/*
 * Declares no members, so implementing it adds no behaviour.
 */
package app.editor.callbacks;

public interface ZoomListener {
}
