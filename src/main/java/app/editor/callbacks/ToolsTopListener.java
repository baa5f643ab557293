package app.editor.callbacks;

/**
 * The PhotoEditorActivity as seen by the top bar (ToolsTop); the panel casts it back to the activity, so it
 * declares nothing.
 */
public interface ToolsTopListener {
}
