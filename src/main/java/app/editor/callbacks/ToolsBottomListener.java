package app.editor.callbacks;

/**
 * The PhotoEditorActivity as seen by the bottom rotate, flip and zoom bar (ToolsBottom); the panel casts it back to the activity, so it
 * declares nothing.
 */
public interface ToolsBottomListener {
}
