/*
 * Ties the film overlay layer to LayerPanel's strip, opacity and apply/cancel/original logic. It
 * binds its own views, points thumbnails at the film overlay thumbnail path, and hands each tap to
 * FilmyClickListener.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.editor.callbacks.FilmyClickListener;
import app.editor.callbacks.FilmyListener;
import app.editor.callbacks.FilterThumbnailLoader;
import app.editor.callbacks.Task;
import app.editor.callbacks.UrlConstants;

/**
 * The film overlay panel: the server's film overlay textures (filmyoverlay/1..N, thumbnails
 * filmyoverlay_thumb/1..N by FilterThumbnailLoader; a tap downloads the full texture through
 * FilmyClickListener) on the film overlay layer. The panel logic is LayerPanel's.
 */
public class ListFilmy extends LayerPanel {
    /**
     * Set to the activity, so PhotoEditorActivity must implement FilmyListener.
     */
    public FilmyListener listener;
    public ImageView FilmyApply;
    public ImageView FilmyCancel;
    public RelativeLayout FilmyOriginal;
    public RelativeLayout layoutListFilmy;
    public LinearLayout listFilmy;
    public ProgressBar loadingListFilmy;
    public SeekBar seekBarAlphaFilmy;
    public TextView txtAlphaFilmy;

    public ListFilmy(PhotoEditorActivity activity, ScaleImageView layer) {
        super(activity, layer);
        listener = activity;
        // Binding must happen before setUp, because setUp wires these views and fills the strip
        // right away.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        setUp(FilmyApply, FilmyCancel, FilmyOriginal, layoutListFilmy,
                listFilmy, loadingListFilmy, seekBarAlphaFilmy, txtAlphaFilmy);
    }

    @Override
    protected Task thumbnailLoader(RelativeLayout item, int position) {
        // Unlike the filter panel, the loader is given an explicit path format, so its thumbnails
        // come from the film overlay thumbnail path.
        return new FilterThumbnailLoader(this, item, position, UrlConstants.filmOverlayThumbPathFormat);
    }

    @Override
    protected void download(View item, int position) {
        // Each tap builds a new FilmyClickListener for that position and calls its onClick
        // directly with the tapped cell.
        new FilmyClickListener(this, position).onClick(item);
    }
}
