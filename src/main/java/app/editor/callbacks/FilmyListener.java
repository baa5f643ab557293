package app.editor.callbacks;

/**
 * The PhotoEditorActivity as seen by the film overlay panel (ListFilmy.listener); the panel casts it back to the activity, so it
 * declares nothing.
 */
public interface FilmyListener {
}
