/*
 * Text-only template picker. Each row shows label plus its 1-based number and is orange when it is
 * the selected position, white otherwise. The public constructor fixes six rows labelled "2D " and
 * routes taps to MirrorAdapterListener. Subclasses pass their own count, label and callback
 * through the protected constructor. selected starts at -1, so no row is highlighted until the
 * first tap.
 */
package app.editor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.IntConsumer;

/**
 * Horizontal list of the six 2D mirror templates; MirrorSelectAdapter lists the 3D ones the same way.
 */
public class MirrorAdapter extends RecyclerView.Adapter<MirrorAdapter.Holder> {

    public static final int COUNT = 6;
    public Context context;
    public int count;
    public String label;
    public IntConsumer onSelected;
    public int selected = -1;

    public MirrorAdapter(Context context, MirrorAdapterListener listener) {
        // The method reference adapts the listener to the IntConsumer that the shared click code
        // calls.
        this(context, COUNT, "2D ", listener::onMirrorSelected);
    }

    protected MirrorAdapter(Context context, int count, String label, IntConsumer onSelected) {
        this.context = context;
        this.count = count;
        this.label = label;
        this.onSelected = onSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 20, 30, 20);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView view = (TextView) holder.itemView;
        // Position 0 shows as "2D 1", or with the label a subclass passes.
        view.setText(label + (position + 1));
        view.setTextColor(position == selected ? Color.rgb(255, 140, 0) : Color.WHITE);
        view.setOnClickListener(v -> {
            // The index passed to onSelected is 0-based: the adapter position at tap time.
            selected = holder.getAdapterPosition();
            // A full rebind turns the previous highlight white again.
            notifyDataSetChanged();
            onSelected.accept(selected);
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }

    public interface MirrorAdapterListener {
        void onMirrorSelected(int index);
    }
}
