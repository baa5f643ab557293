package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the frame bitmap over the collage, fitted to the middle of the editor area (the collage
 * is sized to the same box by PhotoEditorActivity.setFrameBitmap). Touches pass through to the
 * photo cells below.
 */
public class FrameView extends ImageView {
    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** The height the frame may take, 0 until laid out. */
    public int getHeightFrameView() {
        return getHeight();
    }
}
