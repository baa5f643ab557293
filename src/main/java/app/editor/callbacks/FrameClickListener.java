package app.editor.callbacks;

/**
 * Told by PhotoFrameListFragment which frame of the category folder was picked.
 */
public interface FrameClickListener {
    void onFrameItemClick(ClickType type, FrameItem item, int position, String frameCategory);
}
