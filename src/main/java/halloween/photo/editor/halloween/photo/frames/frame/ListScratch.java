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

import app.editor.callbacks.ScratchListener;

/**
 * The scratch panel: a strip of scratch textures (filled by the layer loaders), an opacity seek bar
 * for the scratch layer, apply (keep and close), cancel (drop the layer and close) and original
 * (drop the layer). Opening it hides the top bar and closing shows it again.
 */
public class ListScratch implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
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
    }

    public void show() {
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
    }

    @Override
    public void onClick(View view) {
        if (view == scratchApply) {
            hide();
        } else if (view == scratchCancel) {
            reset();
            hide();
        } else if (view == scratchOriginal) {
            reset();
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
