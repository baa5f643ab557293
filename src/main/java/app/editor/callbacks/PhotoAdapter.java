/*
 * Shows a list of PhotoItem tiles in a GridView, inflating a gallery_item view only when no
 * recycled one is given. Each tile's image is loaded by Glide from the external MediaStore images
 * URI with the item's id appended, and is rotated by the item's orientation. Album tiles show
 * their name and count text. Photo tiles show a badge with their selection count, but only when it
 * is above zero.
 */
package app.editor.callbacks;

import android.content.ContentUris;
import android.content.Context;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import halloween.photo.editor.halloween.photo.frames.R;

import java.util.List;

/**
 * GalleryFragment's album and photo grids: each tile shows its image (turned by its orientation),
 * an album tile its name and image count, a photo tile the number of times it is selected.
 */
public class PhotoAdapter extends BaseAdapter {
    public final FragmentActivity activity;
    public final Context context;
    public List<PhotoItem> items;
    public final GridView gridView;
    public final GalleryFragment fragment;

    public PhotoAdapter(FragmentActivity activity, Context context, List<PhotoItem> items, GridView gridView, GalleryFragment fragment) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.gridView = gridView;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid, so getItem and getView are then never called with a
        // position.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Every child is reset below, so a recycled tile keeps nothing from the item it showed
        // before.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.gallery_item, parent, false);
        }
        PhotoItem item = items.get(position);
        ImageView image = view.findViewById(R.id.imageViewGalleryItem);
        image.setRotation(item.orientation);
        // The Glide request is tied to the activity's lifecycle.
        Glide.with(activity).load(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.id)).into(image);
        TextView name = view.findViewById(R.id.textViewGalleryItemName);
        name.setVisibility(item.isAlbum ? View.VISIBLE : View.GONE);
        name.setText(item.name + " (" + item.countText + ")");
        TextView count = view.findViewById(R.id.textViewSelectedItemCount);
        count.setText(String.valueOf(item.count));
        // INVISIBLE rather than GONE keeps the badge's space in the tile layout.
        count.setVisibility(!item.isAlbum && item.count > 0 ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
