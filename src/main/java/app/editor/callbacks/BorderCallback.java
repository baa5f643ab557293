/*
 * Empty interface with no methods, so it serves only as a type marker.
 */
package app.editor.callbacks;

public interface BorderCallback {
}
