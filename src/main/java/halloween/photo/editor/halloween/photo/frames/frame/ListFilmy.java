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

import app.editor.callbacks.FilmyListener;

/**
 * The film overlay panel: a strip of film overlay textures (filled by the layer loaders), an opacity seek bar
 * for the film overlay layer, apply (keep and close), cancel (drop the layer and close) and original
 * (drop the layer). Opening it hides the top bar and closing shows it again.
 */
public class ListFilmy implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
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
    }

    public void show() {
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
    }

    @Override
    public void onClick(View view) {
        if (view == FilmyApply) {
            hide();
        } else if (view == FilmyCancel) {
            reset();
            hide();
        } else if (view == FilmyOriginal) {
            reset();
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
