/*
 * Builds one selectable ColorItem per entry of COLORS, in the same order, and shows them as
 * swatches; a tap marks only that item as selected, refreshes the list and reports the item to the
 * listener.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import halloween.photo.editor.halloween.photo.frames.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of colour swatches; a tap selects one and reports it.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {
    /**
     * Sixteen hex strings, parsed by Color.parseColor each time an adapter is built; a malformed
     * entry would throw in the constructor.
     */
    public static final String[] COLORS = {"#FFFFFF", "#000000", "#FF6D00", "#F44336", "#E91E63", "#9C27B0",
            "#673AB7", "#3F51B5", "#2196F3", "#00BCD4", "#009688", "#4CAF50", "#CDDC39", "#FFEB3B", "#795548", "#607D8B"};

    public interface ColorListener {
        void onColorSelected(ColorItem item);
    }

    public static class ColorItem {
        public final int color;
        /**
         * Kept on the item, not the view, so the highlight survives recycling and rebinding.
         */
        public boolean selected;

        public ColorItem(int color) {
            this.color = color;
        }
    }

    public final Context context;
    public final ColorListener listener;
    public final List<ColorItem> items = new ArrayList<>();

    public ColorAdapter(Context context, ColorListener listener) {
        this.context = context;
        this.listener = listener;
        for (String color : COLORS) {
            items.add(new ColorItem(Color.parseColor(color)));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ColorItem item = items.get(position);
        holder.swatch.setBackgroundColor(item.color);
        // The selected swatch gets an orange frame, all others a transparent one.
        holder.itemView.setBackgroundColor(item.selected ? Color.rgb(255, 140, 0) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every item first leaves the tapped one as the only selected item.
                for (ColorItem other : items) {
                    other.selected = false;
                }
                // getAdapterPosition gives the row's position at tap time rather than the one it
                // was bound at.
                ColorItem chosen = items.get(holder.getAdapterPosition());
                chosen.selected = true;
                // Redraws all rows so the previous highlight is removed, then reports the chosen
                // item.
                notifyDataSetChanged();
                listener.onColorSelected(chosen);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View swatch;

        public ViewHolder(View view) {
            super(view);
            swatch = view.findViewById(R.id.view_color);
        }
    }
}
