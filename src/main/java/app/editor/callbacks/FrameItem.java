package app.editor.callbacks;

/**
 * The frame cell PhotoFrameListFragment reports a tap on. It carries nothing: the receiver goes by
 * the position and the category folder.
 */
public class FrameItem {
}
