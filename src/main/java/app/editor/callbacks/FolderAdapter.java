/*
 * RecyclerView adapter that shows one row per PhotoFolder, with the folder's first photo as
 * thumbnail, its name and its photo count. Tapping a row sends the folder to the
 * FolderSelectListener through FolderClickListener. Thumbnails load through the inherited
 * thumbnailLoader.
 */
package app.editor.callbacks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import halloween.photo.editor.halloween.photo.frames.R;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BasePickerAdapter {
    public FolderSelectListener listener;
    /**
     * Rows follow this list by index; after changing it, the adapter must be notified before the
     * list redraws.
     */
    public List<PhotoFolder> folders = new ArrayList<>();
    public FolderAdapter(Context context, ImageLoader imageLoader, FolderSelectListener listener) {
        super(context, imageLoader);
        this.listener = listener;
    }
    @Override
    public int getItemCount() { return folders.size(); }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(inflater.inflate(R.layout.imagepicker_item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderHolder = (FolderViewHolder) holder;
        PhotoFolder folder = folders.get(position);

        // Every folder must hold at least one photo; an empty folder throws
        // IndexOutOfBoundsException here.
        ImageItem firstPhoto = folder.photos.get(0);
        thumbnailLoader.loadImage(firstPhoto.path, folderHolder.thumbnail);
        folderHolder.nameView.setText(folder.name);
        int photoCount = folder.photos.size();
        // Joining with "" passes text to setText; passing the int directly would pick the
        // resource-id overload instead.
        folderHolder.countView.setText("" + photoCount);
        // A new listener on each bind ties the row to the folder now at this position.
        folderHolder.itemView.setOnClickListener(new FolderClickListener(this, folder));
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameView;
        public TextView countView;
        public FolderViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.image_folder_thumbnail);
            nameView = view.findViewById(R.id.text_folder_name);
            countView = view.findViewById(R.id.text_photo_count);

        }
    }
}
