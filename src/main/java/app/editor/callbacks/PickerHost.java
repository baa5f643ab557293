/*
 * Interface with no methods, so implementing it adds no behavior or contract.
 */
package app.editor.callbacks;

public interface PickerHost {
}
