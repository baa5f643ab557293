/*
 * Overlay-texture panel: a LayerPanel for the overlay layer that fills in the two hooks LayerPanel
 * calls. thumbnailLoader returns an OverlayPreviewLoader task for a list item, and download hands
 * a tap to an OverlayClickListener for that position. The constructor binds the panel's views from
 * the window's decor view before passing them to setUp.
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

import app.editor.callbacks.ActivityHolder;
import app.editor.callbacks.OverlayClickListener;
import app.editor.callbacks.OverlayPreviewLoader;
import app.editor.callbacks.Task;

/**
 * The overlay panel: the server's overlay textures (overlays/1..N, thumbnails overlay_thumb/1..N
 * by OverlayPreviewLoader; a tap downloads the full texture through OverlayClickListener) on the
 * overlay layer. The panel logic is LayerPanel's.
 */
public class ListOverlay extends LayerPanel {
    /**
     * The activity itself, kept as the ActivityHolder the loaders and listeners work through.
     */
    public ActivityHolder holder;
    public ImageView overlayApply;
    public ImageView overlayCancel;
    public RelativeLayout overlayOriginal;
    public RelativeLayout layoutListOverlay;
    public LinearLayout listOverlay;
    public ProgressBar loadingListOverlay;
    public SeekBar seekBarAlphaOverlay;
    public TextView txtAlphaOverlay;

    public ListOverlay(PhotoEditorActivity activity, ScaleImageView layer) {
        super(activity, layer);
        holder = activity;
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        setUp(overlayApply, overlayCancel, overlayOriginal, layoutListOverlay,
                listOverlay, loadingListOverlay, seekBarAlphaOverlay, txtAlphaOverlay);
    }

    @Override
    protected Task thumbnailLoader(RelativeLayout item, int position) {
        return new OverlayPreviewLoader(this, item, position);
    }

    @Override
    protected void download(View item, int position) {
        // A new listener is made for each tap and invoked directly with the tapped item and its
        // position.
        new OverlayClickListener(this, position).onClick(item);
    }
}
