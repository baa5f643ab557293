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
import app.editor.callbacks.FrameImageLoader;
import app.editor.callbacks.ScratchListener;
import app.editor.callbacks.ScratchesClickListener;

import halloween.photo.editor.halloween.photo.frames.R;

/**
 * The scratch panel: a strip of the server's scratch textures (thumbnails by FrameImageLoader; a
 * tap downloads the full texture through ScratchesClickListener onto the scratch layer), an opacity
 * seek bar for the scratch layer, apply (keep and close), cancel (put the layer back as it was when
 * the panel opened, and close) and original (drop the layer). Opening it hides the top bar and
 * closing shows it again.
 */
public class ListScratch implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /** Number of scratch textures on the content server: scratches/1..N, thumbnails scratches_thumb/1..N. */
    public static int itemCount = 4;
    public final PhotoEditorActivity activity;
    public final Context context;
    public final ScaleImageView layer;
    public ScratchListener scratchListener;
    public int width;
    public int size;
    public Bitmap previewBitmap;
    public Bitmap fullBitmap;
    public AsyncTask loadTask;
    public ImageView scratchApply;
    public ImageView scratchCancel;
    public RelativeLayout scratchOriginal;
    public RelativeLayout layoutListScratch;
    public LinearLayout listScratch;
    public ProgressBar loadingListScratch;
    public SeekBar seekBarAlphaScratch;
    public TextView txtAlphaScratch;
    /** The layer as it was when the panel opened. */
    public Drawable savedDrawable;
    public Bitmap savedPreview;
    public int savedVisibility;
    public int savedProgress;

    public ListScratch(PhotoEditorActivity activity, ScaleImageView layer) {
        this.activity = activity;
        this.context = activity;
        this.layer = layer;
        this.scratchListener = activity;
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        scratchApply.setOnClickListener(this);
        scratchCancel.setOnClickListener(this);
        scratchOriginal.setOnClickListener(this);
        seekBarAlphaScratch.setMax(100);
        seekBarAlphaScratch.setProgress(100);
        seekBarAlphaScratch.setOnSeekBarChangeListener(this);
        size = context.getResources().getDimensionPixelSize(R.dimen.pf_list_item_size);
        width = size;
        fill();
    }

    /** One cell per server scratch; each thumbnail loads on the helper's handler. */
    public void fill() {
        listScratch.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        AppHelper helper = AppHelper.getInstance();
        for (int i = 1; i <= itemCount; i++) {
            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.pf_item_layer, listScratch, false);
            item.setTag(i);
            item.setOnClickListener(this);
            listScratch.addView(item);
            helper.handler.sendMessage(helper.handler.obtainMessage(0, new FrameImageLoader(this, item, i)));
        }
        loadingListScratch.setVisibility(View.GONE);
    }

    /** Marks the tapped cell (null: none). */
    public void select(View selected) {
        for (int i = 0; i < listScratch.getChildCount(); i++) {
            View item = listScratch.getChildAt(i);
            int visibility = item == selected ? View.VISIBLE : View.GONE;
            item.findViewById(R.id.image_selected).setVisibility(visibility);
            item.findViewById(R.id.image_icon_check).setVisibility(visibility);
        }
    }

    public void show() {
        savedDrawable = layer.getDrawable();
        savedPreview = previewBitmap;
        savedVisibility = layer.getVisibility();
        savedProgress = seekBarAlphaScratch.getProgress();
        layoutListScratch.setVisibility(View.VISIBLE);
        activity.setTopToolsVisible(false);
    }

    public void hide() {
        layoutListScratch.setVisibility(View.GONE);
        activity.setTopToolsVisible(true);
    }

    /** Drops the scratch layer. */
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
        seekBarAlphaScratch.setProgress(savedProgress);
        select(null);
    }

    @Override
    public void onClick(View view) {
        if (view == scratchApply) {
            hide();
        } else if (view == scratchCancel) {
            restore();
            hide();
        } else if (view == scratchOriginal) {
            reset();
        } else if (view.getTag() instanceof Integer) {
            select(view);
            new ScratchesClickListener(this, (Integer) view.getTag()).onClick(view);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        layer.setAlpha(progress / 100.0F);
        txtAlphaScratch.setText(progress + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
