package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.editor.callbacks.FrameImageLoader;
import app.editor.callbacks.ScratchListener;
import app.editor.callbacks.ScratchesClickListener;
import app.editor.callbacks.Task;

/**
 * The scratch panel: the server's scratch textures (scratches/1..N, thumbnails scratches_thumb/1..N
 * by FrameImageLoader; a tap downloads the full texture through ScratchesClickListener) on the
 * scratch layer. The panel logic is LayerPanel's.
 */
public class ListScratch extends LayerPanel {
    public ScratchListener scratchListener;
    /** FrameImageLoader sizes the cells from these (the item width and height). */
    public int width;
    public int size;
    public ImageView scratchApply;
    public ImageView scratchCancel;
    public RelativeLayout scratchOriginal;
    public RelativeLayout layoutListScratch;
    public LinearLayout listScratch;
    public ProgressBar loadingListScratch;
    public SeekBar seekBarAlphaScratch;
    public TextView txtAlphaScratch;

    public ListScratch(PhotoEditorActivity activity, ScaleImageView layer) {
        super(activity, layer);
        scratchListener = activity;
        size = itemHeight;
        width = itemWidth;
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        setUp(scratchApply, scratchCancel, scratchOriginal, layoutListScratch,
                listScratch, loadingListScratch, seekBarAlphaScratch, txtAlphaScratch);
    }

    @Override
    protected Task thumbnailLoader(RelativeLayout item, int position) {
        return new FrameImageLoader(this, item, position);
    }

    @Override
    protected void download(View item, int position) {
        new ScratchesClickListener(this, position).onClick(item);
    }
}
