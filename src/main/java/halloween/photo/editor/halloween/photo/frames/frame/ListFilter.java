package halloween.photo.editor.halloween.photo.frames.frame;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.editor.callbacks.FilterClickListener;
import app.editor.callbacks.FilterListener;
import app.editor.callbacks.FilterThumbnailLoader;
import app.editor.callbacks.Task;

/**
 * The filter panel: the server's filter textures (filter/1..N, thumbnails filter_thumb/1..N by
 * FilterThumbnailLoader; a tap downloads the full texture through FilterClickListener) on the
 * filter layer. The panel logic is LayerPanel's; this one also tracks whether the layer is the
 * original (no filter), and keeps the filtered bitmap in filteredBitmap.
 */
public class ListFilter extends LayerPanel {
    public FilterListener listener;
    public boolean isOriginal = true;
    public boolean isSelected;
    public Bitmap filteredBitmap;
    public ImageView filterApply;
    public ImageView filterCancel;
    public RelativeLayout filterOriginal;
    public RelativeLayout layoutListFilter;
    public LinearLayout listFilter;
    public ProgressBar loadingListFilter;
    public SeekBar seekBarAlphaFilter;
    public TextView txtAlphaFilter;
    public boolean savedOriginal;

    public ListFilter(PhotoEditorActivity activity, ScaleImageView layer) {
        super(activity, layer);
        listener = activity;
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        setUp(filterApply, filterCancel, filterOriginal, layoutListFilter,
                listFilter, loadingListFilter, seekBarAlphaFilter, txtAlphaFilter);
    }

    @Override
    protected Task thumbnailLoader(RelativeLayout item, int position) {
        return new FilterThumbnailLoader(this, item, position);
    }

    @Override
    protected void download(View item, int position) {
        isOriginal = false;
        new FilterClickListener(this, position).onClick(item);
    }

    @Override
    public void show() {
        savedOriginal = isOriginal;
        super.show();
    }

    @Override
    public void reset() {
        isOriginal = true;
        filteredBitmap = null;
        super.reset();
    }

    @Override
    public void restore() {
        isOriginal = savedOriginal;
        super.restore();
    }
}
