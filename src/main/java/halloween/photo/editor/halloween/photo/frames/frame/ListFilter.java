package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.editor.callbacks.AppHelper;
import app.editor.callbacks.FilterClickListener;
import app.editor.callbacks.FilterListener;
import app.editor.callbacks.FilterThumbnailLoader;

import halloween.photo.editor.halloween.photo.frames.R;

/**
 * The filter panel: a strip of the server's filter textures (thumbnails by FilterThumbnailLoader; a
 * tap downloads the full texture through FilterClickListener onto the filter layer), an opacity
 * seek bar for the filter layer, apply (keep and close), cancel (put the layer back as it was when
 * the panel opened, and close) and original (drop the layer). Opening it hides the top bar and
 * closing shows it again.
 */
public class ListFilter implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /** Number of filters on the content server: filter/1..N, thumbnails filter_thumb/1..N. */
    public static int itemCount = 4;
    public final PhotoEditorActivity activity;
    public final Context context;
    public final ScaleImageView layer;
    public FilterListener listener;
    public int itemWidth;
    public int itemHeight;
    public boolean isOriginal = true;
    public boolean isSelected;
    public Bitmap previewBitmap;
    public Bitmap filteredBitmap;
    public AsyncTask loadTask;
    public ImageView filterApply;
    public ImageView filterCancel;
    public RelativeLayout filterOriginal;
    public RelativeLayout layoutListFilter;
    public LinearLayout listFilter;
    public ProgressBar loadingListFilter;
    public SeekBar seekBarAlphaFilter;
    public TextView txtAlphaFilter;
    /** The layer as it was when the panel opened. */
    public Drawable savedDrawable;
    public Bitmap savedPreview;
    public int savedVisibility;
    public int savedProgress;
    public boolean savedOriginal;

    public ListFilter(PhotoEditorActivity activity, ScaleImageView layer) {
        this.activity = activity;
        this.context = activity;
        this.layer = layer;
        this.listener = activity;
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        filterApply.setOnClickListener(this);
        filterCancel.setOnClickListener(this);
        filterOriginal.setOnClickListener(this);
        seekBarAlphaFilter.setMax(100);
        seekBarAlphaFilter.setProgress(100);
        seekBarAlphaFilter.setOnSeekBarChangeListener(this);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.pf_list_item_size);
        itemWidth = itemHeight;
        fill();
    }

    /** One cell per server filter; each thumbnail loads on the helper's handler. */
    public void fill() {
        listFilter.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        AppHelper helper = AppHelper.getInstance();
        for (int i = 1; i <= itemCount; i++) {
            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.pf_item_layer, listFilter, false);
            item.setTag(i);
            item.setOnClickListener(this);
            listFilter.addView(item);
            helper.handler.sendMessage(helper.handler.obtainMessage(0, new FilterThumbnailLoader(this, item, i)));
        }
        loadingListFilter.setVisibility(View.GONE);
    }

    /** Marks the tapped cell (null: none). */
    public void select(View selected) {
        for (int i = 0; i < listFilter.getChildCount(); i++) {
            View item = listFilter.getChildAt(i);
            int visibility = item == selected ? View.VISIBLE : View.GONE;
            item.findViewById(R.id.image_selected).setVisibility(visibility);
            item.findViewById(R.id.image_icon_check).setVisibility(visibility);
        }
    }

    public void show() {
        savedDrawable = layer.getDrawable();
        savedPreview = previewBitmap;
        savedVisibility = layer.getVisibility();
        savedProgress = seekBarAlphaFilter.getProgress();
        savedOriginal = isOriginal;
        layoutListFilter.setVisibility(View.VISIBLE);
        activity.setTopToolsVisible(false);
    }

    public void hide() {
        layoutListFilter.setVisibility(View.GONE);
        activity.setTopToolsVisible(true);
    }

    /** Drops the filter layer. */
    public void reset() {
        isOriginal = true;
        previewBitmap = null;
        filteredBitmap = null;
        layer.setImageBitmap(null);
        layer.setVisibility(View.GONE);
        select(null);
    }

    /** Puts the layer back as it was when the panel opened. */
    public void restore() {
        isOriginal = savedOriginal;
        previewBitmap = savedPreview;
        layer.setImageDrawable(savedDrawable);
        layer.setVisibility(savedVisibility);
        seekBarAlphaFilter.setProgress(savedProgress);
        select(null);
    }

    @Override
    public void onClick(View view) {
        if (view == filterApply) {
            hide();
        } else if (view == filterCancel) {
            restore();
            hide();
        } else if (view == filterOriginal) {
            reset();
        } else if (view.getTag() instanceof Integer) {
            select(view);
            isOriginal = false;
            new FilterClickListener(this, (Integer) view.getTag()).onClick(view);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        layer.setAlpha(progress / 100.0F);
        txtAlphaFilter.setText(progress + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
