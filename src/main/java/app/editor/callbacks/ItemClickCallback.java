package app.editor.callbacks;

/**
 * Told which item of a list was clicked (AdapterItemClickListener).
 */
public interface ItemClickCallback {
    void onItemClick(android.view.View view, int position);
}
