/*
 * Shows the fixed COLORS array as plain coloured squares built in code, with no layout file and no
 * selection state, and passes the tapped colour value to the listener.
 */
package app.core.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list of backdrop colours.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {

    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.rgb(255, 140, 0),
            Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.rgb(128, 0, 128), Color.MAGENTA};
    public Context context;
    public ColorListener listener;

    public ColorAdapter(Context context, ColorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(context);
        // The size is 100 by 100 pixels, so the squares' on-screen size varies with screen
        // density.
        view.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.itemView.setBackgroundColor(COLORS[position]);
        // The colour is looked up by the position at tap time, so the reported value matches the
        // square tapped.
        holder.itemView.setOnClickListener(v -> listener.onColorSelected(COLORS[holder.getAdapterPosition()]));
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }

    public interface ColorListener {
        void onColorSelected(int color);
    }
}
