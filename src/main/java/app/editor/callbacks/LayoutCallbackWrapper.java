/*
 * Wraps a folder listener so that picking a folder first stores the owner's list scroll state and
 * then passes the folder on.
 */
package app.editor.callbacks;

public class LayoutCallbackWrapper implements FolderSelectListener {
    public final FolderSelectListener delegate;
    public final PickerGridController owner;

    public LayoutCallbackWrapper(PickerGridController owner, FolderSelectListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onFolderSelected(PhotoFolder folder) {
        // Read before the delegate runs, so it records the list as it was when the folder was
        // picked. getLayoutManager() must not be null.
        owner.savedLayoutState = owner.recyclerView.getLayoutManager().onSaveInstanceState();
        delegate.onFolderSelected(folder);
    }
}
