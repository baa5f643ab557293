/*
 * Shows saved image files with Glide and tracks a multi-selection by position for deleting. While
 * selectedItems is empty a tap opens the photo in MyCreationActivity; otherwise taps, like long
 * presses, toggle a position, and every toggle redraws that row and tells the activity. The
 * context must be a MyCreationActivity, since the click handlers cast it.
 */
package app.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.activities.MyCreationActivity;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/**
 * The saved creations of MyCreationActivity. A long press selects a photo for deleting; while any
 * is selected a tap selects or unselects, otherwise a tap opens the photo.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    public final Context context;
    /**
     * Public and not final, so it can be replaced; positions in selectedItems index into whichever
     * list is current.
     */
    public List<File> files;
    /**
     * Holds only selected positions; unselected ones are deleted, not set false, so size() counts
     * the selection.
     */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * The position last opened with a plain tap; -1 until then.
     */
    public int selectedPosition = -1;

    public GalleryAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    /**
     * Accepts the image files the app saves.
     */
    public class ImageFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            // Lower-casing makes the extension check case-insensitive, e.g. PHOTO.JPG is accepted;
            // directories fail isFile and are rejected.
            String name = file.getName().toLowerCase();
            return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp"));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Glide.with(context).load(files.get(position)).into(holder.image);
        holder.selectedView.setVisibility(selectedItems.get(position) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // Any selection switches taps from opening a photo to toggling.
                if (selectedItems.size() > 0) {
                    toggleSelection(pos);
                } else {
                    selectedPosition = pos;
                    ((MyCreationActivity) context).openPhoto(pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                toggleSelection(holder.getAdapterPosition());
                return true;
            }
        });
    }

    /**
     * Example: toggling position 2 twice puts and then deletes key 2, leaving size() back at 0 so
     * taps open photos again.
     */
    public void toggleSelection(int position) {
        if (selectedItems.get(position)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
        ((MyCreationActivity) context).onSelectionChanged();
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View selectedView;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image_gallery);
            selectedView = view.findViewById(R.id.view_selected);
        }
    }
}
