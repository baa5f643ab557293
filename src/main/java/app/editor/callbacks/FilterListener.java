package app.editor.callbacks;

/**
 * The PhotoEditorActivity as seen by the filter panel (ListFilter.listener); the panel casts it back to the activity, so it
 * declares nothing.
 */
public interface FilterListener {
}
