package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.editor.callbacks.AppHelper;
import app.editor.callbacks.Task;

import halloween.photo.editor.halloween.photo.frames.R;

/**
 * What the layer panels (ListFilter, ListOverlay, ListScratch, ListFilmy) share: a strip of the
 * server's textures for one layer (a tap downloads the full texture onto the layer), an opacity
 * seek bar for the layer, apply (keep and close), cancel (put the layer back as it was when the
 * panel opened, and close) and original (drop the layer). Opening it hides the top bar and closing
 * shows it again. Each panel binds its own views and hands them over through setUp.
 */
public abstract class LayerPanel implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /** Number of textures of each kind on the content server: 1..N, and their thumbnails 1..N. */
    public int itemCount = 4;
    public final PhotoEditorActivity activity;
    public final Context context;
    public final ScaleImageView layer;
    public int itemWidth;
    public int itemHeight;
    public Bitmap previewBitmap;
    public Bitmap fullBitmap;
    public AsyncTask loadTask;
    /** The layer as it was when the panel opened. */
    public Drawable savedDrawable;
    public Bitmap savedPreview;
    public int savedVisibility;
    public int savedProgress;
    private View apply;
    private View cancel;
    private View original;
    private View panel;
    private LinearLayout list;
    private View loading;
    private SeekBar seekBarAlpha;
    private TextView txtAlpha;

    protected LayerPanel(PhotoEditorActivity activity, ScaleImageView layer) {
        this.activity = activity;
        this.context = activity;
        this.layer = layer;
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.pf_list_item_size);
        itemWidth = itemHeight;
    }

    /** Takes the panel's bound views, wires them and fills the strip. */
    protected void setUp(View apply, View cancel, View original, View panel, LinearLayout list, View loading,
                         SeekBar seekBarAlpha, TextView txtAlpha) {
        this.apply = apply;
        this.cancel = cancel;
        this.original = original;
        this.panel = panel;
        this.list = list;
        this.loading = loading;
        this.seekBarAlpha = seekBarAlpha;
        this.txtAlpha = txtAlpha;
        apply.setOnClickListener(this);
        cancel.setOnClickListener(this);
        original.setOnClickListener(this);
        seekBarAlpha.setMax(100);
        seekBarAlpha.setProgress(100);
        seekBarAlpha.setOnSeekBarChangeListener(this);
        fill();
    }

    /** The task that loads the thumbnail of the texture at position into item. */
    protected abstract Task thumbnailLoader(RelativeLayout item, int position);

    /** Downloads the texture at position onto the layer; item is the tapped cell. */
    protected abstract void download(View item, int position);

    /** One cell per server texture; each thumbnail loads on the helper's handler. */
    public void fill() {
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        AppHelper helper = AppHelper.getInstance();
        for (int i = 1; i <= itemCount; i++) {
            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.pf_item_layer, list, false);
            item.setTag(i);
            item.setOnClickListener(this);
            list.addView(item);
            helper.handler.sendMessage(helper.handler.obtainMessage(0, thumbnailLoader(item, i)));
        }
        loading.setVisibility(View.GONE);
    }

    /** Marks the tapped cell (null: none). */
    public void select(View selected) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            int visibility = item == selected ? View.VISIBLE : View.GONE;
            item.findViewById(R.id.image_selected).setVisibility(visibility);
            item.findViewById(R.id.image_icon_check).setVisibility(visibility);
        }
    }

    public void show() {
        savedDrawable = layer.getDrawable();
        savedPreview = previewBitmap;
        savedVisibility = layer.getVisibility();
        savedProgress = seekBarAlpha.getProgress();
        panel.setVisibility(View.VISIBLE);
        activity.setTopToolsVisible(false);
    }

    public void hide() {
        panel.setVisibility(View.GONE);
        activity.setTopToolsVisible(true);
    }

    /** Drops the layer. */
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
        seekBarAlpha.setProgress(savedProgress);
        select(null);
    }

    @Override
    public void onClick(View view) {
        if (view == apply) {
            hide();
        } else if (view == cancel) {
            restore();
            hide();
        } else if (view == original) {
            reset();
        } else if (view.getTag() instanceof Integer) {
            select(view);
            download(view, (Integer) view.getTag());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        layer.setAlpha(progress / 100.0F);
        txtAlpha.setText(progress + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
