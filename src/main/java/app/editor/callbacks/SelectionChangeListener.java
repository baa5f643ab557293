/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package app.editor.callbacks;

public interface SelectionChangeListener {
}
