package brush;

import android.graphics.Bitmap;

/**
 * A frame shape for the splash tools: the mask whose opaque part shows the photo, and the frame
 * drawn over it.
 */
public class FrameMaskData {
    public Bitmap mask;
    public Bitmap frame;

    public FrameMaskData(Bitmap mask, Bitmap frame) {
        this.mask = mask;
        this.frame = frame;
    }

    public void release() {
        if (mask != null) mask.recycle();
        if (frame != null) frame.recycle();
        mask = null;
        frame = null;
    }
}
