package app.editor.callbacks;

import android.content.Context;
import android.view.ViewGroup;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.ImagePickerActivity;

import java.util.List;

/**
 * The strip of picked images under the picker's grid; each has a remove control (ItemRemoveListener).
 * images is the same list as the grid adapter's selection.
 */
public class SelectedImageAdapter extends BasePickerAdapter<ImageHolder> {
    public List<ImageItem> images;
    public final ImagePickerActivity activity;
    public final ImageHolder.ItemListener itemListener;

    public SelectedImageAdapter(ImagePickerActivity activity, ImageLoader loader, List<ImageItem> images,
                                ImageHolder.ItemListener itemListener) {
        super(activity, loader);
        this.activity = activity;
        this.images = images;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(inflater.inflate(R.layout.imagepicker_item_selected, parent, false), itemListener);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        ImageItem item = images.get(position);
        thumbnailLoader.loadImage(item.path, holder.imageView);
        holder.removeView.setOnClickListener(new ItemRemoveListener(holder, item));
    }

    /**
     * The image at index left the selection: the grid drops its mark.
     */
    public void onItemRemoved(int index) {
        activity.imageAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the new count ("n/limit") and updates the Done button.
     */
    public void refreshCount() {
        activity.countText.setText(images.size() + "/" + activity.config.limit);
        activity.onSelectionUpdated();
    }
}
