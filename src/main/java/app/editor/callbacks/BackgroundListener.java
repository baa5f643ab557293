package app.editor.callbacks;

/**
 * The PhotoEditorActivity as seen by the collage background panel (ListBackground); the panel casts it back to the activity, so it
 * declares nothing.
 */
public interface BackgroundListener {
}
