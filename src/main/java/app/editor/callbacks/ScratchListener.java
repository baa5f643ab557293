package app.editor.callbacks;

/**
 * The PhotoEditorActivity as seen by the scratch panel (ListScratch.scratchListener); the panel casts it back to the activity, so it
 * declares nothing.
 */
public interface ScratchListener {
}
