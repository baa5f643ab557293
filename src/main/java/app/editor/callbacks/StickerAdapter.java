/*
 * A BaseAdapter over an array of image sources. The row count comes from the array, and each cell
 * is inflated once, then reused, with Glide loading the entry at its position into the cell's
 * image.
 */
package app.editor.callbacks;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.ListSticker;

/**
 * The grid of one sticker category: one image per sticker URL. stickerList is the category, handed
 * back to the host with the tapped position.
 */
public class StickerAdapter extends BaseAdapter {
    public final Activity activity;
    public final ListSticker stickerList;
    public final String[] stickerNames;

    public StickerAdapter(Activity activity, ListSticker stickerList, String[] stickerNames) {
        this.activity = activity;
        this.stickerList = stickerList;
        this.stickerNames = stickerNames;
    }

    @Override
    public int getCount() {
        // A null array gives zero rows, so the grid shows empty instead of throwing.
        return stickerNames == null ? 0 : stickerNames.length;
    }

    @Override
    public Object getItem(int position) {
        // Positions must lie within the array.
        return stickerNames[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is reused as is, and only a fresh one is inflated.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.pf_item_sticker_lib, parent, false);
        }
        ImageView image = view.findViewById(R.id.image_sticker_lib);
        // A recycled cell gets the new position's source loaded into the same ImageView.
        Glide.with(activity).load(stickerNames[position]).into(image);
        return view;
    }
}
