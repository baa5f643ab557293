/*
 * Toggles one grid item's selection on click. Deselecting removes the first selected entry with
 * the same id. Selecting appends the item only if the activity's selectionPolicy allows it. After
 * either change, the row at the bound position is rebound and then the adapter is notified, so the
 * picker activity sees the new selection.
 */
package app.editor.callbacks;

import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.ImagePickerActivity;

import java.util.Iterator;

public class ImageSelectListener implements View.OnClickListener {
    public final ImagePickerAdapter adapter;
    public final ImagePickerAdapter.ImageViewHolder holder;
    public final boolean selected;
    public final ImageItem item;
    public final int position;

    public ImageSelectListener(ImagePickerAdapter adapter, ImagePickerAdapter.ImageViewHolder holder, boolean selected, ImageItem item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.selected = selected;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PickerHost listener = adapter.host;

        holder.getAdapterPosition();
        // The host must be a PickerCallback for this cast. The policy is asked even on the
        // deselect path, where its answer is not used.
        boolean addOperation = ((ImagePickerActivity.PickerCallback) listener).activity.selectionPolicy.canSelect(selected);

        if (selected) {
            long id = item.id;
            //This item is selected. Deselect it.
            Iterator<ImageItem> iterator = adapter.selectedItems.iterator();
            while (iterator.hasNext()) {
                ImageItem data = iterator.next();
                if (data.id == id) {
                    iterator.remove();
                    break;
                }
            }

            // Rebinding is needed because this listener's selected flag is fixed; the new listener
            // picks up the new state.
            adapter.notifyItemChanged(position);
            adapter.notifySelectionChanged();
        } else {
            // When the policy refuses, nothing changes and no notification is sent.
            if (addOperation) {
                //This item isn't yet selected. Select it.
                adapter.selectedItems.add(item);
                adapter.notifyItemChanged(position);
                adapter.notifySelectionChanged();
            }
        }
    }
}
