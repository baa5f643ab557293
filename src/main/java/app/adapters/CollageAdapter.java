/*
 * Shows one thumbnail per drawable of the collage and highlights the selected one in orange; a tap
 * tells the activity's collage view which photo to handle and redraws every row so only one
 * highlight remains.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.activities.CollageActivity;

import java.util.ArrayList;

/**
 * The grid tab: one thumbnail per photo of the collage; a tap selects that photo in the collage.
 */
public class CollageAdapter extends RecyclerView.Adapter<CollageAdapter.ViewHolder> {
    public final Context context;
    public final CollageActivity activity;
    public final ArrayList<Drawable> drawables;
    /**
     * -1 means no thumbnail is highlighted; after a tap it matches the index handed to the collage
     * view.
     */
    public int selectedIndex = -1;

    public CollageAdapter(Context context, CollageActivity activity, ArrayList<Drawable> drawables) {
        this.context = context;
        this.activity = activity;
        this.drawables = drawables;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collage_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.image.setImageDrawable(drawables.get(position));
        // Every bind sets the background, so a recycled row never keeps the orange of a row it
        // showed before.
        holder.itemView.setBackgroundColor(position == selectedIndex ? Color.rgb(255, 140, 0) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live adapter position is read at click time, since the position the row was
                // bound at can be stale after the list changes.
                selectedIndex = holder.getAdapterPosition();
                activity.collageView.setHandlingIndex(selectedIndex);
                // A full refresh is needed because both the old and the new highlighted rows
                // change.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return drawables.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image_grid);
        }
    }
}
