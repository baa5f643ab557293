package app.editor.callbacks;

/**
 * Declares no methods; implementing it adds only a type.
 */
public interface MarkerInterface {
    // no custom abstract methods
}
