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
import app.editor.callbacks.ActivityHolder;
import app.editor.callbacks.OverlayClickListener;
import app.editor.callbacks.OverlayPreviewLoader;

import halloween.photo.editor.halloween.photo.frames.R;

/**
 * The overlay panel: a strip of the server's overlay textures (thumbnails by OverlayPreviewLoader;
 * a tap downloads the full texture through OverlayClickListener onto the overlay layer), an opacity
 * seek bar for the overlay layer, apply (keep and close), cancel (put the layer back as it was when
 * the panel opened, and close) and original (drop the layer). Opening it hides the top bar and
 * closing shows it again.
 */
public class ListOverlay implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /** Number of overlays on the content server: overlays/1..N, thumbnails overlay_thumb/1..N. */
    public static int itemCount = 4;
    public final PhotoEditorActivity activity;
    public final Context context;
    public final ScaleImageView layer;
    public ActivityHolder holder;
    public int itemWidth;
    public int itemHeight;
    public Bitmap previewBitmap;
    public Bitmap fullBitmap;
    public AsyncTask loadTask;
    public ImageView overlayApply;
    public ImageView overlayCancel;
    public RelativeLayout overlayOriginal;
    public RelativeLayout layoutListOverlay;
    public LinearLayout listOverlay;
    public ProgressBar loadingListOverlay;
    public SeekBar seekBarAlphaOverlay;
    public TextView txtAlphaOverlay;
    /** The layer as it was when the panel opened. */
    public Drawable savedDrawable;
    public Bitmap savedPreview;
    public int savedVisibility;
    public int savedProgress;

    public ListOverlay(PhotoEditorActivity activity, ScaleImageView layer) {
        this.activity = activity;
        this.context = activity;
        this.layer = layer;
        this.holder = activity;
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        overlayApply.setOnClickListener(this);
        overlayCancel.setOnClickListener(this);
        overlayOriginal.setOnClickListener(this);
        seekBarAlphaOverlay.setMax(100);
        seekBarAlphaOverlay.setProgress(100);
        seekBarAlphaOverlay.setOnSeekBarChangeListener(this);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.pf_list_item_size);
        itemWidth = itemHeight;
        fill();
    }

    /** One cell per server overlay; each thumbnail loads on the helper's handler. */
    public void fill() {
        listOverlay.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        AppHelper helper = AppHelper.getInstance();
        for (int i = 1; i <= itemCount; i++) {
            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.pf_item_layer, listOverlay, false);
            item.setTag(i);
            item.setOnClickListener(this);
            listOverlay.addView(item);
            helper.handler.sendMessage(helper.handler.obtainMessage(0, new OverlayPreviewLoader(this, item, i)));
        }
        loadingListOverlay.setVisibility(View.GONE);
    }

    /** Marks the tapped cell (null: none). */
    public void select(View selected) {
        for (int i = 0; i < listOverlay.getChildCount(); i++) {
            View item = listOverlay.getChildAt(i);
            int visibility = item == selected ? View.VISIBLE : View.GONE;
            item.findViewById(R.id.image_selected).setVisibility(visibility);
            item.findViewById(R.id.image_icon_check).setVisibility(visibility);
        }
    }

    public void show() {
        savedDrawable = layer.getDrawable();
        savedPreview = previewBitmap;
        savedVisibility = layer.getVisibility();
        savedProgress = seekBarAlphaOverlay.getProgress();
        layoutListOverlay.setVisibility(View.VISIBLE);
        activity.setTopToolsVisible(false);
    }

    public void hide() {
        layoutListOverlay.setVisibility(View.GONE);
        activity.setTopToolsVisible(true);
    }

    /** Drops the overlay layer. */
    public void reset() {
        previewBitmap = null;
        fullBitmap = null;
        layer.setImageBitmap(null);
        layer.setVisibility(View.GONE);
        select(null);
    }

    /** Puts the layer back as it was when the panel opened. */
    public void restore() {
        previewBitmap = savedPreview;
        layer.setImageDrawable(savedDrawable);
        layer.setVisibility(savedVisibility);
        seekBarAlphaOverlay.setProgress(savedProgress);
        select(null);
    }

    @Override
    public void onClick(View view) {
        if (view == overlayApply) {
            hide();
        } else if (view == overlayCancel) {
            restore();
            hide();
        } else if (view == overlayOriginal) {
            reset();
        } else if (view.getTag() instanceof Integer) {
            select(view);
            new OverlayClickListener(this, (Integer) view.getTag()).onClick(view);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        layer.setAlpha(progress / 100.0F);
        txtAlphaOverlay.setText(progress + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
