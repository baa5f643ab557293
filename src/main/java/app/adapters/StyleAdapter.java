/*
 * Loads each named thumbnail from the content server, building its address from
 * UrlConstants.domainUrl plus pathFormat filled with the name, and marks later items with a lock
 * when lockable. Subclasses decide what a tap does through onItemClick, which receives the tapped
 * view, the current position and that row's lock icon.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.editor.callbacks.UrlConstants;

import halloween.photo.editor.halloween.photo.frames.R;

import java.util.ArrayList;

/**
 * Thumbnails of remote images named in a list (art_N, drip_N, background_N), fetched from the
 * content server under pathFormat; styles after the first four show a lock.
 */
public abstract class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<String> names;
    public final String pathFormat;
    public final boolean lockable;

    public StyleAdapter(Context context, ArrayList<String> names, String pathFormat, boolean lockable) {
        this.context = context;
        this.names = names;
        this.pathFormat = pathFormat;
        this.lockable = lockable;
    }

    public abstract void onItemClick(View view, int position, ImageView lock);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_style, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // With ArtAdapter's format and the name art_5, the address is domainUrl followed by
        // /HalloweenData/art/front/art_5_front.webp.
        Glide.with(context).load(UrlConstants.domainUrl + String.format(pathFormat, names.get(position))).into(holder.image);
        // Positions 0 to 3 are never locked; from position 4 on the lock shows only when lockable
        // is true.
        holder.lock.setVisibility(lockable && position > 3 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock view is handed over so the subclass can act on it after a tap.
                onItemClick(v, holder.getAdapterPosition(), holder.lock);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView lock;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image_style);
            lock = view.findViewById(R.id.image_lock);
        }
    }
}
