/*
 * Backs a BaseAdapter list from PhotoFolder objects held by reference. getView reuses the recycled
 * row it is handed when there is one, then loads the folder's cover file through Glide
 * center-cropped and writes the folder's name and the size of its photo list.
 */
package app.editor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import app.editor.models.PhotoFolder;

import halloween.photo.editor.halloween.photo.frames.R;

import java.io.File;
import java.util.List;

/**
 * The folder list of PhotoPickerFragment's drop-down: cover, name and photo count of each folder.
 */
public class FolderListAdapter extends BaseAdapter {
    public final RequestManager glide;
    public final List<PhotoFolder> directories;

    public FolderListAdapter(RequestManager glide, List<PhotoFolder> directories) {
        this.glide = glide;
        this.directories = directories;
    }

    @Override
    public int getCount() {
        return directories.size();
    }

    @Override
    public PhotoFolder getItem(int position) {
        return directories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the folder object's hashCode, so two folders with equal hash codes share an
        // id.
        return directories.get(position).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated only when no recycled one is supplied; a recycled row is filled
        // again below.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item_directory, parent, false);
        }
        PhotoFolder folder = directories.get(position);
        ImageView cover = view.findViewById(R.id.image_view_folder_cover);
        // With no cover path, no Glide load is started for this row.
        if (folder.cover != null) {
            glide.load(new File(folder.cover)).centerCrop().into(cover);
        }
        ((TextView) view.findViewById(R.id.text_view_folder_name)).setText(folder.name);
        ((TextView) view.findViewById(R.id.text_view_folder_count)).setText(String.valueOf(folder.photos.size()));
        return view;
    }
}
