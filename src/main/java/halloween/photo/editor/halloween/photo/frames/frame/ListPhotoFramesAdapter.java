/*
 * RecyclerView adapter with one cell per frame of a category, its count parsed from the
 * frame-number string. Each bind shows the cell's progress bar and starts a Glide load of that
 * frame's thumbnail URL. ProgressRequestListener gets the adapter and holder for the load's
 * outcome, and an AdapterItemClickListener built with the position sends taps through to the
 * ItemClickCallback.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.editor.callbacks.AdapterItemClickListener;
import app.editor.callbacks.ItemClickCallback;
import app.editor.callbacks.ProgressRequestListener;
import app.editor.callbacks.UrlConstants;

import halloween.photo.editor.halloween.photo.frames.R;

import java.util.Locale;

/**
 * The frames of one category: thumbnails 1..frame_number of the folder from the content server.
 */
public class ListPhotoFramesAdapter extends RecyclerView.Adapter<ListPhotoFramesAdapter.ViewHolder> {
    public final Activity activity;
    /** The category folder. */
    public final String frameCategory;
    public final int frameCount;
    public final ItemClickCallback listener;

    public ListPhotoFramesAdapter(Activity activity, String category, String frameNumber, ItemClickCallback listener) {
        this.activity = activity;
        this.frameCategory = category;
        // The frame number arrives as a string; parseInt throws NumberFormatException for null or
        // non-numeric text, and "12" gives 12 cells.
        this.frameCount = Integer.parseInt(frameNumber);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return frameCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pf_item_photo_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.progressbar.setVisibility(View.VISIBLE);
        // Adapter positions are 0-based and frame numbers 1-based: position 0 asks for frame 1.
        // Locale.US keeps the formatted digits ASCII whatever the device language.
        String url = String.format(Locale.US, UrlConstants.domainUrl + UrlConstants.framePathThumbFormat, frameCategory, position + 1);
        Glide.with(activity).load(url).listener(new ProgressRequestListener(this, holder)).into(holder.imageView);
        // A new listener is set on every bind, because a recycled holder can be bound to a
        // different position.
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this, position));
    }

    /**
     * Looks up the image and progress views once per inflated cell, so binding does not search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ProgressBar progressbar;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_photo_frame);
            progressbar = itemView.findViewById(R.id.progress_photo_frame);
        }
    }
}
