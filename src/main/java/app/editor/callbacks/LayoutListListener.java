package app.editor.callbacks;

/**
 * The PhotoEditorActivity as seen by the collage layout panel (ListLayout); the panel casts it back to the activity, so it
 * declares nothing.
 */
public interface LayoutListListener {
}
