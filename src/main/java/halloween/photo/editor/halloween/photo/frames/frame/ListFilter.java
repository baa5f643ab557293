package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.editor.callbacks.FilterListener;

/**
 * The filter panel: a strip of filter textures (filled by the layer loaders), an opacity seek bar
 * for the filter layer, apply (keep and close), cancel (drop the layer and close) and original
 * (drop the layer). Opening it hides the top bar and closing shows it again.
 */
public class ListFilter implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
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
    }

    public void show() {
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
    }

    @Override
    public void onClick(View view) {
        if (view == filterApply) {
            hide();
        } else if (view == filterCancel) {
            reset();
            hide();
        } else if (view == filterOriginal) {
            reset();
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
