package app.editor.callbacks;

import android.view.View;

/**
 * Reads adapter.listener at click time. A null listener throws NullPointerException.
 */
public class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final PhotoFolder folder;
    public FolderClickListener(FolderAdapter adapter, PhotoFolder folder) {
        this.adapter = adapter;
        this.folder = folder;
    }
    @Override
    public void onClick(View v) {
        this.adapter.listener.onFolderSelected(folder);
    }
}
