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

import app.editor.callbacks.ActivityHolder;

/**
 * The overlay panel: a strip of overlay textures (filled by the layer loaders), an opacity seek bar
 * for the overlay layer, apply (keep and close), cancel (drop the layer and close) and original
 * (drop the layer). Opening it hides the top bar and closing shows it again.
 */
public class ListOverlay implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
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
    }

    public void show() {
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
    }

    @Override
    public void onClick(View view) {
        if (view == overlayApply) {
            hide();
        } else if (view == overlayCancel) {
            reset();
            hide();
        } else if (view == overlayOriginal) {
            reset();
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
