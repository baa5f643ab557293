/*
 * Click handler tied to one list position that forwards the clicked view and that position to the
 * adapter's listener.
 */
package app.editor.callbacks;

import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.ListPhotoFramesAdapter;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final ListPhotoFramesAdapter adapter;
    public final int position;
    public AdapterItemClickListener(ListPhotoFramesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    /**
     * The cast runs on every click, so a listener that is not an ItemClickCallback throws
     * ClassCastException at that point.
     */
    @Override
    public final void onClick(View v) {
        ((ItemClickCallback) adapter.listener).onItemClick(v, position);
    }
}
