/*
 * Backs the picker's image grid. Each bind matches the item's path against selectedItems to decide
 * the dimming and the check mark, and shows a GIF badge from the file extension. Clicks go to an
 * ImageSelectListener, which edits selectedItems and then calls notifySelectionChanged. That
 * method hands the selection to the picker activity: in single mode a non-empty selection
 * completes the pick, and in multiple mode it refreshes the selected-images strip and the count
 * label.
 */
package app.editor.callbacks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.ImagePickerActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends BasePickerAdapter {

	public Context context;
	/**
	 * items is what the grid shows and its size is the item count. selectedItems is the chosen
	 * subset, matched by path when binding and by id when deselecting.
	 */
	public List<ImageItem> items = new ArrayList<>();
	public List<ImageItem> selectedItems = new ArrayList<>();
	public PickerHost host;
	public SelectionChangeListener selectionListener;
	public ImagePickerConfig config;

	public ImagePickerAdapter(Context context, ImageLoader loader, List<ImageItem> selected, PickerHost host, ImagePickerConfig config) {
		super(context, loader);
		this.context = context;
		this.host = host;
		this.config = config;
		// The given selection is copied into the adapter's own list, so adding or removing here
		// does not change the caller's list.
		if (selected != null && !selected.isEmpty()) {
			selectedItems.addAll(selected);
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		final ImageViewHolder vh = (ImageViewHolder) holder;
		final ImageItem item = items.get(position);

		// A linear scan of the selection on every bind, so the cost grows with the number of
		// selected items.
		boolean selected = false;
		for (final ImageItem data : selectedItems) {
			if (data.path.equals(item.path)) {
				selected = true;
				break;
			}
		}

		thumbnailLoader.loadImage(item.path, vh.thumbnail);

		String path = item.path;
		// Takes the text after the last dot; for example, "a/b.GIF" yields "GIF", which the
		// case-insensitive check accepts. A path with no dot yields the whole path.
		String imageFormat = path.substring(path.lastIndexOf(".") + 1, item.path.length());

		if (imageFormat.equalsIgnoreCase("gif")) {
			vh.gifIndicator.setVisibility(View.VISIBLE);
		} else {
			vh.gifIndicator.setVisibility(View.GONE);
		}

		vh.alphaView.setAlpha(selected ? 0.5f : 0.0f);

		// The check foreground is only set in multipleMode.
		if (config.multipleMode) {
			vh.container.setForeground(selected ? context.getResources().getDrawable(R.drawable.ic_check) : null);
		}

		// The listener captures selected and position at bind time, so the row must be rebound
		// after each change for the next click to toggle the right way.
		vh.itemView.setOnClickListener(new ImageSelectListener(this, vh, selected, item, position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return new ImageViewHolder(inflater.inflate(R.layout.imagepicker_item_image, viewGroup, false));
	}

	/**
	 * Does nothing if no selection listener is set.
	 */
	public final void notifySelectionChanged() {
		SelectionChangeListener listener = selectionListener;
		if (listener != null) {
			List<ImageItem> selected = selectedItems;
			// selectionListener must be a PickerSelectionListener, or this cast throws.
			PickerSelectionListener selectionListener = (PickerSelectionListener) listener;
			selectionListener.activity.onSelectionUpdated();
			// In single-pick mode a non-empty selection completes the picker
			if (!selectionListener.activity.config.multipleMode && !selected.isEmpty()) {
				selectionListener.activity.completeSelection();
			}
			ImagePickerActivity activity = selectionListener.activity;
			// The activity and the selected adapter are handed the same list object as the
			// adapter, so later edits to selectedItems show up in all three.
			activity.selectedImages = selected;
			if (activity.config.multipleMode) {
				SelectedImageAdapter selectedAdapter = activity.selectedAdapter;
				selectedAdapter.images = selected;
				selectedAdapter.notifyDataSetChanged();
				selectionListener.activity.selectedRecyclerView.smoothScrollToPosition(selected.size() - 1);
				int size = selected.size();
				int maxCount = selectionListener.activity.config.limit;
				// The label shows the count over the limit; for example, 3 chosen with a limit of
				// 10 reads "3/10".
				selectionListener.activity.countText.setText(size + "/" + maxCount);
			}
		}
	}

	/**
	 * The item's root view must be a FrameLayout because of the cast, and the check foreground is
	 * drawn on it.
	 */
	public static class ImageViewHolder extends RecyclerView.ViewHolder {

		public ImageView thumbnail;
		public View gifIndicator;
		public View alphaView;
		public FrameLayout container;

		public ImageViewHolder(View itemView) {
			super(itemView);

			container = (FrameLayout) itemView;
			thumbnail = itemView.findViewById(R.id.image_thumbnail);
			alphaView = itemView.findViewById(R.id.view_alpha);
			gifIndicator = itemView.findViewById(R.id.gif_indicator);
		}
	}
}
