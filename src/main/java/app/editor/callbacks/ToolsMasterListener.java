package app.editor.callbacks;

/**
 * The PhotoEditorActivity as seen by the main tool bar (ToolsMasterBottom); the panel casts it back to the activity, so it
 * declares nothing.
 */
public interface ToolsMasterListener {
}
