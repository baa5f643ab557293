/*
 * Three fixed items, each shown as a 120-pixel square ImageView with its drawable as background;
 * every shaderId is 0, so the items differ only in drawable and ColorType hue.
 */
package com.photo.editor.lib.base.core.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import halloween.photo.editor.halloween.photo.frames.R;

/**
 * Stand-in for the maker's photo-editor library list of recolour styles (not served): one item per
 * hue shift (ColorType.hue, radians, for the "@adjust hue" rule); a tap reports the item.
 */
public class ColorAdapter2 extends RecyclerView.Adapter<ColorAdapter2.Holder> {

    public Context context;
    public ColorSelectionListener listener;
    public ColorItem[] items = {
            new ColorItem(R.drawable.colored_1, 0, ColorType.COLOR_1),
            new ColorItem(R.drawable.colored_2, 0, ColorType.COLOR_2),
            new ColorItem(R.drawable.colored_3, 0, ColorType.COLOR_3)};

    public ColorAdapter2(Context context, ColorSelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(120, 120));
        view.setPadding(8, 8, 8, 8);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.itemView.setBackgroundResource(items[position].drawableId);
        holder.itemView.setOnClickListener(v -> listener.onColorSelected(items[holder.getAdapterPosition()]));
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView view) {
            super(view);
        }
    }

    public static class ColorItem {
        public int drawableId;
        public int shaderId;
        public ColorType type;

        public ColorItem(int drawableId, int shaderId, ColorType type) {
            this.drawableId = drawableId;
            this.shaderId = shaderId;
            this.type = type;
        }
    }

    public enum ColorType {
        COLOR_1(2.0f), COLOR_2(4.0f), COLOR_3(1.0f);

        public final float hue;

        ColorType(float hue) {
            this.hue = hue;
        }
    }

    public interface ColorSelectionListener {
        void onColorSelected(ColorItem item);
    }
}
