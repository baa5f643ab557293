package app.editor.fragments.listener;

/**
 * Host of the mirror tool; MirrorFragment casts it to EditorActivity.
 */
public interface EditorListener {
}
