/*
 * Binds one RecyclerView row per filter name. The row count follows names, and the thumbnail list
 * may be shorter. A tap reads the holder's position at click time and passes that position, with
 * the name at it, to the ItemChosenListener.
 */
package app.editor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import halloween.photo.editor.halloween.photo.frames.R;

import listeners.ItemChosenListener;

import java.util.List;

/**
 * Filter thumbnails with their names; a tap reports the position and the filter name.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    public final List<android.graphics.Bitmap> thumbnails;
    public final ItemChosenListener listener;
    public final Context context;
    public final List<String> names;

    public FilterAdapter(List<android.graphics.Bitmap> thumbnails, ItemChosenListener listener, Context context, List<String> names) {
        this.thumbnails = thumbnails;
        this.listener = listener;
        this.context = context;
        this.names = names;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context and attachToRoot false, so parent only supplies
        // layout params; RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Guards against a thumbnail list shorter than names. With 3 names and 2 thumbnails,
        // position 2 gets its name but no bitmap is set.
        if (position < thumbnails.size()) {
            holder.image.setImageBitmap(thumbnails.get(position));
        }
        holder.name.setText(names.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at bind, so it
                // follows rows that move after binding.
                int pos = holder.getAdapterPosition();
                listener.onItemChosen(pos, names.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from names, not thumbnails, so every name gets a row.
        return names.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public ViewHolder(View view) {
            super(view);
            // The views are looked up once per holder, not on every bind.
            image = view.findViewById(R.id.image_filter);
            name = view.findViewById(R.id.text_filter);
        }
    }
}
