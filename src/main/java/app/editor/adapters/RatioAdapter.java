/*
 * Builds its list in the constructor: an optional 10:10 entry first, then eight fixed ratios from
 * 1:1 to 16:9. Each row is a TextView showing label() and turns orange when selected. selected
 * starts at 0, so the first entry is highlighted before any tap. A tap ignores rows without a
 * position, moves the selection, rebinds all rows and passes the AspectRatio to the listener if
 * one is set.
 */
package app.editor.adapters;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.layout.ratio.AspectRatio;

/**
 * Horizontal list of aspect ratios. The crop tool's list starts with "Free" (10:10); the ratio
 * tool's list (RatioAdapter(true)) leaves it out.
 */
public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.Holder> {

    public List<AspectRatio> ratios = new ArrayList<>();
    public RatioAdapterListener listener;
    public int selected;

    public RatioAdapter() {
        this(false);
    }

    public RatioAdapter(boolean withoutFree) {
        // 10:10 marks the free entry. It has the same shape as 1:1, but label() turns it into
        // "Free", so the two differ only in their numbers.
        if (!withoutFree) ratios.add(new AspectRatio(10, 10));
        int[][] sizes = {{1, 1}, {4, 5}, {3, 4}, {4, 3}, {2, 3}, {3, 2}, {9, 16}, {16, 9}};
        for (int[] s : sizes) ratios.add(new AspectRatio(s[0], s[1]));
    }

    public static String label(AspectRatio ratio) {
        // Any AspectRatio of exactly 10 by 10 reads "Free"; 16 by 9 reads "16:9".
        return ratio.width == 10 && ratio.height == 10 ? "Free" : ratio.width + ":" + ratio.height;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 20, 30, 20);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(label(ratios.get(position)));
        view.setTextColor(position == selected ? Color.rgb(255, 140, 0) : Color.WHITE);
        view.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // A row being removed or not yet laid out has no position, and the tap is dropped so
            // ratios is never indexed with -1.
            if (pos == RecyclerView.NO_POSITION) return;
            selected = pos;
            notifyDataSetChanged();
            // The listener is optional; without one, a tap only moves the highlight.
            if (listener != null) listener.onRatioSelected(ratios.get(pos));
        });
    }

    @Override
    public int getItemCount() {
        return ratios.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }

    public interface RatioAdapterListener {
        void onRatioSelected(AspectRatio ratio);
    }
}
