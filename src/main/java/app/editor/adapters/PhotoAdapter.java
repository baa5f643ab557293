/*
 * Builds a grid over the folder at currentDirectoryIndex. When cameraShown() is true, position 0
 * is a camera tile and photo positions shift by one. Each photo tile loads its file through Glide,
 * center-cropped to a square of imageSize, and shows the check view when its path is in
 * selectedPhotos. Selection is single: tapping another photo replaces the whole list with its
 * path, tapping a selected one removes it, and every tap rebinds all tiles. Callers read the
 * result with getSelectedPhotoPaths and must call notifyDataSetChanged themselves after changing
 * showCamera or currentDirectoryIndex.
 */
package app.editor.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import app.editor.models.Photo;
import app.editor.models.PhotoFolder;

import halloween.photo.editor.halloween.photo.frames.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * PhotoPickerFragment's grid: the photos of folder currentDirectoryIndex, after a camera tile in
 * the first ("all photos") folder when showCamera is set. A tap on a photo selects it in place of
 * the one selected before, or unselects it; selectedPhotos starts with the fragment's "origin" paths.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 100;
    public static final int TYPE_PHOTO = 101;

    public final Activity activity;
    public final RequestManager glide;
    public final List<PhotoFolder> directories;
    /**
     * This can hold several paths when origin has several; the first tap on an unselected photo
     * cuts it down to one.
     */
    public final ArrayList<String> selectedPhotos = new ArrayList<>();
    public final int imageSize;
    public boolean showCamera = true;
    public int currentDirectoryIndex = 0;
    public View.OnClickListener onCameraClickListener;

    public PhotoAdapter(Activity activity, RequestManager glide, List<PhotoFolder> directories, ArrayList<String> origin, int column) {
        this.activity = activity;
        this.glide = glide;
        this.directories = directories;
        if (origin != null) {
            selectedPhotos.addAll(origin);
        }
        // The tile edge is the screen width divided by the column count; for example, 1080 px over
        // 3 columns gives 360 px tiles.
        imageSize = activity.getResources().getDisplayMetrics().widthPixels / column;
    }

    public boolean cameraShown() {
        // The camera tile belongs only to the first folder.
        return showCamera && currentDirectoryIndex == 0;
    }

    public List<Photo> currentPhotos() {
        // With no folders, the grid holds no photos, at most the camera tile, instead of failing
        // on get(0).
        return directories.isEmpty() ? Collections.<Photo>emptyList() : directories.get(currentDirectoryIndex).photos;
    }

    public ArrayList<String> getSelectedPhotoPaths() {
        // This returns a copy, so changes the caller makes do not alter the adapter's selection.
        return new ArrayList<>(selectedPhotos);
    }

    @Override
    public int getItemViewType(int position) {
        return cameraShown() && position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        // For example, 20 photos in folder 0 with the camera shown gives 21 items, and the same 20
        // in folder 1 give 20.
        return currentPhotos().size() + (cameraShown() ? 1 : 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(viewType == TYPE_CAMERA ? R.layout.picker_item_camera : R.layout.picker_item_photo, parent, false);
        // Only the height is set here, to imageSize, so each row is one tile edge tall.
        view.getLayoutParams().height = imageSize;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The camera tile gets only the click listener; while onCameraClickListener is null,
            // the tile has no click handler.
            holder.itemView.setOnClickListener(onCameraClickListener);
            return;
        }
        // This skips past the camera tile: with the camera shown, position 1 is photo 0.
        final Photo photo = currentPhotos().get(cameraShown() ? position - 1 : position);
        // override decodes each photo at the tile size rather than at its full size.
        glide.load(new File(photo.path)).centerCrop().override(imageSize, imageSize).into(holder.image);
        holder.check.setVisibility(selectedPhotos.contains(photo.path) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the path was not selected, and only then is the list
                // replaced, so a tap on a selected photo just unselects it and leaves nothing
                // selected.
                if (!selectedPhotos.remove(photo.path)) {
                    selectedPhotos.clear();
                    selectedPhotos.add(photo.path);
                }
                notifyDataSetChanged();
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View check;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view_photo);
            check = itemView.findViewById(R.id.view_photo_selected);
        }
    }
}
