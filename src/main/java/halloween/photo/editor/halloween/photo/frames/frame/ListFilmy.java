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
import app.editor.callbacks.FilmyClickListener;
import app.editor.callbacks.FilmyListener;
import app.editor.callbacks.FilmyThumbnailLoader;

import halloween.photo.editor.halloween.photo.frames.R;

/**
 * The film overlay panel: a strip of the server's film overlay textures (thumbnails by
 * FilmyThumbnailLoader; a tap downloads the full texture through FilmyClickListener onto the film
 * overlay layer), an opacity seek bar for the film overlay layer, apply (keep and close), cancel
 * (put the layer back as it was when the panel opened, and close) and original (drop the layer).
 * Opening it hides the top bar and closing shows it again.
 */
public class ListFilmy implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /** Number of film overlays on the content server: filmyoverlay/1..N, thumbnails filmyoverlay_thumb/1..N. */
    public static int itemCount = 4;
    public final PhotoEditorActivity activity;
    public final Context context;
    public final ScaleImageView layer;
    public FilmyListener listener;
    public int itemWidth;
    public int itemHeight;
    public Bitmap previewBitmap;
    public Bitmap fullBitmap;
    public AsyncTask loadTask;
    public ImageView FilmyApply;
    public ImageView FilmyCancel;
    public RelativeLayout FilmyOriginal;
    public RelativeLayout layoutListFilmy;
    public LinearLayout listFilmy;
    public ProgressBar loadingListFilmy;
    public SeekBar seekBarAlphaFilmy;
    public TextView txtAlphaFilmy;
    /** The layer as it was when the panel opened. */
    public Drawable savedDrawable;
    public Bitmap savedPreview;
    public int savedVisibility;
    public int savedProgress;

    public ListFilmy(PhotoEditorActivity activity, ScaleImageView layer) {
        this.activity = activity;
        this.context = activity;
        this.layer = layer;
        this.listener = activity;
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        FilmyApply.setOnClickListener(this);
        FilmyCancel.setOnClickListener(this);
        FilmyOriginal.setOnClickListener(this);
        seekBarAlphaFilmy.setMax(100);
        seekBarAlphaFilmy.setProgress(100);
        seekBarAlphaFilmy.setOnSeekBarChangeListener(this);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.pf_list_item_size);
        itemWidth = itemHeight;
        fill();
    }

    /** One cell per server film overlay; each thumbnail loads on the helper's handler. */
    public void fill() {
        listFilmy.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        AppHelper helper = AppHelper.getInstance();
        for (int i = 1; i <= itemCount; i++) {
            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.pf_item_layer, listFilmy, false);
            item.setTag(i);
            item.setOnClickListener(this);
            listFilmy.addView(item);
            helper.handler.sendMessage(helper.handler.obtainMessage(0, new FilmyThumbnailLoader(this, item, i)));
        }
        loadingListFilmy.setVisibility(View.GONE);
    }

    /** Marks the tapped cell (null: none). */
    public void select(View selected) {
        for (int i = 0; i < listFilmy.getChildCount(); i++) {
            View item = listFilmy.getChildAt(i);
            int visibility = item == selected ? View.VISIBLE : View.GONE;
            item.findViewById(R.id.image_selected).setVisibility(visibility);
            item.findViewById(R.id.image_icon_check).setVisibility(visibility);
        }
    }

    public void show() {
        savedDrawable = layer.getDrawable();
        savedPreview = previewBitmap;
        savedVisibility = layer.getVisibility();
        savedProgress = seekBarAlphaFilmy.getProgress();
        layoutListFilmy.setVisibility(View.VISIBLE);
        activity.setTopToolsVisible(false);
    }

    public void hide() {
        layoutListFilmy.setVisibility(View.GONE);
        activity.setTopToolsVisible(true);
    }

    /** Drops the film overlay layer. */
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
        seekBarAlphaFilmy.setProgress(savedProgress);
        select(null);
    }

    @Override
    public void onClick(View view) {
        if (view == FilmyApply) {
            hide();
        } else if (view == FilmyCancel) {
            restore();
            hide();
        } else if (view == FilmyOriginal) {
            reset();
        } else if (view.getTag() instanceof Integer) {
            select(view);
            new FilmyClickListener(this, (Integer) view.getTag()).onClick(view);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        layer.setAlpha(progress / 100.0F);
        txtAlphaFilmy.setText(progress + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
