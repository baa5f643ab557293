/*
 * Declares a marker interface with no methods to implement.
 */
package app.editor.callbacks;

public interface ItemMarker {
}
