package app.editor.callbacks;

import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.ImagePickerActivity$SelectionListener;

import java.util.Iterator;

/**
 * Removes a picked image from the selection panel when its remove control is tapped.
 */
public class ItemRemoveListener implements View.OnClickListener {
    public final ImageHolder holder;
    public final ImageItem item;

    public ItemRemoveListener(ImageHolder holder, ImageItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ImageHolder.ItemListener listener = holder.listener;
        if (listener != null) {
            ImageItem item = this.item;
            // The holder's listener must be an ImagePickerActivity$SelectionListener, or this cast
            // throws.
            SelectedImageAdapter adapter = ((ImagePickerActivity$SelectionListener) listener).this$0.selectedPanel.adapter;
            // Remove the first selected image with the same id and remember its position
            Iterator<ImageItem> iterator = adapter.images.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                if (iterator.next().id == item.id) {
                    // Removing through the iterator avoids ConcurrentModificationException. Only
                    // the first image with a matching id goes.
                    iterator.remove();
                    break;
                }
                index++;
            }
            // index counts the images before the removed one, which is its former position.
            adapter.onItemRemoved(index);
            adapter.notifyDataSetChanged();
            adapter.refreshCount();
        }
    }
}
