/*
 * Shows a fixed two-entry list built in the constructor, blur first and pixel mosaic second, as
 * 120-pixel image tiles. selected starts at 0, so the blur tile is drawn fully opaque before any
 * tap. A tap moves the selection, rebinds all tiles and hands the chosen MosaicItem to the
 * listener.
 */
package app.editor.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import halloween.photo.editor.halloween.photo.frames.R;

/**
 * Horizontal list of the mosaic brush styles: blur and pixel mosaic.
 */
public class MosaicPickerAdapter extends RecyclerView.Adapter<MosaicPickerAdapter.Holder> {

    public Context context;
    public OnMosaicSelectedListener listener;
    public List<MosaicItem> items = new ArrayList<>();
    public int selected;

    public MosaicPickerAdapter(Context context, OnMosaicSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        // Both items carry shaderId 0; only drawableId and mode tell them apart.
        items.add(new MosaicItem(R.drawable.background_blur, 0, MosaicType.BLUR));
        items.add(new MosaicItem(R.drawable.background_mosaic, 0, MosaicType.MOSAIC));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // The tile size is in raw pixels, not dp.
        view.setLayoutParams(new RecyclerView.LayoutParams(120, 120));
        view.setPadding(8, 8, 8, 8);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        view.setImageResource(items.get(position).drawableId);
        // Unselected tiles are dimmed to 60% opacity.
        view.setAlpha(position == selected ? 1f : 0.6f);
        view.setOnClickListener(v -> {
            selected = holder.getAdapterPosition();
            notifyDataSetChanged();
            // The listener receives the same MosaicItem object that items holds, not a copy.
            listener.onMosaicSelected(items.get(selected));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView view) {
            super(view);
        }
    }

    /**
     * Holds the tile's drawable resource, a shader id and the mosaic mode that a tap reports.
     */
    public static class MosaicItem {
        public int drawableId;
        public int shaderId;
        public MosaicType mode;

        public MosaicItem(int drawableId, int shaderId, MosaicType mode) {
            this.drawableId = drawableId;
            this.shaderId = shaderId;
            this.mode = mode;
        }
    }

    public enum MosaicType {
        BLUR, MOSAIC
    }

    public interface OnMosaicSelectedListener {
        void onMosaicSelected(MosaicItem item);
    }
}
