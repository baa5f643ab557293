package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One image layer of the editor canvas (photo, filter, overlay, scratch, film), its bitmap
 * stretched over the canvas.
 */
public class ScaleImageView extends ImageView {
    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }
}
