package app.editor.callbacks;

/**
 * The PhotoEditorActivity as seen by the frame list panel (ListFrame); the panel casts it back to the activity, so it
 * declares nothing.
 */
public interface FrameListListener {
}
