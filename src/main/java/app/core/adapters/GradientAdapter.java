/*
 * Shows each pair in GRADIENTS as a square filled with a top-to-bottom gradient and passes the
 * tapped pair to the listener; the squares are plain views of 100 by 100 pixels made in code.
 */
package app.core.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list of two-colour backdrop gradients.
 */
public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.Holder> {

    public static final int[][] GRADIENTS = {
            {Color.rgb(255, 140, 0), Color.rgb(128, 0, 128)},
            {Color.BLACK, Color.rgb(255, 140, 0)},
            {Color.RED, Color.YELLOW},
            {Color.BLUE, Color.CYAN},
            {Color.GREEN, Color.BLACK}};
    public Context context;
    public GradientListener listener;

    public GradientAdapter(Context context, GradientListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The first colour sits at the top, the second at the bottom; e.g. the first pair runs from
     * orange down to purple.
     */
    public static GradientDrawable drawable(int[] colors) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A new drawable is made on every bind, so rows never share one.
        holder.itemView.setBackground(drawable(GRADIENTS[position]));
        // The listener gets the shared static array itself, not a copy, so changing it would
        // change that swatch for every later bind.
        holder.itemView.setOnClickListener(v -> listener.onGradientSelected(GRADIENTS[holder.getAdapterPosition()]));
    }

    @Override
    public int getItemCount() {
        return GRADIENTS.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }

    public interface GradientListener {
        void onGradientSelected(int[] colors);
    }
}
