package app.editor.callbacks;

/**
 * Declares no methods; implementers add onItemClick(View, int) themselves.
 */
public interface ItemClickCallback {
}
