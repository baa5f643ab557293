/*
 * Backs the collage background panel with two horizontal RecyclerViews: colour swatches built from
 * COLORS, and background entries 0..patternCount, where 0 is the add-photo cell and each other
 * number is loaded from backgroundUrlFormat. Each bound cell gets a ColorClickListener or
 * BackgroundClickListener through AppHelper.attachScaleTouch; the listener receives the adapter,
 * the position and the raw item. Apply and cancel both just hide the panel, and show and hide also
 * toggle the activity's top tools. ColorChangeListener writes a chosen colour into selectedColor
 * and colorApplied and passes it to setCollageBackgroundColor.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.callbacks.AppHelper;
import app.editor.callbacks.BackgroundClickListener;
import app.editor.callbacks.ColorClickListener;
import app.editor.callbacks.ColorPickerDialog;
import app.editor.callbacks.ColorItemListener;
import app.editor.callbacks.UrlConstants;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import halloween.photo.editor.halloween.photo.frames.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The collage background panel: a strip of colours (the first, "header", opens the colour
 * picker; ColorClickListener) and a strip of backgrounds (the first opens the image picker for an
 * own photo, the others are the server's patterns; BackgroundClickListener).
 */
public class ListBackground implements ColorItemListener, View.OnClickListener {
    /** Number of background patterns (background1..N) on the content server. */
    public static int patternCount = 10;
    /**
     * Entry 0, "header", is the marker that ListColorAdapter draws as the picker icon. Every other
     * entry goes to Color.parseColor, so it must be a colour string that method accepts, or
     * binding that cell throws IllegalArgumentException.
     */
    public static final String[] COLORS = {"header", "#FFFFFF", "#000000", "#FF8968", "#121424", "#F44336",
            "#FF9800", "#FFEB3B", "#4CAF50", "#2196F3", "#9C27B0", "#795548", "#9E9E9E"};
    public final PhotoEditorActivity editorActivity;
    public ColorPickerDialog colorPickerDialog;
    /**
     * Starts as white and changes only when ColorChangeListener receives a colour.
     */
    public int selectedColor = Color.WHITE;
    /**
     * Stays false until a colour comes in through ColorChangeListener, which sets it to true and
     * never back.
     */
    public boolean colorApplied;
    public ImageView backgroundApply;
    public ImageView backgroundCancel;
    public RelativeLayout layoutBackground;
    public LinearLayout linearContainer;
    public RecyclerView mListBkg;
    public RecyclerView mListColor;
    public TextView textReload;

    public ListBackground(PhotoEditorActivity activity) {
        this.editorActivity = activity;
        // Views are taken from the activity's decor view, so the panel must be part of the
        // activity layout. This must run before the next lines, which call methods on those views.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        backgroundApply.setOnClickListener(this);
        backgroundCancel.setOnClickListener(this);
        mListColor.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The new ArrayList copies COLORS, so the adapter gets its own list instead of a view
        // backed by the static array.
        mListColor.setAdapter(new ListColorAdapter(this, new ArrayList<Object>(Arrays.asList(COLORS))));
        List<Integer> patterns = new ArrayList<>();
        // The bound is inclusive, so there are patternCount + 1 entries. With 10 the items are
        // 0..10: cell 0 is the own-photo entry and cells 1..10 are patterns.
        for (int i = 0; i <= patternCount; i++) {
            patterns.add(i);
        }
        mListBkg.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mListBkg.setAdapter(new ListBackgroundAdapter(this, patterns));
    }

    public void show() {
        layoutBackground.setVisibility(View.VISIBLE);
        editorActivity.setTopToolsVisible(false);
    }

    public void hide() {
        layoutBackground.setVisibility(View.GONE);
        editorActivity.setTopToolsVisible(true);
    }

    @Override
    public void onClick(View view) {
        // Apply and cancel both end up here and act the same way: the panel is hidden and nothing
        // is undone.
        hide();
    }

    /** The picker's colour becomes the background. */
    public class ColorChangeListener implements ColorPickerDialog.ColorSelectListener {
        /**
         * The class is an inner, non-static class, so it can write the enclosing panel's fields
         * and reach its activity.
         */
        @Override
        public void onColorSelected(int color) {
            selectedColor = color;
            colorApplied = true;
            editorActivity.setCollageBackgroundColor(color);
        }
    }

    /**
     * Both adapters inflate pf_item_background and share this holder, which has only the
     * image_frame view.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ItemHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image_frame);
        }
    }

    /** Colour swatches; items are "header" or "#RRGGBB" strings. */
    public static class ListColorAdapter extends RecyclerView.Adapter<ItemHolder> {
        public final ColorItemListener listener;
        public final List<Object> items;

        public ListColorAdapter(ColorItemListener listener, List<Object> items) {
            this.listener = listener;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pf_item_background, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            // Holders are recycled, so each branch resets both the image and the background
            // colour. Without that, a swatch could keep the picker icon, or the header could keep
            // an old colour.
            Object item = items.get(position);
            if ("header".equals(item)) {
                holder.image.setImageResource(R.drawable.pf_color_picker);
                holder.image.setBackgroundColor(Color.TRANSPARENT);
            } else {
                holder.image.setImageDrawable(null);
                holder.image.setBackgroundColor(Color.parseColor((String) item));
            }
            // A new ColorClickListener is attached on every bind, so it always holds the cell's
            // current position and item.
            AppHelper.getInstance().attachScaleTouch(holder.itemView, new ColorClickListener(this, position, item));
        }
    }

    /** Backgrounds; item 0 is the own-photo entry, n is server pattern n, shown as its image. */
    public static class ListBackgroundAdapter extends RecyclerView.Adapter<ItemHolder> {
        public final ListBackground owner;
        public final List<Integer> items;

        public ListBackgroundAdapter(ListBackground owner, List<Integer> items) {
            this.owner = owner;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pf_item_background, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            // The list holds 0..patternCount in order, so item equals position here.
            int item = items.get(position);
            if (item == 0) {
                // Clearing Glide stops a pattern load still pending on this recycled holder.
                // Otherwise that load could later overwrite the add-photo image.
                Glide.with(holder.image).clear(holder.image);
                holder.image.setImageResource(R.drawable.pf_add_photo);
            } else {
                // Locale.US keeps the number in ASCII digits in the URL. The placeholder pattern
                // shows until the image arrives or if the load fails.
                Glide.with(holder.image).load(String.format(Locale.US, UrlConstants.backgroundUrlFormat, item))
                        .placeholder(R.drawable.pf_pattern).into(holder.image);
            }
            AppHelper.getInstance().attachScaleTouch(holder.itemView,
                    new BackgroundClickListener(this, position, item));
        }
    }
}
